/*
 * Shows the driver's orders in a paged, pull-to-refresh list split over three tabs, each mapped to
 * a comma-joined set of order status codes. Requests go out through OrderRepository, and results
 * come back as EventBus events handled on the main thread, which fill or prune the shared orders
 * list before the adapter is told to redraw. pageNumber, currentTab and orders are the shared
 * state: selectTab and onRefresh reset the page to 0, loadOrders bumps it and asks for that page,
 * and a page reply is kept only if its page and status string both match.
 */
package com.dradetor.eunkecity4driver.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dradetor.eunkecity4driver.OrderRepository;
import com.dradetor.eunkecity4driver.R;
import com.dradetor.eunkecity4driver.bean.Order;
import com.dradetor.eunkecity4driver.bean.Poi;
import com.dradetor.eunkecity4driver.bean.Route;
import com.dradetor.eunkecity4driver.dialog.OptionsPopupWindow;
import com.dradetor.eunkecity4driver.event.CountEvent;
import com.dradetor.eunkecity4driver.event.FlagEvent;
import com.dradetor.eunkecity4driver.event.IndexEvent;
import com.dradetor.eunkecity4driver.event.RobCancelEvent;
import com.dradetor.eunkecity4driver.event.OrderChangedEvent;
import com.dradetor.eunkecity4driver.event.OrderPageEvent;
import com.dradetor.eunkecity4driver.event.OrderResultEvent;
import com.dradetor.eunkecitylib.fragment.BaseNetworkFragment;
import com.dradetor.eunkecitylib.util.TimeUtil;

import de.greenrobot.event.EventBus;

import java.util.LinkedList;
import java.util.List;

public class OrderListFragment extends BaseNetworkFragment implements SwipeRefreshLayout.OnRefreshListener {
    @InjectView(R.id.order_refresh_layout)
    SwipeRefreshLayout mRefreshLayout;

    @InjectView(R.id.order_list)
    RecyclerView mOrderRecyclerView;

    RecyclerView.LayoutManager layoutManager;

    /**
     * The adapter keeps a reference to this fragment and is built with the field, before any view
     * exists.
     */
    private OrderListAdapter adapter = new OrderListAdapter(this);

    @InjectView(R.id.order_tab_under_confirm)
    TextView mTabUnderConfirm;
    @InjectView(R.id.order_tab_delivering)
    TextView mTabDelivering;
    @InjectView(R.id.order_tab_finished)
    TextView mTabFinished;


    /**
     * The one list that every event handler edits and the adapter displays; as a LinkedList, get
     * and indexOf walk it from the head.
     */
    List<Order> orders = new LinkedList<>();

    // 接单、取货中以及送货中的订单
    static int TAB_DELIVERING = 1;
    // 已完成的订单
    static int TAB_FINISHED = 2;

    // 各标签页对应的订单状态码
    private final static String TAB_STATUS_CODES[] = {Order.STATUS_ROBBED + "",
            Order.STATUS_SELECTED + "," + Order.STATUS_DELIVERING + "," + Order.STATUS_ARRIVED + "," + Order.STATUS_PAYING,
            Order.STATUS_PAID + "," + Order.STATUS_CONFIRM_ARRIVAL + "," + Order.STATUS_EVALUATED};

    /**
     * Static, so the chosen tab outlives this instance and onResume reloads it; it indexes
     * TAB_STATUS_CODES, so it must stay between 0 and 2.
     */
    static int currentTab = 0;

    private OptionsPopupWindow popupWindow;

    @InjectView(R.id.root_view)
    View mRootView;
    @InjectView(R.id.empty_list)
    View mEmptyView;

    private OrderRepository orderService = null;

    /**
     * Last page requested; loadOrders increments before sending, so 0 means the next request is
     * page 1.
     */
    int pageNumber = 0;
    /**
     * Taken from each page reply that is accepted.
     */
    boolean hasMore = false;
    /**
     * Cleared by every page reply, whether or not it succeeded.
     */
    boolean isLoading = false;

