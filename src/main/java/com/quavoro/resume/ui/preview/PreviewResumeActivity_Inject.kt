/*
 * Copies the intent extras "id" and "language" into the activity's resumeUuid and language fields,
 * following the global attribute auto-wire mode. A missing key leaves its field untouched. In
 * Default mode a null extra also keeps the current value, while Override applies !! and throws
 * NullPointerException on null. injectService does nothing.
 */
package com.quavoro.resume.ui.preview

import android.os.Bundle
import androidx.annotation.Keep
import com.xiaojinzi.component.Component
import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno
import com.xiaojinzi.component.support.AttrAutoWireMode
import com.xiaojinzi.component.support.Inject
import com.xiaojinzi.component.support.ParameterSupport

/**
 * 注入类
 *
 * @see PreviewResumeActivity
 */
@Keep
@ComponentGeneratedAnno
public class PreviewResumeActivity_Inject : Inject<PreviewResumeActivity> {
  override fun injectAttrValue(target: PreviewResumeActivity) {
    // With no extras an empty Bundle is used, so neither key is found and no field changes.
    injectAttrValue(target, target.getIntent()?.getExtras() ?: android.os.Bundle())
  }

  override fun injectAttrValue(target: PreviewResumeActivity, bundle: Bundle) {
    // The mode is read once per call and applies to both keys.
    val attrMode = Component.requiredConfig().getAttrAutoWireMode()
    if (ParameterSupport.containsKey(bundle, "id")) {
      when(attrMode) {
        AttrAutoWireMode.Default -> target.resumeUuid = ParameterSupport.getString(bundle, "id") ?: target.resumeUuid
        AttrAutoWireMode.Override -> target.resumeUuid = ParameterSupport.getString(bundle, "id")!!
        else -> {}
      }
    }
    if (ParameterSupport.containsKey(bundle, "language")) {
      when(attrMode) {
        AttrAutoWireMode.Default -> target.language = ParameterSupport.getString(bundle, "language") ?: target.language
        AttrAutoWireMode.Override -> target.language = ParameterSupport.getString(bundle, "language")!!
        else -> {}
      }
    }
  }

  override fun injectService(target: PreviewResumeActivity) {
  }
}
