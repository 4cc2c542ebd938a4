package com.quavoro.tv.ui.little.fragment

import kotlinx.coroutines.CoroutineScope

// Coroutine body launched from the input dialog to send the entered text
internal fun LiveFragment.sendInputText(text: CharSequence): suspend CoroutineScope.() -> Unit = {
    viewModel.sendTextMsg(text)
}
