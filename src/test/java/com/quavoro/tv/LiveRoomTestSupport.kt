package com.quavoro.tv

import android.content.Intent
import com.quavoro.pay.FeatureTestSupport.waitFor
import com.quavoro.tv.ui.live.LiveActivity
import com.xiaojinzi.component.impl.Router
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Opens a campus talk's live room as the app's pages do, for the live room's job tests. */
object LiveRoomTestSupport {
    /** Routes live/details?id=[id], builds the room the route started and waits until [ready] holds for it. */
    fun openRoom(id: Long, ready: (LiveActivity) -> Boolean = { it.viewModel.detailData.value != null }): LiveActivity {
        val app = RuntimeEnvironment.getApplication()
        Router.with(app).host("live").path("details").putLong("id", id).forward()
        var intent: Intent? = null
        waitFor("the live route") { shadowOf(app).nextStartedActivity?.also { intent = it } != null }
        val activity = Robolectric.buildActivity(LiveActivity::class.java, intent).setup().visible().get()
        waitFor("the room ready") { ready(activity) }
        return activity
    }
}
