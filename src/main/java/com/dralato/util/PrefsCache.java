/*
 * Wraps one SharedPreferences file of string values, with an optional save-time stamp per key so
 * callers can ask whether a value is older than a time span. The stamp is stored under the key
 * plus "cache". saveWithTimestamp writes it, isExpiredWithin reads it and clearTimestamp deletes
 * it, while putValue writes a value without touching its stamp. Every method opens the preferences
 * through initPrefs on first use and then shares them.
 */
package com.dralato.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class PrefsCache
{
    public static final int MAX_EXPIRY_MS = Integer.MAX_VALUE;
    /**
     * 10,800,000 ms, the span used by isExpired.
     */
    public static final int EXPIRY_MS = 3 * 3600 * 1000;// 3 tieng
    private static SharedPreferences prefs;

    private static void initPrefs(Context ctx)
    {
        if (prefs == null)
        {
            prefs = ctx.getSharedPreferences("user_info_local", Context.MODE_PRIVATE);
        }
    }

    public static boolean isExpired(Context ctx, String key)
    {
        return isExpiredWithin(ctx, key, EXPIRY_MS);
    }

    /**
     * A key counts as expired when it has no stamp, when the stamp fails to parse, or when the
     * time now is at or past the save time plus ms. Both sides use SimpleDateFormat's default
     * pattern, so formatting and parsing must agree. A parse failure is printed and leaves the
     * result expired.
     */
    public static boolean isExpiredWithin(Context ctx, String key, int ms)
    {
        initPrefs(ctx);
        boolean isExpired = true;
        if (prefs.contains(key + "cache"))
        {
            try
            {
                String savedTimeStr  = prefs.getString(key+"cache",null);
                Date d = new SimpleDateFormat().parse(savedTimeStr);
                if (System.currentTimeMillis() < d.getTime() + ms)
                {
                    isExpired = false;
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        return isExpired;
    }

    /**
     * Writes the value and the current time in one commit and returns whether the commit
     * succeeded.
     */
    public static boolean saveWithTimestamp(Context ctx, String key, String value)
    {
        initPrefs(ctx);
        SharedPreferences.Editor e = prefs.edit();
        e.putString(key, value);
        SimpleDateFormat sdf = new SimpleDateFormat();
        Date d = Calendar.getInstance().getTime();
        String dateStr = sdf.format(d);
        e.putString(key + "cache", dateStr);
        return e.commit();
    }

    public static String getValue(Context ctx,String key){
        initPrefs(ctx);
        return prefs.getString(key, null);
    }

    public static boolean putValue(Context ctx,String key,String value){
        initPrefs(ctx);
        SharedPreferences.Editor e = prefs.edit();
        e.putString(key, value);
        return e.commit();
    }

    public static boolean clearTimestamp(Context ctx, String key)
    {
        initPrefs(ctx);

        SharedPreferences.Editor e = prefs.edit();
        e.remove(key + "cache");
        return e.commit();
    }
}
