/*
 * Feeds the cargo RecyclerView directly from the owning CargoListFragment's orders list and
 * loading flag, and holds no data of its own. getItemCount and getItemViewType together add one
 * extra row after the last order while loading is true. That row gets view type 2 and a loading
 * footer. Every other row is type 1 and gets an order holder, which the fragment fills through
 * bindOrder.
 */
package com.dradetor.eunkecity4driver.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.dradetor.eunkecity4driver.R;
import com.dradetor.eunkecity4driver.bean.Order;
import com.dradetor.eunkecity4driver.view.LoadingFooterFactory;

class CargoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    final CargoListFragment fragment;

    CargoListAdapter(CargoListFragment cargoListFragment) {
        fragment = cargoListFragment;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view;
        // Type 1 rows inflate the order item layout without attaching it, because RecyclerView
        // adds the view itself. Fields are injected before returning so that bindOrder can use
        // them.
        if (viewType == 1) {
            view = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.order_list_item, viewGroup, false);
            CargoListFragment.OrderHolder orderHolder = new CargoListFragment.OrderHolder(view);
            ButterKnife.inject(orderHolder, view);
            return orderHolder;
        } else {
            return LoadingFooterFactory.create(fragment.getActivity());
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof CargoListFragment.OrderHolder) {
            Order order = fragment.orders.get(position);
            fragment.bindOrder((CargoListFragment.OrderHolder) viewHolder, order);
        }
    }

    @Override
    public int getItemCount() {
        if (fragment.loading) {
            return fragment.orders.size() + 1;
        }
        return fragment.orders.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (fragment.loading && position >= fragment.orders.size()) {
            return 2;
        }
        return 1;
    }
}
