package com.dradetor.eunkecity4driver.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.dradetor.eunkecity4driver.R;

/**
 * Row holder for one order. The itemView field is the same view as the base holder's.
 */
class OrderListFragment$OrderHolder extends RecyclerView.ViewHolder {

        View itemView;
        @InjectView(R.id.order_type)
        TextView mOrderTypeTv;
        @InjectView(R.id.order_time)
        TextView mOrderTimeTv;
        @InjectView(R.id.order_route_container)
        LinearLayout mRouteContainer;
        @InjectView(R.id.order_status)
        TextView mOrderStatus;
        @InjectView(R.id.order_operate)
        TextView mOperateTv;

        /**
         * Keeps its own reference to the row view that bindOrder uses for row clicks.
         */
        public OrderListFragment$OrderHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
        }
    }
