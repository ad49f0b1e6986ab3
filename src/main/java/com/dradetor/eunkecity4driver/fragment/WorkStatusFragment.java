/*
 * Shows whether the driver is listening for orders, plus shortcuts to unconfirmed and delivering
 * orders. The working flag lives in AppPreferences. onActivityCreated reads it, a task posted half
 * a second after each resume reads it again, and the start and stop taps change it. Each of these
 * paths sets the label, the stop button's visibility and the dispatch animation together. Events
 * from the default EventBus append a red suffix to a shortcut, and tapping a shortcut clears it
 * and asks the host to switch tab. Starting work and both shortcuts need a stored secret key;
 * otherwise the verify-code screen opens.
 */
package com.dradetor.eunkecity4driver.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dradetor.eunkecity4driver.AppPreferences;
import com.dradetor.eunkecity4driver.DradetorCityApp;
import com.dradetor.eunkecity4driver.R;
import com.dradetor.eunkecity4driver.bean.Order;
import com.dradetor.eunkecity4driver.activity.VerifyCodeActivity;
import com.dradetor.eunkecity4driver.event.FlagEvent;
import com.dradetor.eunkecity4driver.event.OrderChangedEvent;
import com.dradetor.eunkecity4driver.event.OrderResultEvent;
import com.dradetor.eunkecitylib.fragment.BaseNetworkFragment;

import de.greenrobot.event.EventBus;

/**
 * 听单状态 fragment
 *
 */
public class WorkStatusFragment extends BaseNetworkFragment {

    @InjectView(R.id.change_work_status)
    TextView mChangeWorkStatusTv;
    @InjectView(R.id.stop_receive_order_read)
    TextView mStopReadingOrderTv;
    @InjectView(R.id.orders_under_confirm)
    TextView mUnderConfirmTv;
    @InjectView(R.id.order_under_deliver)
    TextView mDeliveringTv;
    @InjectView(R.id.change_work_status_anim)
    ImageView mAnimIv;

