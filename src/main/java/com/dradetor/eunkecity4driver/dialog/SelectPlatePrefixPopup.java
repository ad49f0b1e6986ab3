/*
 * Popup with a grid of plate prefixes read from the plate_prefix string array, one cell per entry.
 * Item clicks go to PlatePrefixItemClickListener and clicks on the root view go to
 * PlatePrefixDismissListener, each given this popup. The static show helper builds a full-width
 * popup anchored at the bottom centre of the window.
 */
package com.dradetor.eunkecity4driver.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.PopupWindow;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dradetor.eunkecity4driver.R;

public class SelectPlatePrefixPopup extends PopupWindow {
    @InjectView(R.id.prefixes)
    GridView mPrefixGridView;

    String[] prefixes;
    OnPlatePrefixSelectedListener listener = null;

    private Context context = null;

    public SelectPlatePrefixPopup(Context context, int width, int height) {
        super(width, height);
        this.context = context;
        // The prefixes are loaded before initView because the grid's adapter is built from this
        // array.
        this.prefixes = context.getResources().getStringArray(R.array.plate_prefix);
        initView();
    }

    public void setOnPrefixSelectedListener(OnPlatePrefixSelectedListener listener) {
        this.listener = listener;
    }

    private void initView() {
        View view = View.inflate(context, R.layout.popup_select_plate_prefix, null);
        ButterKnife.inject(this, view);
        mPrefixGridView.setAdapter(new ArrayAdapter<String>(context, R.layout.plate_prefix_item, R.id.prefix, prefixes));
        mPrefixGridView.setOnItemClickListener(new PlatePrefixItemClickListener(this));
        view.setOnClickListener(new PlatePrefixDismissListener(this));

        // Declares that the popup needs no input method, so it does not interact with the soft
        // keyboard.
        setInputMethodMode(INPUT_METHOD_NOT_NEEDED);
        setContentView(view);
    }

    public static SelectPlatePrefixPopup show(Activity activity, View view) {
        SelectPlatePrefixPopup popup = new SelectPlatePrefixPopup(activity, LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        // Being outside-touchable and focusable lets a tap outside close the popup; the background
        // drawable is also set, because PopupWindow on older platform versions reacts to outside
        // touches only when one is present.
        popup.setOutsideTouchable(true);
        popup.setFocusable(true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popup.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        return popup;
    }

}
