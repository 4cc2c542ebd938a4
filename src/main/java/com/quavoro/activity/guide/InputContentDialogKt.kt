/*
 * Turns an EditText's text changes into a cold Flow. Each collector attaches its own TextWatcher,
 * which is removed when that collector cancels.
 */
package com.quavoro.activity.guide

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow

/**
 * 输入框文本改变
 * @return Flow
 */
fun EditText.textChangeFlow(): Flow<CharSequence> {
    return createTextChangeFlow(this)
}

private fun createTextChangeFlow(editText: EditText): Flow<CharSequence> {
    return channelFlow {
        val listener = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.let {
                    // trySend does not suspend the UI-thread callback; if the channel buffer is
                    // full, the value is dropped.
                    trySend(it)
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        }
        editText.addTextChangedListener(listener)
        // Keeps the flow open until cancellation, then detaches the watcher so the EditText no
        // longer holds it.
        awaitClose { editText.removeTextChangedListener(listener) }
    }
}
