/*
 * Holds one showcase picture; gallery and camera results set only uri.
 */
package com.quavoro.resume.ui.showcase

import android.net.Uri

data class PicData(
    val uuid: String = "",
    val url: String = "",
    val name: String = "",
    val uri: Uri? = null
)
