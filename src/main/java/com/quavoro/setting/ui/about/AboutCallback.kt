/*
 * Acts as one function-typed callback for the about page. The mode given to the constructor picks
 * which branch runs on every invoke, and the argument is cast to match that branch.
 */
package com.quavoro.setting.ui.about

import android.view.View
import com.quavoro.baselibrary.db.config.AppConfigV2Model
import com.xiaojinzi.component.impl.Router

// mode 0 shows the global config, 1 closes the page, any other value opens the ICP filing lookup
class AboutCallback(val activity: AboutActivity, val mode: Int) : Function1<Any?, Any> {
    override fun invoke(p: Any?): Any {
        when (mode) {
            0 -> {
                // The argument may be null, which clears both texts instead of failing.
                val config = p as AppConfigV2Model.GlobalConfig?
                activity.binding.detailText.text = config?.officialEmail
                activity.binding.footerText.text = config?.wechatPublicCode
            }

            1 -> {
                val view = p as View
                activity.finish()
            }

            else -> {
                val view = p as View
                Router.with(activity)
                    .url("https://beian.mps.gov.cn/#/query/appSearch")
                    .forward()
            }
        }
        // Returns Unit because Function1<Any?, Any> needs a non-null result.
        return Unit
    }
}
