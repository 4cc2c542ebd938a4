/*
 * Saves images handed over by a web page to the gallery, and shares them through the system share
 * sheet. Each instance is built from either an activity or a BaseWebFragment, and both
 * constructors register a storage-permission launcher whose denial path ends in
 * checkStoragePermission. On Android Q and later, saveImage writes a url or base64 model at once;
 * on older versions it keeps the model and owner and asks for WRITE_EXTERNAL_STORAGE. shareImage
 * writes a JPEG into the cache directory and opens a chooser. All user feedback goes through the
 * nullable context, so toasts are skipped while it is unset.
 */
package com.quavoro.baselibrary.webview.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.quavoro.baselibrary.dialog.PermissionPermanentlyDeniedDialog
import com.quavoro.baselibrary.webview.base.BaseWebFragment
import com.quavoro.baselibrary.webview.model.SaveImageModel
import com.quavoro.ktutils.core.getContentUri
import com.quavoro.ktutils.core.matches
import com.quavoro.ktutils.core.saveToFile
import com.quavoro.ktutils.core.saveToGallery
import com.quavoro.ktutils.core.saveImageBytes
import com.quavoro.ktutils.core.showToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okio.ByteString.Companion.decodeBase64
import java.io.File
import java.lang.ref.WeakReference

class WebImageTools {
    /**
     * Registration happens in the constructors, so an instance must be created before its activity
     * or fragment reaches STARTED, as AndroidX requires.
     */
    val permissionLauncher: ActivityResultLauncher<String>
    // 待保存的模型
    var pendingModel: SaveImageModel? = null
    /**
     * Set at once for an activity, but for a fragment only from onStart onward, so it stays null
     * until the fragment first starts.
     */
    var context: Context? = null
    /**
     * A weak reference, so the owner waiting on the permission request can still be
     * garbage-collected.
     */
    var lifecycleOwnerRef: WeakReference<LifecycleOwner>? = null

    constructor(activity: ComponentActivity) {
        this.context = activity
        this.permissionLauncher =
            activity.registerForActivityResult(
                ActivityResultContracts.RequestPermission()
            ) { granted ->
                if (!granted) {
                    // Any denial leads here, and checkStoragePermission picks between the settings
                    // dialog and a toast.
                    checkStoragePermission(activity)
                }
            }
    }

