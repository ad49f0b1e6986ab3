package com.dradetor.eunkecity4driver.fragment;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.dradetor.eunkecity4driver.R;

/**
 * Plain holder, not a RecyclerView holder. addRouteStop creates one per route row.
 */
class OrderListFragment$RouteHolder {
        @InjectView(R.id.route_item_indicator)
        ImageView mIndicatorIv;
        @InjectView(R.id.route_item_address)
        TextView mAddressTv;
    }
