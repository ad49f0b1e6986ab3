/*
 * Shows incoming orders one at a time: each is popped from OrderRepository, drawn with its type,
 * time, price, route and extra services, and optionally read aloud through a Speaker. While the
 * dialog is started it listens on EventBus. A NewOrderEvent pulls the next order unless speech is
 * playing, and an OrderChangedEvent redraws the order when it equals the one on screen. When
 * speech ends, NewOrderCallback calls refresh, so queued orders follow one another, and an empty
 * queue dismisses the dialog.
 */
package com.dradetor.eunkecity4driver.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dradetor.eunkecity4driver.OrderRepository;
import com.dradetor.eunkecity4driver.R;
import com.dradetor.eunkecity4driver.bean.Order;
import com.dradetor.eunkecity4driver.bean.OrderWrapper;
import com.dradetor.eunkecity4driver.bean.Poi;
import com.dradetor.eunkecity4driver.bean.Route;
import com.dradetor.eunkecity4driver.event.NewOrderEvent;
import com.dradetor.eunkecity4driver.event.OrderChangedEvent;
import com.dradetor.eunkecity4driver.speech.Speaker;
import com.dradetor.eunkecitylib.util.DeviceInfo;
import com.dradetor.eunkecitylib.util.Logger;
import com.dradetor.eunkecitylib.util.TimeUtil;

import de.greenrobot.event.EventBus;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 新订单对话框
 */
public class NewOrderDialog extends Dialog {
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
    View mExtraServiceDividerView;
    @InjectView(R.id.order_cost)
    TextView mOrderCostTv;
    @InjectView(R.id.order_rob)
    TextView mOrderRobTv;
    @InjectView(R.id.order_rob_cancel)
    TextView mCancelTv;

    /**
     * The last wrapper shown by refresh; OrderChangedEvent compares against its order.
     */
    private OrderWrapper currentOrder = null;
    private Speaker presenter = null;

    /**
     * Package-visible so that RobOrderClickListener can mark and rob orders through it.
     */
    OrderRepository orderManager;

    @SuppressWarnings("deprecation")
    public static Dialog show(Context context, Speaker presenter) {
        Logger.logDebug("show Dialog ===== before create");
        NewOrderDialog dialog = new NewOrderDialog(context);
        dialog.setCancelable(true);
        dialog.presenter = presenter; // 语音读单
        Logger.logDebug("show Dialog ===== after create");
        String model = DeviceInfo.getModel();
        Logger.logDebug("The model is =====" + model);
        if (null == model || !model.toLowerCase().startsWith("mi")) {
            dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        }
        dialog.show();
        return dialog;
    }

    private NewOrderDialog(Context context) {
        super(context);
        // The title is cleared and the title feature removed before setContentView, because
        // requestWindowFeature has to come before the content is set.
        View view = View.inflate(context, R.layout.order_list_item, null);
        setTitle(null);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(view);
        ButterKnife.inject(this);
        orderManager = OrderRepository.getInstance(context);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop limits event delivery to the time the
        // dialog is shown; refresh then pops the first order.
        EventBus.getDefault().register(this);
        refresh();
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        // Any reading still in progress ends when the dialog stops.
        if (presenter != null) {
            presenter.stop();
        }
    }

    /**
     * Only a successful event whose order equals the displayed one causes a redraw, and the redraw
     * uses the event's copy.
     */
    public void onEventMainThread(OrderChangedEvent event) {
        if (event.isSuccessful() && event.getOrder() != null && currentOrder.getOrder() != null &&
                event.getOrder().equals(currentOrder.getOrder())) {
            bindOrder(event.getOrder());
        }
    }

    public void onEventMainThread(NewOrderEvent event) {
        // While the speaker is reading, new orders stay queued in the repository, and the
        // end-of-speech callback pulls them later.
        if (event.isSuccessful() && event.getOrder() != null && (presenter == null || !presenter.isSpeaking())) {
            refresh();
        }
    }

