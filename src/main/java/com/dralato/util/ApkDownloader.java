/*
 * Downloads a file from the first URL given to execute, stores it as update.apk in a folder on
 * external storage, and then starts an activity to install it. setContext must be called before
 * the task runs, because the install step uses the stored context. Any exception on the way is
 * printed and the task ends, returning null.
 */
package com.dralato.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ApkDownloader extends AsyncTask<String, Void, Void>
{
    private Context context;

    @Override
    protected Void doInBackground(String... urls)
    {
        try
        {
            URL url = new URL(urls[0]);
            HttpURLConnection c = (HttpURLConnection) url.openConnection();
            c.setRequestMethod("GET");
            c.connect();

            String PATH = Environment.getExternalStorageDirectory() + "/thapthanh/";
            File file = new File(PATH);
            file.mkdirs();
            File outputFile = new File(file, "update.apk");
            if (outputFile.exists())
            {
                outputFile.delete();
            }
            FileOutputStream fos = new FileOutputStream(outputFile);

            InputStream is = c.getInputStream();

            byte[] buffer = new byte[1024];
            int len = 0;
            // read returns -1 at end of stream. Only len bytes of each read are written, because
            // the last chunk is usually shorter than 1024.
            while ((len = is.read(buffer)) != -1)
            {
                fos.write(buffer, 0, len);
            }
            fos.close();
            is.close();

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(new File(PATH + "update.apk")), "application/vnd.android.package-archive");
            // Starting an activity from a context that is not an activity needs
            // FLAG_ACTIVITY_NEW_TASK.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return null;
    }

    public void setContext(Context ctx)
    {
        this.context = ctx;
    }

}
