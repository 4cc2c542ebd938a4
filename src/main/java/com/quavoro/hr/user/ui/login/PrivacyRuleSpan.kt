/*
 * Clickable span that opens the rules page through Router, drawn in the paint's link colour
 * without an underline.
 */
package com.quavoro.hr.user.ui.login

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.xiaojinzi.component.impl.Router

class PrivacyRuleSpan(val activity: HrLoginActivity) : ClickableSpan() {

    override fun onClick(widget: View) {
        Router.with(activity).url("https://www.careers.example/rule").forward()
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = ds.linkColor
        ds.isUnderlineText = false
    }

}
