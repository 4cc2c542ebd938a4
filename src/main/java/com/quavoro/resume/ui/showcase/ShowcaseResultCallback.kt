/*
 * Handles the activity results of the showcase screen, with one instance per launcher, chosen by a
 * fixed type code. Results that change content, such as description text, a picked picture or a
 * taken photo, update the views or the picture adapter and set picPending, so leaving the screen
 * then asks about unsaved changes. Each branch casts the result to what its type expects, so an
 * instance must be given to a launcher whose output matches.
 */
package com.quavoro.resume.ui.showcase

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import com.quavoro.ktutils.core.PermissionUtils
import com.quavoro.ktutils.core.showToast

/**
 * Activity result callbacks of the showcase screen, by [type]:
 *      0 -> description editor result
 *      1 -> gallery pick result
 *      2 -> camera permission result
 *      other -> take picture result
 */
class ShowcaseResultCallback(
    private val activity: ShowcaseActivity,
    private val type: Int
) : ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        when (type) {
            0 -> {
                // Only status 25, the request code set by ShowcaseActionHandler type 6, with
                // non-empty text changes the description.
                val (status, content) = result as Pair<Int, String>
                if (content.isNotEmpty() && status == 25) {
                    activity.viewBinding.titleContentThree.setContent(content)
                    activity.picPending = true
                }
            }
            1 -> {
                val uri = result as Uri?
                if (uri != null) {
                    // No five-picture cap is checked here; it is checked only before the picker
                    // opens.
                    activity.picAdapter.items.add(PicData(uri = uri))
                    activity.picAdapter.notifyDataSetChanged()
                    activity.picPending = true
                    // The title gets the new count, for example 3 after a picture is added to 2.
                    activity.updateUploadTitle(activity.picAdapter.items.size)
                } else {
                    activity.showToast("从图库获取图片失败")
                }
            }
            2 -> {
                val isGranted = result as Boolean
                if (isGranted) {
                    activity.openCamera()
                } else if (PermissionUtils.isPermanentlyDenied(
                        activity,
                        listOf(android.Manifest.permission.CAMERA)
                    )
                ) {
                    activity.showToast("应用没有<相机>权限，请前往设置打开")
                } else {
                    activity.showToast("应用没有<相机>权限")
                }
            }
            else -> {
                val isSaved = result as Boolean
                if (isSaved) {
                    // The photo is read from cameraImageUri stored on the activity, because the
                    // result itself is only a success flag.
                    val uri = activity.cameraImageUri
                    if (uri != null) {
                        activity.picAdapter.items.add(PicData(uri = uri))
                        activity.picAdapter.notifyDataSetChanged()
                        activity.picPending = true
                        activity.updateUploadTitle(activity.picAdapter.items.size)
                    }
                    // The stored uri is cleared only after a successful capture; a failed capture
                    // leaves it as it was.
                    activity.cameraImageUri = null
                }
            }
        }
    }
}
