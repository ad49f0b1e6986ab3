package com.umeng.update;

import android.content.Context;

/**
 * Stand-in for the Umeng update SDK, which no registry here serves: the update check finds no
 * update.
 */
public class UmengUpdateAgent {

    public static void update(Context context) {
    }
}
