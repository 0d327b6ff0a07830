/*
 * Stateless static helpers for titles, string and number parsing, hashing, formatting, device
 * identity and file paths. readProperty and writeProperty share one app.properties file on
 * external storage. toSignedSeconds and millisRemainder split one millisecond value into its whole
 * seconds and its remainder.
 */
package com.dralato.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.util.Properties;

public class AppUtils
{

    /**
     * Picks a base name from levelsoft 1 to 6 and then a suffix from level. Levels 5 and 6 never
     * get a suffix. For 3 and 4, only levels 0, 1 and 2 add one, and 1 adds VIP. Every other
     * levelsoft uses the switch for levels 0 to 6. For example, levelsoft 2 with level 3 gives the
     * second name followed by " III". An unknown levelsoft starts from an empty string, so only
     * the suffix, with its leading space, comes back.
     */
    public static String getTitle(int levelsoft, int level)
    {
        String rs = "";
        if (levelsoft == 1)
        {
            rs = "NỀN ĐẤT";
        }
        else if (levelsoft == 2)
        {
            rs = "CHIẾU CÓI";
        }
        else if (levelsoft == 3)
        {
            rs = "PHẢN GỖ";
        }
        else if (levelsoft == 4)
        {
            rs = "SẬP GỤ";
        }else if(levelsoft == 5){
            rs = "GIẢI CÁ NHÂN";
        }else if(levelsoft == 6){
            rs = "ĐẢ LÔI ĐÀI";
        }
        if (levelsoft != 5 && levelsoft!=6)
        {
            if (levelsoft == 4 || levelsoft == 3)
            {
                if (level == 1)
                {
                    rs += " VIP";
                }
                else if (level == 0)
                {
                    rs += " BÍ TAM";
                }
                else if (level == 2)
                {
                    rs += " II";
                }
            }
            else
            {
                switch (level)
                {
                    case 0:
                        rs += " BÍ TAM";
                        break;
                    case 1:
                        rs += " I";
                        break;
                    case 2:
                        rs += " II";
                        break;
                    case 3:
                        rs += " III";
                        break;
                    case 4:
                        rs += " IV";
                        break;
                    case 5:
                        rs += " V";
                        break;
                    case 6:
                        rs += " VI";
                        break;
                }
            }
        }


        return rs;
    }

    /**
     * Takes the text from the first 'b' onward and keeps only its digits, so "x5b1c2" gives 12.
     * With no 'b', indexOf returns -1 and substring throws. With no digits after the 'b', parseInt
     * of the empty string throws NumberFormatException.
     */
    public static int parseNumberFromB(String s)
    {
        return Integer.parseInt(s.substring(s.indexOf("b")).replaceAll("\\D+", ""));
    }

    public static int parseNumberBeforeB(String s)
    {
        // Keeps only the digits before the first 'b', so "a12b34" gives 12.
        return Integer.parseInt(s.substring(0, s.indexOf("b")).replaceAll("\\D+", ""));
    }

    /**
     * The piece after the first 'b' is parsed as it is, so it must be digits only: "12b34" gives
     * 34, but "12b3x" throws. In "12b34b5" the text after the second 'b' is ignored.
     */
    public static int parseNumberAfterB(String s)
    {
        String[] arrs = s.split("b");
        return Integer.parseInt(arrs[1]);
    }

    /**
     * get avatar url
     */
    public static String avatarUrl(int id)
    {
        // The base comes from the dralato.http.base system property, and the default is used when
        // that property is unset.
        return System.getProperty("dralato.http.base", "http://avatar.example") + "/" + id + ".ava";
    }
    /**
     * get avatar url
     */
    public static String avatarUrlFromKey(String key)
    {
        return System.getProperty("dralato.http.base", "http://avatar.example") + "/" + key + ".ava";
    }

    /**
     * Returns the MD5 of the string's bytes in the platform default charset as 32 lowercase hex
     * digits. An empty string returns an empty string instead of a hash.
     */
    public static String md5(String s)
    {
        if (s.equalsIgnoreCase(""))
            return "";
        MessageDigest m = null;
        try
        {
            m = MessageDigest.getInstance("MD5");
        }
        catch (NoSuchAlgorithmException e)
        {
            e.printStackTrace();
        }

        byte[] bytes = m.digest(s.getBytes());

        // Signum 1 makes the digest read as a non-negative number, so toString(16) has no minus
        // sign. It does drop leading zero digits, and the loop puts them back.
        BigInteger bi = new BigInteger(1, bytes);
        String result = bi.toString(16);
        while (result.length() < 32)
        {
            result = "0" + result;
        }
        return result;
    }

