package com.dradetor.eunkecitylib.base;

/**
 * The same base screen under the package name that some screens import.
 */
public class BaseActivity extends com.dradetor.eunkecitylib.activity.BaseActivity {
}