    /**
     * Pops the next wrapper. If it holds an order, that wrapper becomes current and is drawn;
     * otherwise the dialog is dismissed, which also runs onStop. It is package-visible so
     * NewOrderCallback can call it.
     */
    final void refresh() {
        OrderWrapper order = orderManager.popTask();
        if (order != null && order.getOrder() != null) {
            currentOrder = order;
            bindOrder(order.getOrder());

            // 语音
            String readContent = order.getReadContent();
            // Reading is set up only for a non-empty readContent and a presenter. The callback routes
            // onSpeechEnd back into refresh.
            if(readContent != null) {
                Logger.logDebug("read content = " + order.getReadContent());
                if (!TextUtils.isEmpty(readContent) && presenter != null) {
                    presenter.speak(readContent);
                    presenter.setCallback(new NewOrderCallback(this));
                }
            }
        } else {
            // No order left to show, close the dialog.
            dismiss();
        }
    }

    /**
     * 订单绑定对话框视图
     */
    private void bindOrder(final Order order) {
        // 订单类型
        mOrderTypeTv.setText(order.getType() == Order.ORDER_TYPE_REALTIME ? R.string.order_type_realtime:R.string.order_type_reservation);
        // 用车时间
        mOrderTimeTv.setText(TimeUtil.formatTime(order.getExpectPickupTime()));
        // 预计费用
        mOrderCostTv.setText(new DecimalFormat("￥#.##").format(order.getPrice()));

        // 路线信息
        Route route = order.getRoute();
        // Both containers are cleared first because bindOrder runs again on the same views for
        // each refresh or change event; without this, old rows would pile up.
        mRouteContainer.removeAllViews();
        if (route != null) {
            // 起点
            addRouteStop(mRouteContainer, route.getStart(), R.drawable.route_start_indicator);

            // 添加途经点
            if (route.getStops() != null) {
                // Intermediate stops pass indicator 0, which leaves their image empty; only the
                // start and the destination get drawables.
                for (Poi stop : route.getStops()) {
                    addRouteStop(mRouteContainer, stop, 0);
                }
            }

            // 终点
            addRouteStop(mRouteContainer, route.getDestination(), R.drawable.route_destination_indicator);
        }

        // 额外服务
        mExtraServiceContainer.removeAllViews();
        List<String> extraServices = order.getExtraServices();
        // The label and divider appear only when at least one service exists; a null or empty list
        // hides both.
        if (extraServices != null && extraServices.size() > 0) {
            mExtraServiceLabel.setVisibility(View.VISIBLE);
            mExtraServiceDividerView.setVisibility(View.VISIBLE);

            for (String service : extraServices) {
                addExtraService(mExtraServiceContainer, service);
            }
        } else {
            mExtraServiceLabel.setVisibility(View.GONE);
            mExtraServiceDividerView.setVisibility(View.GONE);
        }

        // 抢单按钮
        if (!orderManager.hasPendingOrder(order.getOrderId())) {
            // 新订单, 没有抢过
            mOrderRobTv.setText(R.string.order_rob_distributing);
            // An order not yet in the pending set gets a listener that robs it. Once the order is
            // pending, the button shows the order_robbed text and clicks do nothing.
            mOrderRobTv.setOnClickListener(new RobOrderClickListener(this,order));
        } else {
            // 已经抢过
            mOrderRobTv.setText(R.string.order_robbed);
            mOrderRobTv.setOnClickListener(null);
        }

        //取消
        mCancelTv.setVisibility(View.VISIBLE);
        mCancelTv.setOnClickListener(new NewOrderDismissListener(this));

    }

    /**
     * Holds one route row's indicator and address views; a new holder is made for each inflated
     * row.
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

    /**
     * Appends one full-width, wrap-height row per call, so rows appear in call order: start, then
     * the stops, then the destination.
     */
    private void addRouteStop(LinearLayout container, Poi stop, int indicatorRes) {
        View item = View.inflate(getContext(), R.layout.route_item, null);
        RouteHolder holder = new RouteHolder();
        ButterKnife.inject(holder, item);

        holder.mIndicatorIv.setImageResource(indicatorRes);
        holder.mAddressTv.setText(stop.getName());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        container.addView(item, params);
    }

    /**
     * Uses the same row layout as a stop but sets no indicator, adding one row per service string
     * in list order.
     */
    private void addExtraService(LinearLayout container, String service) {
        View item = View.inflate(getContext(), R.layout.route_item, null);
        ServiceHolder holder = new ServiceHolder();
        ButterKnife.inject(holder, item);

        holder.mServiceTv.setText(service);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        container.addView(item, params);
    }
}
