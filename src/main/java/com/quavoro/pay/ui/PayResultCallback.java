/*
 * Drives a payment flow in PayActivity through one Function1 whose kind picks the step. Kind 1
 * opens PaySelectorDialog with a kind-0 callback. Kind 0 either finishes the activity or asks the
 * view model to pullPay with the chosen channel. Kind 2 serializes an OrderInfo with Moshi and
 * starts Pingpp.createPayment. Kind 3 shows a TipsDialog whose dismissal routes to a kind-6
 * callback, and the default branch hides progress and then either queries the order or finishes
 * with a result string. Every branch returns Unit.INSTANCE.
 */
package com.quavoro.pay.ui;

import android.view.View;
import android.widget.TextView;

import com.pingplusplus.android.Pingpp;
import com.quavoro.ktutils.core.JsonExt;
import com.quavoro.ktutils.view.ViewExtKt;
import com.quavoro.pay.databinding.PayDialogResultBinding;
import com.quavoro.pay.model.GoodsInfo;
import com.quavoro.pay.model.OrderInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One callback for several payment events. kind picks the branch and fixes what payload must be:
 * Integer for 0, GoodsInfo for 1, OrderInfo for 2, Boolean otherwise; any other type throws
 * ClassCastException.
 */
public final class PayResultCallback implements Function1 {
    public final int kind;
    public final PayActivity activity;

    public PayResultCallback(PayActivity payActivity, int kind) {
        this.kind = kind;
        this.activity = payActivity;
    }

    @Override
    public final Object invoke(Object payload) {
        String chargeJson = null;
        String result = "pay_success";
        Unit unit = Unit.INSTANCE;
        PayActivity payActivity = this.activity;
        switch(this.kind)
        {
            case 0:
                // Unboxing makes a null payload throw here. Channel 0 finishes with "cancle"; any
                // other value starts pullPay with that channel.
                int channel = (Integer) payload;
                if (channel == 0) {
                    payActivity.finishWithResult("cancle");
                } else {
                    PayViewModel viewModel = payActivity.getViewModel();
                    viewModel.pullPay(channel);
                }
                return unit;
            case 1:
                // A null GoodsInfo does nothing. Otherwise the selector gets the goods name, the
                // amount and a kind-0 callback, and PaySelectorDismissListener calls that callback
                // with 0 on dismiss, which finishes the activity with "cancle".
                GoodsInfo goodsInfo = (GoodsInfo) payload;
                if (goodsInfo != null) {
                    new PaySelectorDialog(payActivity, goodsInfo.getName(), goodsInfo.getAmount(), new PayResultCallback(payActivity, 0)).show();
                }
                return unit;
            case 2:
                OrderInfo orderInfo = (OrderInfo) payload;
                if (orderInfo != null) {
                    try {
                        // Moshi builds an adapter for OrderInfo and writes the whole order to
                        // JSON; the catch only logs a failure, including one from creating the
                        // adapter.
                        chargeJson = JsonExt.moshi.adapter(OrderInfo.class).toJson(orderInfo);
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                    // A failed toJson leaves chargeJson null, so Pingpp.createPayment then gets an
                    // empty string rather than null.
                    String charge = chargeJson == null ? "" : chargeJson;
                    Pingpp.createPayment(payActivity, charge);
                }
                return unit;
            case 3:
                Boolean paid = (Boolean) payload;
                if (paid != null) {
                    boolean success = paid;
                    TipsDialog tipsDialog = new TipsDialog(payActivity);
                    PayResultCallback onDismiss = new PayResultCallback(payActivity, 6);
                    PayDialogResultBinding binding = tipsDialog.getBinding();
                    // The secondary button's click goes to a TipsDialogClickHandler of kind 0.
                    // Dismissal goes to ResultDismissListener with a kind-6 callback, which lands
                    // in this switch's default branch.
                    ViewExtKt.onClick(binding.secondaryButton, new TipsDialogClickHandler(tipsDialog, 0));
                    tipsDialog.setOnDismissListener(new ResultDismissListener(0, tipsDialog, onDismiss));
                    binding.secondaryButton.setTag(paid);
                    TextView confirmButton = binding.secondaryButton;
                    TextView messageText = binding.messageText;
                    TextView titleText = binding.titleText;
                    View cancelButton = binding.primaryButton;
                    View divider = binding.divider;
                    if (success) {
                        divider.setVisibility(View.GONE);
                        cancelButton.setVisibility(View.GONE);
                        titleText.setText("操作完成");
                        messageText.setText("你已成功地完成购买");
                        confirmButton.setText("我知道了");
                    } else {
                        divider.setVisibility(View.VISIBLE);
                        cancelButton.setVisibility(View.VISIBLE);
                        titleText.setText("操作失败");
                        messageText.setText("未识别到付款信息");
                        confirmButton.setText("我已支付");
                    }
                    tipsDialog.show();
                }
                return unit;
            case 4:
                Boolean confirmed = (Boolean) payload;
                // Any non-null Boolean, true or false, finishes with "pay_success"; only null is
                // ignored.
                if (confirmed != null) {
                    payActivity.finishWithResult("pay_success");
                }
                return unit;
            case 5:
                Boolean shouldClose = (Boolean) payload;
                // Finishes only for true, and skips the call when the activity is already
                // finishing.
                if (shouldClose != null && shouldClose && !payActivity.isFinishing()) {
                    payActivity.finish();
                }
                return unit;
            default:
                Boolean paySucceeded = (Boolean) payload;
                // hideProgress runs first on every path, including the one that shows a new
                // progress message at once.
                payActivity.hideProgress();
                // A false payload does not finish; it shows a progress message and calls
                // queryOrderResult. A null payload finishes with "cancle", and true keeps the
                // initial "pay_success".
                if (paySucceeded != null && !paySucceeded) {
                    payActivity.showProgress("查询订单信息...");
                    payActivity.getViewModel().queryOrderResult();
                } else {
                    if (paySucceeded == null) {
                        result = "cancle";
                    } else if (!paySucceeded) {
                        result = "pay_fail";
                    }
                    payActivity.finishWithResult(result);
                }
                return unit;
        }
    }
}
