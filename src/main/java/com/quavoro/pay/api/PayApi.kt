/*
 * Declares suspend HTTP endpoints for the bill API: create an order, query its status, fetch goods
 * details and start payment. Each returns an AppResponse that may itself be null. getOrderStatus
 * sends its argument as the order_no query parameter, the same key that BillInfo's JSON carries.
 */
package com.quavoro.pay.api

import com.quavoro.httplibrary.AppResponse
import com.quavoro.pay.model.BillInfo
import com.quavoro.pay.model.GoodsInfo
import com.quavoro.pay.model.OrderInfo
import com.quavoro.pay.model.OrderRequest
import com.quavoro.pay.model.OrderStatus
import com.quavoro.pay.model.PayRequest
import zalletra.annotation.Body
import zalletra.annotation.GET
import zalletra.annotation.POST
import zalletra.annotation.Path
import zalletra.annotation.Query

interface PayApi {

    /**
     * businessType is inserted into the URL path, and the body is an OrderRequest whose JSON holds
     * only goods_id.
     */
    @POST("/api/bill/v2.0/{businessType}/order")
    suspend fun createOrder(@Path("businessType") businessType: String, @Body request: OrderRequest): AppResponse<BillInfo>?

    /**
     * 获取订单状态
     */
    @GET("/api/bill/v2.0/order")
    suspend fun getOrderStatus(@Query("order_no") goodsId: String): AppResponse<OrderStatus>?

    /**
     * 获取商品信息
     */
    @GET("/api/bill/v2.0/goods")
    suspend fun getGoodsInfo(@Query("goods_id") goodsId: String): AppResponse<GoodsInfo>?

    /**
     * 拉起支付
     */
    @POST("/api/bill/v2.0/pay")
    suspend fun pay(@Body request: PayRequest): AppResponse<OrderInfo>?

}
