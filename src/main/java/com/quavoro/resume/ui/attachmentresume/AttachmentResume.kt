/*
 * Holds one attachment resume record as a Parcelable value for passing between Android components.
 */
package com.quavoro.resume.ui.attachmentresume

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes and reads every constructor property; only uuid and type are non-null.
 */
@Parcelize
@Keep
class AttachmentResume(
    val uuid: String,
    val update_time: String?,
    val attach: String?,
    val attachUrl: String?,
    val name: String?,
    val guuid: String?,
    val type: String,
    val time: Int,
    val suffix: String?
) : Parcelable
