/*
 * Keeps live activities in a deque fed by lifecycle callbacks, with the newest at the tail, and
 * finishes or queries them by exact class. ActivityLifecycleImpl must be registered with the
 * Application for the deque to fill. Created, started and resumed each move an activity to the
 * tail, and destroyed removes it. Every other method reads or walks that same deque.
 */
package com.quavoro.ktutils.core

import android.app.Activity
import android.app.Application
import android.os.Bundle

import java.util.ArrayDeque

object ActivityManageUtil {
    val lifecycleImpl: ActivityLifecycleImpl = ActivityLifecycleImpl()

    fun getActivityStack(): ArrayDeque<Activity> = lifecycleImpl.activityStack

    fun getTopActivity(): Activity? = lifecycleImpl.activityStack.peekLast()

    fun finishActivity(
        clazz: Class<*>
    ) {
        // The scan runs from the head, so only the oldest instance of clazz is finished;
        // subclasses do not match.
        getActivityStack().firstOrNull {
            it.javaClass == clazz
        }?.run { finish() }
    }

    fun finishAll() = getActivityStack().run {
        descendingIterator().forEach {
            it.finish()
        }
        // The deque is emptied at once, so the later destroyed callbacks find nothing to remove.
        clear()
    }

    fun finishOtherActivities(clazz: Class<*>) = getActivityStack().run {
        descendingIterator().forEach {
            if (it.javaClass != clazz) {
                it.finish()
            }
        }
    }

    fun isActivityExist(clazz: Class<*>) = getActivityStack().any {
        it.javaClass == clazz
    }

    class ActivityLifecycleImpl : Application.ActivityLifecycleCallbacks {
        val activityStack = ArrayDeque<Activity>()

        private fun moveToTop(activity: Activity) = activityStack.run {
            // The remove/add is skipped when the activity is already at the tail, such as when it
            // is resumed right after being started.
            if (peekLast() != activity) {
                remove(activity)
                addLast(activity)
            }
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            moveToTop(activity)
        }

        override fun onActivityStarted(activity: Activity) {
            moveToTop(activity)
        }

        override fun onActivityResumed(activity: Activity) {
            moveToTop(activity)
        }

        override fun onActivityPaused(activity: Activity) {}

        override fun onActivityStopped(activity: Activity) {}

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

        override fun onActivityDestroyed(activity: Activity) {
            activityStack.remove(activity)
        }
    }
}