    /**
     * Set in onActivityCreated. The click handlers and WorkStatusRefreshTask dereference it, so
     * they rely on that having run first.
     */
    AppPreferences session = null;
    /**
     * Created and started in onCreateView. Afterwards it is stopped or started to match the
     * working flag, and it is stopped on every pause.
     */
    AnimationDrawable animation;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_work_status, container, false);
        ButterKnife.inject(this, rootView);
        // The drawable is started before it becomes the image's background. setBackground is used
        // above API 16, and the older setBackgroundDrawable otherwise.
        animation = (AnimationDrawable) getResources().getDrawable(R.drawable.dispatch_anim);
        animation.start();
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            mAnimIv.setBackground(animation);
        } else {
            mAnimIv.setBackgroundDrawable(animation);
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        session = DradetorCityApp.getPrefs();
        // Without a secret key the idle state is shown, whatever the stored working flag says.
        if (!TextUtils.isEmpty(session.getSecretKey())) {
            if (session.isWorkingStatus()) {
                mChangeWorkStatusTv.setText(R.string.work_status_working);
                mStopReadingOrderTv.setVisibility(View.VISIBLE);
                animation.start();
            } else {
                mChangeWorkStatusTv.setText(R.string.work_status_start);
                mStopReadingOrderTv.setVisibility(View.INVISIBLE);
                animation.stop();
            }
        }else{
            mChangeWorkStatusTv.setText(R.string.work_status_start);
            mStopReadingOrderTv.setVisibility(View.INVISIBLE);
            animation.stop();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The posted task applies the working state again 500 ms later on the main thread, after
        // the fragment has resumed.
        new Handler().postDelayed(new WorkStatusRefreshTask(this), 500);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing always stops the animation; the resume task restarts it only when the stored
        // flag says working.
        animation.stop();
    }

    @OnClick(R.id.change_work_status)
    void changeWorkStatus() {
        // A secret key is needed to start work; without one, the verify-code screen opens and is
        // passed this class name. Tapping while already working changes nothing.
        String secretKey = session.getSecretKey();
        if (!TextUtils.isEmpty(secretKey)) {
            if (!session.isWorkingStatus()) {
                session.setWorkingStatus(true);
                mChangeWorkStatusTv.setText(R.string.work_status_working);
                mStopReadingOrderTv.setVisibility(View.VISIBLE);
                animation.start();
            }
        } else {
            VerifyCodeActivity.start(getActivity(), getClass().getName());
        }
    }

    @OnClick(R.id.stop_receive_order_read)
    void stopReadingOrder() {
        if (session.isWorkingStatus()) {
            session.setWorkingStatus(false);
            mChangeWorkStatusTv.setText(R.string.work_status_start);
            mStopReadingOrderTv.setVisibility(View.INVISIBLE);
            animation.stop();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Registration in onAttach is paired with unregistration in onDetach, so events are
        // delivered only while the fragment is attached.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Flag values 2002 through 2005 all mark the delivering shortcut; any other value is ignored.
     */
    public void onEventMainThread(FlagEvent flagEvent) {
        switch (flagEvent.getValue()) {
            case 2002:
            case 2003:
            case 2004:
            case 2005:
                highlightDelivering();
                break;
        }
    }

    public void onEventMainThread(OrderResultEvent orderResultEvent) {
        if (orderResultEvent.isSuccessful()) {
            highlightUnConfirmed();
        }
    }

    private void highlightUnConfirmed() {
        String suffix = getString(R.string.work_status_new);
        String label = getString(R.string.work_status_under_confirm);

        // The span covers only the suffix. With a 4-character label and a 2-character suffix it
        // runs from index 4 to 6, so the label stays uncoloured. EXCLUSIVE_EXCLUSIVE stops text
        // inserted later at either edge from picking up the colour.
        Spannable spannable = new SpannableStringBuilder(label
                + suffix);
        spannable.setSpan(new ForegroundColorSpan(Color.RED), label.length(), label.length()
                + suffix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mUnderConfirmTv.setText(spannable);
    }

    private void highlightDelivering() {
        String suffix = getString(R.string.work_status_new);
        String label = getString(R.string.work_status_delivering);

        Spannable spannable = new SpannableStringBuilder(label
                + suffix);
        spannable.setSpan(new ForegroundColorSpan(Color.RED), label.length(), label.length()
                + suffix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        mDeliveringTv.setText(spannable);
    }

    /**
     * Dispatching or robbed orders mark the unconfirmed shortcut. Selected, delivering, arrived
     * and paying orders mark nothing, and any other status marks the delivering shortcut.
     * Unsuccessful events, and events with no order, are ignored.
     */
    public void onEventMainThread(OrderChangedEvent orderChangedEvent) {
        if (orderChangedEvent.isSuccessful()) {
            if (orderChangedEvent.getOrder() != null) {
                int status = orderChangedEvent.getOrder().getStatus();
                if (status == Order.STATUS_DISPATCHING || status == Order.STATUS_ROBBED) {
                    highlightUnConfirmed();
                } else if (status != Order.STATUS_SELECTED
                        && status != Order.STATUS_DELIVERING
                        && status != Order.STATUS_ARRIVED
                        && status != Order.STATUS_PAYING) {
                    highlightDelivering();
                }
            }
        }
    }

    @OnClick(R.id.orders_under_confirm)
    void showUnConfirmedOrders() {
        if (TextUtils.isEmpty(DradetorCityApp.getPrefs().getSecretKey())) {
            VerifyCodeActivity.start(getActivity(), getClass().getName());
        } else {
            // Resetting to the plain label removes the red suffix before switching to tab 1. The
            // host activity must implement OrderTabSwitcher, or the cast throws.
            mUnderConfirmTv.setText(R.string.work_status_under_confirm);
            ((OrderTabSwitcher) getActivity()).switchTab(1);
        }
    }

    @OnClick(R.id.order_under_deliver)
    void showDeliveringOrders() {
        if (TextUtils.isEmpty(DradetorCityApp.getPrefs().getSecretKey())) {
            VerifyCodeActivity.start(getActivity(), getClass().getName());
        } else {
            // Same flow as showUnConfirmedOrders, but it clears the delivering suffix and switches
            // to tab 2.
            mDeliveringTv.setText(R.string.work_status_delivering);
            ((OrderTabSwitcher) getActivity()).switchTab(2);
        }
    }
}
