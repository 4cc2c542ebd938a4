/*
 * Describes the H5 pack info response. It holds an update flag, a list of host pairs, and, for
 * each project, file lists, full and incremental pack URLs and version data. Moshi reads each
 * class through the adapter that @JsonClass asks it to create, and maps each snake_case key named
 * in @Json to its Kotlin property. Every non-null property must be present and non-null in the
 * JSON. Only prevVersionNum and the added and deleted lists may be missing or null.
 */
package com.quavoro.baselibrary.h5

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class H5PackInfo(
    @Json(name = "is_update")
    val isUpdate: Boolean,
    @Json(name = "project_hosts")
    val projectHosts: List<SVHost>,
    @Json(name = "projects")
    val projects: List<Project>
) {
    /**
     * The full file set comes as allFilesInfo with allFilesPackUrl, and the changes come as
     * updateFilesInfo with updateFilesPackUrl.
     */
    @JsonClass(generateAdapter = true)
    data class Project(
        @Json(name = "all_files_info")
        val allFilesInfo: List<AllFilesInfo>,
        @Json(name = "all_files_pack_url")
        val allFilesPackUrl: String,

        @Json(name = "base_url")
        val baseUrl: String,

        @Json(name = "update_files_info")
        val updateFilesInfo: UpdateFilesInfo,

        @Json(name = "project_id")
        val projectId: Int,

        @Json(name = "project_name")
        val projectName: String,

        @Json(name = "project_root")
        val projectRoot: String,

        @Json(name = "is_all_switch")
        val isAllSwitch: Boolean,

        @Json(name = "is_local_switch")
        val isLocalSwitch: Boolean,

        @Json(name = "update_files_pack_url")
        val updateFilesPackUrl: String,

        @Json(name = "version_id")
        val versionId: Int,

        @Json(name = "version_num")
        val versionNum: String,

        @Json(name = "pre_version_num")
        val prevVersionNum: String?,

        @Json(name = "description")
        val description: String
    ) {
        @JsonClass(generateAdapter = true)
        data class AllFilesInfo(
            @Json(name = "name")
            val name: String,
            @Json(name = "url")
            val url: String
        )

        /**
         * Either list is null when its key is absent or null in the JSON.
         */
        @JsonClass(generateAdapter = true)
        data class UpdateFilesInfo(
            @Json(name = "added")
            val added: List<String>?,
            @Json(name = "deleted")
            val deleted: List<String>?
        )
    }

    /**
     * Pairs an s_host string with a v_host string, and both are required.
     */
    @JsonClass(generateAdapter = true)
    data class SVHost(
        @Json(name = "s_host")
        val sHost: String,
        @Json(name = "v_host")
        val vHost: String
    )
}
