/*
 * Sends a username and password as a URL-encoded POST off the UI thread and passes the raw reply
 * to handleLoginResponse. execute must receive the username as param[0] and the password as
 * param[1]; with fewer arguments the task throws before any request is sent. After the attempt,
 * whether or not it succeeded, it sets loginTimedOut, which LoginTimeoutRunnable checks.
 */
package com.dralato.chan;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.util.EntityUtils;

import com.dralato.util.NetworkUtils;

class LoginSubmitTask extends AsyncTask<String, Void, String> {
	final LoginActivity activity;
	/**
	 * Reply body, left empty when the request throws.
	 */
	String response;

	LoginSubmitTask(LoginActivity activity) {
		this.response = "";
		this.activity = activity;
	}

	protected String submitLogin(String... param) {
		BasicHttpContext localContext = new BasicHttpContext();
		activity.httpClient = NetworkUtils.createHttpClient();
		HttpPost httpPost = new HttpPost("https://ids.gameportal.example/users/login");
		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
		nameValuePairs.add(new BasicNameValuePair("username", param[0]));
		nameValuePairs.add(new BasicNameValuePair("password", param[1]));
		nameValuePairs.add(new BasicNameValuePair("device", "1"));
		try {
			httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
			HttpResponse execute = activity.httpClient.execute(httpPost, localContext);
			response = EntityUtils.toString(execute.getEntity());
		} catch (Exception e) {
			e.printStackTrace();
		}
		// This flag is set even when the request failed, so the timeout check treats the attempt
		// as finished and skips its cancel and notice.
		activity.loginTimedOut = true;
		return "";
	}

	protected void onLoginResponse(String s) {
		activity.handleLoginResponse(response);
	}

	@Override
	protected String doInBackground(String... param) {
		return submitLogin(param);
	}

	@Override
	protected void onPostExecute(String result) {
		onLoginResponse(result);
	}
}
