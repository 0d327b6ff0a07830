package com.dralato.chan;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;

import com.google.android.gcm.GCMBaseIntentService;
import com.dralato.util.PushNotifier;

public class GCMIntentService extends GCMBaseIntentService {

	private static final String	LOG_TAG	= "===GCMIntentService===";

	public GCMIntentService()
	{
		super(PushNotifier.SENDER_ID);
	}

	/**
	 * Shows the incoming message and remembers its time in SharedPreferences.
	 */
	private void processMessage(Context context, String newMsg, String time)
	{
		Log.e(LOG_TAG, "new message= " + newMsg);
		showNotification(context, newMsg);
		SharedPreferences prefs = getSharedPreferences("user_info_chanhd", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("timeNotify", time);
		editor.commit();
	}

	/**
	 * Issues a notification to inform the user that server has sent a message.
	 * A message of the form "text|url" opens the url.
	 */
	private static void showNotification(Context context, String msg)
	{
		long when = System.currentTimeMillis();
		NotificationManager notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		int icon = R.drawable.icon;
		String url = null;
		if (msg.contains("|")) {
			int index = msg.indexOf("|");
			url = msg.substring(index + 1).trim();
			msg = msg.substring(0, index);
		}
		Notification notification = new Notification(icon, msg, when);
		String title = context.getString(R.string.app_name);

		Intent notificationIntent;
		if (url == null)
			notificationIntent = new Intent(context, LoginActivity.class);
		else {
			Uri uri = Uri.parse(url);
			notificationIntent = new Intent(Intent.ACTION_VIEW, uri);
		}
		// set intent so it does not start a new activity
		notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
				| Intent.FLAG_ACTIVITY_SINGLE_TOP);
		PendingIntent intent = PendingIntent.getActivity(context, 0, notificationIntent, 0);
		notification.setLatestEventInfo(context, title, msg, intent);
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		notification.flags |= Notification.FLAG_SHOW_LIGHTS;
		// set the notification's LED color
		notification.ledARGB = 0xFF00ff00;
		// set the notification's on step length
		notification.ledOnMS = 300;
		// set the notification's off step length
		notification.ledOffMS = 1000;

		notification.defaults |= Notification.DEFAULT_SOUND;
		notification.defaults |= Notification.DEFAULT_VIBRATE;

		notificationManager.notify(0, notification);
	}

	@Override
	protected void onMessage(Context context, Intent intent)
	{
		// Extract content of message from Intent.
		String message = intent.getExtras().getString("message");
		String time = intent.getExtras().getString("time");
		SharedPreferences prefs = context.getSharedPreferences("user_info_chanhd", Context.MODE_PRIVATE);
		String timeNotify = prefs.getString("timeNotify", "");
		// a message with the same time was already shown
		if (timeNotify.equalsIgnoreCase(time)) return;
		processMessage(context, message, time);
	}

	@Override
	protected boolean a(Context context, String errorId)
	{

		return super.a(context, errorId);
	}

	@Override
	protected void b(Context context, String errorId)
	{
		Log.i(LOG_TAG, "Received error: " + errorId);
	}

	@Override
	protected void c(Context context, String regId)
	{
		Log.i(LOG_TAG, "Device registered: regId = " + regId);
		PushNotifier.sendNotification(regId);
	}

	@Override
	protected void d(Context context, String regId)
	{
		Log.i(LOG_TAG, "unregistered = " + regId);
	}

}
