/*
 * A routed payment screen that works through PayViewModel. initListener creates the view model and
 * subscribes five of its LiveData streams to PayResultCallback handlers with distinct indices.
 * When the Ping++ payment page returns a non-empty result, the activity shows progress and asks
 * the view model to query the order. finishWithResult hands a status back to the caller and closes
 * the screen.
 */
package com.quavoro.pay.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import com.pingplusplus.android.Pingpp
import com.quavoro.baselibrary.view.activity.BaseActivity
import com.xiaojinzi.component.anno.RouterAnno

@RouterAnno(
    scheme = "shixisengunit",
    host = "unit",
    path = "pay",
    desc = "支付"
)
class PayActivity : BaseActivity(0) {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * The route's query parameters businessType and goodsId (empty when absent), read on the main
     * thread only.
     */
    val orderLazy = lazy(LazyThreadSafetyMode.NONE) { PayArgumentSupplier(this, 0)() as String }

    /**
     * Index 1 of the same supplier; the cast throws ClassCastException if the supplier gives
     * anything but a String.
     */
    val channelLazy = lazy(LazyThreadSafetyMode.NONE) { PayArgumentSupplier(this, 1)() as String }

    /**
     * The factory runs on first access in initListener, which also forces both arguments at that
     * point.
     */
    val viewModel by viewModels<PayViewModel> { PayArgumentSupplier(this, 2)() as ViewModelProvider.Factory }

    override fun initListener() {
        viewModel.initUIStateObserver()
        // Each observer is bound to this activity's lifecycle, so callbacks arrive only while it
        // is active and are removed when it is destroyed.
        viewModel.payParams.observe(this) { PayResultCallback(this, 1).invoke(it) }
        viewModel.payResult.observe(this) { PayResultCallback(this, 2).invoke(it) }
        viewModel.orderPaid.observe(this) { PayResultCallback(this, 3).invoke(it) }
        viewModel.paySuccess.observe(this) { PayResultCallback(this, 4).invoke(it) }
        viewModel.orderFailed.observe(this) { PayResultCallback(this, 5).invoke(it) }
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    /**
     * 支付结果回调
     */
    fun finishWithResult(status: String) {
        val b: Intent = Intent()
        b.putExtra("pay_result", status)

        // 告知调用方应从哪个字段读取结果
        b.putExtra("key_result_type", "unit/pay")
        // "true" only for exactly "pay_success"; any other status, including an empty one, gives
        // "false".
        b.putExtra("key_result_str",
            if (status == "pay_success") "true" else "false")

        // RESULT_OK is set whatever the status, so callers must read the extras to tell success
        // from failure.
        setResult(Activity.RESULT_OK, b)
        finish()
    }

    /**
     * 支付界面回调
     */
    @Override
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 支付页面返回处理
        if (data != null && requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            val b = data.extras
            // Missing extras or a missing key give "", which skips the query; the text of a
            // non-empty result is not inspected.
            val result = b?.getString("pay_result") ?: ""
            if (result.isNotEmpty()) {
                showProgress("查询订单信息...")
                viewModel.queryOrderResult()
            }
        }
    }
}
