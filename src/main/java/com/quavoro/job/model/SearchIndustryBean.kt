/*
 * Pairs a styled SpannableString title with a plain string description.
 */
package com.quavoro.job.model

import android.text.SpannableString

data class SearchIndustryBean(
    val title:SpannableString,
    val desc:String
)
