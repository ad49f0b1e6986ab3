/*
 * Re-exports the app's R.string ids as constants, so library code such as BaseActivity can name
 * them.
 */
package com.dradetor.eunkecitylib;

import com.dradetor.eunkecity4driver.R;

/**
 * The app's string resources that the library's base classes show.
 */
public final class StringIds {
    public static final int no_network = R.string.no_network;

    private StringIds() {
    }
}
