/*
 * A clickable span that opens the fixed rule page through the router. It is drawn like
 * PrivacyAgreementSpan, in link colour with no underline.
 */
package com.quavoro.student.user.ui.login

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.quavoro.baselibrary.router.webPage
import com.xiaojinzi.component.impl.Router

class PrivacyRuleSpan(private val activity: LoginActivity) : ClickableSpan() {
        override fun onClick(widget: View) {
            Router.with(activity)
                .webPage("https://www.internship-app.example/rule")
                .forward()
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.color = ds.linkColor
            ds.isUnderlineText = false
        }
    }
