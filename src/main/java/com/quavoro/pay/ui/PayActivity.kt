package com.quavoro.pay.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.pingplusplus.android.Pingpp
import com.quavoro.baselibrary.view.activity.BaseActivity
import com.quavoro.pay.model.OrderInfo
import com.xiaojinzi.component.anno.RouterAnno

@RouterAnno(
    scheme = "shixisengunit",
    host = "unit",
    path = "pay",
    desc = "支付"
)
class PayActivity : BaseActivity(0) {

    companion object {
        private const val DEFAULT_FLAG = 0
    }

    /**
     * This is read only on the main thread, so no locking is needed. It throws if the caller
     * omitted the extra.
     */
    private val orderInfo by lazy(LazyThreadSafetyMode.NONE) {
        intent.getParcelableExtra<OrderInfo>("pay_order_info")!!
    }

    private val payChannel by lazy(LazyThreadSafetyMode.NONE) {
        intent.getStringExtra("pay_channel")!!
    }

    /**
     * The factory runs on first access in initListener, which also forces orderInfo and payChannel
     * at that point.
     */
    private val viewModel by viewModels<PayViewModel> {
        viewModelFactory {
            initializer { PayViewModel(orderInfo, payChannel) }
        }
    }

    override fun initListener() {
        initUIStateObserver(viewModel)
        viewModel.payParams.observe(this, ActivityClickHandler(this, 1))
        viewModel.payResult.observe(this, ActivityClickHandler(this, 2))
        viewModel.orderPaid.observe(this, ActivityClickHandler(this, 3))
        viewModel.paySuccess.observe(this, ActivityClickHandler(this, 4))
        viewModel.orderFailed.observe(this, ActivityClickHandler(this, 5))
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    /**
     * 支付结果回调
     */
    private fun finishWithResult(status: String) {
        val b: Intent = Intent()
        b.putExtra("pay_result", status)

        // 告知调用方应从哪个字段读取结果
        b.putExtra("key_result_type", "unit/pay")
        // This is "true" only for the exact status "pay_success"; any other status reports
        // "false".
        b.putExtra("key_result_str",
            if (status == "pay_success") "true" else "false")

        // RESULT_OK is set for every outcome, so the caller must read success from the extras.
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
            val result = b?.getString("pay_result") ?: ""
            // Any non-empty SDK result, success or not, only starts an order query, and the
            // outcome comes from that query. An empty or missing result does nothing here.
            if (result.isNotEmpty()) {
                showProgress("查询订单信息...")
                viewModel.queryOrderResult()
            }
        }
    }
}
