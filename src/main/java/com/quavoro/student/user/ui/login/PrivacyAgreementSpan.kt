/*
 * A clickable span in the privacy text that opens the model's protocol URL as a web page through
 * the router. It is drawn in link colour without underline. A null model passes a null URL.
 */
package com.quavoro.student.user.ui.login

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.quavoro.baselibrary.router.webPage
import com.quavoro.student.user.model.PrivacyAgreementModel
import com.xiaojinzi.component.impl.Router

class PrivacyAgreementSpan(
    private val activity: LoginActivity,
    private val model: PrivacyAgreementModel?
) : ClickableSpan() {
    override fun onClick(widget: View) {
        Router.with(activity)
            .webPage(model?.protocolUrl)
            .forward()
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = ds.linkColor
        ds.isUnderlineText = false
    }
}
