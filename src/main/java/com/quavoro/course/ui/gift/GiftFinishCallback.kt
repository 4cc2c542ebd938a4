/*
 * Finishes the given GiftActivity when a routed navigation succeeds; other callbacks keep
 * CallbackAdapter's defaults.
 */
package com.quavoro.course.ui.gift

import com.xiaojinzi.component.impl.RouterResult
import com.xiaojinzi.component.support.CallbackAdapter

class GiftFinishCallback(private val activity: GiftActivity) : CallbackAdapter() {

    override fun onSuccess(result: RouterResult) {
        activity.finish()
    }

}
