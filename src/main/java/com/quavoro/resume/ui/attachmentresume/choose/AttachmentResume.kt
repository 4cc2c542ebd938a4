package com.quavoro.resume.ui.attachmentresume.choose

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Kept whole during shrinking; Parcelize generates its Parcelable code, so properties must stay
 * constructor vals.
 */
@Keep
@Parcelize
data class AttachmentResume(
    val uuid: String,
    val update_time: String?,
    val attach: String?,
    val attachUrl: String?,
    val name: String?,
    val guuid: String?,
    val type: String,
    val time: Int,
    val suffix: String?,
    // Whether the file is saved on this device (set after a download).
    var isExists: Boolean = false
) : Parcelable
