// Stand-in for the app's backend server: paid products (the seed's "goods"), their orders and the payment
// charge the pay screen hands to the payment SDK. An order stays unpaid: no payment channel is reachable here,
// and only a test sets an order's status to "pay_success".
package stubserver

import com.google.gson.JsonObject

private fun Call.goods(id: String): JsonObject = store.find("goods", "id", id) ?: throw Fail(404, "商品不存在")

private fun Call.myOrder(no: String): JsonObject =
    store["orders"].firstOrNull { it.str("order_no") == no && it.str("user") == me().str("uuid") } ?: throw Fail(404, "订单不存在")

fun StubServer.payRoutes() {
    get("/api/bill/v2.0/goods", Env.APP) { view(goods(need("goods_id")), "id", "name", "amount", only = true) }
    // one order per user and product: a paid one is answered as it is, so the screen skips the payment
    post("/api/bill/v2.0/{businessType}/order", Env.APP) {
        val u = me().str("uuid")
        val g = goods(need("goods_id"))
        val order = store["orders"].firstOrNull { it.str("user") == u && it.str("goods_id") == g.str("id") }
            ?: store.add("orders", obj("order_no" to "SO${store["orders"].size + 1001}", "status" to "unpaid", "user" to u,
                "goods_id" to g.str("id"), "business_type" to need("businessType")))
        view(order, "order_no", "status", only = true)
    }
    // the charge of an unpaid order for the chosen channel (wx or alipay)
    post("/api/bill/v2.0/pay", Env.APP) {
        val order = myOrder(need("order_no"))
        val channel = need("channel").takeIf { it == "wx" || it == "alipay" } ?: throw Fail(400, "不支持的支付方式")
        if (order.str("status") == "pay_success") throw Fail(400, "订单已支付")
        order.addProperty("channel", channel)
        val g = goods(order.str("goods_id"))
        val now = System.currentTimeMillis() / 1000
        val credential = if (channel == "wx") obj("object" to "credential", "wx" to obj("appId" to "wx_app", "nonceStr" to "n${now}",
            "packageValue" to "Sign=WXPay", "partnerId" to "p1", "prepayId" to "pre${order.str("order_no")}", "sign" to "", "timeStamp" to "$now"))
        else obj("object" to "credential", "alipay" to obj("orderInfo" to "out_trade_no=${order.str("order_no")}"))
        obj("amount" to ((g.str("amount").toDoubleOrNull() ?: 0.0) * 100).toInt(), "amount_refunded" to 0, "amount_settle" to 0, "app" to "app_1",
            "body" to g.str("name"), "channel" to channel, "client_ip" to "127.0.0.1", "created" to now, "credential" to credential,
            "currency" to "cny", "description" to "", "extra" to obj("result_url" to ""), "failure_code" to "", "failure_msg" to "",
            "id" to "ch_${order.str("order_no")}", "livemode" to false, "metadata" to obj(), "object" to "charge",
            "order_no" to order.str("order_no"), "paid" to false, "refunded" to false,
            "refunds" to obj("data" to emptyList<Any>(), "has_more" to false, "object" to "list", "url" to "/charges/${order.str("order_no")}/refunds"),
            "reversed" to false, "subject" to g.str("name"), "time_expire" to now + 1800, "time_paid" to 0, "time_settle" to 0, "transaction_no" to "")
    }
    get("/api/bill/v2.0/order", Env.APP) { view(myOrder(need("order_no")), "status", only = true) }
}
