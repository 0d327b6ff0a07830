/*
 * Registers the device for GCM push messages and asks a notification server to send a message. The
 * request posts an id, an app id and an MD5 request key. sendNotification computes the key once
 * and calls postNotification up to MAX_RETRIES times, sleeping between failures with a doubling
 * delay. An IOException triggers a retry, and an interrupt stops the loop. A failure on the last
 * try is dropped without a report.
 */
package com.dralato.util;

import android.content.Context;
import android.util.Log;

import com.google.android.gcm.GCMRegistrar;

import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HTTP;

public class PushNotifier
{
    public static final String SENDER_ID = "YOUR_SENDER_ID";
    public static final String MESSAGE_KEY = "message";
    public static final String TIME_KEY = "time";

    public static final String APP_ID = "111";
    private static final String SECRET = "YOUR_SECRET_KEY";

    // Retry using exponential backoff
    private static final int MAX_RETRIES = 5;
    /**
     * The first delay is this value plus 0 to 999 ms of random jitter, and it doubles after each
     * failure.
     */
    private static final int BASE_BACKOFF_MS = 2000;
    private static final Random random = new Random();

    /**
     * register device's gcm
     * */
    public static void registerGcm(Context context)
    {
        if (SENDER_ID != null) {
            try {
                GCMRegistrar.a(context);
                GCMRegistrar.b(context);
                final String regId = GCMRegistrar.g(context);
                // Registration with SENDER_ID is requested only when the id returned by g is
                // empty. Any exception is printed.
                if (regId.equals("")) {
                    GCMRegistrar.register(context, SENDER_ID);
                }
            } catch (Exception e) {

                e.printStackTrace();
            }
        }
    }

    public static void sendNotification(String data)
    {
        // exponential backoff with random
        long backoff = BASE_BACKOFF_MS + random.nextInt(1000);

        // request key: md5 of id, app id and secret
        String key = md5(data + APP_ID+SECRET);

        // With a jitter of 500, the waits are 2500, 5000, 10000, 20000 and 40000 ms. The last wait
        // follows the fifth failure, and then the method returns without another try.
        for (int i = 1; i <= MAX_RETRIES; i++)
        {

            try
            {
                postNotification(data, key);
                return;

            }
            catch (IOException e)
            {

                try
                {
                    Thread.sleep(backoff);
                }
                catch (InterruptedException e1)
                {
                    // Restores the interrupt flag for the caller and gives up the remaining tries.
                    Thread.currentThread().interrupt();
                    return;
                }
                // increase backoff exponentially
                backoff *= 2;
            }
        }
    }

    /**
     * Posts id, aid, key and device as a UTF-8 URL-encoded form through a new client from
     * NetworkUtils. Status 200 and status 401 both end the retries. Any other status throws
     * IOException, which sendNotification retries in the same way as a failure inside execute.
     */
    private static void postNotification(String id,
                                         String key) throws IOException
    {
        BasicHttpContext localContext = new BasicHttpContext();
        HttpClient httpClient = NetworkUtils.createHttpClient();


        HttpPost httpPost = new HttpPost("http://notify.example/notification");

        List<NameValuePair> nvps = new ArrayList<NameValuePair>();


        nvps.add(new BasicNameValuePair("id", id));
        nvps.add(new BasicNameValuePair("aid", APP_ID));
        nvps.add(new BasicNameValuePair("key", key));
        nvps.add(new BasicNameValuePair("device", "1"));



        httpPost.setEntity(new UrlEncodedFormEntity(nvps, HTTP.UTF_8));

        HttpResponse response = httpClient.execute(httpPost, localContext);
        int statusCode = response.getStatusLine().getStatusCode();
        // The connection manager is shut down after each post, so each retry builds a new client.
        httpClient.getConnectionManager().shutdown();

        Log.e("code",statusCode +"");
        if (statusCode != HttpStatus.SC_UNAUTHORIZED
                && statusCode != HttpStatus.SC_OK)
        {
            throw new IOException("Post failed with error code " + statusCode);
        }
    }

    /**
     * Produces the same 32-digit lowercase hex as AppUtils.md5. The input here always includes
     * APP_ID, so the empty-string branch never applies.
     */
    private static String md5(String s)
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

        BigInteger bi = new BigInteger(1, bytes);
        String result = bi.toString(16);
        while (result.length() < 32)
        {
            result = "0" + result;
        }
        return result;
    }
}
