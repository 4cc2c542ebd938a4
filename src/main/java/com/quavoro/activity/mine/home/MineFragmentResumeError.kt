/*
 * Turns a resume failure into an on-screen error only when there is text to show.
 */
package com.quavoro.activity.mine.home

internal fun MineFragment.handleResumeError(throwable: Throwable) {
    // Null or blank messages show nothing.
    if (throwable.message.isNullOrBlank().not()) {
        showError(throwable.message ?: "")
    }
}