    public static String truncate11(String input)
    {
        String rs = input;
        if (input.length() > 11)
        {
            // Keeps only the first 11 characters. Shorter input is returned unchanged.
            rs = (String) input.subSequence(0, 11);
        }
        return rs;
    }

    /**
     * Formats a number with thousands separators and no decimals.
     */
    public static String formatNumber(double num)
    {
        // Grouping uses the default locale's separator. The pattern has no fraction digits, so
        // DecimalFormat rounds half-even: 1234567.5 gives 1,234,568 and 2.5 gives 2.
        DecimalFormat myFormatter = new DecimalFormat("#,###,###,###");
        return myFormatter.format(num);
    }

    public static String getDeviceId(Context ctx)
    {

        String deviceId = null;

        final TelephonyManager tm = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null)
            deviceId = tm.getDeviceId();
        // Falls back to Settings.Secure.ANDROID_ID when the telephony id is null or empty.
        if (deviceId == null || deviceId.length() == 0)
        {
            deviceId = Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);

        }
        return deviceId;
    }

    public static String readProperty(Context ctx, String key)
    {
        // Stays null when the file is missing, the key is absent or loading fails.
        String rs = null;
        Properties properties = new Properties();

        String path = Environment.getExternalStorageDirectory() + "/thapthanh/app.properties";
        try
        {
            if (new File(path).exists())
            {
                FileInputStream in = new FileInputStream(path);
                properties.load(in);
                in.close();
                rs = properties.getProperty(key);
            }
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        return rs;
    }

    public static void writeProperty(Context ctx, String key, String value)
    {
        Properties properties = new Properties();
        String path = Environment.getExternalStorageDirectory() + "/thapthanh/";
        File dir = new File(path);
        if (!dir.exists())
        {
            dir.mkdirs();
        }
        try
        {
            String filename = path + "app.properties";

            // Existing entries are loaded first so that writing one key keeps the others. The
            // output stream is opened only after loading, because opening it empties the file.
            if (new File(filename).exists())
            {

                FileInputStream in = new FileInputStream(filename);
                properties.load(in);
                in.close();
            }
            FileOutputStream fStream = new FileOutputStream(filename);


            properties.setProperty(key, value);
            try
            {
                properties.store(fStream, null);
            }
            finally
            {
                fStream.close();
            }

        }
        catch (IOException e)
        {
            System.err.println("Failed to open app.properties file");
            e.printStackTrace();
        }
    }

    /**
     * Convert base time from long to period of second, ie INT
     *
     * @param input
     * @return
     */
    public static int toSignedSeconds(long input)
    {
        // Số âm được x số dương, số dương x 1
        boolean nonNegative = true;
        // Divides the magnitude and then puts the sign back, so the result is truncated toward
        // zero: 2500 gives 2 and -2500 gives -2.
        if (input < 0)
        {
            input = Math.abs(input);
            nonNegative = false;
        }
        int result = (int) (input / 1000);
        if (nonNegative)
            result *= 1;
        else
            result *= -1;
        return result;
    }

    public static int millisRemainder(long in)
    {
        long input = in;
        if (in < 0)
        {
            input = Math.abs(in);
        }
        // Takes the remainder of the magnitude, so both 2500 and -2500 give 500, next to the
        // seconds from toSignedSeconds.
        return (int) (input % 1000);
    }

    /**
     * Shortens text longer than 30 characters at the last space and adds an ellipsis.
     */
    public static String truncateWithEllipsis(String in)
    {
        String out = in;
        // Cuts at the last space within the first 30 characters so no word is split, and cuts hard
        // at 30 when there is no space. Three dots are then added, so the result can reach 33
        // characters. For example, 40 characters with a space at index 25 give the first 25
        // characters plus "...".
        if (out.length() > 30)
        {
            String sub = out.substring(0, 30);
            int index = sub.lastIndexOf(" ");
            if (index == -1)
            {
                out = sub + "...";
            }
            else
            {
                out = sub.substring(0, index) + "...";
            }
        }


        return out;
    }

    /**
     * Queries the DATA column for the Uri and returns the first row's value. It returns null when
     * there is no row or no such column. The cursor is closed in finally.
     */
    public static String getPathFromUri(Context ctx, Uri uri)
    {
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = ctx.getContentResolver().query(uri, proj, null, null, null);
        String rs = null;
        try
        {
            int column = cursor.getColumnIndex(proj[0]);
            if (cursor.moveToFirst() && column != -1)
            {
                rs = cursor.getString(column);
            }
        }
        finally
        {
            cursor.close();
        }
        return rs;
    }
}
