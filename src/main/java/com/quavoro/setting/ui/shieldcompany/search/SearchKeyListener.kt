/*
 * Starts a company search on Enter key down and consumes only that event; Enter up and every other
 * key return false.
 */
package com.quavoro.setting.ui.shieldcompany.search

import android.view.KeyEvent
import android.view.View

class SearchKeyListener (private val activity: SearchActivity): View.OnKeyListener {
    override fun onKey(view: View, keyCode: Int, event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
            activity.searchCompanies()
            return true
        }
        return false
    }
}
