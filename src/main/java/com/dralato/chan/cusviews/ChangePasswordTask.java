/*
 * Background task that posts the user's password change as a form and gives the server's reply to
 * the info view. doInBackground runs changePassword off the UI thread. changePassword reads the
 * uid and three password fields from the view and stores the response body in result.
 * onPostExecute then passes result to handlePasswordResult on the UI thread. The strings returned
 * between phases are always empty, so result is the only data carried across.
 */
package com.dralato.chan.cusviews;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

import com.dralato.util.NetworkUtils;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.util.EntityUtils;

class ChangePasswordTask extends AsyncTask<String, Void, String>
{
    final InfoUserView view;
    /**
     * Starts empty, so when the request throws, handlePasswordResult receives an empty string.
     */
    String result = "";

    ChangePasswordTask(InfoUserView view)
    {
        this.view = view;
    }

    protected String changePassword(String ... params)
    {
        // Each run builds a new client and stores it in the view's httpClient.
        this.view.httpClient = NetworkUtils.createHttpClient();
        BasicHttpContext context = new BasicHttpContext();
        HttpPost post = new HttpPost("https://ids.gameserver.example/password/mchange");
        List formFields = new ArrayList();
        formFields.add(new BasicNameValuePair("uid", String.valueOf(this.view.getTamtayId())));
        formFields.add(new BasicNameValuePair("oldPass", this.view.oldPassword));
        formFields.add(new BasicNameValuePair("newPass", this.view.newPassword));
        formFields.add(new BasicNameValuePair("confirmPass", this.view.rePassword));

        try
        {
            UrlEncodedFormEntity entity = new UrlEncodedFormEntity(formFields, "UTF-8");
            post.setEntity(entity);
            HttpResponse response = this.view.httpClient.execute(post, context);
            HttpEntity responseEntity = response.getEntity();
            this.result = EntityUtils.toString(responseEntity);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return "";
    }

    protected void onPasswordChanged(String ignored)
    {
        this.view.handlePasswordResult(this.result);
    }

    protected String doInBackground(String ... params)
    {
        return this.changePassword(params);
    }

    protected void onPostExecute(String value)
    {
        this.onPasswordChanged(value);
    }
}
