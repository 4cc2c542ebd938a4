/*
 * Routes login results from two sources to the login screen. As an activity-result callback owned
 * by ScanCodeLoginHelper, it handles either a QR scan result or a camera-permission answer. As a
 * one-key login listener owned by LoginActivity, it turns SDK status codes into a token login, an
 * error toast or an analytics event. The owner is cast differently on each path, so it must match
 * the role it is registered for.
 */
package com.quavoro.student.user.ui.login

import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener
import com.huawei.hms.ml.scan.HmsScan
import com.quavoro.baselibrary.utils.NetUrlConfig
import com.quavoro.dalibrary.DAHelper
import com.quavoro.httplibrary.student.StudentHttpManager
import com.quavoro.ktutils.core.launchCatch
import com.quavoro.ktutils.core.showToast
import com.quavoro.student.user.api.DebugAuthApi
import org.json.JSONObject

/**
 * kind 0 handles a scan result and any other value handles a permission result. A mismatched owner
 * type fails its cast with ClassCastException.
 */
class LoginResultCallback(
    private val owner: Any?,
    private val kind: Int,
) : ActivityResultCallback<Any?>, OneKeyLoginListener {

    override fun onActivityResult(result: Any?) {
        // For the non-zero kind, a camera grant of true calls startScan again, which can now
        // launch the scanner, while a refusal does nothing.
        when (kind) {
            0 -> {
                val hmsScan = result as HmsScan?
                val value = hmsScan?.originalValue
                // A null scan, which is what parseResult returns on cancel, or an empty value is
                // ignored.
                if (!value.isNullOrEmpty()) {
                    val helper = owner as ScanCodeLoginHelper
                    // The helper's activity may have been cleared, in which case the result is
                    // dropped.
                    val activity = helper.activity ?: return
                    val api = StudentHttpManager.getNet(NetUrlConfig.adminUrl)
                        .create(DebugAuthApi::class.java)
                    // The request runs in the activity's lifecycleScope. Any thrown error is shown
                    // as a toast and skips the success step.
                    activity.lifecycleScope.launchCatch(onError = {
                        helper.activity?.showToast(it.message)
                    }) {
                        // onLoginSuccess runs only after scanLogin returns without throwing, and
                        // only if the activity implements OnScanCodeLogin.
                        api.scanLogin(value!!)
                        (helper.activity as? ScanCodeLoginHelper.OnScanCodeLogin)?.onLoginSuccess()
                    }
                }
            }
            else -> if (result as Boolean) {
                (owner as ScanCodeLoginHelper).startScan()
            }
        }
    }

    override fun getOneKeyLoginStatus(code: Int, json: String?) {
        val activity = owner as LoginActivity
        when (code) {
            1000 -> {
                try {
                    // A null json or a missing "token" key throws here, which the catch below
                    // turns into a toast.
                    val token = JSONObject(json!!).getString("token")
                    activity.viewModel.loginByFlashLogin(token)
                } catch (e: Exception) {
                    activity.showToast("登录失败:token = null")
                    e.printStackTrace()
                }
            }

            1011 -> {
                DAHelper.addEvent(
                    "yjdl",
                    "Login",
                    "sxs_1000141"
                )
                // Returning early skips the trailing sxs_1000023 event for this code only.
                return
            }

            else -> {
                // Any other code hides the SDK loading view and shows innerDesc, or a fallback
                // message if json is null or unparsable.
                OneKeyLoginManager.getInstance().setLoadingVisibility(false)
                try {
                    activity.showToast(JSONObject(json!!).optString("innerDesc"))
                } catch (e: Exception) {
                    activity.showToast("登录失败")
                }
            }
        }
        // Every code except 1011 reaches this event.
        DAHelper.addEvent(
            "yjdl",
            "Login",
            "sxs_1000023"
        )
    }
}
