package tasks

import com.quavoro.httplibrary.student.StudentHttpManager
import com.quavoro.push.PushApi

/**
 * Registers the push registration id [token] with the app's server for the logged-in student ([kind]
 * 8, PushHelper.applyRegistrationId). execute() blocks, so this runs off the main thread; a failure
 * is dropped and not retried.
 */
class TokenTask(private val token: String, private val kind: Int) : Runnable {
    override fun run() {
        try {
            val service = StudentHttpManager.getNet(StudentHttpManager.baseUrl).create(PushApi::class.java)
            service.updateDeviceToken(token, "android").execute()
        } catch (e: Exception) {
            // the next login registers again
        }
    }
}
