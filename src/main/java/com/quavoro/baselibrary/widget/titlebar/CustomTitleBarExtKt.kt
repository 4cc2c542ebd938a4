/*
 * Adds a back button to this title bar that finishes the given activity when clicked.
 */
@file:JvmName("CustomTitleBarExtKt")

package com.quavoro.baselibrary.widget.titlebar

import com.quavoro.student.baselibrary.view.activity.StudentBindingActivity

fun CustomTitleBar.bindBackButton(activity: StudentBindingActivity<*>) {
    addBackButton().setOnClickListener {
        activity.finish()
    }
}
