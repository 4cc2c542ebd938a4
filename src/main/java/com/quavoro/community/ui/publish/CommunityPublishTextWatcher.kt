/*
 * Enables or disables the activity's publish button after each edit of the watched text. Blank or
 * null text colours the button C3 and makes it unclickable. Any other text colours it C10 and
 * makes it clickable.
 */
package com.quavoro.community.ui.publish

import android.text.Editable
import android.text.TextWatcher
import com.quavoro.community.R

class CommunityPublishTextWatcher(private val activity: CommunityPublishActivity) :
    TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // This flag is set on every edit, including one that leaves the text empty.
        activity.imageAdded = true
        if (s.isNullOrBlank()) {
            activity.publishButton.setTextColor(activity.getColor(R.color.C3))
            activity.publishButton.isClickable = false
        } else {
            activity.publishButton.setTextColor(activity.getColor(R.color.C10))
            activity.publishButton.isClickable = true
        }

    }
}
