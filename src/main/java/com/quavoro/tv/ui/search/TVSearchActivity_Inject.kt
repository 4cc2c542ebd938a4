/*
 * Copies the "keyword" extra from the launch bundle into TVSearchActivity.hintText, following the
 * attrAutoWireMode read from the component config. The one-argument form uses an empty Bundle when
 * the intent has no extras and then delegates to the two-argument form. If the key is absent,
 * hintText is left untouched in every mode.
 */
package com.quavoro.tv.ui.search

import android.os.Bundle
import androidx.annotation.Keep
import com.xiaojinzi.component.Component
import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno
import com.xiaojinzi.component.support.AttrAutoWireMode
import com.xiaojinzi.component.support.Inject
import com.xiaojinzi.component.support.ParameterSupport

@Keep
@ComponentGeneratedAnno
class TVSearchActivity_Inject : Inject<TVSearchActivity> {

    override fun injectAttrValue(target: TVSearchActivity) {
        injectAttrValue(target, target.intent?.extras ?: Bundle())
    }

    override fun injectAttrValue(target: TVSearchActivity, bundle: Bundle) {
        val attrAutoWireMode: AttrAutoWireMode =
            Component.requiredConfig().attrAutoWireMode
        if (ParameterSupport.containsKey(bundle, "keyword")) {
            when (attrAutoWireMode) {
                // In Default mode a null string keeps the current hintText, while in Override mode
                // a null replaces it; any other mode changes nothing.
                AttrAutoWireMode.Default -> target.hintText =
                    (ParameterSupport.getString(bundle, "keyword") ?: target.hintText)
                AttrAutoWireMode.Override -> target.hintText =
                    ParameterSupport.getString(bundle, "keyword")
                else -> {}
            }
        }
    }

    /**
     * This target has no services to inject, so the method does nothing.
     */
    override fun injectService(target: TVSearchActivity) {}

}
