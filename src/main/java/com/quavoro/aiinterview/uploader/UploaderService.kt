/*
 * Runs uploads off the main thread: startUploader puts the module name, log id and question id
 * into an Intent and starts this service. onHandleIntent then runs on the IntentService worker
 * thread, reads the three values back and passes them to Uploader's upload.
 */
package com.quavoro.aiinterview.uploader

import android.app.IntentService
import android.content.Context
import android.content.Intent

class UploaderService : IntentService("UploaderService") {


    override fun onHandleIntent(intent: Intent?) {
        intent?: return
        // A missing extra becomes an empty string, so upload is still called.
        val questionId = intent.getStringExtra("questionId") ?: ""
        val logId = intent.getStringExtra("logId") ?: ""
        val module = intent.getStringExtra("MODULE") ?: ""
        (Uploader.get(applicationContext) as Uploader).upload(module, logId, questionId)
    }

    companion object {
        @JvmStatic
        fun startUploader(context: Context, moduleName: String, logId: String, questionId: String) {
            val intent = Intent(context, UploaderService::class.java)
            intent.putExtra("MODULE",moduleName)
            intent.putExtra("logId",logId)
            intent.putExtra("questionId",questionId)
            context.startService(intent)
        }
    }
}
