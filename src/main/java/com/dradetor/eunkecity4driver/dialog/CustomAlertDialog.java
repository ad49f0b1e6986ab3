/*
 * A Dialog with a message, a custom content container, and negative and positive buttons split by
 * a divider. Its view fields and button clicks are bound by the injector. Each click handler
 * passes this dialog and the matching BUTTON_ constant to its listener, if one is set, and then
 * dismisses the dialog if it is still showing.
 */
package com.dradetor.eunkecity4driver.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.dradetor.eunkecity4driver.R;

public class CustomAlertDialog extends Dialog {

    @InjectView(R.id.message)
    TextView mMessageView;
    @InjectView(R.id.negative)
    Button mNegativeView;
    @InjectView(R.id.positive)
    Button mPositiveView;
    @InjectView(R.id.btn_divider)
    View mBtnDividerView;
    @InjectView(R.id.custom)
    FrameLayout mCustomContainer;

    /**
     * Both listeners start null, and then a click only dismisses the dialog.
     */
    private DialogInterface.OnClickListener positiveListener;
    private DialogInterface.OnClickListener negativeListener;

    @OnClick(R.id.negative)
    public void onNegativeBtnClicked() {
        if (null != negativeListener)
            negativeListener.onClick(this, DialogInterface.BUTTON_NEGATIVE);

        // The listener receives this dialog and may dismiss it itself, so this check avoids a
        // second dismiss.
        if (isShowing()) {
            dismiss();
        }
    }

    @OnClick(R.id.positive)
    public void onPositiveBtnClicked() {
        if (null != positiveListener)
            positiveListener.onClick(this, DialogInterface.BUTTON_POSITIVE);

        if (isShowing()) {
            dismiss();
        }
    }

    /**
     * Binds no views, so the annotated fields stay null until the injector's inject runs for this
     * dialog.
     */
    protected CustomAlertDialog(Context context) {
        super(context);
    }
}
