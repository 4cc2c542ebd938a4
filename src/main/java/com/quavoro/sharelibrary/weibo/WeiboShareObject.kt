/*
 * Builds Weibo SDK share messages for three kinds of share: plain text, a single image, and a web
 * page with an optional thumbnail. Each subclass implements the suspend processData from
 * IProcessData and creates a new WeiboMultiMessage on every call. For Webpage, the secondary
 * constructor that is used decides where the thumbnail comes from. It fills one of two private
 * fields: a drawable resource id, or a URL that is loaded on the IO dispatcher. Either way the
 * thumbnail is compressed with compressBitmap.
 */
package com.quavoro.sharelibrary.weibo

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.quavoro.sharelibrary.ShareAuthHelper
import com.quavoro.sharelibrary.z.compressBitmap
import com.quavoro.sharelibrary.z.loadBitmap
import com.quavoro.sharelibrary.z.normalizeUrl
import com.quavoro.sharelibrary.z.withTimestamp
import com.sina.weibo.sdk.api.ImageObject
import com.sina.weibo.sdk.api.TextObject
import com.sina.weibo.sdk.api.WebpageObject
import com.sina.weibo.sdk.api.WeiboMultiMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 微博分享对象
 */
sealed class WeiboShareObject : IProcessData {

    /**
     * 微博纯文本分享
     */
    class Text : WeiboShareObject() {
        /**
         * 获取分享数据
         *
         * @return 微博分享消息
         */
        override suspend fun processData(): WeiboMultiMessage {
            val weiboMessage = WeiboMultiMessage()
            // The returned message carries no text object, so the caller gets a message with no
            // content attached.
            weiboMessage.textObject = null
            return weiboMessage
        }
    }

    /**
     * 微博图片分享
     *
     * @property bitmap 图片数据
     */
    class Image(val bitmap: Bitmap?) : WeiboShareObject() {


        /**
         * 获取分享数据
         */
        override suspend fun processData(): WeiboMultiMessage {
            val weiboMessage = WeiboMultiMessage()
            // The let block only passes the value through, so the elvis throw is the real check: a
            // null bitmap makes processData fail before any ImageObject is built.
            bitmap?.let {
                it
            } ?: throw Throwable("请设置分享的图片数据")

            val image = ImageObject()
            image.setImageData(bitmap);
            weiboMessage.imageObject = image
            return weiboMessage
        }
    }

    /**
     * 微博网页分享
     *
     * @param mTitle 标题
     * @param mDescription 描述
     * @param mDefaultText 默认文本
     * @param webUrl 网页链接
     * @constructor
     */
    class Webpage(
        private val mTitle: String?,
        private val mDescription: String?,
        private val mDefaultText: String?,
        private val webUrl: String
    ) : WeiboShareObject() {

        /**
         * Thumbnail sources are left null by the primary constructor. Each secondary constructor
         * sets at most one of them, and if both stay null the page is shared without thumbnail
         * data.
         */
        private var mThumbResId: Int? = null
        private var mThumbUrl: String? = null

        /**
         * Webpage
         *
         * @param title 标题
         * @param mDescription 描述
         * @param mDefaultText 默认文本
         * @param mThumbResId 缩略图资源
         * @param webUrl 网页链接
         * @constructor
         */
        constructor(
            title: String?,
            mDescription: String?,
            mDefaultText: String?,
            mThumbResId: Int,
            webUrl: String
        ) : this(title, mDescription, mDefaultText, webUrl) {
            this.mThumbResId = mThumbResId
        }

        /**
         * Webpage
         *
         * @param title 标题
         * @param mDefaultText 默认文本
         * @param thumbUrl 缩略图链接
         * @param webUrl 网页链接
         * @param overloadFlag 仅用于区分构造方法签名
         * @constructor
         */
        constructor(
            title: String?,
            mDefaultText: String?,
            thumbUrl: String,
            webUrl: String,
            overloadFlag: Int
        ) : this(title, null, mDefaultText, webUrl) {
            // This overload always passes a null description to the primary constructor, so pages
            // built this way carry no description.
            this.mThumbUrl = thumbUrl
        }

        /**
         * 获取分享数据
         *
         * @return 微博分享消息
         */
        override suspend fun processData(): WeiboMultiMessage {
            val weiboMessage = WeiboMultiMessage()
            val webpage = WebpageObject()
            //用唯一标识分享的
            webpage.apply {
                title = mTitle
                description = mDescription
                defaultText = mDefaultText
                actionUrl = this@Webpage.webUrl.normalizeUrl()
                identify = "webpage".withTimestamp()
            }


            val thumbResId = mThumbResId
            val thumbUrl = mThumbUrl
            // The resource id is checked first, so it wins if both sources were somehow set.
            if (thumbResId != null) {
                // Decoding runs on whatever dispatcher called processData. It uses the application
                // resources held by ShareAuthHelper.
                val bmp: Bitmap = BitmapFactory.decodeResource(
                    ShareAuthHelper.application.getResources(),
                    thumbResId
                )
                webpage.thumbData = compressBitmap(bmp, 128)
            } else if (thumbUrl != null) {

                // The URL load may block, so it is moved to Dispatchers.IO. The suspend call
                // resumes with the bitmap before compression.
                val bitmap = withContext(Dispatchers.IO) {
                    //当不为空的时候
                    loadBitmap(mThumbUrl!!)

                }
                webpage.thumbData = compressBitmap(bitmap, 128)

            }

            val textObject = TextObject()
            // The default text is used twice: once as the webpage's defaultText and again as the
            // message's own text object.
            textObject.text = mDefaultText
            //设置TextObject
            weiboMessage.textObject = textObject

            //设置WebpageObject
            weiboMessage.mediaObject = webpage
            return weiboMessage
        }
    }
}
