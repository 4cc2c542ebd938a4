/*
 * Hides the keyboard and clears focus from the search field on any editor action, such as the
 * search key.
 */
package com.quavoro.question.ui.question.fragment

import android.view.KeyEvent
import android.widget.TextView
import com.quavoro.ktutils.core.hideSoftInputAndBlur

class SearchEditorActionListener(private val fragment: AddTopicDialogFragment) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        fragment.binding.et.hideSoftInputAndBlur()
        // Returning true consumes the action, so the default handling does not run.
        return true
    }

}
