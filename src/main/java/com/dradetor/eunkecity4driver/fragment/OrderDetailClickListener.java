/*
 * Holds the fragment and one order, both fixed at construction. A click opens OrderStatusActivity
 * for that order.
 */
package com.dradetor.eunkecity4driver.fragment;

import android.view.View;

import com.dradetor.eunkecity4driver.activity.OrderStatusActivity;
import com.dradetor.eunkecity4driver.bean.Order;

class OrderDetailClickListener implements View.OnClickListener {
    final Order order;
    final CargoListFragment fragment;

    OrderDetailClickListener(CargoListFragment cargoListFragment,
                                    Order order) {
        fragment = cargoListFragment;
        this.order = order;
    }

    public void onClick(View view) {
        // The fragment's activity is read at click time, not when the listener is built.
        OrderStatusActivity.start(fragment.getActivity(), order);
    }
}
