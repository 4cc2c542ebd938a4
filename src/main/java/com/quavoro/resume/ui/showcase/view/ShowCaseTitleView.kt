/*
 * View class whose protected no-argument constructor passes a null context to LinearLayout;
 * reading or writing any of its three text properties throws NullPointerException.
 */
package com.quavoro.resume.ui.showcase.view

import android.widget.LinearLayout

class ShowCaseTitleView protected constructor() : LinearLayout(null) {
    var title: CharSequence?
        set(value) {
            throw NullPointerException()
        }
        get() = throw NullPointerException()
    var contentText: String
        set(value) {
            throw NullPointerException()
        }
        get() = throw NullPointerException()
    var contentHint: String
        set(value) {
            throw NullPointerException()
        }
        get() = throw NullPointerException()
}
