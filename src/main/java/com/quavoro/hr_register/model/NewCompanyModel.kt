/*
 * Pairs uuid and token strings for Moshi JSON, both defaulting to empty.
 */
package com.quavoro.hr_register.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NewCompanyModel (
    val uuid:String = "" ,
    val token:String = ""
)
