package com.quavoro.tv

import android.content.Intent
import com.dramevan.im.AppIMManager
import com.quavoro.pay.FeatureTestSupport.waitFor
import com.quavoro.student.user.user.StudentUserManager
import com.quavoro.student.user.utils.getSessionToken
import com.quavoro.tv.ui.live.LiveActivity
import com.xiaojinzi.component.impl.Router
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import com.tencent.imsdk.v2.V2TIMGroupInfoResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback

/** Opens a campus talk's live room as the app's pages do, for the live room's job tests. */
object LiveRoomTestSupport {
    private val rooms = ArrayList<ActivityController<LiveActivity>>()

    /** Routes live/details?id=[id], builds the room the route started and waits until [ready] holds for it. */
    fun openRoom(id: Long, ready: (LiveActivity) -> Boolean = { it.viewModel.detailData.value != null }): LiveActivity {
        val app = RuntimeEnvironment.getApplication()
        loadProfile()
        Router.with(app).host("live").path("details").putLong("id", id).forward()
        var intent: Intent? = null
        waitFor("the live route") { shadowOf(app).nextStartedActivity?.also { intent = it } != null }
        val room = Robolectric.buildActivity(LiveActivity::class.java, intent).setup().visible()
        rooms += room
        val activity = room.get()
        waitFor("the room ready") { ready(activity) }
        return activity
    }

    /**
     * The device turned as [activity] asked (its requestedOrientation): the screen takes the qualifiers [qualifiers]
     * ("+land" or "+port") and the room, which does not handle the change itself, is built again; returns the new one.
     */
    fun turn(activity: LiveActivity, qualifiers: String): LiveActivity {
        val room = rooms.first { it.get() === activity }
        RuntimeEnvironment.setQualifiers(qualifiers)
        room.configurationChange(RuntimeEnvironment.getApplication().resources.configuration)
        return room.get()
    }

    /**
     * The logged-in student's profile, loaded as the login screen does once the server took the login
     * (StudentUserManager.autoLogin): the room's IM login names the student by it.
     */
    fun loadProfile() {
        StudentUserManager.autoLogin()
        waitFor("the student's profile") { StudentUserManager.currentUserId() == getSessionToken() }
    }

    /**
     * After a test: the rooms it opened close (each leaves its IM group: a room the next test opens joins afresh) and
     * the student logs out, so the next test's start and login do not meet this one's session.
     */
    fun closeRooms() {
        rooms.forEach { it.pause().stop().destroy() }
        rooms.clear()
        awaitIM()
        StudentUserManager.logout()
        // The logout leaves IM too (IMApplication's logout hook): the next test's room logs in afresh.
        waitFor("the IM logout") { V2TIMManager.getInstance().loginStatus == V2TIMManager.V2TIM_STATUS_LOGOUT }
        // A room closed before its join was answered left the IM manager holding the group as joined, which the
        // logout left: that record goes with the session, so the next test's room joins again.
        awaitIM()
        val joined = AppIMManager::class.java.getDeclaredField("joinedLivingGroupMap\$delegate").apply { isAccessible = true }
        ((joined.get(null) as Lazy<*>).value as MutableMap<*, *>).clear()
    }

    /** The IM service answers in order: once it answered this, it has answered every request sent before. */
    private fun awaitIM() {
        var answered = false
        V2TIMManager.getGroupManager().getGroupsInfo(listOf(""), object : V2TIMValueCallback<List<V2TIMGroupInfoResult>> {
            override fun onSuccess(results: List<V2TIMGroupInfoResult>?) {
                answered = true
            }

            override fun onError(code: Int, desc: String?) {
                answered = true
            }
        })
        waitFor("the IM service") { answered }
    }
}
