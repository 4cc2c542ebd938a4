/*
 * Declares a LinearLayout subclass, built through a protected constructor, with a getter and a
 * setter for its text content.
 */
package com.quavoro.resume.ui.editPersonalInfo.widget

import android.widget.LinearLayout

class PersonalInfoItem protected constructor() : LinearLayout(null) {

    fun getContent(): String = throw NullPointerException()

    fun setContent(content: CharSequence) {
        throw NullPointerException()
    }
}
