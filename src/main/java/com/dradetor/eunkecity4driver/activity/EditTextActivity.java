/*
 * A screen with one text field, prefilled from the Driver passed in the intent. The text watcher
 * and onCreateOptionsMenu both call contentChanged, which keeps the save item's enabled state in
 * step with the field. The activity stays registered on the EventBus from onCreate to onDestroy.
 * It handles DriverEvent on the main thread by closing the progress dialog, then either finishing
 * with RESULT_OK or showing a toast.
 */
package com.dradetor.eunkecity4driver.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import com.dradetor.eunkecity4driver.R;
import com.dradetor.eunkecity4driver.bean.Driver;
import com.dradetor.eunkecity4driver.event.DriverEvent;
import com.dradetor.eunkecitylib.activity.BaseActivity;

import de.greenrobot.event.EventBus;

/**
 * Edits the driver's name. Save (SaveContentMenuListener) is enabled while the text is not blank;
 * the saved driver ends the screen with RESULT_OK, a failure leaves it open.
 */
public class EditTextActivity extends BaseActivity {

    EditText mContentEt;
    /**
     * Null until onCreateOptionsMenu runs, which is why contentChanged checks it; edits made
     * before the menu exists take effect when onCreateOptionsMenu re-evaluates the current text.
     */
    private MenuItem saveItem;

    /**
     * type says which text is edited: 1, the name, is the only one. The result reaches the
     * caller under requestCode.
     */
    public static void start(Activity activity, int type, int requestCode, Driver driver) {
        Intent intent = new Intent(activity, EditTextActivity.class);
        // Only the driver goes into the intent, under the key "driver" that onCreate reads back.
        intent.putExtra("driver", driver);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_text);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mContentEt = (EditText) findViewById(R.id.edit_content);
        // Without a driver extra, the field starts empty and save starts disabled.
        Driver driver = getIntent().getParcelableExtra("driver");
        if (driver != null) {
            mContentEt.setText(driver.getName());
        }
        mContentEt.addTextChangedListener(new ContentTextWatcher(this));
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        saveItem = menu.add(R.string.save).setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        saveItem.setOnMenuItemClickListener(new SaveContentMenuListener(this));
        // Sets the initial enabled state from the prefilled text, so a name made only of spaces
        // starts with save disabled.
        contentChanged(mContentEt.getText());
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Finishing without setResult leaves the default RESULT_CANCELED for the caller.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    void contentChanged(Editable content) {
        if (saveItem != null) {
            // Example: "  " trims to "" and disables save, while " ab " trims to "ab" and enables
            // it.
            saveItem.setEnabled(!TextUtils.isEmpty(content.toString().trim()));
        }
    }

    /**
     * Any DriverEvent posted while this screen is registered is handled here, including events
     * from other driver uploads; dismissProgressDialog runs first on both outcomes.
     */
    public void onEventMainThread(DriverEvent event) {
        dismissProgressDialog();
        if (event.isSuccessful()) {
            setResult(RESULT_OK);
            finish();
        } else {
            showToast(R.string.update_name_failed);
        }
    }
}
