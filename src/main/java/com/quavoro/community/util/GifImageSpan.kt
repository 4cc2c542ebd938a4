package com.quavoro.community.util

import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

/**
 * The span of a comment's emoji tag: its picture (bounds set by the caller) drawn in place of the
 * tag text, on the text's baseline.
 */
class GifImageSpan(drawable: Drawable) : ImageSpan(drawable, ALIGN_BASELINE)
