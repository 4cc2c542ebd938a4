/*
 * Pairs uuid and token strings, each defaulting to empty when absent.
 */
package com.quavoro.hr.user.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NewCompanyModel(val uuid: String = "", val token: String = "")
