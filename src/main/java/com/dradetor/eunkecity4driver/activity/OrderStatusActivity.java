/*
 * Shows one delivery order to the driver and lets the driver act on it according to its status.
 * The order id comes from the launching intent or from saved state. refreshOrder asks
 * OrderRepository for the order, and the EventBus handlers store each returned Order in the order
 * field and redraw it through bindOrder. bindOrder rebuilds the route and extra-service rows and
 * sets the title, price and both buttons for the status. The buttons lead to operate() and
 * contact(), which either call OrderRepository directly or open an OptionsPopupWindow that hands
 * the choice to a listener object; each popup is dismissed before the next one is built.
 */
package com.dradetor.eunkecity4driver.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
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
import com.dradetor.eunkecity4driver.bean.Shipper;
import com.dradetor.eunkecity4driver.dialog.OptionsPopupWindow;
import com.dradetor.eunkecity4driver.event.RobCancelEvent;
import com.dradetor.eunkecity4driver.event.OrderChangedEvent;
import com.dradetor.eunkecity4driver.event.OrderEvent;
import com.dradetor.eunkecity4driver.event.OrderResultEvent;
import com.dradetor.eunkecitylib.activity.BaseActivity;
import com.dradetor.eunkecitylib.util.TimeUtil;

import de.greenrobot.event.EventBus;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Implements OnRefreshListener so that a pull on mRefreshLayout calls onRefresh.
 */
