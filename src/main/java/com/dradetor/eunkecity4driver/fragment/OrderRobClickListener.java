package com.dradetor.eunkecity4driver.fragment;

import android.view.View;

import com.dradetor.eunkecity4driver.R;
import com.dradetor.eunkecity4driver.bean.Order;

class OrderRobClickListener implements View.OnClickListener {
    final Order order;
    final CargoListFragment fragment;

    OrderRobClickListener(CargoListFragment cargoListFragment,
                                 Order order) {
        fragment = cargoListFragment;
        this.order = order;
    }

    public void onClick(View view) {
        // Shows a progress message, requests the rob for this order's id, then refreshes the
        // adapter.
        fragment.showProgress("", fragment.getString(R.string.order_robbing), true);
        fragment.orderManager.robOrder(order.getOrderId());
        fragment.adapter.notifyDataSetChanged();
    }
}
