/*
 * Hosts four tab fragments in main_content and wires the new-order flow. The broadcast receiver
 * asks OrderRepository for the order, the NewOrderEvent handler queues it and opens one
 * NewOrderDialog, and the Speaker built in onCreate is handed to that dialog. The receiver, the
 * EventBus registration and the Speaker live from onCreate to onDestroy, where they are released
 * before super.onDestroy. The alive flag in prefs records whether this screen is in the
 * foreground.
 */
package com.dradetor.eunkecity4driver.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.dradetor.eunkecity4driver.DradetorCityApp;
import com.dradetor.eunkecity4driver.OrderRepository;
import com.dradetor.eunkecity4driver.R;
import com.dradetor.eunkecity4driver.bean.OrderWrapper;
import com.dradetor.eunkecity4driver.dialog.NewOrderDialog;
import com.dradetor.eunkecity4driver.event.IndexEvent;
import com.dradetor.eunkecity4driver.event.NewOrderEvent;
import com.dradetor.eunkecity4driver.fragment.CargoListFragment;
import com.dradetor.eunkecity4driver.fragment.OrderListFragment;
import com.dradetor.eunkecity4driver.fragment.OrderTabSwitcher;
import com.dradetor.eunkecity4driver.fragment.ProfileFragment;
import com.dradetor.eunkecity4driver.fragment.WorkStatusFragment;
import com.dradetor.eunkecity4driver.speech.Speaker;
import com.dradetor.eunkecity4driver.speech.SpeechPresenter;
import com.dradetor.eunkecitylib.activity.BaseActivity;

import de.greenrobot.event.EventBus;

/**
 * The main screen: the work status, nearby orders, my orders and profile tabs. The "tab" extra
 * picks the tab it opens on. While the driver is listening, a pushed new order (the NEW_ORDER
 * broadcast of PushMessageReceiver) is loaded, stacked and shown in NewOrderDialog, read out.
 */
public class MainActivity extends BaseActivity implements OrderTabSwitcher, View.OnClickListener {
    /**
     * Tab numbers are indexes into TAB_IDS, so the two must stay in the same order.
     */
    static final int TAB_WORK_STATUS = 0, TAB_CARGO_LIST = 1, TAB_ORDER_LIST = 2, TAB_PROFILE = 3;
    private static final int[] TAB_IDS = {R.id.tab_work_status, R.id.tab_cargo_list, R.id.tab_order_list, R.id.tab_profile};

    /**
     * -1 matches no tab, so the first showTab call always builds a fragment.
     */
    private int currentTab = -1;
    private Speaker presenter;
    private Dialog newOrderDialog;

    private final BroadcastReceiver newOrderReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Pushes are ignored unless the working status is on. The order_id and read_content
            // extras go straight to loadNewOrder.
            if (DradetorCityApp.getPrefs().isWorkingStatus()) {
                OrderRepository.getInstance(context).loadNewOrder(intent.getStringExtra("order_id"),
                        intent.getStringExtra("read_content"));
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        for (int id : TAB_IDS) {
            findViewById(id).setOnClickListener(this);
        }
        showTab(getIntent().getIntExtra("tab", TAB_WORK_STATUS));
        presenter = new SpeechPresenter(this);
        presenter.configure();
        EventBus.getDefault().register(this);
        registerReceiver(newOrderReceiver, new IntentFilter("com.dradetor.eunkecity4driver.NEW_ORDER"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // alive is true only between onResume and onPause.
        DradetorCityApp.getPrefs().setAlive(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        DradetorCityApp.getPrefs().setAlive(false);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(newOrderReceiver);
        EventBus.getDefault().unregister(this);
        presenter.destroy();
        super.onDestroy();
    }

    public void onEventMainThread(NewOrderEvent event) {
        if (event.isSuccessful() && event.getOrder() != null) {
            OrderRepository.getInstance(this).pushTask(new OrderWrapper(event.getOrder(), event.getReadContent()));
            // Only one dialog is opened at a time. An order that arrives while it shows is pushed
            // to OrderRepository and gets no second dialog.
            if (newOrderDialog == null || !newOrderDialog.isShowing()) {
                newOrderDialog = NewOrderDialog.show(this, presenter);
            }
        }
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < TAB_IDS.length; i++) {
            // A click on tab_order_list matches i = 2 and opens TAB_ORDER_LIST. Ids not in TAB_IDS
            // do nothing.
            if (TAB_IDS[i] == v.getId()) {
                showTab(i);
            }
        }
    }

    /**
     * Opens my orders on the given list: 1 for the orders under confirmation, 2 for those being
     * delivered. OrderListFragment reads the sticky IndexEvent.
     */
    @Override
    public void switchTab(int index) {
        // The event is posted sticky before the fragment is created, so it is already there when
        // OrderListFragment reads it. If the order list is already shown, showTab returns without
        // building a new fragment.
        EventBus.getDefault().postSticky(new IndexEvent(index));
        showTab(TAB_ORDER_LIST);
    }

    void showTab(int index) {
        Fragment fragment = createTab(index);
        // An unknown index gives null, and a repeat of the current tab is ignored. In both cases
        // the fragment and the selected tab stay as they are.
        if (fragment == null || index == currentTab) {
            return;
        }
        currentTab = index;
        for (int i = 0; i < TAB_IDS.length; i++) {
            findViewById(TAB_IDS[i]).setSelected(i == index);
        }
        // replace drops the old tab's fragment, so each switch starts a fresh one.
        getSupportFragmentManager().beginTransaction().replace(R.id.main_content, fragment).commit();
    }

    private Fragment createTab(int index) {
        switch (index) {
            case TAB_PROFILE:
                return new ProfileFragment();
            case TAB_WORK_STATUS:
                return new WorkStatusFragment();
            case TAB_CARGO_LIST:
                return new CargoListFragment();
            case TAB_ORDER_LIST:
                return new OrderListFragment();
            default:
                return null;
        }
    }
}
