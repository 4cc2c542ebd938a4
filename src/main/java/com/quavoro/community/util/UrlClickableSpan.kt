/*
 * A ClickableSpan that routes clicks to path "web" with its URL under "url", drawing the text in a
 * fixed resource color without underline.
 */
package com.quavoro.community.util

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.quavoro.baselibrary.router.appPath
import com.quavoro.ktutils.KtUtilCode
import com.xiaojinzi.component.impl.Router

/**
 * 简单的url点击span
 */
internal class UrlClickableSpan(private val url: String) :
    ClickableSpan() {
    override fun onClick(widget: View) {
        Router.with(widget.context).appPath("web").putString("url", url).forward()
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = (KtUtilCode.getApplication().getColor(0x7f060033))
        ds.isUnderlineText = false
    }

}
