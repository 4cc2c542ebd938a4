/*
 * Shows a purchase page for either one item or a job's whole question set, takes payment through
 * WeChat via Ping++, and returns the outcome to the launching activity as a result Intent. Callers
 * start it with startPayWay, which packs the buy type, goods data, job name and id, and total
 * price into extras that the lazy properties read back. initData fills in the title, price and
 * notice text. The buy button asks PayViewModel.startPay for an order, and the charge from
 * orderStatus is handed to Pingpp.createPayment, whose answer arrives in onActivityResult. A
 * finished payment then resolves through payStatus into RESULT_OK or RESULT_PAY_FAIL, and a cancel
 * resolves into RESULT_CANCELED.
 */
package com.quavoro.aiinterview.ui.pay

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.AbsoluteSizeSpan
import androidx.activity.viewModels
import androidx.core.text.inSpans
import com.pingplusplus.android.Pingpp
import com.quavoro.aiinterview.model.JobVideoInfoBean
import com.quavoro.baselibrary.utils.reportError
import com.quavoro.baselibrary.view.ResultCallbacks
import com.quavoro.baselibrary.view.bindViewModel
import com.quavoro.baselibrary.view.activity.BaseViewBindingActivity
import com.quavoro.httplibrary.status.ResourceStatus
import com.quavoro.ktutils.appContext
import com.quavoro.ktutils.core.ResourceHelper
import com.quavoro.ktutils.core.StatusBarHelper
import com.quavoro.ktutils.core.SystemBarHelper
import com.quavoro.ktutils.core.ToastUtils
import com.quavoro.ktutils.view.ClickHelper
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import common.R
import databinding.ActivityPayWayBinding
import kotlin.LazyThreadSafetyMode

class PayWayActivity : BaseViewBindingActivity<ActivityPayWayBinding>() {

    /**
     * Throws on first access if the extra is absent or not a BuyType, so the activity must be
     * launched through startPayWay; NONE locking is enough because every access happens in UI
     * callbacks.
     */
    private val buyType: BuyType by lazy(LazyThreadSafetyMode.NONE) {
        intent.getSerializableExtra(BUY_TYPE_KEY) as BuyType
    }

    /**
     * The !! throws if the extra is missing; submitPayment reads orderId from it for every buy
     * type, not only SINGLE.
     */
    private val goodsInfo: JobVideoInfoBean.Data by lazy(LazyThreadSafetyMode.NONE) {
        intent.getParcelableExtra<JobVideoInfoBean.Data>(
            INFO_KEY
        )!!
    }

    private val jobName: String? by lazy(LazyThreadSafetyMode.NONE) {
        intent.getStringExtra(JOB_NAME_KEY)
    }

    private val jobId: String? by lazy(LazyThreadSafetyMode.NONE) {
        intent.getStringExtra(JOB_ID_KEY)
    }

    /**
     * Only shown for non-SINGLE purchases; a null value renders as an empty amount.
     */
    private val totalPrice: String? by lazy(LazyThreadSafetyMode.NONE) {
        intent.getStringExtra(TOTAL_PRICE_KEY)
    }

    private val viewModel: PayViewModel by viewModels()

    /**
     * Null means nothing is chosen, which makes submitPayment stop with a toast; initData and the
     * WeChat row both set it to WE_CHAT, the only option offered.
     */
    private var selectPayType: PayViewModel.PayType? = null

    companion object PayWayLauncher {
        private const val BUY_TYPE_KEY = "buy_type"

        private const val TOTAL_PRICE_KEY = "packPrice"

        /**
         * Carries the displayed title text back to the caller in every result Intent.
         */
        private const val NAME_RESULT_KEY = "name_key"

        private const val INFO_KEY = "info_key"

        private const val JOB_NAME_KEY = "jobName"

        private const val JOB_ID_KEY = "jobId"

        /**
         * Kept apart from RESULT_OK (-1) and RESULT_CANCELED (0) so the caller can tell a failed
         * payment from a user cancel.
         */
        const val RESULT_PAY_FAIL = -10

        const val PAY_REQUEST = 110

        /**
         * Meant for the caller's onActivityResult; it has the same cast rule as the buyType
         * property.
         */
        fun getBuyTypeFromIntent(data: Intent): BuyType {
            return data.getSerializableExtra(BUY_TYPE_KEY) as BuyType
        }

        fun getPayName(data: Intent): String {
            // Returns an empty string when the result carries no name.
            return data.getStringExtra(NAME_RESULT_KEY) ?: ""
        }

        fun startPayWay(
            activity: Activity,
            buyType: BuyType,
            jobId: String,
            jobName: String,
            info: JobVideoInfoBean.Data,
            packPrice: String,
        ) {
            // The caller should match PAY_REQUEST in its own onActivityResult to pick up this
            // screen's result.
            activity.startActivityForResult(
                Intent(activity, PayWayActivity::class.java).apply {
                    putExtra(BUY_TYPE_KEY, buyType)
                    putExtra(INFO_KEY, info)
                    putExtra(JOB_NAME_KEY, jobName)
                    putExtra(JOB_ID_KEY, jobId)
                    putExtra(TOTAL_PRICE_KEY, packPrice)
                }, PAY_REQUEST
            )
        }
    }

