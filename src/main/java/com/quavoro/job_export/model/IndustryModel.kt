/*
 * Models a JSON payload of categories holding detail groups of strings, plus recommended entries
 * and a tip. Every field defaults to empty, so absent keys still yield a usable value.
 */
package com.quavoro.job_export.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IndustryModel(

	@Json(name = "intern_class")
	val internClass: List<InternClas> = emptyList(),

	@Json(name = "recommend_intern_class")
	val recommendInternClass: List<String> = emptyList(),

	@Json(name = "recommend_tips")
	val recommendTips: String = ""
) {

	/**
	 * Inner level: a category name with its string entries.
	 */
	@JsonClass(generateAdapter = true)
	data class Detail(

		@Json(name = "category")
		val category: String = "",

		@Json(name = "detail")
		val detail: List<String> = emptyList()
	)

	/**
	 * Outer level: a category whose detail holds Detail groups, forming a two-level tree.
	 */
	@JsonClass(generateAdapter = true)
	data class InternClas(

		@Json(name = "category")
		val category: String = "",

		@Json(name = "detail")
		val detail: List<Detail> = emptyList()
	)

}
