/*
 * Splash screen that shows its layout, then finishes itself and starts MainActivity, so Back from
 * MainActivity never returns here.
 */
package com.dradetor.eunkecity4driver.activity;

import android.content.Intent;
import android.os.Bundle;

import com.dradetor.eunkecity4driver.R;
import com.dradetor.eunkecitylib.base.BaseActivity;

public class LaunchActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_launch);

		finish();
		startActivity(new Intent(this, MainActivity.class));
	}

}
