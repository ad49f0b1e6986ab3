/*
 * Holds only getters and the default constructor, so a plain new instance has type 0 and all
 * strings null. Its values come from whatever fills the private fields when the JSON is read.
 */
package com.dradetor.eunkecity4driver.push;

/**
 * The JSON payload of a push message: its id to acknowledge, its type, the notification's title
 * and content, and for order messages the order id and the text to read out.
 */
class PushPayload {
	private String pushId;
	private int type;
	private String title;
	private String content;
	private String orderId;
	private String textToRead;

	public String getPushId() {
		return pushId;
	}

	public int getType() {
		return type;
	}

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}

	public String getOrderId() {
		return orderId;
	}

	public String getTextToRead() {
		return textToRead;
	}
}
