package com.dralato.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.routing.HttpRoute;
import org.apache.http.conn.routing.HttpRoutePlanner;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HttpContext;

public class NetworkUtils {
	static DefaultHttpClient httpClient;

	/**
	 * The first client only supplies default params and a scheme registry. The returned client
	 * uses a ThreadSafeClientConnManager so threads can share it, and it is also kept in
	 * httpClient. When the system property dralato.http.base is set (e.g. http://127.0.0.1:PORT),
	 * every request is routed to that address.
	 */
	public static DefaultHttpClient createHttpClient() {
		httpClient = new DefaultHttpClient();
		ClientConnectionManager mgr = httpClient.getConnectionManager();
		HttpParams params = httpClient.getParams();
		httpClient = new DefaultHttpClient(new ThreadSafeClientConnManager(
				params, mgr.getSchemeRegistry()), params);
		final String base = System.getProperty("dralato.http.base");
		if (base != null) {
			httpClient.setRoutePlanner(new HttpRoutePlanner() {
				@Override
				public HttpRoute determineRoute(HttpHost target, HttpRequest request, HttpContext context) {
					return new HttpRoute(HttpHost.create(base));
				}
			});
		}

		return httpClient;
	}

	/**
	 * Only an active network that is both connected and available gives true. No active network
	 * gives false.
	 */
	public static boolean isOnline(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		if (activeNetworkInfo != null && activeNetworkInfo.isConnected()
				&& activeNetworkInfo.isAvailable()) {
			Log.i("Check Internet", "true");
			return true;
		} else if (activeNetworkInfo != null && activeNetworkInfo.isConnected()
				&& activeNetworkInfo.isAvailable()) {
			Log.i("Check Internet", "not true not false");
			return true;
		} else {
			Log.i("Check Internet", "false");
			return false;
		}
	}
}