public class OrderStatusActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @InjectView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @InjectView(R.id.order_type)
    TextView mOrderTypeTv;
    @InjectView(R.id.order_time)
    TextView mOrderTimeTv;
    @InjectView(R.id.order_route_container)
    LinearLayout mRouteContainer;
    @InjectView(R.id.order_extra_service_container)
    LinearLayout mExtraServiceContainer;
    @InjectView(R.id.order_extra_label)
    View mExtraServiceLabel;
    @InjectView(R.id.order_extra_service_divider)
    View mExtraServiceDivider;
    @InjectView(R.id.order_operate)
    TextView mOrderOperateTv;
    @InjectView(R.id.contact_shipper)
    TextView mContactView;
    @InjectView(R.id.order_price)
    TextView mOrderPriceTv;
    @InjectView(R.id.root_view)
    View mRootView;

    /**
     * Set from the "from_push" extra or the saved-state bundle. When true, Home opens MainActivity
     * instead of just closing this screen.
     */
    private boolean fromPush = false;
    /**
     * Id passed to OrderRepository for the fetch and the rob. It is taken from the order extra
     * when present, else from the order_id extra, and is replaced by the saved value on
     * re-creation; it is null if no source supplies it.
     */
    private String orderId;
    /**
     * Last order shown. The status switch in bindOrder and both button handlers read this field,
     * so it must be set before bindOrder runs; while it is null, both buttons do nothing.
     */
    Order order;

    /**
     * The popup currently or last shown; dismissPopup closes it before a new one is built and
     * again in onDestroy.
     */
    private OptionsPopupWindow popupWindow = null;

    /**
     * Passes the whole Order as a Parcelable extra so the screen can draw it before the fetch
     * returns; no from_push flag is set, so Home just finishes.
     */
    public static void start(Activity activity, Order order) {
        Intent intent = new Intent(activity, OrderStatusActivity.class);
        intent.putExtra("order", order);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_status);
        // Must follow setContentView so that the @InjectView ids can be found in the inflated
        // layout.
        ButterKnife.inject(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        mRefreshLayout.setOnRefreshListener(this);

        // The intent is read first so that, on re-creation, the saved id and flag below override
        // its values; the order taken from the intent is kept either way.
        handleIntent(getIntent());

        if (savedInstanceState != null) {
            orderId = savedInstanceState.getString("order_id");
            fromPush = savedInstanceState.getBoolean("from_push", false);
        }

        // Draws the order carried in the intent, if any, before the network reply arrives.
        if (order != null) {
            bindOrder(order);
        }
        // Runs after bindOrder, so the operate button stays hidden until the next bindOrder, which
        // a successful OrderEvent triggers.
        mOrderOperateTv.setVisibility(View.INVISIBLE);
        // Registered before refreshOrder so that a reply posted right after the fetch has a
        // subscriber to reach.
        EventBus.getDefault().register(this);
        refreshOrder();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this new intent.
        setIntent(intent);
        // The new order is not bound here; the screen keeps showing the old order until a refresh
        // reply redraws it.
        handleIntent(intent);
        refreshOrder();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The Order itself is not saved; after re-creation it comes only from the intent extra, if
        // any, and from the fetch.
        outState.putString("order_id", orderId);
        outState.putBoolean("from_push", fromPush);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so that EventBus stops delivering replies to a destroyed screen.
        EventBus.getDefault().unregister(this);
        dismissPopup();
    }

    /**
     * Example: an order_id extra of A and an order extra whose id is B give orderId B. With no
     * order extra, orderId is A, and with neither extra it is null. The order field is overwritten
     * even when its extra is missing, and it becomes null.
     */
    private void handleIntent(Intent intent) {
        if (intent != null) {
            orderId = intent.getStringExtra("order_id");
            fromPush = intent.getBooleanExtra("from_push", false);
            order = intent.getParcelableExtra("order");
            if (order != null) {
                orderId = order.getOrderId();
            }
        }
    }

    private void refreshOrder() {
        // Without a network no fetch is made and no OrderEvent arrives, so the refresh spinner
        // stops here.
        if (checkNetwork(true)) {
            // Once a fetch has started, only the OrderEvent handler stops the spinner.
            OrderRepository.getInstance(this).fetchOrderDetail(orderId);
        } else {
            mRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * EventBus calls methods named onEventMainThread on the main thread and picks the overload by
     * event type; this one handles the reply to a status change. A success flag without an order
     * still counts as a failure.
     */
    public void onEventMainThread(OrderChangedEvent event) {
        dismissProgressDialog();
        if (event.isSuccessful() && event.getOrder() != null) {
            showToast(R.string.order_operate_success);
            order = event.getOrder();
            bindOrder(order);
        } else {
            showToast(R.string.order_operate_failure);
        }
    }

    /**
     * Reply to fetchOrderDetail. The spinner stops in every case, but a failed fetch leaves the
     * last bound order on screen with no message.
     */
    public void onEventMainThread(OrderEvent event) {
        dismissProgressDialog();
        mRefreshLayout.setRefreshing(false);
        if (event.isSuccessful() && event.getOrder() != null) {
            order = event.getOrder();
            bindOrder(event.getOrder());
        }
    }

    /**
     * Reply to deleting the order; on success the screen closes.
     */
    public void onEventMainThread(RobCancelEvent event) {
        dismissProgressDialog();
        if (event.isSuccessful()) {
            showToast(R.string.order_delete_success);
            finish();
        } else {
            showToast(R.string.order_delete_failure);
        }
    }

    /**
     * Reply to robOrder. A success without an order only shows the toast, so the screen keeps the
     * old status until the next refresh.
     */
    public void onEventMainThread(OrderResultEvent event) {
        dismissProgressDialog();
        if (event.isSuccessful()) {
            showToast(R.string.order_rob_success);
            if (event.getOrder() != null) {
                order = event.getOrder();
                bindOrder(order);
            }
        } else if (event.getResultCode() == 10025) {
            // the driver has to complete the vehicle info before robbing an order
            showToast(R.string.pls_fill_info_first);
            VehicleEditActivity.launchFromCache(this);
        } else {
            showToast(R.string.order_rob_failure);
        }
    }


    @Override
    public void onRefresh() {
        refreshOrder();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // When fromPush is set, Home opens MainActivity without finishing this screen;
            // otherwise Home only closes it.
            if (fromPush) {
                startActivity(new Intent(this, MainActivity.class));
            } else {
                finish();
            }
            // Returning true marks Home as handled, so the base class does not act on it as well.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.order_operate)
    void operate() {
        if (order != null) {
            switch (order.getStatus()) {
                case Order.STATUS_DISPATCHING:
                    finish();
                    break;
                case Order.STATUS_ROBBED:
                    showDeleteConfirm();
                    break;
                case Order.STATUS_SELECTED:
                    showDeliveringConfirm();
                    break;
                case Order.STATUS_DELIVERING:
                    showReceivedConfirm();
                    break;
                default:
                    break;
            }
        }
    }

    @OnClick(R.id.contact_shipper)
    void contact() {
        if (order != null) {
            // In the dispatching status the contact button acts as the rob button: it grabs the
            // order by orderId and waits for an OrderResultEvent.
            if (order.getStatus() == Order.STATUS_DISPATCHING) {
                showProgressDialog(null, getString(R.string.order_robbing), true);
                OrderRepository.getInstance(this).robOrder(orderId);
            } else {
                // With no shipper, or a shipper without a mobile number, the tap does nothing; for
                // a robbed order it only shows a toast.
                if (order.getShipper() != null) {
                    Shipper shipper = order.getShipper();
                    if (order.getStatus() == Order.STATUS_ROBBED) {
                        showToast(R.string.cannot_contact_before_selection);
                    } else if (!TextUtils.isEmpty(shipper.getMobile())) {
                        dismissPopup();
                        // Option 0 continues and option 1 cancels; ContactOptionListener is given
                        // the shipper.
                        popupWindow = new OptionsPopupWindow(this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                                .WRAP_CONTENT);
                        popupWindow.setTitle(getString(R.string.order_call_phone_alert) + shipper.getMobile());
                        popupWindow.addOption(0, getString(R.string.order_call_phone_continue), R.drawable.btn_blue_bg);
                        popupWindow.addOption(1, getString(R.string.order_call_phone_cancel), R.drawable.btn_gray_bg);
                        popupWindow.setFocusable(true);
                        popupWindow.setOutsideTouchable(true);
                        popupWindow.setOptionListener(new ContactOptionListener(this, shipper));
                        popupWindow.showAtLocation(mRootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    }
                }
            }
        }
    }

    /**
     * All three confirm popups are built the same way: full width, focusable and
     * outside-touchable, shown at the bottom of mRootView, with option 0 confirming and option 1
     * backing out. Here the order is robbed and DeleteOptionListener receives the choice.
     */
    private void showDeleteConfirm() {
        dismissPopup();
        popupWindow = new OptionsPopupWindow(this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setTitleRes(R.string.order_delete_alert);
        popupWindow.addOption(0, getString(R.string.confirm), R.drawable.btn_green_bg);
        popupWindow.addOption(1, getString(R.string.cancel), R.drawable.btn_gray_bg);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOptionListener(new DeleteOptionListener(this));
        popupWindow.showAtLocation(mRootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Shown for a selected order; DeliveringOptionListener receives the choice.
     */
    private void showDeliveringConfirm() {
        dismissPopup();
        popupWindow = new OptionsPopupWindow(this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setTitleRes(R.string.cargo_confirm_delivering_alert);
        popupWindow.addOption(0, getString(R.string.cargo_confirm_delivering_label), R.drawable.btn_green_bg);
        popupWindow.addOption(1, getString(R.string.cargo_confirm_back), R.drawable.btn_gray_bg);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOptionListener(new DeliveringOptionListener(this));
        popupWindow.showAtLocation(mRootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Only a popup that is showing is dismissed and cleared; a popup already closed stays
     * referenced until a caller assigns a new one.
     */
    private void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    /**
     * Shown for an order being delivered; ReceivedOptionListener receives the choice.
     */
    private void showReceivedConfirm() {
        dismissPopup();
        popupWindow = new OptionsPopupWindow(this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setTitleRes(R.string.cargo_confirm_received_alert);
        popupWindow.addOption(0, getString(R.string.cargo_confirm_received), R.drawable.btn_green_bg);
        popupWindow.addOption(1, getString(R.string.cargo_confirm_back), R.drawable.btn_gray_bg);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOptionListener(new ReceivedOptionListener(this));
        popupWindow.showAtLocation(mRootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * At every call here the parameter and the order field are the same object. The title, time,
     * route and services come from the parameter, while the status switch reads the field.
     */
    private void bindOrder(Order order) {
        int resId = Order.getStatusResId(order.getStatus());
        // getStatusResId gives 0 for a status without a title string, and that case falls back to
        // the default title.
        if (resId != 0) {
            getSupportActionBar().setTitle(resId);
        } else {
            getSupportActionBar().setTitle(R.string.order_status_default_title);
        }

        mOrderTypeTv.setText(R.string.order_ship_time);
        mOrderTimeTv.setText(TimeUtil.formatTime(order.getExpectPickupTime()));

        Route route = order.getRoute();
        // Rows are cleared first so that a rebind replaces them rather than appending. For
        // example, a route with two stops gives four rows: start, two pass-by rows and
        // destination.
        mRouteContainer.removeAllViews();
        if (route != null) {
            addRouteItem(mRouteContainer, route.getStart(), R.drawable.route_start_indicator);
            // A null stop list gives no pass-by rows; a null route leaves the container empty.
            if (route.getStops() != null) {
                for (Poi poi : route.getStops()) {
                    addRouteItem(mRouteContainer, poi, R.drawable.route_passby_indicator);
                }
            }
            addRouteItem(mRouteContainer, route.getDestination(), R.drawable.route_destination_indicator);
        }

        mExtraServiceContainer.removeAllViews();
        List<String> serviceNames = order.getExtraServices();
        // The label and divider appear only when at least one service is listed.
        if (serviceNames != null && serviceNames.size() > 0) {
            mExtraServiceLabel.setVisibility(View.VISIBLE);
            mExtraServiceDivider.setVisibility(View.VISIBLE);
            for (String name : serviceNames) {
                addServiceItem(mExtraServiceContainer, name);
            }
        } else {
            mExtraServiceDivider.setVisibility(View.GONE);
            mExtraServiceLabel.setVisibility(View.GONE);
        }

        // Statuses 1 and the default branch never call showPrice, so the price view keeps its
        // previous text. Status 8 shows the deal price and hides the button. Statuses 5–7 and 9
        // show a disabled gray button. Every status but 1 labels the contact button "contact".
        mContactView.setText(R.string.label_contact);
        switch (this.order.getStatus()) {
            // The contact button becomes the rob action that contact() performs, and the operate
            // button becomes a gray cancel that operate() answers with finish().
            case Order.STATUS_DISPATCHING:
                mContactView.setEnabled(true);
                mContactView.setText(R.string.order_rob);
                mOrderOperateTv.setVisibility(View.VISIBLE);
                mOrderOperateTv.setEnabled(true);
                mOrderOperateTv.setText(R.string.cancel);
                mOrderOperateTv.setBackgroundResource(R.drawable.btn_gray_bg);
                break;
            case Order.STATUS_ROBBED:
                mContactView.setEnabled(true);
                mOrderOperateTv.setVisibility(View.VISIBLE);
                mOrderOperateTv.setEnabled(true);
                mOrderOperateTv.setText(R.string.order_delete_order);
                mOrderOperateTv.setBackgroundResource(R.drawable.btn_gray_bg);
                showPrice(this.order.getPrice());
                break;
            // Selected and delivering get an enabled green button titled by getActionResId,
            // matching the confirm popups that operate() opens for them.
            case Order.STATUS_SELECTED:
                mContactView.setEnabled(true);
                mOrderOperateTv.setVisibility(View.VISIBLE);
                mOrderOperateTv.setEnabled(true);
                mOrderOperateTv.setText(Order.getActionResId(this.order.getStatus()));
                mOrderOperateTv.setBackgroundResource(R.drawable.btn_green_bg);
                showPrice(this.order.getPrice());
                break;
            case Order.STATUS_DELIVERING:
                mContactView.setEnabled(true);
                mOrderOperateTv.setVisibility(View.VISIBLE);
                mOrderOperateTv.setEnabled(true);
                mOrderOperateTv.setText(Order.getActionResId(this.order.getStatus()));
                mOrderOperateTv.setBackgroundResource(R.drawable.btn_green_bg);
                showPrice(this.order.getPrice());
                break;
            // operate() has no case for these statuses, so the disabled button only serves as a
            // label.
            case Order.STATUS_ARRIVED:
                mContactView.setEnabled(true);
                mOrderOperateTv.setVisibility(View.VISIBLE);
                mOrderOperateTv.setEnabled(false);
                mOrderOperateTv.setText(Order.getActionResId(this.order.getStatus()));
                mOrderOperateTv.setBackgroundResource(R.drawable.btn_gray_bg);
                showPrice(this.order.getPrice());
                break;
            case Order.STATUS_CONFIRM_ARRIVAL:
                mContactView.setEnabled(true);
                mOrderOperateTv.setVisibility(View.VISIBLE);
                mOrderOperateTv.setEnabled(false);
                mOrderOperateTv.setText(Order.getActionResId(this.order.getStatus()));
                mOrderOperateTv.setBackgroundResource(R.drawable.btn_gray_bg);
                showPrice(this.order.getPrice());
                break;
            case Order.STATUS_PAYING:
                mContactView.setEnabled(true);
                mOrderOperateTv.setVisibility(View.VISIBLE);
                mOrderOperateTv.setEnabled(false);
                mOrderOperateTv.setText(Order.getActionResId(this.order.getStatus()));
                mOrderOperateTv.setBackgroundResource(R.drawable.btn_gray_bg);
                showPrice(this.order.getPrice());
                break;
            case Order.STATUS_PAID:
                mContactView.setEnabled(true);
                // Paid hides the button but still sets its text and background, and it shows the
                // deal price instead of the price.
                mOrderOperateTv.setVisibility(View.INVISIBLE);
                mOrderOperateTv.setEnabled(false);
                mOrderOperateTv.setText(Order.getActionResId(this.order.getStatus()));
                mOrderOperateTv.setBackgroundResource(R.drawable.btn_gray_bg);
                showPrice(this.order.getDealPrice());
                break;
            case Order.STATUS_EVALUATED:
                mContactView.setEnabled(true);
                mOrderOperateTv.setVisibility(View.VISIBLE);
                mOrderOperateTv.setEnabled(false);
                mOrderOperateTv.setText(Order.getActionResId(this.order.getStatus()));
                mOrderOperateTv.setBackgroundResource(R.drawable.btn_gray_bg);
                showPrice(this.order.getPrice());
                break;
            // Unknown status: the operate button is hidden. The contact button keeps its earlier
            // enabled state.
            default:
                mOrderOperateTv.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * The pattern prints up to two decimals with no trailing zeros after the literal prefix, so
     * 12.5 becomes ￥12.5 and 12.0 becomes ￥12.
     */
    private void showPrice(float price) {
        mOrderPriceTv.setText(new DecimalFormat("￥#.##").format(price));
    }

    private void addRouteItem(LinearLayout container, Poi poi, int indicatorResId) {
        // Inflated without a parent, so the layout params are supplied in addView: full width,
        // wrapped height.
        View view = View.inflate(this, R.layout.route_item, null);
        // Each row gets its own holder, which is used only to fill that row's views.
        RouteHolder holder = new RouteHolder();
        ButterKnife.inject(holder, view);
        holder.mIndicatorIv.setImageResource(indicatorResId);
        holder.mAddressTv.setText(poi.getName());
        container.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams
                .WRAP_CONTENT));
    }

    /**
     * Reuses the route_item layout and fills only its address text with the service name, so the
     * indicator image keeps whatever the layout gives it.
     */
    private void addServiceItem(LinearLayout container, String name) {
        View view = View.inflate(this, R.layout.route_item, null);
        ServiceHolder holder = new ServiceHolder();
        ButterKnife.inject(holder, view);
        holder.mServiceTv.setText(name);
        container.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams
                .WRAP_CONTENT));
    }

    /**
     * Views of one route row, filled by ButterKnife.inject(holder, view).
     */
    static class RouteHolder {
        @InjectView(R.id.route_item_indicator)
        ImageView mIndicatorIv;
        @InjectView(R.id.route_item_address)
        TextView mAddressTv;
    }

    /**
     * Views of one service row; its single field uses the same id as RouteHolder's address text.
     */
    static class ServiceHolder {
        @InjectView(R.id.route_item_address)
        TextView mServiceTv;
    }
}
