/*
 * Shows the guide layout and waits for its start button. The static start method lets other
 * screens open it.
 */
package com.dradetor.eunkecity4driver.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dradetor.eunkecity4driver.R;
import com.dradetor.eunkecitylib.activity.BaseActivity;

/**
 * The first-run guide. Its start button goes on to MainActivity.
 */
public class GuideActivity extends BaseActivity implements View.OnClickListener {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, GuideActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        findViewById(R.id.guide_start).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // MainActivity is started without a tab extra, so it opens on the work status tab. finish
        // then takes the guide off the back stack, so Back from the main screen does not return
        // here.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
