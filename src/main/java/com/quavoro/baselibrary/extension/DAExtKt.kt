/*
 * Attaches lifecycle observers that send a page-enter event through DAHelper.DAPageChain on every
 * resume, and a page-leave event carrying the time on screen on every pause. Both events use the
 * same page name and pageParams. The Activity version observes the activity lifecycle, and the
 * Fragment version observes the fragment's view lifecycle. The section variant only joins the
 * section and the page name with a slash.
 */
package com.quavoro.baselibrary.extension

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.quavoro.dalibrary.DAHelper
import org.json.JSONObject

/**
 * 这个方法用于配置页面的曝光事件
 *
 * @param pageName 页面名字
 * @param pageParams 页面携带参数，作为da的eventParam字段
 */
fun ComponentActivity.registerPageInOutDa(pageName: String, pageParams: String?) {
    this.lifecycle.addObserver(object : DefaultLifecycleObserver {
        // Reset on every resume, so each pause measures only the most recent resumed span.
        private var startTime = 0L
        override fun onStart(owner: LifecycleOwner) {
        }

        override fun onResume(owner: LifecycleOwner) {
            startTime = System.currentTimeMillis()
            DAHelper.DAPageChain(pageName).apply {
                eventType = "Co_Event"
                eventId = "sxs_1000039"
                eventParam = pageParams
            }.send()
        }

        override fun onPause(owner: LifecycleOwner) {
            // Converts milliseconds to seconds as a float; for example, 2500 ms on screen is sent
            // as page_time 2.5.
            val time = (System.currentTimeMillis() - startTime) / 1000.0f
            val json = JSONObject().apply {
                put("page_time", time)
            }
            DAHelper.DAPageChain(pageName).apply {
                eventType = "Co_Event"
                eventId = "sxs_1000040"
                eventParam = pageParams
                eventValue = json.toString()
            }.send()
        }

        override fun onStop(owner: LifecycleOwner) {
        }

        override fun onDestroy(owner: LifecycleOwner) {
        }
    })
}

/**
 * 这个方法用于配置页面的曝光事件
 *
 * @param section 组件名称
 * @param pageName 页面名字
 * @param pageParams 页面携带参数，作为da的eventParam字段
 */
fun ComponentActivity.registerPageInOutDaWithSection(section: String?, pageName: String?, pageParams: String?) {
    // A null part becomes the text "null" through string concatenation; for example, a null
    // section with page "Home" gives "null/Home".
    registerPageInOutDa(section + "/" + pageName, pageParams)
}
/**
 * 这个方法用于配置页面的曝光事件
 *
 * @param pageName 页面名字
 * @param param 页面携带参数，作为da的eventParam字段
 */
fun Fragment.registerPageInOutDa(pageName: String, param: String?) {
    // viewLifecycleOwner throws while the fragment has no view, so call this from onViewCreated or
    // later; the observer then lives only as long as that view.
    this.viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
        private var startTime = 0L
        override fun onResume(owner: LifecycleOwner) {
            startTime = System.currentTimeMillis()
            DAHelper.DAPageChain(pageName).apply {
                eventType = "Co_Event"
                eventId = "sxs_1000039"
                eventParam = param
            }.send()
        }

        override fun onPause(owner: LifecycleOwner) {
            val time = (System.currentTimeMillis() - startTime) / 1000.0f
            val json = JSONObject().apply {
                put("page_time", time)
            }
            DAHelper.DAPageChain(pageName).apply {
                eventType = "Co_Event"
                eventId = "sxs_1000040"
                eventParam = param
                eventValue = json.toString()
            }.send()
        }
    })
}
