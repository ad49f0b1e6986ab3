/*
 * Binds WithdrawActivity's layout views to its fields and attaches its listeners, then clears
 * those fields again on reset. inject looks up each id through the Finder on source, stores the
 * views and wires the amount watcher, the submit click and the finish click to listener classes
 * holding the activity. reset only nulls the nine view fields.
 */
package com.dradetor.eunkecity4driver.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dradetor.eunkecity4driver.R;

public class WithdrawActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.dradetor.eunkecity4driver.activity.WithdrawActivity target, Object source) {
        View view;
        // findRequiredView throws when an id is missing from the layout, and the quoted text names
        // the field or method bound to that id for the error message.
        target.mCardTv = (TextView) finder.findRequiredView(source, R.id.withdraw_card, "field 'mCardTv'");
        view = finder.findRequiredView(source, R.id.withdraw_amount, "field 'mAmountTv' and method 'withdrawAmountChanged'");
        // One lookup serves both purposes: the amount view is stored in mAmountTv and also given a
        // WithdrawAmountTextWatcher.
        target.mAmountTv = (TextView) view;
        ((TextView) view).addTextChangedListener(new WithdrawAmountTextWatcher(target));
        target.mBalanceTv = (TextView) finder.findRequiredView(source, R.id.withdraw_max, "field 'mBalanceTv'");
        view = finder.findRequiredView(source, R.id.withdraw_submit, "field 'mSubmitTv' and method 'submit'");
        target.mSubmitTv = (TextView) view;
        view.setOnClickListener(new WithdrawSubmitClickListener(target));
        target.mSuccessCardTv = (TextView) finder.findRequiredView(source, R.id.success_withdraw_card, "field 'mSuccessCardTv'");
        target.mSuccessAmountTv = (TextView) finder.findRequiredView(source, R.id.success_withdraw_amount, "field 'mSuccessAmountTv'");
        target.mWithdrawPanel = finder.findRequiredView(source, R.id.withdraw_panel, "field 'mWithdrawPanel'");
        target.mSuccessView = finder.findRequiredView(source, R.id.success_view, "field 'mSuccessView'");
        target.mEstimatedTimeTv = (TextView) finder.findRequiredView(source, R.id.withdraw_estimated_finish_time, "field 'mEstimatedTimeTv'");
        // The finish button is not kept in a field; only its click listener is attached.
        finder.findRequiredView(source, R.id.withdraw_finish, "method 'finishActivity'").setOnClickListener(new WithdrawCloseClickListener(target));
    }

    /**
     * The text watcher and click listeners stay attached to their views after reset.
     */
    public static void reset(com.dradetor.eunkecity4driver.activity.WithdrawActivity target) {
        target.mCardTv = null;
        target.mAmountTv = null;
        target.mBalanceTv = null;
        target.mSubmitTv = null;
        target.mSuccessCardTv = null;
        target.mSuccessAmountTv = null;
        target.mWithdrawPanel = null;
        target.mSuccessView = null;
        target.mEstimatedTimeTv = null;
    }
}
