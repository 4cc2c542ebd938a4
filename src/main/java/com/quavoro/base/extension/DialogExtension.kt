/*
 * Makes a dialog dismissible either by both the back press and an outside tap, or by neither.
 */
package com.quavoro.base.extension

import android.app.Dialog

fun Dialog.setDialogCancelable(value: Boolean) {
    setCancelable(value)
    setCanceledOnTouchOutside(value)
}
