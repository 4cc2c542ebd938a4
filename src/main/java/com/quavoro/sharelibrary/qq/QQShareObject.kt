/*
 * Describes content to share through QQ and turns it into the SDK's Bundle. Each subclass writes
 * into one Bundle whose share type is set at construction, and getBundle adds its fields when
 * QQHelper's coroutine calls it. Image puts the absolute path of the file that saveBitmapToCache
 * returns. TextImage writes a trimmed title and summary, the link, and a thumbnail, which is
 * either a given address or a drawable cached under a share folder and registered in shareFiles
 * for release to delete.
 */
package com.quavoro.sharelibrary.qq

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import androidx.annotation.DrawableRes
import com.quavoro.sharelibrary.ShareAuthHelper
import com.quavoro.sharelibrary.z.normalizeUrl
import com.quavoro.sharelibrary.z.saveBitmapToCache
import com.quavoro.sharelibrary.z.shareFiles
import com.tencent.connect.share.QQShare
import java.io.File

/**
 * QQ 分享内容，由 [getBundle] 生成传给 QQ SDK 的参数
 */
abstract class QQShareObject(reqType: Int) : IProcessBundle {
    /**
     * getBundle fills this in place, so calling it again returns the same Bundle with its fields
     * overwritten.
     */
    protected val shareBundle = Bundle()

    init {
        //分享类型
        shareBundle.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, reqType)
    }

    class Image(
        reqType: Int
    ) : QQShareObject(reqType) {
        //要分享的图片，先保存到本地缓存，再以本地路径分享
        var bitmap: Bitmap? = null
        /**
         * A null bitmap leaves only the share type in the bundle.
         */
        override suspend fun getBundle(): Bundle {
            bitmap?.let { saveBitmapToCache(it).absolutePath }?.let {
                shareBundle.putString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL, it)
            }
            return shareBundle
        }
    }

    class TextImage(
        //(必填)标题
        val title: String,

        //(必填)点击后跳转的链接
        val targetUrl: String,

        //摘要
        val summary: String?,

        //缩略图地址
        var imageUrl: String?
    ) : QQShareObject(QQShare.SHARE_TO_QQ_TYPE_DEFAULT) {
        /**
         * Drawable variant: imageUrl stays null, so getBundle falls back to caching this resource.
         */
        constructor(
            title: String,
            targetUrl: String,
            summary: String?,
            @DrawableRes imageResId: Int,
        ) : this(
            title, targetUrl, summary, null
        ) {
            this.imageResId = imageResId
        }

        private var imageResId: Int? = null

        override suspend fun getBundle(): Bundle {
            title.let {
                // Keeps 29 characters when the title is over 30, so a 31-character title becomes
                // 29 long while a 30-character one is kept whole.
                if (it.length > 30) it.substring(0, 29) else it
            }.let {
                // An empty title is replaced by a single space.
                if (it.isEmpty()) {
                    " "
                } else {
                    it
                }
            }.apply {
                //标题，超过 30 个字符时截断
                shareBundle.putString(QQShare.SHARE_TO_QQ_TITLE, this)
            }

            summary?.let {
                // Same rule with a limit of 40: a 45-character summary becomes 39 long, and a null
                // summary becomes a space.
                if (it.length > 40) it.substring(0, 39) else it
            }.let {
                it ?: " "
            }.apply {
                //摘要，超过 40 个字符时截断
                shareBundle.putString(QQShare.SHARE_TO_QQ_SUMMARY, this)
            }

            targetUrl.normalizeUrl().apply {
                //点击后跳转的链接
                shareBundle.putString(QQShare.SHARE_TO_QQ_TARGET_URL, this)
            }

            // 缩略图：优先使用给定地址；否则将本地资源图片保存到分享缓存目录，使用其绝对路径
            imageUrl?.let {
                shareBundle.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, it)
            } ?: imageResId?.let { resId ->
                val externalCacheDir =
                    ShareAuthHelper.application.externalCacheDir ?: ShareAuthHelper.application.cacheDir
                val cacheDirPath = File("$externalCacheDir/share")
                if (!cacheDirPath.exists()) {
                    //如果文件夹不存在就创建一个
                    cacheDirPath.mkdir()
                }
                // The file is named by resource id, so sharing the same drawable again deletes and
                // rewrites the same file.
                val cacheFile = File(cacheDirPath, "$resId.jpg")
                if (cacheFile.exists()) {
                    cacheFile.delete()
                }
                // Null when the resource cannot be decoded; compress is then skipped and saved
                // stays false.
                val bitmap = BitmapFactory.decodeResource(ShareAuthHelper.application.resources, resId)
                var saved = false
                try {
                    val fos = cacheFile.outputStream()
                    // If decoding fails, an empty file is still created.
                    val compressed = bitmap?.compress(Bitmap.CompressFormat.JPEG, 85, fos) == true
                    fos.flush()
                    fos.close()
                    // saved is true only if compression reported success and writing threw
                    // nothing.
                    saved = compressed
                } catch (e: Exception) {
                    // ignore
                }
                // The bitmap is recycled once written, since only the file path is shared.
                if (bitmap != null && !bitmap.isRecycled) {
                    bitmap.recycle()
                }
                // Registered even when saving failed, so release still deletes an empty or partial
                // file.
                shareFiles.add(cacheFile)
                // On failure no image URL is put, and the share goes out without a thumbnail.
                if (saved) {
                    shareBundle.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, cacheFile.absolutePath)
                }
            }
            return shareBundle
        }
    }
}
