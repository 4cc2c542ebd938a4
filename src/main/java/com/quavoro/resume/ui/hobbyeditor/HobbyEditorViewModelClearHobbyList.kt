/*
 * Publishes an empty list; this is the fallback used when loading fails.
 */
package com.quavoro.resume.ui.hobbyeditor

internal fun HobbyEditorViewModel.clearHobbyList() {
    hobbyList.value = emptyList()
}
