/*
 * Shows nearby orders in a paged list with pull-to-refresh and a rob button on each order.
 * loadOrders requests a page from OrderRepository, and the reply arrives later as an
 * OrderListEvent on the EventBus, which is subscribed between onAttach and onDetach. Only a reply
 * for the page requested last is applied: page 1 replaces the list and later pages append to it.
 * An OrderResultEvent marks the order pending in the repository and redraws the list, so its
 * button switches to opening the details. CargoListAdapter, CargoListScrollListener,
 * CargoRefreshRunnable and the click listeners each receive this fragment.
 */
package com.dradetor.eunkecity4driver.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dradetor.eunkecity4driver.DradetorCityApp;
import com.dradetor.eunkecity4driver.OrderRepository;
import com.dradetor.eunkecity4driver.R;
import com.dradetor.eunkecity4driver.bean.Order;
import com.dradetor.eunkecity4driver.bean.Poi;
import com.dradetor.eunkecity4driver.bean.Route;
import com.dradetor.eunkecity4driver.event.OrderListEvent;
import com.dradetor.eunkecity4driver.event.OrderResultEvent;
import com.dradetor.eunkecitylib.fragment.BaseNetworkFragment;
import com.dradetor.eunkecitylib.util.Logger;
import com.dradetor.eunkecitylib.util.TimeUtil;