    override fun initView() {
        bindViewModel(this, viewModel)

        // Clicking only ever selects WeChat; there is no path that clears the choice.
        ClickHelper.clickWithDelay(mViewBinding.wxLayout) {
            selectPayType = PayViewModel.PayType.WE_CHAT
            mViewBinding.wxCheck.isSelected = true
        }

        ClickHelper.clickWithDelay(mViewBinding.buyButton) {
            submitPayment()
        }

        // Only onSuccess is registered, so START and ERROR have no effect here; a non-null charge
        // on SUCCESS opens the Ping++ payment, which later reports back through onActivityResult
        // with Pingpp.REQUEST_CODE_PAYMENT.
        viewModel.orderStatus.observe(this) { resource ->
            if (resource != null) {
                try {
                    val callbacks = ResultCallbacks<String>()
                    callbacks.onSuccess { charge ->
                        Pingpp.createPayment(this@PayWayActivity, charge)
                    }
                    // Dispatch the resource state to the registered callbacks
                    when (resource.status) {
                        ResourceStatus.START -> {
                            callbacks.startAction?.invoke()
                            val data = resource.data
                            if (data != null) {
                                callbacks.loadingAction?.invoke(data, true)
                            }
                        }
                        ResourceStatus.SUCCESS -> {
                            callbacks.completeAction?.invoke(resource.data)
                            callbacks.loadingAction?.invoke(resource.data, false)
                            val data = resource.data
                            if (data != null) {
                                callbacks.successAction?.invoke(data)
                            }
                        }
                        ResourceStatus.ERROR -> {
                            callbacks.completeAction?.invoke(resource.data)
                            val error = resource.error
                            if (error != null) {
                                callbacks.errorAction?.invoke(resource.status, error)
                            }
                        }
                        else -> {
                        }
                    }
                } catch (e: Throwable) {
                    // Anything thrown while dispatching, including from createPayment, is shown as
                    // a toast and reported instead of crashing the activity.
                    ToastUtils.show(appContext, e.message)
                    reportError(e)
                }
            }
        }

        // The boolean decides which result code is set; setResult runs before finish so the chosen
        // result is the one delivered.
        viewModel.payStatus.observe(this) { resource ->
            if (resource != null) {
                try {
                    val callbacks = ResultCallbacks<Boolean>()
                    callbacks.onSuccess { paid ->
                        if (paid) {
                            finishWithSuccess()
                        } else {
                            setPayFailResult()
                        }
                        finish()
                    }
                    // Dispatch the resource state to the registered callbacks
                    when (resource.status) {
                        ResourceStatus.START -> {
                            callbacks.startAction?.invoke()
                            val data = resource.data
                            if (data != null) {
                                callbacks.loadingAction?.invoke(data, true)
                            }
                        }
                        ResourceStatus.SUCCESS -> {
                            callbacks.completeAction?.invoke(resource.data)
                            callbacks.loadingAction?.invoke(resource.data, false)
                            val data = resource.data
                            if (data != null) {
                                callbacks.successAction?.invoke(data)
                            }
                        }
                        ResourceStatus.ERROR -> {
                            callbacks.completeAction?.invoke(resource.data)
                            val error = resource.error
                            if (error != null) {
                                callbacks.errorAction?.invoke(resource.status, error)
                            }
                        }
                        else -> {
                        }
                    }
                } catch (e: Throwable) {
                    ToastUtils.show(appContext, e.message)
                    reportError(e)
                }
            }
        }

        // Null values are ignored; while loading, the WeChat row is disabled and the button shows
        // its spinner, so the user can neither switch method nor resubmit.
        viewModel.loading.observe(this) { loading ->
            loading ?: return@observe
            mViewBinding.wxLayout.isEnabled = !loading
            if (loading) {
                mViewBinding.buyButton.startLoading()
            } else {
                mViewBinding.buyButton.stopLoading()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initData(savedInstanceState: Bundle?) {
        StatusBarHelper.setLightMode(this)
        SystemBarHelper.setStatusBarColor(this, ResourceHelper.getColor(R.color.status_bar))
        mViewBinding.titleBar.backView.setOnClickListener {
            finish()
        }
        mViewBinding.titleText.text = if (buyType == BuyType.SINGLE) {
            goodsInfo.title
        } else {
            jobName + "全部名企真题面试"
        }
        val priceText = SpannableStringBuilder()
        // Each size is density times a dp value plus 0.5, truncated to pixels; at density 3 the
        // symbols get 18*3+0.5=54.5, so 54 px, and the amount gets 40*3+0.5=120.5, so 120 px. Each
        // inSpans returns the builder, so the three parts are appended in order.
        priceText.inSpans(AbsoluteSizeSpan((appContext.resources.displayMetrics.density * 18f + 0.5f).toInt())) {
            append("¥")
        }
            .inSpans(AbsoluteSizeSpan((40 * appContext.resources.displayMetrics.density + 0.5f).toInt())) {
                if (buyType == BuyType.SINGLE) {
                    append(goodsInfo.price)
                } else {
                    append(totalPrice.orEmpty())
                }
            }
            .inSpans(AbsoluteSizeSpan((18f * appContext.resources.displayMetrics.density + 0.5f).toInt())) {
                append("元")
            }
        // Wraps the builder's text and spans in an immutable SpannedString.
        mViewBinding.priceText.text = SpannedString(priceText)

        // Names the job and then either this item's title or the whole set, making clear that
        // other jobs are not included.
        mViewBinding.tipsText.text = buildString {
            append("购买须知：")
            append("您本次购买的仅仅是${jobName}下包含的")
            if (buyType == BuyType.SINGLE) {
                append(goodsInfo.title)
            } else {
                append("全部")
            }
            append("真题，不包含其他岗位")
        }

        // Preselects WeChat so the buy button works without the user tapping the row first.
        selectPayType = PayViewModel.PayType.WE_CHAT
        mViewBinding.wxCheck.isSelected = true
    }

    override fun initViewBinding(): ActivityPayWayBinding {
        return ActivityPayWayBinding.inflate(layoutInflater)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A null data Intent or an unrecognised pay_result string leaves the screen open and
        // unchanged.
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            if (data != null) {
                val result = data.extras?.getString("pay_result")
                when(result) {
                    "success" -> {
                        // Both success and fail go through onPayFinished; the actual outcome comes
                        // later from the payStatus observer.
                        viewModel.onPayFinished()
                    }
                    "fail" -> {
                        viewModel.onPayFinished()
                    }
                    "cancel" -> {
                        // A user cancel closes the screen with RESULT_CANCELED and never consults
                        // the view model.
                        finishWithFail()
                        finish()
                    }
                    "invalid" -> {
                        // An invalid payment only shows Ping++'s error message and keeps the
                        // screen open, so the user can try again.
                        val msg = data.extras?.getString("error_msg")
                        ToastUtils.show(this, msg)
                    }
                }
            }
        }
    }

    private fun submitPayment() {
        selectPayType ?: run {
            ToastUtils.show(this, "请选择支付方式")
            return
        }
        if (selectPayType == PayViewModel.PayType.WE_CHAT) {
            // 判断微信是否安装和支持微信支付
            val api: IWXAPI = WXAPIFactory.createWXAPI(this, null)
            // The WeChat client must be installed and report a support API level at least as high
            // as the constant checked here; otherwise no order is requested.
            if (!api.isWXAppInstalled) {
                ToastUtils.show(this, "未检测到微信App")
                return
            } else if (api.wxAppSupportAPI < 0x22000001) {
                ToastUtils.show(this, "您未安装最新版本微信，不支持微信支付，请安装或升级微信版本")
                return
            }
        }
        // The !! cannot fail here because the early return above handles null; jobId may be null
        // when the extra was missing.
        viewModel.startPay(selectPayType!!, buyType, goodsInfo.orderId, jobId)
    }

    /**
     * All three result helpers attach the same extras and differ only in the result code.
     */
    private fun finishWithSuccess() {
        setResult(Activity.RESULT_OK, Intent().apply {
            putExtra(BUY_TYPE_KEY, buyType)
            putExtra(NAME_RESULT_KEY, mViewBinding.titleText.text.toString())
        })
    }

    private fun finishWithFail() {
        setResult(RESULT_CANCELED, Intent().apply {
            putExtra(BUY_TYPE_KEY, buyType)
            putExtra(NAME_RESULT_KEY, mViewBinding.titleText.text.toString())
        })
    }

    /**
     * Used when payStatus reports false, giving the caller RESULT_PAY_FAIL rather than a cancel.
     */
    private fun setPayFailResult() {
        setResult(RESULT_PAY_FAIL, Intent().apply {
            putExtra(BUY_TYPE_KEY, buyType)
            putExtra(NAME_RESULT_KEY, mViewBinding.titleText.text.toString())
        })
    }

}
