/*
 * Collects the settings for one Glide load of type T and turns them into RequestOptions. It can
 * also build a CustomTarget and a RequestListener from lambdas. Callers set fields or call the
 * setters, then call buildRequestOptions. Placeholder and error can each come from a resource id
 * or a Drawable, but the setters throw when both are tried. The companion supplies a 150 ms
 * cross-fade transition.
 */
package com.quavoro.baselibrary.glide

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import androidx.annotation.DrawableRes

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition

class Options<T> {
    /**
     * When more than one is present, they run in insertion order.
     */
    var transformations = arrayListOf<Transformation<Bitmap>>()
    /**
     * When set, first is the width and second is the height passed to override.
     */
    var overrideSize: Pair<Int, Int>? = null
    /**
     * Set to false when the result must be a software bitmap, because hardware bitmaps cannot have
     * their pixels read or be drawn into a software Canvas.
     */
    var allowHardwareConfig: Boolean = true
        set

    var skipMemoryCache: Boolean = false
    var diskCacheStrategy: DiskCacheStrategy = DiskCacheStrategy.AUTOMATIC
    @JvmField
    var placeholderResId: Int = 0
    @JvmField
    var placeholderDrawable: Drawable? = null
    @JvmField
    var errorResId: Int = 0
    @JvmField
    var errorDrawable: Drawable? = null
    var fallbackEnabled: Boolean = false

    /**
     * Filled by setTargetCallbacks and listener. buildRequestOptions does not read them.
     */
    var target: CustomTarget<T>? = null
    var requestListener: RequestListener<T>? = null

    /**
     * Sets the placeholder first, then the error. Either setter throws IllegalStateException if
     * the matching Drawable is already set.
     */
    fun setPlaceholderAndErrorResId(@DrawableRes resId: Int) {
        setPlaceholderResId(resId)
        setErrorResId(resId)
    }

    /**
     * An id of 0 means unset; the drawable setters test against 0.
     */
    fun setPlaceholderResId(@DrawableRes resId: Int) {
        if (placeholderDrawable != null) {
            throw IllegalStateException("资源设置冲突")
        }
        placeholderResId = resId
    }

    /**
     * Throws if a nonzero resource id is already set. A null drawable is accepted and counts as
     * unset.
     */
    fun setPlaceholderDrawable(drawable: Drawable?) {
        if (placeholderResId != 0) {
            throw IllegalStateException("资源设置冲突")
        }
        placeholderDrawable = drawable
    }

    fun setErrorResId(@DrawableRes resId: Int) {
        if (errorDrawable != null) {
            throw IllegalStateException("资源设置冲突")
        }
        errorResId = resId
    }

    fun setErrorDrawable(drawable: Drawable?) {
        if (errorResId != 0) {
            throw IllegalStateException("资源设置冲突")
        }
        errorDrawable = drawable
    }

    /**
     * Builds a fresh RequestOptions from the current fields on each call, so later field changes
     * need another call.
     */
    fun buildRequestOptions(): RequestOptions {
        var requestOptions = RequestOptions()
            .skipMemoryCache(skipMemoryCache)
            .diskCacheStrategy(diskCacheStrategy)
        // A Drawable takes precedence over a resource id. A zero id or a null drawable adds
        // nothing.
        if (placeholderDrawable != null) {
            requestOptions = requestOptions.placeholder(placeholderDrawable)
        } else if (placeholderResId != 0) {
            requestOptions = requestOptions.placeholder(placeholderResId)
        }
        if (errorDrawable != null) {
            requestOptions = requestOptions.error(errorDrawable)
        } else if (errorResId != 0) {
            requestOptions = requestOptions.error(errorResId)
        }
        // Example: Pair(200, 100) requests a 200x100 px load.
        if (overrideSize != null) {
            requestOptions = requestOptions.override(overrideSize!!.first, overrideSize!!.second)
        }
        // Several transformations are chained through MultiTransformation in list order, for
        // example a FitStartTransformation then a BlurTransformation. A single one is applied
        // directly, and an empty list adds none.
        if (transformations.size > 1) {
            requestOptions = requestOptions.transform(MultiTransformation(transformations))
        } else if (transformations.size == 1) {
            requestOptions = requestOptions.transform(transformations[0])
        }
        if (!allowHardwareConfig) {
            requestOptions = requestOptions.disallowHardwareConfig()
        }
        return requestOptions
    }

    fun addTransformation(transformation: BitmapTransformation) {
        transformations.add(transformation)
    }

    /**
     * onSuccess is required. onStart and onFail default to no-ops and receive the placeholder and
     * error drawables that Glide passes.
     */
    fun setTargetCallbacks(
        onStart: ((Drawable?) -> Unit) = {},
        onFail: ((Drawable?) -> Unit) = {},
        onSuccess: (resource: T) -> Unit
    ) {
        // Each call replaces any earlier target.
        target = object : CustomTarget<T>() {
            override fun onResourceReady(resource: T & Any, transition: Transition<in T>?) {
                onSuccess(resource)
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
            override fun onLoadStarted(placeholder: Drawable?) {
                onStart(placeholder)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                onFail(errorDrawable)
            }
        }
    }

    /**
     * Both callbacks default to no-ops. The GlideException and model are not passed on.
     */
    fun listener(
        onFail: () -> Unit = {},
        onSuccess: (resource: T) -> Unit = {}
    ) {
        requestListener = object : RequestListener<T> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<T>,
                isFirstResource: Boolean
            ): Boolean {
                onFail()
                // Returning false lets Glide go on to notify the target, which then shows the
                // error drawable.
                return false
            }

            override fun onResourceReady(
                resource: T & Any,
                model: Any,
                target: Target<T>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                onSuccess(resource)
                // Returning false here too means the target still receives the resource.
                return false
            }
        }
    }

    companion object {
        fun createCrossFadeOptions(): DrawableTransitionOptions {
            // Cross-fade lasting 150 ms.
            return DrawableTransitionOptions().crossFade(150)
        }
    }
}
