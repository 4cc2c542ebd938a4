/*
 * Models a skill category received as JSON, holding its name, its id and a list of child skills,
 * where each child points to its parent by id.
 */
package com.quavoro.resume.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResumeSkillListItemRespnse (
    @Json(name = "category")
    val category: String,
    @Json(name = "children")
    val children: List<Children>,
    @Json(name = "id")
    val id: Int
){
    @JsonClass(generateAdapter = true)
    data class Children(
        @Json(name = "id")
        val id: Int,
        @Json(name = "name")
        val name: String,
        @Json(name = "parent")
        val parent: Int,
        @Json(name = "stype")
        val stype: String
    ) {
        /**
         * The Children adapter neither reads nor writes this flag, so every parsed child starts at
         * false and the value never goes into JSON.
         */
        @Transient
        var flag = false
    }
}
