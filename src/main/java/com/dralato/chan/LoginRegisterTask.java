/*
 * Posts the registration form off the UI thread and hands the raw reply to the login activity.
 * doInBackground reads username, password, confirmPassword and email from the activity's fields,
 * sends them as a URL-encoded form, and stores the reply body in response. onPostExecute passes
 * that field, not its own argument, to handleRegisterResponse. Those activity fields must be
 * filled before execute is called.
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

import com.dralato.util.AppUtils;
import com.dralato.util.NetworkUtils;

class LoginRegisterTask extends AsyncTask<String, Void, String> {
	final LoginActivity activity;
	/**
	 * Raw reply body; it stays empty when the request throws, so the handler then receives an
	 * empty string.
	 */
	String response;

	LoginRegisterTask(LoginActivity activity) {
		this.response = "";
		this.activity = activity;
	}

	protected String submitRegister(String... param) {
		BasicHttpContext localContext = new BasicHttpContext();
		// A new client is created on each call and stored on the activity, replacing any earlier
		// one.
		activity.httpClient = NetworkUtils.createHttpClient();
		HttpPost httpPost = new HttpPost("https://ids.gameportal.example/users/register");
		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
		nameValuePairs.add(new BasicNameValuePair("username", activity.username));
		nameValuePairs.add(new BasicNameValuePair("password", activity.password));
		nameValuePairs.add(new BasicNameValuePair("confirm_password", activity.confirmPassword));
		nameValuePairs.add(new BasicNameValuePair("email", activity.email));
		nameValuePairs.add(new BasicNameValuePair("chkAgreement", "1"));
		nameValuePairs.add(new BasicNameValuePair("device", "1"));
		// When a partner property exists, it becomes the gate value and an extras_data JSON
		// holding the key_ref_code property is added; otherwise a fixed gate is sent.
		String t = AppUtils.readProperty(activity, "partner");
		if (t != null) {
			String extras_data = "{\"refcode\":\"" + AppUtils.readProperty(activity, "key_ref_code") + "\"}";
			nameValuePairs.add(new BasicNameValuePair("gate", t));
			nameValuePairs.add(new BasicNameValuePair("extras_data", extras_data));
		} else {
			nameValuePairs.add(new BasicNameValuePair("gate", "06"));
		}
		try {
			httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
			HttpResponse execute = activity.httpClient.execute(httpPost, localContext);
			response = EntityUtils.toString(execute.getEntity());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	protected void onRegisterResponse(String s) {
		activity.handleRegisterResponse(response);
	}

	@Override
	protected String doInBackground(String... param) {
		return submitRegister(param);
	}

	@Override
	protected void onPostExecute(String result) {
		onRegisterResponse(result);
	}
}
