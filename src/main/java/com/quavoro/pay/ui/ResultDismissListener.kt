package com.quavoro.pay.ui

import android.content.DialogInterface
import com.quavoro.question.model.MessageModel
import com.quavoro.question.utils.SPUtils
import kotlin.jvm.internal.Ref

/**
 * Kind 0 expects a TipsDialog and PayResultCallback; other kinds expect a Ref.ObjectRef and
 * MessageModel. Other types throw ClassCastException.
 */
internal class ResultDismissListener(
    private val kind: Int,
    private val subject: Any,
    private val extra: Any,
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialogInterface: DialogInterface) {
        when (kind) {
            0    -> (subject as TipsDialog).let {
                val callback = extra as PayResultCallback
                // A null tag means no result was stored, so the callback receives null.
                if (it.binding.primaryButton.tag == null) callback.invoke(null) else callback.invoke(it.binding.primaryButton.tag as Boolean)
            }
            else -> {
                val content = (subject as Ref.ObjectRef<*>).element as String?
                if (content != null) {
                    val msg = extra as MessageModel
                    SPUtils.ReviewCache.saveContent(msg.answerId, msg.commentsId, msg.replyId, content)
                }
            }
        }
    }
}