    public OrderListFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_order_list, container, false);
        // Must come before resetTabSelection, which uses the injected tab views.
        ButterKnife.inject(this, rootView);

        resetTabSelection();
        // The under-confirm tab shows as selected until onResume selects the real tab.
        mTabUnderConfirm.setSelected(true);
        mEmptyView.setVisibility(View.GONE);

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        layoutManager = new LinearLayoutManager(getActivity());
        mOrderRecyclerView.setLayoutManager(layoutManager);
        mOrderRecyclerView.setAdapter(adapter);
        // Set here before loadOrders, which calls orderService without a null check.
        orderService = OrderRepository.getInstance(getActivity());
        // The spinner stays on until the first OrderPageEvent turns it off.
        mRefreshLayout.setRefreshing(true);
        mRefreshLayout.setOnRefreshListener(this);

        mOrderRecyclerView.setOnScrollListener(new OrderListScrollListener(this));

        loadOrders();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Registration lasts from attach to detach, a span wider than the view's life, so handlers
        // check getActivity before touching state.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Closes any showing popup before the fragment leaves its activity.
        dismissPopup();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A sticky IndexEvent picks the tab: value 1 selects tab 0, value 2 selects tab 1, and any
        // other value selects nothing. Removing it first makes it act once; with no event the
        // saved currentTab is reloaded.
        IndexEvent event = EventBus.getDefault().getStickyEvent(IndexEvent.class);
        if (event != null) {
            EventBus.getDefault().removeStickyEvent(IndexEvent.class);
            if (event.getValue() == 1) {
                selectTab(0);
            } else if (event.getValue() == 2) {
                selectTab(1);
            }
        } else {
            selectTab(currentTab);
        }
    }

    @Override
    public void onRefresh() {
        // Reset to 0 so loadOrders asks for page 1, whose reply clears the list before adding.
        pageNumber = 0;
        loadOrders();
    }

    public void onEventMainThread(OrderChangedEvent event) {
        dismissProgress();
        Activity activity = getActivity();
        if (activity != null) {
            if (event.isSuccessful() && event.getOrder() != null) {
                if (event.getOrder().getStatus() == Order.STATUS_SELECTED) {
                    // 进行中标签未选中时，显示「未完成标识」
                    if (!mTabDelivering.isSelected()) {
                        mTabDelivering.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.route_destination_indicator, 0);
                    }
                }

                // Each tab drops the order once its new status falls outside that tab's status
                // set, matched through Order's equals. Example: on tab 0, any status other than
                // STATUS_ROBBED removes it.
                if (currentTab == 0) {
                    if (event.getOrder().getStatus() != Order.STATUS_ROBBED) {
                        orders.remove(event.getOrder());
                        adapter.notifyDataSetChanged();
                    }
                } else if (currentTab == 1) {
                    if (event.getOrder().getStatus() != Order.STATUS_SELECTED && event.getOrder().getStatus() != Order.STATUS_DELIVERING
                            && event.getOrder().getStatus() != Order.STATUS_ARRIVED && event.getOrder().getStatus() != Order.STATUS_PAYING) {
                        orders.remove(event.getOrder());
                        adapter.notifyDataSetChanged();
                    } else {
                        // Still within the delivering set: the new status is copied into the
                        // listed instance so its row redraws; an order not in the list is ignored.
                        int index = orders.indexOf(event.getOrder());
                        if (index != -1) {
                            orders.get(index).setStatus(event.getOrder().getStatus());
                            adapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    if (event.getOrder().getStatus() != Order.STATUS_PAID && event.getOrder().getStatus() != Order.STATUS_CONFIRM_ARRIVAL
                            && event.getOrder().getStatus() != Order.STATUS_EVALUATED) {
                        orders.remove(event.getOrder());
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            // This handler only shows the empty view; the other handlers hide it first and re-show
            // it when needed.
            if (orders.size() == 0) {
                mEmptyView.setVisibility(View.VISIBLE);
            }
        }
    }

    public void onEventMainThread(FlagEvent event) {
        switch (event.getValue()) {
            // Each of these four values marks the delivering tab with the indicator drawable; any
            // other value does nothing.
            case 2002:
            case 2003:
            case 2004:
            case 2005:
                mTabDelivering.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.route_destination_indicator, 0);
                break;
        }
    }

    public void onEventMainThread(RobCancelEvent event) {
        dismissProgress();
        FragmentActivity activity = getActivity();
        // Hidden first, then shown again below if the list ends up empty.
        mEmptyView.setVisibility(View.GONE);
        if (activity != null) {
            // Only tab 0 handles a cancel; other tabs ignore it.
            if (event.isSuccessful() && !TextUtils.isEmpty(event.getOrderId()) && currentTab == 0) {
                // i stops on the match, ends on the last index when nothing matches, and stays -1
                // on an empty list; the id is tested again below so a non-match removes nothing.
                // Example: ids [a, b], event b gives i = 1 and removes b; event c also gives i =
                // 1, but c differs, so nothing is removed.
                int i = -1;
                for (Order order : orders) {
                    i++;
                    if (event.getOrderId().equals(order.getOrderId())) {
                        break;
                    }
                }
                if (i != -1 && event.getOrderId().equals(orders.get(i).getOrderId())) {
                    orders.remove(i);
                    adapter.notifyDataSetChanged();
                }
            }

            if (orders.size() == 0) {
                mEmptyView.setVisibility(View.VISIBLE);
            }
        }
    }

    public void onEventMainThread(OrderPageEvent event) {
        // Any page reply, success or not, ends the spinner and the loading state.
        mRefreshLayout.setRefreshing(false);
        isLoading = false;

        FragmentActivity activity = getActivity();
        mEmptyView.setVisibility(View.GONE);
        if (activity != null) {
            // The status string must equal the current tab's codes, so a late reply for a tab the
            // user has left is dropped.
            if (event.isSuccessful() && TAB_STATUS_CODES[currentTab].equals(event.getStatus())) {
                hasMore = event.isMore();

                List<Order> pageOrders = event.getOrders();
                // Only the reply for the last requested page is used; page 1 replaces the list and
                // later pages append. Example: after selectTab, pageNumber is 1, so a reply for
                // page 3 sent before the switch is skipped.
                if (pageNumber == event.getPage()) {
                    if (event.getPage() == 1) {
                        // 第一页，清除缓存数据
                        orders.clear();
                    }
                    orders.addAll(pageOrders);
                }

                adapter.notifyDataSetChanged();
            }

            if (orders.size() == 0) {
                mEmptyView.setVisibility(View.VISIBLE);
            }
        }
    }

    public void onEventMainThread(OrderResultEvent event) {
        Activity activity = getActivity();
        if (activity != null) {
            // A successful result while on tab 0 reloads that tab from page 1 through selectTab.
            if (event.isSuccessful() && currentTab == 0) {
                selectTab(0);
            }
        }
    }

    final void loadOrders() {
        // Increments first, then requests that page of 10 orders for the current tab's status
        // string.
        pageNumber++;
        orderService.loadOrders(pageNumber, 10, TAB_STATUS_CODES[currentTab]);
    }

    /**
     * The field is cleared only when the popup was showing; a window that is not showing stays
     * referenced until the next popup replaces it.
     */
    private void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    /**
     * Option 0 is confirm and 1 is cancel; the listener gets the order and acts on the chosen id.
     * The popup anchors at the bottom of mRootView, so the views must already be injected.
     */
    void showDeleteConfirm(Order order) {
        dismissPopup();
        popupWindow = new OptionsPopupWindow(getActivity(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setTitleRes(R.string.order_delete_alert);
        popupWindow.addOption(0, getString(R.string.confirm), R.drawable.btn_green_bg);
        popupWindow.addOption(1, getString(R.string.cancel), R.drawable.btn_gray_bg);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOptionListener(new DeleteOrderOptionListener(this, order));
        popupWindow.showAtLocation(mRootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Shows a popup only when the order has a shipper with a non-empty mobile, with the number
     * appended to the title; otherwise nothing opens, though any earlier popup is still closed.
     */
    void showCallConfirm(Order order) {
        dismissPopup();
        if (order != null && order.getShipper() != null) {
            String phone = order.getShipper().getMobile();
            if (!TextUtils.isEmpty(phone)) {
                dismissPopup();
                popupWindow = new OptionsPopupWindow(getActivity(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                popupWindow.setTitle(getString(R.string.order_call_phone_alert) + phone);
                popupWindow.addOption(0, getString(R.string.order_call_phone_continue), R.drawable.btn_green_bg);
                popupWindow.addOption(1, getString(R.string.order_call_phone_cancel), R.drawable.btn_gray_bg);
                popupWindow.setFocusable(true);
                popupWindow.setOutsideTouchable(true);
                popupWindow.setOptionListener(new CallPhoneDialogListener(this, phone));
                popupWindow.showAtLocation(mRootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        }
    }

    /**
     * Holders are reused across rows, so each view the holder shows is set again here for the
     * given order.
     */
    final void bindOrder(OrderHolder holder, Order order) {
        if (order != null) {
            holder.mOrderTypeTv.setText(R.string.order_ship_time);
            holder.mOrderTimeTv.setText(TimeUtil.formatTime(order.getExpectPickupTime()));

            Route route = order.getRoute();
            // Cleared first because holders are reused; without this, stops from an earlier order
            // would stay in the row.
            holder.mRouteContainer.removeAllViews();
            if (route != null) {
                // The start gets the start indicator, each middle stop the pass-by one, and the
                // destination its own; a null stop list gives just start and destination.
                addRouteStop(holder.mRouteContainer, route.getStart(), R.drawable.route_start_indicator);
                if (route.getStops() != null) {
                    for (Poi stop : route.getStops()) {
                        addRouteStop(holder.mRouteContainer, stop, R.drawable.route_passby_indicator);
                    }
                }
                addRouteStop(holder.mRouteContainer, route.getDestination(), R.drawable.route_destination_indicator);
            }

            int statusResId = Order.getStatusResId(order.getStatus());
            // A status without a label gives 0, and then setText is skipped.
            if (statusResId != 0) {
                holder.mOrderStatus.setText(statusResId);
            }

            holder.itemView.setOnClickListener(new OrderStatusClickListener(this, order));

            // Tab 0 rows offer delete on a red button; other tabs show a call button with no text.
            // The same listener type, given the fragment and order, is attached in both cases.
            if (currentTab == 0) {
                holder.mOperateTv.setText(R.string.order_delete);
                holder.mOperateTv.setBackgroundResource(R.drawable.btn_red_bg);
            } else {
                holder.mOperateTv.setText("");
                holder.mOperateTv.setBackgroundResource(R.drawable.order_item_call_bg);
            }

            holder.mOperateTv.setOnClickListener(new OrderOperateClickListener(this, order));
        }
    }

    /**
     * Inflated with no parent, so the layout params are supplied at addView; a fresh RouteHolder
     * per stop binds the row's views. poi must not be null, since its name is read directly.
     */
    private void addRouteStop(LinearLayout container, Poi poi, int imageResId) {
        View view = View.inflate(getActivity(), R.layout.route_item, null);
        RouteHolder routeHolder = new RouteHolder();
        ButterKnife.inject(routeHolder, view);
        routeHolder.mIndicatorIv.setImageResource(imageResId);
        routeHolder.mAddressTv.setText(poi.getName());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        container.addView(view, layoutParams);
    }

    /**
     * currentTab must be set before loadOrders, which reads its status codes, and pageNumber is
     * reset so the request is page 1. Clearing the compound drawable removes the indicator that
     * event handlers may have added; CountEvent is posted only for tabs 0 and 1.
     */
    private void selectTab(int position) {
        resetTabSelection();
        currentTab = position;
        pageNumber = 0;
        loadOrders();
        switch (position) {
            case 0:
                mTabUnderConfirm.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                mTabUnderConfirm.setSelected(true);
                EventBus.getDefault().post(new CountEvent(0));
                break;
            case 1:
                mTabDelivering.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                mTabDelivering.setSelected(true);
                EventBus.getDefault().post(new CountEvent(1));
                break;
            case 2:
                mTabFinished.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                mTabFinished.setSelected(true);
                break;
        }
    }

    /**
     * The injector wires this method to the tab's click listener.
     */
    @OnClick(R.id.order_tab_under_confirm)
    void loadTabsUnderConfirm() {
        selectTab(0);
    }

    @OnClick(R.id.order_tab_delivering)
    void loadTabsUnderDelivering() {
        selectTab(1);
    }

    @OnClick(R.id.order_tab_finished)
    void loadTabsUnderFinished() {
        selectTab(2);
    }

    /**
     * Clears all three so only the tab chosen afterwards shows as selected.
     */
    private void resetTabSelection() {
        mTabDelivering.setSelected(false);
        mTabFinished.setSelected(false);
        mTabUnderConfirm.setSelected(false);
    }

    /**
     * Keeps its own itemView reference, which bindOrder uses to attach the row click listener.
     */
    static class OrderHolder extends RecyclerView.ViewHolder {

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

        public OrderHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
        }
    }

    static class RouteHolder {
        @InjectView(R.id.route_item_indicator)
        ImageView mIndicatorIv;
        @InjectView(R.id.route_item_address)
        TextView mAddressTv;
    }

    /**
     * Binds one text view through the same address id that RouteHolder uses.
     */
    static class ServiceHolder {
        @InjectView(R.id.route_item_address)
        TextView mServiceTv;
    }
}
