package com.dradetor.eunkecitylib.listener;

import android.text.style.ClickableSpan;

/**
 * A link inside a text: subclasses say in onClick what a tap on it does.
 */
public abstract class LinkSpan extends ClickableSpan {
}