import de.greenrobot.event.EventBus;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class CargoListFragment extends BaseNetworkFragment implements SwipeRefreshLayout.OnRefreshListener {

	@InjectView(R.id.cargo_refresh_layout)
	SwipeRefreshLayout mSwipeRefreshLayout = null;
	@InjectView(R.id.cargo_list)
	RecyclerView mOrderRecyclerView;
	@InjectView(R.id.empty_list)
	View mEmptyView;
	RecyclerView.LayoutManager layoutManager;
	/**
	 * Created at field initialisation; it is attached once the RecyclerView exists, in
	 * onActivityCreated.
	 */
	CargoListAdapter adapter = new CargoListAdapter(this);

	/**
	 * Collects every applied page and is cleared only when a page-1 reply arrives.
	 */
	List<Order> orders = new ArrayList<>();

	OrderRepository orderManager = null;

	/**
	 * Number of the page requested last, where 0 means none. loadOrders increments it before each
	 * request, so the first request after a refresh asks for page 1.
	 */
	int page = 0;

	/**
	 * All three flags are reset on every list reply. requesting is set by loadOrders, and hasMore
	 * comes from the reply's more flag.
	 */
	boolean loading = false;
	boolean hasMore = false;
	boolean requesting = false;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.fragment_cargo_list, container, false);
		ButterKnife.inject(this, view);
		// Hidden until a reply shows that the list is empty.
		mEmptyView.setVisibility(View.GONE);

		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {

		super.onActivityCreated(savedInstanceState);
		layoutManager = new LinearLayoutManager(getActivity());
		mOrderRecyclerView.setLayoutManager(layoutManager);
		mOrderRecyclerView.setAdapter(adapter);
		orderManager = OrderRepository.getInstance(getActivity());

		mSwipeRefreshLayout.setOnRefreshListener(this);
		mEmptyView.setVisibility(View.GONE);

		// The scroll listener gets this fragment, which holds page, hasMore and the loading flags.
		mOrderRecyclerView.setOnScrollListener(new CargoListScrollListener(this));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onAttach(Activity activity) {

		super.onAttach(activity);
		// Paired with the unregister in onDetach; the handlers still check getActivity() before
		// touching the UI.
		EventBus.getDefault().register(this);
	}

	@Override
	public void onRefresh() {

		// Resetting to 0 makes loadOrders request page 1, and the reply to that request clears the
		// old list.
		page = 0;
		loadOrders();
	}

	@Override
	public void onResume() {

		super.onResume();
		onRefresh();
		// Refreshes on every resume, then posts CargoRefreshRunnable to run 500 ms later on the
		// thread running onResume.
		new Handler().postDelayed(new CargoRefreshRunnable(this), 500);
	}

	public void onEventMainThread(OrderListEvent event) {

		FragmentActivity activity = getActivity();
		// The flags and the spinner are reset for every reply, including failed or stale ones.
		loading = false;
		requesting = false;
		mSwipeRefreshLayout.setRefreshing(false);
		mEmptyView.setVisibility(View.GONE);
		if (activity != null) {
			// Stale replies are dropped. For example, if page 3 was requested and a refresh then
			// reset page and requested page 1, the page-3 reply fails the check and is ignored.
			if (event.isSuccessful() && event.getOrders() != null && page == event.getPage()) {
				if (event.getPage() == 1) {
					orders.clear();
				}
				hasMore = event.isMore();
				orders.addAll(event.getOrders());
				adapter.notifyDataSetChanged();
			}
			// Also covers a failed first load that leaves the list empty.
			if (orders.size() == 0) {
				mEmptyView.setVisibility(View.VISIBLE);
			}
		}
	}

	public void onEventMainThread(OrderResultEvent event) {

        Logger.logDebug("onEventMainThread(RobOrderEvent event) ");
		FragmentActivity activity = getActivity();
		// Progress is dismissed for every result, successful or not.
		dismissProgress();
		if (activity != null) {
			if (event.isSuccessful()) {
				if (event.getOrder() != null) {
                    Logger.logDebug("------size: " + orders.size());
                    Logger.logDebug("------size: " + orders.size());
					// The list data is unchanged. The redraw only rebinds the rows in a later
					// layout pass, after addPendingOrder below has run, so bindOrder then shows
					// this order as robbed.
					adapter.notifyDataSetChanged();
					orderManager.addPendingOrder(event.getOrder().getOrderId());
				}
			}
			if (orders.size() == 0) {
				mEmptyView.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void onDetach() {

		super.onDetach();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * 加载订单
	 */
	final void loadOrders() {

		// When logged out, nothing is requested and page stays as it was.
		if (DradetorCityApp.getPrefs().isLoggedIn()) {
			page++;
			requesting = true;
			// Asks for 10 orders per page; the result comes back as an OrderListEvent.
			orderManager.loadNearbyOrders(page, 10);
		}
	}

	void bindOrder(CargoListFragment.OrderHolder holder, Order order) {

		holder.mOrderTypeTv.setText(R.string.order_ship_time);
		holder.mOrderTimeTv.setText(TimeUtil.formatTime(order.getExpectPickupTime()));

		// 价钱
		if (order.getPrice() > 0.5d) {
			// "#.##" drops trailing zeros and keeps two decimals: 12.0 shows as ￥12 and 3.456 as
			// ￥3.46. Prices of 0.5 or less show no price.
			holder.mOrderCostTv.setText("￥" + new DecimalFormat("#.##").format(order.getPrice()));
		} else {
			holder.mOrderCostTv.setText("");
		}

		// 线路
		Route route = order.getRoute();
		// Rows are recycled, so the previous order's route rows must be removed before new ones
		// are added.
		holder.mRouteContainer.removeAllViews();
		if (route != null) {
			// When a route exists, its start and destination rows are always added, and its stops
			// are added between them only if present.
			addRoutePoint(holder.mRouteContainer, route.getStart(), R.drawable.route_start_indicator);
			if (route.getStops() != null) {
				for (Poi poi : route.getStops()) {
					addRoutePoint(holder.mRouteContainer, poi, R.drawable.route_passby_indicator);
				}
			}
			addRoutePoint(holder.mRouteContainer, route.getDestination(), R.drawable.route_destination_indicator);
		}

		// 额外服务
		holder.mExtraServiceContainer.removeAllViews();
		List<String> extraServices = order.getExtraServices();
		// A null or empty list also hides the label.
		if (extraServices != null && extraServices.size() > 0) {
			holder.mServiceLabel.setVisibility(View.VISIBLE);
			for (String serviceName : extraServices) {
				addServiceItem(holder.mExtraServiceContainer, serviceName);
			}
		} else {
			holder.mServiceLabel.setVisibility(View.GONE);
		}

		// 抢单按钮显示
		if (DradetorCityApp.getPrefs().isLoggedIn()) {
			// Only bound while logged in. A pending order gets a robbed button that opens its
			// detail; any other order gets a rob button.
			if (!orderManager.hasPendingOrder(order.getOrderId())) {
				holder.mOrderRobTv.setText(R.string.order_rob_distributing);
				holder.mOrderRobTv.setEnabled(true);
				// A new listener is built on each bind, so it carries the order this row now shows
				// rather than the one it showed before recycling.
				holder.mOrderRobTv.setOnClickListener(new OrderRobClickListener(this, order));
			} else {
				holder.mOrderRobTv.setText(R.string.order_robbed);
				holder.mOrderRobTv.setEnabled(true);
				holder.mOrderRobTv.setOnClickListener(new OrderDetailClickListener(this, order));
			}
		}
	}

	/**
	 * 添加一个线路点
	 */
	private void addRoutePoint(LinearLayout container, Poi poi, int indicatorResId) {

		// The row is inflated without a parent, so layout params are passed explicitly when it is
		// added.
		View itemView = View.inflate(getActivity(), R.layout.route_item, null);
		CargoListFragment.RouteHolder holder = new CargoListFragment.RouteHolder();
		ButterKnife.inject(holder, itemView);

		holder.mIndicatorIv.setImageResource(indicatorResId);
		holder.mAddressTv.setText(poi.getName());

		container.addView(itemView, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
	}

	private void addServiceItem(LinearLayout container, String service) {

		// Reuses the route row layout and fills only its address text.
		View itemView = View.inflate(getActivity(), R.layout.route_item, null);
		CargoListFragment.ServiceHolder holder = new CargoListFragment.ServiceHolder();
		ButterKnife.inject(holder, itemView);

		holder.mServiceTv.setText(service);
		container.addView(itemView, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
	}

	static class OrderHolder extends RecyclerView.ViewHolder {

		@InjectView(R.id.order_type)
		TextView mOrderTypeTv;
		@InjectView(R.id.order_time)
		TextView mOrderTimeTv;
		@InjectView(R.id.order_route_container)
		LinearLayout mRouteContainer;
		@InjectView(R.id.order_extra_service_container)
		LinearLayout mExtraServiceContainer;
		@InjectView(R.id.order_extra_label)
		View mServiceLabel;
		@InjectView(R.id.order_cost)
		TextView mOrderCostTv;
		@InjectView(R.id.order_rob)
		TextView mOrderRobTv;

		View itemView;

		public OrderHolder(View itemView) {

			super(itemView);
			this.itemView = itemView;
		}
	}

	/**
	 * Plain holders, not ViewHolders, for the rows added inside an order's containers;
	 * ButterKnife.inject fills one for each new row.
	 */
	static class RouteHolder {
		@InjectView(R.id.route_item_indicator)
		ImageView mIndicatorIv;
		@InjectView(R.id.route_item_address)
		TextView mAddressTv;
	}

	static class ServiceHolder {
		@InjectView(R.id.route_item_address)
		TextView mServiceTv;
	}
}
