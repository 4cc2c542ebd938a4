package com.quavoro.baselibrary.status

/**
 * What a view model asks its screen to show: a progress dialog, or a toast.
 */
sealed class UIState {

    /**
     * Shows the progress dialog with [message] while [loading], hides it otherwise.
     */
    class Progress(val loading: Boolean, message: String?) : UIState() {
        val message: String = message ?: ""
    }

    class Toast(val message: String?) : UIState()
}
