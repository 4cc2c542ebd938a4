/*
 * Contract for building each state page: every method gets the host layout and an optional earlier
 * view to reuse and returns the view to show, with message, button text and click action for empty
 * and error.
 */
package com.quavoro.baselibrary.widget.statepage.manager

import android.view.View
import com.quavoro.baselibrary.widget.statepage.StateFrameLayout

interface IStatePageManager {

    fun createLoadingView(root: StateFrameLayout, view: View?): View

    fun createEmptyView(
        root: StateFrameLayout,
        view: View?,
        message: String?,
        buttonText: String?,
        onClick: (() -> Unit)?
    ): View

    fun createErrorView(
        root: StateFrameLayout,
        view: View?,
        message: String?,
        buttonText: String?,
        onClick: (() -> Unit)?
    ): View
}
