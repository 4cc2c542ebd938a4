/*
 * Activity result contract that opens OneTextEditorActivity from a OneTextEditorRequest and yields
 * a code paired with the edited text. createIntent stores the request code in requestType and
 * parseResult reads it back, so an instance reports the code of the last request it launched.
 */
package com.quavoro.resume.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.quavoro.resume.ui.educationexperience.editor.OneTextEditorActivity
import com.quavoro.resume_export.OneTextEditorRequest

class OneTextEditorActivityResult : ActivityResultContract<OneTextEditorRequest, Pair<Int, String>>() {

    /**
     * Stays -1 until createIntent runs, so a result parsed by an instance that never launched
     * reports -1.
     */
    var requestType: Int = -1

    override fun createIntent(context: Context, input: OneTextEditorRequest) =
        OneTextEditorActivity.createIntent(
            requester = input.activity,
            title = input.title ?: "",
            hint = input.hint ?: "",
            content = input.content,
            requestCode = input.requestCode.also { requestType = it },
            language = input.language,
            maxContentLength = input.maxContentLength,
            maxContentLengthEn = input.maxContentLengthEn,
            uuid = input.uuid,
            showCase = input.showCase,
        )

    override fun parseResult(resultCode: Int, intent: Intent?): Pair<Int, String> {
        return if (resultCode == Activity.RESULT_OK) {
            // If the intent or its KEY_RESULT extra is missing, Kotlin's nullable toString yields
            // the text "null", not an empty string.
            requestType to (intent?.getStringExtra("KEY_RESULT").toString())
        } else {
            // For any other result code, e.g. 0 for RESULT_CANCELED, that code replaces the
            // request code and the text is empty.
            resultCode to ""
        }
    }
}
