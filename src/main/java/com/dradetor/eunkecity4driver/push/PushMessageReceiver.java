/*
 * Handles broadcasts from the push SDK, where the action extra selects one of two paths. A raw
 * payload is parsed as JSON into PushPayload and dispatched by type. A client id is saved to prefs
 * and, when possible, passed to DriverRepository.uploadPushClientId. For a payload, the type and
 * the login state in prefs decide the result: a PushNotifier system notification, an in-app
 * NEW_ORDER broadcast, a FlagEvent on the default EventBus, or nothing.
 */
package com.dradetor.eunkecity4driver.push;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.dradetor.eunkecity4driver.DriverRepository;
import com.dradetor.eunkecity4driver.DradetorCityApp;
import com.dradetor.eunkecity4driver.activity.MainActivity;
import com.dradetor.eunkecity4driver.activity.OrderStatusActivity;
import com.dradetor.eunkecity4driver.event.FlagEvent;
import com.dradetor.eunkecitylib.util.Logger;
import com.dradetor.eunkecitylib.util.NetworkUtils;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import de.greenrobot.event.EventBus;

/**
 * Push SDK消息处理Receiver
 */
public class PushMessageReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {

		// The action extra decides how the rest of the bundle is read. A missing action reads as 0
		// and ends in the default branch.
		Bundle bundle = intent.getExtras();
		Logger.logDebug("---PushMessage Received---" + intent.getAction());
		Logger.logDebug("---PushMessage Received--- cmd : " + bundle.getInt("action"));
		switch (bundle.getInt("action")) {

		case 10001:
			// 获取透传（payload）数据
			byte[] payload = bundle.getByteArray("payload");
			if (payload != null) {
				// The bytes are decoded with the platform's default charset.
				String data = new String(payload);
				Logger.logDebug("Got Payload:" + data);
				handlePayload(context, data);
			}
			break;

		case 10002:
			// 获取ClientID(CID)
			String cid = bundle.getString("clientid");
			Logger.logDebug("Got ClientID:" + cid);
			// An empty id is neither stored nor reported. uploadPushClientId also needs a network and a
			// saved token; without them the id is only stored.
			if (!TextUtils.isEmpty(cid)) {
				DradetorCityApp.getPrefs().setPushClientId(cid);
				if (NetworkUtils.isNetworkAvailable(context) && !TextUtils.isEmpty(DradetorCityApp.getPrefs().getSecretKey())) {
					DriverRepository.getInstance(context).uploadPushClientId(cid);
				}
			}
			break;

		default:
			break;
		}
	}

	/**
	 * A payload that is not valid JSON is caught and dropped, and one that parses to null does
	 * nothing. Otherwise the push id, when present, is acknowledged before the type is examined,
	 * so unlisted types are still acknowledged.
	 */
	private void handlePayload(Context context, String payload) {
		PushNotifier notifier = new PushNotifier(context);
		try {
			PushPayload pushPayload = new GsonBuilder().disableHtmlEscaping().create().fromJson(payload, PushPayload.class);
			if (pushPayload != null) {
				if (!TextUtils.isEmpty(pushPayload.getPushId())) {
					PushNotifier.postPushId(pushPayload.getPushId());
				}

				switch (pushPayload.getType()) {
				case 1001:
				case 1002:
				case 1003:
				case 1004:
				case 1005:
				case 1006:
				{
					Intent intent = new Intent(context, MainActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					// Every PendingIntent here uses request code 1 with FLAG_UPDATE_CURRENT.
					// Intents for the same activity therefore share one PendingIntent, and its
					// extras are replaced by those of the latest push.
					PendingIntent pintent = PendingIntent.getActivity(context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
					notifier.showNotification(pushPayload.getTitle(), pushPayload.getContent(), pintent);
				}
					break;
				case 2000:
					// Nothing happens for this type unless a driver is logged in.
					if (DradetorCityApp.getPrefs().isLoggedIn()) {
						// If isAlive, the order goes out as an in-app NEW_ORDER broadcast carrying
						// order_id, read_content, title and content. Otherwise a notification
						// opens MainActivity with tab set to 1.
						if (DradetorCityApp.getPrefs().isAlive()) {
							Intent i = new Intent("com.dradetor.eunkecity4driver.NEW_ORDER");
							i.putExtra("order_id", pushPayload.getOrderId());
							i.putExtra("read_content", pushPayload.getTextToRead());
							i.putExtra("title", pushPayload.getTitle());
							i.putExtra("content", pushPayload.getContent());
							context.sendBroadcast(i);
							Logger.logDebug("---broadcast---sent---" + i.getAction());
						} else {
							Intent intent = new Intent(context, MainActivity.class);
							intent.putExtra("tab", 1);
							PendingIntent pintent = PendingIntent.getActivity(context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
							notifier.showNotification(pushPayload.getTitle(), pushPayload.getContent(), pintent);
						}
					}
					break;

				case 2008:
					// Acts only when a secret key is saved. It then both shows a notification and
					// posts the type as a FlagEvent to EventBus subscribers.
					if (!TextUtils.isEmpty(DradetorCityApp.getPrefs().getSecretKey())) {
						Intent intent = new Intent(context, MainActivity.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						PendingIntent pintent = PendingIntent.getActivity(context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
						notifier.showNotification(pushPayload.getTitle(), pushPayload.getContent(), pintent);
						
						EventBus.getDefault().post(new FlagEvent(pushPayload.getType()));
					}
					break;
				case 2002:
				case 2003:
				case 2004:
				case 2005: {
					// Needs both an order id and a logged-in driver. The notification opens
					// OrderStatusActivity with from_push and the order id, and the type is posted
					// as a FlagEvent.
					if (!TextUtils.isEmpty(pushPayload.getOrderId())) {
						if (DradetorCityApp.getPrefs().isLoggedIn()) {
							Intent intent = new Intent(context, OrderStatusActivity.class);
							intent.putExtra("from_push", true);
							intent.putExtra("order_id", pushPayload.getOrderId());
							intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							PendingIntent pintent = PendingIntent.getActivity(context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
							notifier.showNotification(pushPayload.getTitle(), pushPayload.getContent(), pintent);

							EventBus.getDefault().post(new FlagEvent(pushPayload.getType()));
						}
					}
				}
				break;
				default:
					break;
				}
			}
		} catch (JsonSyntaxException e) {

		}
	}

}
