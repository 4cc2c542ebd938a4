/*
 * Creates an order as soon as the view model is built, then publishes either an already-paid flag
 * or the goods' payment parameters. pullPay and queryOrderResult both depend on the order number
 * that init stores in orderId, so they only work after order creation has finished successfully.
 * Without that number they set orderFailed instead of calling the API. All results reach the UI
 * through LiveData fields, and each coroutine runs in viewModelScope with its own error handler.
 */
package com.quavoro.pay.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.ktutils.core.launchCatch
import com.quavoro.pay.api.payApi
import com.quavoro.pay.model.OrderRequest
import com.quavoro.pay.model.PayRequest

class PayViewModel(private val businessType: String, private val goodsId: String) :
    BaseViewModel() {

    /**
     * Written only by the init coroutine. It stays null while creation is pending or if it failed,
     * which turns later pay or query calls into orderFailed.
     */
    private var orderId: String? = null
    val payParams = MutableLiveData<Any?>()
    val payResult = MutableLiveData<Any?>()
    val orderPaid = MutableLiveData<Boolean>()
    val paySuccess = MutableLiveData<Boolean>()
    val orderFailed = MutableLiveData<Boolean>()

    init {
        viewModelScope.launchCatch(onError = {
            showToast(it.message)
            orderFailed.value = true
        }) {
            val orderRequest = OrderRequest(goodsId)
            val order = payApi.createOrder(businessType, orderRequest)?.data
            // A null response or null data counts as failure, the same as a thrown error.
            if (order == null) {
                orderFailed.value = true
                return@launchCatch
            }
            orderId = order.orderNo
            // The order may already be paid; no need to fetch payment parameters then
            if (order.status == "pay_success") {
                paySuccess.value = true
                return@launchCatch
            }

            payParams.value = payApi.getGoodsInfo(goodsId)?.data
        }
    }

    fun pullPay(payWay: Int) {
        viewModelScope.launchCatch(onError = {
            showToast(it.message)
            orderFailed.value = true
        }) {
            // Guards against pay being pressed before init stored the order number, or after init
            // failed; payApi.pay is then never called.
            val id = orderId ?: run {
                orderFailed.value = true
                return@launchCatch
            }
            val payRequest = PayRequest(id, payWay)
            payResult.value = payApi.pay(payRequest)?.data
        }
    }

    fun queryOrderResult() {
        // Errors here set orderPaid to false, not orderFailed, so a failed query reads as unpaid.
        viewModelScope.launchCatch(onError = {
            showErrorToast(it)
            orderPaid.value = false
        }) {
            val id = orderId ?: run {
                orderFailed.value = true
                return@launchCatch
            }
            // A null response leaves orderPaid untouched. Any status other than "pay_success" sets
            // it to false.
            payApi.getOrderStatus(id)?.data?.apply {
                orderPaid.value = status == "pay_success"
            }
        }
    }

    companion object {
        /**
         * Required because the constructor takes arguments. It ignores modelClass and always
         * builds a PayViewModel.
         */
        fun factory(businessType: String, goodsId: String): ViewModelProvider.Factory =
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    @Suppress("UNCHECKED_CAST")
                    return PayViewModel(businessType, goodsId) as T
                }
            }
    }
}
