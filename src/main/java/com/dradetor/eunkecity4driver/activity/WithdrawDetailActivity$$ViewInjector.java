/*
 * Binds WithdrawDetailActivity's eight detail text views to its fields and attaches the
 * contact-service click listener. reset nulls those eight fields and nothing else.
 */
package com.dradetor.eunkecity4driver.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dradetor.eunkecity4driver.R;

public class WithdrawDetailActivity$$ViewInjector {
    /**
     * Each findRequiredView throws if its id is absent from the layout, using the quoted text to
     * name the field in the error.
     */
    public static void inject(ButterKnife.Finder finder, final com.dradetor.eunkecity4driver.activity.WithdrawDetailActivity target, Object source) {
        target.mDealIdTv = (TextView) finder.findRequiredView(source, R.id.withdraw_id, "field 'mDealIdTv'");
        target.mWithdrawTimeTv = (TextView) finder.findRequiredView(source, R.id.withdraw_time, "field 'mWithdrawTimeTv'");
        target.mWithdrawAmountTv = (TextView) finder.findRequiredView(source, R.id.withdraw_amount, "field 'mWithdrawAmountTv'");
        target.mWithdrawCardUserNameTv = (TextView) finder.findRequiredView(source, R.id.withdraw_card_user_name, "field 'mWithdrawCardUserNameTv'");
        target.mWithdrawCardBankTv = (TextView) finder.findRequiredView(source, R.id.withdraw_bank, "field 'mWithdrawCardBankTv'");
        target.mWithdrawCardAccountTv = (TextView) finder.findRequiredView(source, R.id.withdraw_bank_account, "field 'mWithdrawCardAccountTv'");
        target.mWithdrawCardTypeTv = (TextView) finder.findRequiredView(source, R.id.withdraw_card_type, "field 'mWithdrawCardTypeTv'");
        target.mWithdrawStatusTv = (TextView) finder.findRequiredView(source, R.id.withdraw_status, "field 'mWithdrawStatusTv'");
        // The contact view is not stored in a field; WithdrawDetailContactClickListener, holding
        // the activity, is attached to it.
        View view = finder.findRequiredView(source, R.id.contact_service, "method 'contactService'");
        view.setOnClickListener(new WithdrawDetailContactClickListener(target));
    }

    /**
     * The contact click listener stays attached after reset.
     */
    public static void reset(com.dradetor.eunkecity4driver.activity.WithdrawDetailActivity target) {
        target.mDealIdTv = null;
        target.mWithdrawTimeTv = null;
        target.mWithdrawAmountTv = null;
        target.mWithdrawCardUserNameTv = null;
        target.mWithdrawCardBankTv = null;
        target.mWithdrawCardAccountTv = null;
        target.mWithdrawCardTypeTv = null;
        target.mWithdrawStatusTv = null;
    }
}
