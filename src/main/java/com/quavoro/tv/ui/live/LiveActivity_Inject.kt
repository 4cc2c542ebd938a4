/*
 * Fills LiveActivity.id from the "id" extra of the launch intent, using the Router library's
 * configured auto-wire mode. injectService does nothing.
 */
package com.quavoro.tv.ui.live

import android.os.Bundle
import androidx.annotation.Keep
import com.xiaojinzi.component.Component
import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno
import com.xiaojinzi.component.support.AttrAutoWireMode
import com.xiaojinzi.component.support.Inject
import com.xiaojinzi.component.support.ParameterSupport

@Keep
@ComponentGeneratedAnno
class LiveActivity_Inject : Inject<LiveActivity> {

    override fun injectService(target: LiveActivity) {
    }

    override fun injectAttrValue(target: LiveActivity) {
        this.injectAttrValue(
            target, target.intent?.extras ?: Bundle()
        )
    }

    override fun injectAttrValue(target: LiveActivity, bd: Bundle) {
        val activity = target
        if (ParameterSupport.containsKey(
                bd,
                "id"
            )
        ) {
            // In Override mode a stored null makes the force-unwrap throw. Default mode keeps the
            // current id when the value is null. Any other mode leaves id untouched.
            when (Component.requiredConfig().getAttrAutoWireMode()) {
                AttrAutoWireMode.Override -> activity.id = ParameterSupport.getLong(
                    bd,
                    "id"
                )!!

                AttrAutoWireMode.Default -> activity.id =
                    ParameterSupport.getLong(
                        bd,
                        "id"
                    ) ?: activity.id

                else -> {}
            }
        }
    }
}
