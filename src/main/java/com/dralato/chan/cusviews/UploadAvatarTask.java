/*
 * Background task that uploads a cached copy of a chosen image as the user's avatar and gives the
 * server's reply to the info view. onPreExecute shows the loading indicator and disables the
 * change-avatar button. doInBackground runs uploadAvatar, which posts the uid and the file as
 * multipart data and keeps the response body in result. onPostExecute hides the indicator,
 * re-enables the button and passes result to handleAvatarResponse. The strings returned between
 * phases are always empty, so result is the only data carried across.
 */
package com.dralato.chan.cusviews;

import android.os.AsyncTask;
import android.view.View;

import java.io.File;

import com.dralato.util.NetworkUtils;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.util.EntityUtils;

class UploadAvatarTask extends AsyncTask<String, Void, String>
{
    final InfoUserView view;
    String result = "";

    UploadAvatarTask(InfoUserView view)
    {
        this.view = view;
    }

    protected String uploadAvatar(String ... paths)
    {
        String path = paths[0];

        // A null first path skips the upload, but onAvatarUploaded still runs, restores the button
        // and reports an empty result.
        if (path != null)
        {
            File file = new File(this.view.cacheImage(path));
            this.view.httpClient = NetworkUtils.createHttpClient();
            BasicHttpContext context = new BasicHttpContext();
            HttpPost post = new HttpPost("http://ids.gameserver.example/avatar/mchange");
            // Set after createHttpClient, so HTTP/1.1 applies to this newly built client.
            this.view.httpClient.getParams().setParameter("http.protocol.version", HttpVersion.HTTP_1_1);

            try
            {
                MultipartEntity entity = new MultipartEntity();
                entity.addPart("uid", new StringBody(String.valueOf(this.view.getTamtayId())));
                entity.addPart("picture", new FileBody(file, "image/jpeg"));
                post.setEntity(entity);
                HttpResponse response = this.view.httpClient.execute(post, context);
                HttpEntity responseEntity = response.getEntity();
                this.result = EntityUtils.toString(responseEntity);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        return "";
    }

    protected void onAvatarUploaded(String ignored)
    {
        this.view.avatarLoading.setVisibility(View.GONE);
        this.view.changeAvatarButton.setEnabled(true);
        this.view.handleAvatarResponse(this.result);
    }

    protected String doInBackground(String ... params)
    {
        return this.uploadAvatar(params);
    }

    protected void onPostExecute(String value)
    {
        this.onAvatarUploaded(value);
    }

    protected void onPreExecute()
    {
        this.view.avatarLoading.setVisibility(View.VISIBLE);
        this.view.changeAvatarButton.setEnabled(false);
    }
}
