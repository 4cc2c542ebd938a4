/*
 * Holds every shown ViewDialog of an activity in one full-screen layer, tracks them as a stack
 * with the newest first, and closes the top cancelable one on the back key. ViewDialog.show finds
 * this layer by tag or creates it; adding and removing children updates the stack, and the layer
 * hides itself once it is empty. findActivity walks wrapped contexts to reach the hosting
 * activity.
 */
package com.quavoro.viewdialog

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import java.util.LinkedList

class DialogContainer(context: Activity) : FrameLayout(context) {
    /**
     * push adds at the head, so firstOrNull is the most recently added dialog.
     */
    val dialogStack = LinkedList<View>()
    init {
        isFocusable = true;
        isFocusableInTouchMode = true;
        // The key listener only receives the back key while this layer has focus.
        requestFocus()
        // A high z draws the layer above its siblings in the decor view.
        z =  65535F
        setOnKeyListener(object : OnKeyListener {
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
                // 返回键关闭最上层的弹窗
                if (keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_UP) {
                    // Acting on ACTION_UP only means one press closes one dialog; returning false
                    // for a non-cancelable top dialog lets the key pass on.
                    val topDialog = dialogStack.firstOrNull() as? ViewDialog
                    if (topDialog != null && topDialog.cancelable) {
                        topDialog.dismiss()
                        return true
                    }
                }
                return false
            }
        })
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        if (child is ViewDialog) {
            dialogStack.push(child)
        }
    }

    override fun onViewRemoved(child: View) {
        super.onViewRemoved(child)
        if (child is ViewDialog) {
            dialogStack.remove(child)
            // The layer is hidden rather than removed, so show can find it again by tag and reuse
            // it.
            if (childCount == 0) {
                visibility = View.GONE
            }
        }
    }
}

/**
 * The activity a (possibly wrapped) context belongs to, or null.
 */
fun findActivity(context: Context?): Activity? {
    var current = context
    // Returns null when the chain ends in a context that is neither an Activity nor a
    // ContextWrapper, such as the base of an application context.
    while (current is ContextWrapper) {
        if (current is Activity) {
            return current
        }
        current = current.baseContext
    }
    return null
}
