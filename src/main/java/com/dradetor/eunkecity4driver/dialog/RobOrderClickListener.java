/*
 * On click, marks the order as pending in the dialog's repository, asks the repository to rob it,
 * and then closes the dialog. The pending mark makes later binds of the same order show the robbed
 * state.
 */
package com.dradetor.eunkecity4driver.dialog;

import android.view.View;

import com.dradetor.eunkecity4driver.bean.Order;

class RobOrderClickListener implements View.OnClickListener{
    final NewOrderDialog dialog;
    final Order order;

    RobOrderClickListener(NewOrderDialog newOrderDialog, Order order) {
        this.dialog = newOrderDialog;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        dialog.orderManager.addPendingOrder(order.getOrderId());
        dialog.orderManager.robOrder(order.getOrderId());
        dialog.dismiss();
    }
}
