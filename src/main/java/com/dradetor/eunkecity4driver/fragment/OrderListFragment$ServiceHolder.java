package com.dradetor.eunkecity4driver.fragment;

import android.widget.TextView;

import butterknife.InjectView;

import com.dradetor.eunkecity4driver.R;

/**
 * Single-field holder whose text view shares the route row's address id.
 */
class OrderListFragment$ServiceHolder {
        @InjectView(R.id.route_item_address)
        TextView mServiceTv;
    }
