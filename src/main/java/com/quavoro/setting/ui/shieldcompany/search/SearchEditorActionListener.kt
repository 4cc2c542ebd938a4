/*
 * Starts a company search when the keyboard's search action fires and consumes that event; any
 * other editor action returns false, so the text field handles it normally.
 */
package com.quavoro.setting.ui.shieldcompany.search

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

class SearchEditorActionListener(private val activity: SearchActivity) :
    TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        when (actionId) {
            EditorInfo.IME_ACTION_SEARCH -> {
                activity.searchCompanies()
                return true
            }
        }
        return false
    }

}