    constructor(fragment: BaseWebFragment<*>) {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {}
            override fun onStart(owner: LifecycleOwner) {
                // Reassigned on every start, so the context always comes from the fragment's
                // current host.
                context = fragment.requireContext()
            }

            override fun onResume(owner: LifecycleOwner) {}
            override fun onPause(owner: LifecycleOwner) {}
            override fun onStop(owner: LifecycleOwner) {}
            override fun onDestroy(owner: LifecycleOwner) {}
        })
        this.permissionLauncher =
            fragment.registerForActivityResult(
                ActivityResultContracts.RequestPermission()
            ) { granted ->
                if (!granted) {
                    checkStoragePermission(fragment.requireActivity())
                }
            }
    }

    fun saveImage(lifecycleOwner: LifecycleOwner, model: SaveImageModel?) {
        // From Q onward no storage permission is requested, so the save runs directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // A null model returns before pendingModel is cleared.
            if (model == null) return
            try {
                val content = model.content
                val type = model.type
                // The type match is exact and case-sensitive; any other type saves nothing but
                // still clears pendingModel.
                if ("url" == type) {
                    // The download runs on the IO dispatcher; saving and the toast run back in the
                    // owner's lifecycle scope, and the job is cancelled if the owner is destroyed.
                    lifecycleOwner.lifecycleScope.launch {
                        val bitmap = withContext(Dispatchers.IO) {
                            downloadBitmap(model.content)
                        }
                        val uri = bitmap?.saveToGallery(Bitmap.CompressFormat.JPEG, true)
                        context?.showToast(if (uri != null) "保存成功" else "保存失败")
                    }
                } else if ("base64" == type) {
                    // The prefix check ignores case, and so does the replace, so
                    // "DATA:IMAGE/PNG;BASE64,xyz" leaves only "xyz". Other data types, such as
                    // gif, match neither branch and show no toast.
                    if (content.startsWith("data:image/png;base64,", true)) {
                        val base64 = content.replace("data:image/png;base64,", "", true)
                        // Okio returns null for invalid base64, which produces the failure toast.
                        val bytes = base64.decodeBase64()?.toByteArray()
                        val uri = bytes?.let { saveImageBytes(it, Bitmap.CompressFormat.PNG) }
                        context?.showToast(if (uri != null) "保存成功" else "保存失败")
                    } else if (content.startsWith("data:image/jpeg;base64,", true)) {
                        val base64 = content.replace("data:image/jpeg;base64,", "", true)
                        val bytes = base64.decodeBase64()?.toByteArray()
                        val uri = bytes?.let { saveImageBytes(it, Bitmap.CompressFormat.JPEG) }
                        context?.showToast(if (uri != null) "保存成功" else "保存失败")
                    }
                }
            } catch (e: Exception) {
                context?.showToast("保存失败")
                e.printStackTrace()
            }
            pendingModel = null
        } else {
            pendingModel = model
            // The previous reference is cleared before the new owner replaces it.
            lifecycleOwnerRef?.clear()
            lifecycleOwnerRef = WeakReference<LifecycleOwner>(lifecycleOwner)
            permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    /**
     * 分享图片
     */
    fun shareImage(lifecycleOwner: LifecycleOwner, source: String) {
        lifecycleOwner.lifecycleScope.launch {
            // Falls back to internal cache when external storage is unavailable.
            val cacheDir = context?.externalCacheDir ?: context?.cacheDir
            // Named by the current time in milliseconds under a "web" subfolder, e.g.
            // web/<millis>.jpg.
            val file = File(
                cacheDir,
                "web/${System.currentTimeMillis()}.jpg"
            )
            // Stays null when the download or decode fails, and only true lets sharing continue.
            var isOk: Boolean? = null
            if (source.matches("[a-zA-z]+://[^\\s]*")) {
                val bitmap = withContext(Dispatchers.IO) {
                    downloadBitmap(source)
                }
                if (bitmap != null) {
                    isOk =
                        bitmap.saveToFile(file, Bitmap.CompressFormat.JPEG, 90, recycle = true)
                }
            } else {
                // Invalid base64 ends the share silently, with no toast.
                val bytes = source.decodeBase64()?.toByteArray() ?: return@launch
                // Returns null when the bytes are not a decodable image.
                val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                isOk =
                    bitmap?.saveToFile(file, Bitmap.CompressFormat.JPEG, 90, recycle = true)
            }
            if (isOk != true) return@launch
            try {
                val intent = Intent(Intent.ACTION_SEND).apply {
                    type = "image/*"
                    putExtra(Intent.EXTRA_STREAM, file.getContentUri())
                    // Lets the receiving app read the content URI of the cached file.
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                context?.startActivity(Intent.createChooser(intent, "分享图片"))
            } catch (e: Exception) {
                e.printStackTrace()
                context?.showToast("分享失败")
            }
        }
    }

    /**
     * 存储权限被拒绝后的提示：已永久拒绝时弹出前往设置的对话框，否则提示需要授权
     */
    fun checkStoragePermission(activity: Activity) {
        // Called only after a denial, where a false rationale means the system will no longer show
        // the prompt.
        val isHintDenied =
            !ActivityCompat.shouldShowRequestPermissionRationale(
                activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        if (isHintDenied) {
            val dialog = PermissionPermanentlyDeniedDialog(activity)
            dialog.showStoragePermissionHint()
            dialog.binding.messageText.text = "您已永久禁止了存储权限，需要存储权限才能保存图片，请前往【设置】页面手动开启～"
            dialog.show()
        } else {
            // Rationale can still be shown, so a plain hint is enough.
            context?.showToast("请先授予存储权限才可使用该功能")
        }
    }
}
