/*
 * Screen with the up button and the logout row, and both of them end it.
 */
package com.dradetor.eunkecity4driver.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.dradetor.eunkecity4driver.DradetorCityApp;
import com.dradetor.eunkecity4driver.R;
import com.dradetor.eunkecitylib.activity.BaseActivity;

/**
 * More, opened from the profile: leaving the session. Logging out clears it; clearSession posts
 * the SessionChangedEvent that the profile and the wallet refresh on.
 */
public class MoreActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        findViewById(R.id.more_logout).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only more_logout gets this listener, so any click here is a logout. The session is
        // cleared before finish, so it is already gone when the previous screen resumes.
        DradetorCityApp.getPrefs().clearSession();
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar up arrow only closes the screen and keeps the session.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
