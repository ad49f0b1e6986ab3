/*
 * Shows system notifications for push messages and hands push-id acknowledgements to the app's
 * task executor. Each notification uses the launcher icon, is dismissed when tapped and opens the
 * PendingIntent it is given.
 */
package com.dradetor.eunkecity4driver.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.support.v4.app.NotificationCompat;

import com.dradetor.eunkecity4driver.DradetorCityApp;
import com.dradetor.eunkecity4driver.R;

public class PushNotifier {

	private Context context;

	public PushNotifier(Context context) {
		this.context = context;
	}

	public void showNotification(String title, String content, PendingIntent intent) {
		NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
		builder.setSmallIcon(R.drawable.ic_launcher);
		builder.setContentTitle(title);
		builder.setContentText(content);
		builder.setContentIntent(intent);
		builder.setAutoCancel(true);
		Notification n = builder.build();
		// Assigned after build, so it replaces any defaults the builder set with sound only. No
		// vibration or lights default is requested.
		n.defaults = Notification.DEFAULT_SOUND;
		NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// Because the id is always 1, each new notification replaces the one still shown, and only
		// the latest push stays in the tray.
		nm.notify(1, n);
	}

	/**
	 * Hands the acknowledgement to getTaskExecutor().execute as a PushConfirmTask.
	 */
	public static void postPushId(String pushId) {
		DradetorCityApp.getTaskExecutor().execute(new PushConfirmTask(pushId));
	}

}
