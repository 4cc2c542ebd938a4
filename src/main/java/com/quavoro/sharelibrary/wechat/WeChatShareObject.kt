/*
 * Builds WeChat SDK media messages for sharing text, images, web pages and mini programs. Each
 * subclass supplies its media object through getMediaObject, while the shared buildMessage fills
 * in the title, a byte-limited description and a thumbnail, then attaches that object last. The
 * thumbnail source is picked in a fixed order: bitmap, then resource id, then URL, then raw
 * thumbData bytes. Callers must run buildMessage from a coroutine, because a URL thumbnail is
 * loaded on the IO dispatcher.
 */
package com.quavoro.sharelibrary.wechat

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.quavoro.sharelibrary.ShareAuthHelper
import com.quavoro.sharelibrary.z.compressBitmap
import com.quavoro.sharelibrary.z.loadBitmap
import com.quavoro.sharelibrary.z.normalizeUrl
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage.IMediaObject
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class WeChatShareObject(val title: String?, val description: String?) : Type {

    /**
     * The thumbnail fields are mutable, so a caller may set or change them after construction, as
     * long as it does so before buildMessage.
     */
    var thumbData: ByteArray? = null
    var thumbUrl: String? = null
    var thumbBitmap: Bitmap? = null
    var thumbResId: Int? = null

    /**
     * The cast to String? selects the primary constructor; a bare null would match both the
     * (String?, String?) and (String?, Bitmap?) signatures and fail to compile.
     */
    constructor(title: String?, thumbBitmap: Bitmap?) : this(title, null as String?) {
        this.thumbBitmap = thumbBitmap
    }

    constructor(
        title: String?,
        description: String?,
        thumbResId: Int
    ) : this(title, description) {
        // buildMessage ignores an id of zero or below and falls through to the URL or raw-byte
        // sources.
        this.thumbResId = thumbResId
    }

    /**
     * The media object of each kind of share.
     */
    abstract suspend fun getMediaObject(): IMediaObject

    override suspend fun buildMessage(): WXMediaMessage {
        val message = WXMediaMessage()
        message.title = title
        // Limit the description to 1024 UTF-8 bytes without splitting a character
        var desc = description
        if (desc != null) {
            val bytes = desc.toByteArray(Charsets.UTF_8)
            if (bytes.size > 1024) {
                // Decoding the first 1024 bytes turns a character cut at the boundary into one
                // replacement character, so that character is still counted. For example, 342
                // three-byte characters make 1026 bytes; the first 1024 bytes decode to length
                // 342. substring(0, 342) is still 1026 bytes, so the next check drops one
                // character, leaving 341 characters in 1023 bytes.
                val length = String(bytes, 0, 1024, Charsets.UTF_8).length
                desc = desc.substring(0, length)
                if (desc.toByteArray(Charsets.UTF_8).size > 1024) {
                    desc = desc.substring(0, length - 1)
                }
            }
        }
        message.description = desc
        message.thumbData = when {
            // Every image branch compresses with the same argument. thumbData is only used when
            // none of the three other sources is set, and its bytes are passed through
            // uncompressed.
            thumbBitmap != null -> compressBitmap(thumbBitmap!!, 32)
            // The resource is decoded with the resources of ShareAuthHelper.application.
            thumbResId != null && thumbResId!! > 0 -> compressBitmap(BitmapFactory.decodeResource(
                ShareAuthHelper.application.resources,
                thumbResId!!
            ), 32)
            // Loading from a URL blocks, so it runs on the IO dispatcher. This is why buildMessage is a
            // suspend function.
            !thumbUrl.isNullOrEmpty() -> withContext(Dispatchers.IO) {
                compressBitmap(loadBitmap(thumbUrl!!), 32)
            }
            else -> thumbData
        }
        message.mediaObject = getMediaObject()
        return message
    }

    class Text protected constructor() : WeChatShareObject(null, null as String?) {

        override suspend fun getMediaObject(): IMediaObject {
            return WXTextObject().also {
                it.text = null
            }
        }

        override val type: String
            get() = "text"
    }

    class Image : WeChatShareObject {

        /**
         * This constructor leaves both title and description null.
         */
        constructor(thumbBitmap: Bitmap) : super(null, thumbBitmap)
        constructor(title: String?, description: String?) : super(title, description)

        var imageBitmap: Bitmap? = null

        override suspend fun getMediaObject(): IMediaObject {
            // No constructor sets imageBitmap. Callers must assign it before buildMessage, or buildMessage
            // throws after the thumbnail has been built.
            return if (imageBitmap == null) {
                throw Throwable("请设置分享的图片数据")
            } else WXImageObject(imageBitmap)
        }

        override val type: String
            get() = "img"
    }

    class Webpage : WeChatShareObject {

        constructor(
            title: String,
            description: String?,
            webUrl: String?
        ) : super(title.ifEmpty { " " }, description) {
            this.webUrl = webUrl
        }

        constructor(
            title: String,
            description: String?,
            thumbResId: Int,
            webUrl: String
        ) : super(title.ifEmpty { " " }, description, thumbResId) {
            this.webUrl = webUrl
        }

        constructor(
            title: String,
            description: String?,
            thumbUrl: String,
            webUrl: String
        ) : super(title.ifEmpty { " " }, description) {
            this.thumbUrl = thumbUrl
            this.webUrl = webUrl
        }

        val webUrl: String?

        override suspend fun getMediaObject(): IMediaObject {
            return WXWebpageObject().also {
                // A null webUrl leaves the SDK field null; otherwise the URL goes through
                // normalizeUrl first.
                it.webpageUrl = webUrl?.normalizeUrl()
            }
        }

        override val type: String
            get() = "webpage"

    }

    class MiniProgram : WeChatShareObject {

        val userName: String
        val path: String
        val miniProgramType: MiniProgramType
        val webpageUrl: String?

        constructor(
            title: String?,
            thumbBitmap: Bitmap,
            path: String,
            webpageUrl: String?,
            miniProgramType: MiniProgramType = MiniProgramType.RELEASE
        ) : super(if (title.isNullOrEmpty()) " " else title, thumbBitmap) {
            // userName is not a parameter; every mini-program share reads it from
            // WeChatHelper.universalLink at construction time.
            this.userName = WeChatHelper.universalLink
            this.path = path
            this.miniProgramType = miniProgramType
            this.webpageUrl = webpageUrl
        }

        constructor(
            title: String?,
            description: String?,
            thumbResId: Int,
            path: String,
            webpageUrl: String?,
            miniProgramType: MiniProgramType = MiniProgramType.RELEASE
        ) : super(if (title.isNullOrEmpty()) " " else title, description, thumbResId) {
            this.userName = WeChatHelper.universalLink
            this.path = path
            this.miniProgramType = miniProgramType
            this.webpageUrl = webpageUrl
        }

        /**
         * This constructor sets no thumbnail source, so the thumbnail comes only from fields
         * assigned afterwards. Unlike the other two, it has no default for miniProgramType.
         */
        constructor(
            title: String?,
            description: String?,
            path: String, webpageUrl: String?,
            miniProgramType: MiniProgramType
        ) : super(if (title.isNullOrEmpty()) " " else title, description) {
            this.userName = WeChatHelper.universalLink
            this.path = path
            this.miniProgramType = miniProgramType
            this.webpageUrl = webpageUrl
        }

        override suspend fun getMediaObject(): IMediaObject {
            return WXMiniProgramObject().also {
                // The SDK receives the enum's position, so reordering MiniProgramType's entries
                // changes the number sent.
                it.miniprogramType = miniProgramType.ordinal
                // userName, path and webpageUrl are trimmed here rather than in the constructors,
                // so the stored properties keep any surrounding whitespace.
                it.userName = userName.trim()
                it.path = path.trim()
                it.webpageUrl = webpageUrl?.trim()
            }
        }

        override val type: String
            get() = "miniProgram"
    }
}
