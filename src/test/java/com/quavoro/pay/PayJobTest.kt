/*
 * Drives the pay screen end to end under Robolectric. It starts the stub server with a logged-in
 * student, forwards to the pay module's route, and builds PayActivity from the intent the router
 * started. It then steps through the method selector, the payment SDK screen, the failure dialog
 * and the success dialog, checking the server's order record between steps. Each dialog is read as
 * the latest one shown, so every wait looks for a view id that only the next dialog has.
 */
package com.quavoro.pay

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.widget.TextView
import com.pingplusplus.android.PaymentActivity
import com.quavoro.pay.FeatureTestSupport.waitFor
import com.quavoro.pay.ui.PayActivity
import com.quavoro.pay.R
import com.xiaojinzi.component.impl.PayModuleGenerated
import com.xiaojinzi.component.impl.Router
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import stubserver.str

/**
 * P1, paying for a product: the pay route (as an operation link opens it) shows the goods and the pay methods,
 * creates the order, hands the charge to the payment SDK (whose stand-in answers "cancel"), asks the server for the
 * order's state, and reports the result to the caller. The
 * test starts at the route with the base platform's initializer.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PayJobTest {
    /**
     * Every test here shares one server started through ensureStarted, so it is stopped once,
     * after the whole class.
     */
    companion object {
        @AfterClass
        @JvmStatic
        fun stopServer() = StubServer.shutdown()
    }

    private fun latestDialog(): Dialog? = ShadowDialog.getLatestDialog()

    private fun Dialog.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun unpaidUntilTheServerHasThePaymentThenSuccess() {
        val server = FeatureTestSupport.start()
        val app = RuntimeEnvironment.getApplication()
        // single() throws unless the pay module's generated table holds exactly one route.
        val route = PayModuleGenerated().initRouterList().single().uri!!
        Router.with(app).url("$route?businessType=resume&goodsId=g_resume").forward()
        // Under Robolectric the forward only records the intent, so the activity is built from it
        // and receives businessType and goodsId.
        val intent = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(PayActivity::class.java, intent).setup().get()

        waitFor("the pay methods") { latestDialog()?.findViewById<TextView>(R.id.title_text) != null }
        val selector = latestDialog()!!
        assertEquals("简历精修服务", selector.text(R.id.title_text))
        assertEquals("\u00A59.90", selector.text(R.id.subtitle_text))
        // The order already exists once the selector shows, and single() asserts there is only
        // one.
        val order = server.store["orders"].single()
        assertEquals("unpaid", order.str("status"))

        // The methods are buttons with their word (first_button reports Alipay).
        val alipay = selector.findViewById<TextView>(R.id.first_button)
        assertEquals("支付宝支付", alipay.text.toString())
        assertEquals("微信支付", selector.text(R.id.second_button))
        assertTrue(alipay.width > 0 && alipay.height > 0)
        alipay.performClick()
        var payment: ShadowActivity.IntentForResult? = null
        waitFor("the payment screen") {
            // Each read consumes one started intent, so the sequence drains them until null and
            // keeps the PaymentActivity one.
            payment = generateSequence { shadowOf(activity).nextStartedActivityForResult }
                .firstOrNull { it.intent.component?.className == PaymentActivity::class.java.name }
            payment != null
        }
        assertEquals("alipay", order.str("channel"))
        val sdk = Robolectric.buildActivity(PaymentActivity::class.java, payment!!.intent).setup().get()
        shadowOf(activity).receiveResult(payment!!.intent, shadowOf(sdk).resultCode, shadowOf(sdk).resultIntent)

        waitFor("the failed result") { latestDialog()?.findViewById<TextView>(R.id.tvTitle) != null }
        val failed = latestDialog()!!
        assertEquals("操作失败", failed.text(R.id.tvTitle))
        assertEquals("我已支付", failed.text(R.id.btnRight))

        // The store is locked because the server thread reads it. With the status changed, the
        // next state query that "我已支付" triggers sees the order as paid.
        synchronized(server.store) { order.addProperty("status", "pay_success") }
        failed.findViewById<TextView>(R.id.btnRight).performClick()
        // The failure dialog stays the latest until it is replaced, so it is excluded by identity.
        waitFor("the success result") { latestDialog() !== failed && latestDialog()?.findViewById<TextView>(R.id.tvTitle) != null }
        assertEquals("操作完成", latestDialog()!!.text(R.id.tvTitle))
        latestDialog()!!.findViewById<TextView>(R.id.btnRight).performClick()
        waitFor("the screen to close") { activity.isFinishing }
        // The caller gets RESULT_OK with the server's status under "pay_result".
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("pay_success", shadowOf(activity).resultIntent.getStringExtra("pay_result"))
    }
}
