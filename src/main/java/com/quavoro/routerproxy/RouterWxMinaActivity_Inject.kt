/*
 * Fills a RouterWxMinaActivity's userName and encodedPath from the "id" and "path" entries of a
 * Bundle, following the auto-wire mode set in the Component config. The one-argument
 * injectAttrValue supplies the activity intent's extras and hands them to the two-argument form,
 * while injectService does nothing.
 */
package com.quavoro.routerproxy

import android.os.Bundle
import androidx.annotation.Keep
import com.xiaojinzi.component.Component
import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno
import com.xiaojinzi.component.support.AttrAutoWireMode
import com.xiaojinzi.component.support.Inject
import com.xiaojinzi.component.support.ParameterSupport

@Keep
@ComponentGeneratedAnno
class RouterWxMinaActivity_Inject: Inject<RouterWxMinaActivity> {

    override fun injectService(target: RouterWxMinaActivity) {
    }

    override fun injectAttrValue(target: RouterWxMinaActivity) {
        // With no intent or no extras, an empty Bundle is used, so neither field is written.
        injectAttrValue(
            target,
            target.intent?.extras
                ?: Bundle()
        )
    }

    override fun injectAttrValue(target: RouterWxMinaActivity, bundle: Bundle) {
        // The mode is read once and applies to both keys. Override stores the lookup result even
        // when it is null. Default keeps the current field value when the lookup yields null. Any
        // other mode leaves the field alone.
        val autoWireMode = Component.requiredConfig().attrAutoWireMode
        // A missing "id" key skips the field entirely, whatever the mode.
        bundle.also { bundle ->
            if (ParameterSupport.containsKey(bundle = bundle, key = "id")) {
                when (autoWireMode) {
                    AttrAutoWireMode.Override -> {
                        val value = ParameterSupport.getString(bundle = bundle, key = "id")
                        target.apply { userName = value }
                    }
                    AttrAutoWireMode.Default -> {
                        val value = ParameterSupport.getString(bundle = bundle, key = "id") ?: target.userName
                        target.apply { userName = value }
                    }
                    else -> {
                    }
                }
            }
        }
        // The same rules apply to "path", which is written into encodedPath.
        bundle.also { bundle ->
            if (ParameterSupport.containsKey(bundle = bundle, key = "path")) {
                when (autoWireMode) {
                    AttrAutoWireMode.Override -> {
                        val value = ParameterSupport.getString(bundle = bundle, key = "path")
                        target.apply { encodedPath = value }
                    }
                    AttrAutoWireMode.Default -> {
                        val value = ParameterSupport.getString(bundle = bundle, key = "path") ?: target.encodedPath
                        target.apply { encodedPath = value }
                    }
                    else -> {
                    }
                }
            }
        }
    }
}
