package com.dradetor.eunkecity4driver.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.dradetor.eunkecity4driver.R;
import com.dradetor.eunkecity4driver.event.IndexEvent;
import com.dradetor.eunkecity4driver.fragment.CargoListFragment;
import com.dradetor.eunkecity4driver.fragment.OrderListFragment;
import com.dradetor.eunkecity4driver.fragment.OrderTabSwitcher;
import com.dradetor.eunkecity4driver.fragment.ProfileFragment;
import com.dradetor.eunkecity4driver.fragment.WorkStatusFragment;
import com.dradetor.eunkecitylib.activity.BaseActivity;

import de.greenrobot.event.EventBus;

/**
 * The main screen: the work status, nearby orders, my orders and profile tabs. The "tab" extra
 * picks the tab it opens on.
 */
public class MainActivity extends BaseActivity implements OrderTabSwitcher, View.OnClickListener {
    static final int TAB_WORK_STATUS = 0, TAB_CARGO_LIST = 1, TAB_ORDER_LIST = 2, TAB_PROFILE = 3;
    private static final int[] TAB_IDS = {R.id.tab_work_status, R.id.tab_cargo_list, R.id.tab_order_list, R.id.tab_profile};

    private int currentTab = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        for (int id : TAB_IDS) {
            findViewById(id).setOnClickListener(this);
        }
        showTab(getIntent().getIntExtra("tab", TAB_WORK_STATUS));
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < TAB_IDS.length; i++) {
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
        EventBus.getDefault().postSticky(new IndexEvent(index));
        showTab(TAB_ORDER_LIST);
    }

    void showTab(int index) {
        Fragment fragment = createTab(index);
        if (fragment == null || index == currentTab) {
            return;
        }
        currentTab = index;
        for (int i = 0; i < TAB_IDS.length; i++) {
            findViewById(TAB_IDS[i]).setSelected(i == index);
        }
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
