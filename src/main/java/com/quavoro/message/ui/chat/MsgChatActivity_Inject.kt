/*
 * Copies intent extras into MsgChatActivity fields: the "id" extra becomes draftText and
 * "key_type" becomes sType. The global attrAutoWireMode decides how a key that is present gets
 * applied. Absent keys, and modes other than Default and Override, leave the fields untouched.
 */
package com.quavoro.message.ui.chat

import android.os.Bundle
import androidx.annotation.Keep
import com.quavoro.message.model.HomeMessageListModel
import com.xiaojinzi.component.Component
import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno
import com.xiaojinzi.component.support.AttrAutoWireMode
import com.xiaojinzi.component.support.Inject
import com.xiaojinzi.component.support.ParameterSupport

@Keep
@ComponentGeneratedAnno
class MsgChatActivity_Inject : Inject<MsgChatActivity> {

    override fun injectService(target: MsgChatActivity) {
    }

    override fun injectAttrValue(target: MsgChatActivity) {
        // A null intent or null extras falls back to an empty Bundle, so nothing is assigned and
        // nothing fails.
        val bundle = target.intent?.extras ?: Bundle()
        injectAttrValue(target, bundle)
    }

    override fun injectAttrValue(target: MsgChatActivity, bundle: Bundle) {
        val attrAutoWireMode = Component.requiredConfig().attrAutoWireMode
        if (ParameterSupport.containsKey(bundle, "id")) {
            when (attrAutoWireMode) {
                // Default keeps the existing draftText when the stored string is null.
                AttrAutoWireMode.Default -> target.draftText =
                    ParameterSupport.getString(bundle, "id") ?: target.draftText
                // Override uses !!, so an "id" key mapped to null throws NullPointerException.
                AttrAutoWireMode.Override -> target.draftText =
                    ParameterSupport.getString(bundle, "id")!!
                else -> {
                }
            }
        }
        if (ParameterSupport.containsKey(bundle, "key_type")) {
            when (attrAutoWireMode) {
                AttrAutoWireMode.Default -> target.sType =
                    ParameterSupport.getSerializable(bundle, "key_type") as HomeMessageListModel.SType?
                        ?: target.sType
                // Override can set sType to null when the extra itself is null.
                AttrAutoWireMode.Override -> target.sType =
                    ParameterSupport.getSerializable(bundle, "key_type") as HomeMessageListModel.SType?
                else -> {
                }
            }
        }
    }

}
