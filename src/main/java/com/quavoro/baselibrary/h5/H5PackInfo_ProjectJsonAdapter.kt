/*
 * Converts between JSON objects and H5PackInfo.Project with Moshi, mapping snake_case keys such as
 * "project_id" to the camelCase constructor parameters. fromJson reads the object once. It matches
 * each key against the options table and decodes the value with the delegate adapter for that
 * type. It builds the Project only after the loop, so keys may arrive in any order. toJson writes
 * the same keys back in a fixed order, using delegate adapters that the constructor resolves once
 * from the supplied Moshi and then reuses on every call.
 */
package com.quavoro.baselibrary.h5

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class H5PackInfo_ProjectJsonAdapter(moshi: Moshi) : JsonAdapter<H5PackInfo.Project>() {
    /**
     * fromJson depends on this key order, because selectName returns the index into this list and
     * the when branches 0 to 13 must match these positions. Inserting a key shifts every later
     * branch. The previous-version key is "pre_version_num", while the property is prevVersionNum.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("all_files_info",
            "all_files_pack_url", "base_url", "update_files_info", "project_id", "project_name",
            "project_root", "is_all_switch", "is_local_switch", "update_files_pack_url",
            "version_id", "version_num", "pre_version_num", "description")

    /**
     * Decodes the all_files_info array into a List of AllFilesInfo, handing each element to the
     * adapter Moshi resolves for that type.
     */
    private val allFilesInfoAdapter: JsonAdapter<List<H5PackInfo.Project.AllFilesInfo>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            H5PackInfo.Project.AllFilesInfo::class.java), emptySet(), "allFilesInfo")

    /**
     * Every required String property shares this adapter. It yields null for a JSON null, and each
     * branch turns that null into an error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "allFilesPackUrl")

    private val updateFilesInfoAdapter: JsonAdapter<H5PackInfo.Project.UpdateFilesInfo> =
            moshi.adapter(H5PackInfo.Project.UpdateFilesInfo::class.java, emptySet(),
            "updateFilesInfo")

    /**
     * project_id and version_id share this adapter.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "projectId"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "isAllSwitch")

    /**
     * This is the only delegate whose result is not null-checked, so pre_version_num may be JSON
     * null or absent and a Project is still produced.
     */
    private val prevVersionNumAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "prevVersionNum")

    /**
     * The capacity 40 is exactly the length of "GeneratedJsonAdapter(H5PackInfo.Project)": 21 + 18
     * + 1.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("H5PackInfo.Project").append(')')
    }

    /**
     * Each local starts as null, meaning its key has not been seen yet, and a repeated key
     * overwrites the earlier value. For example, {"project_id":7,"extra":1,...} sets projectId
     * through branch 4, while "extra" matches no option and is skipped.
     */
    override fun fromJson(reader: JsonReader): H5PackInfo.Project {
        var allFilesInfo: List<H5PackInfo.Project.AllFilesInfo>? = null
        var allFilesPackUrl: String? = null
        var baseUrl: String? = null
        var updateFilesInfo: H5PackInfo.Project.UpdateFilesInfo? = null
        var projectId: Int? = null
        var projectName: String? = null
        var projectRoot: String? = null
        var isAllSwitch: Boolean? = null
        var isLocalSwitch: Boolean? = null
        var updateFilesPackUrl: String? = null
        var versionId: Int? = null
        var versionNum: String? = null
        var prevVersionNum: String? = null
        var description: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present but holds JSON null fails at once through unexpectedNull,
                // which names both the property and the JSON key. An absent key is caught only
                // after the loop.
                0 -> allFilesInfo = allFilesInfoAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("allFilesInfo", "all_files_info", reader)

                1 -> allFilesPackUrl = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("allFilesPackUrl", "all_files_pack_url", reader)

                2 -> baseUrl = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("baseUrl", "base_url", reader)

                3 -> updateFilesInfo = updateFilesInfoAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("updateFilesInfo", "update_files_info", reader)

                4 -> projectId = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("projectId", "project_id", reader)

                5 -> projectName = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("projectName", "project_name", reader)

                6 -> projectRoot = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("projectRoot", "project_root", reader)

                7 -> isAllSwitch = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("isAllSwitch", "is_all_switch", reader)

                8 -> isLocalSwitch = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("isLocalSwitch", "is_local_switch", reader)

                9 -> updateFilesPackUrl = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("updateFilesPackUrl", "update_files_pack_url", reader)

                10 -> versionId = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("versionId", "version_id", reader)

                11 -> versionNum = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("versionNum", "version_num", reader)

                12 -> prevVersionNum = prevVersionNumAdapter.fromJson(reader)
                13 -> description = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("description", "description", reader)

                -1 -> {
                    // Both calls are needed: skipName consumes the unmatched key and skipValue
                    // discards its value, however deeply nested, so the reader lands on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required local that is still null here means its key never appeared, and
        // missingProperty throws with its name. For example, an object lacking "description" fails
        // at the last argument even if every other key was valid. prevVersionNum is passed through
        // as it is, so it may be null.
        return H5PackInfo.Project(allFilesInfo ?: throw Util.missingProperty("allFilesInfo",
            "all_files_info", reader), allFilesPackUrl ?: throw Util.missingProperty("allFilesPackUrl",
            "all_files_pack_url", reader), baseUrl ?: throw Util.missingProperty("baseUrl", "base_url",
            reader), updateFilesInfo ?: throw Util.missingProperty("updateFilesInfo", "update_files_info", reader),
            projectId ?: throw Util.missingProperty("projectId", "project_id", reader),
            projectName ?: throw Util.missingProperty("projectName", "project_name", reader),
            projectRoot ?: throw Util.missingProperty("projectRoot", "project_root", reader),
            isAllSwitch ?: throw Util.missingProperty("isAllSwitch", "is_all_switch", reader),
            isLocalSwitch ?: throw Util.missingProperty("isLocalSwitch", "is_local_switch", reader),
            updateFilesPackUrl ?: throw Util.missingProperty("updateFilesPackUrl", "update_files_pack_url", reader),
            versionId ?: throw Util.missingProperty("versionId", "version_id", reader),
            versionNum ?: throw Util.missingProperty("versionNum", "version_num", reader),
            prevVersionNum, description ?: throw Util.missingProperty("description", "description", reader))
    }

    /**
     * A null value is rejected rather than written, so callers that need null support must wrap
     * this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: H5PackInfo.Project?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("all_files_info")
        allFilesInfoAdapter.toJson(writer, value.allFilesInfo)
        writer.name("all_files_pack_url")
        stringAdapter.toJson(writer, value.allFilesPackUrl)
        writer.name("base_url")
        stringAdapter.toJson(writer, value.baseUrl)
        writer.name("update_files_info")
        updateFilesInfoAdapter.toJson(writer, value.updateFilesInfo)
        writer.name("project_id")
        intAdapter.toJson(writer, value.projectId)
        writer.name("project_name")
        stringAdapter.toJson(writer, value.projectName)
        writer.name("project_root")
        stringAdapter.toJson(writer, value.projectRoot)
        writer.name("is_all_switch")
        booleanAdapter.toJson(writer, value.isAllSwitch)
        writer.name("is_local_switch")
        booleanAdapter.toJson(writer, value.isLocalSwitch)
        writer.name("update_files_pack_url")
        stringAdapter.toJson(writer, value.updateFilesPackUrl)
        writer.name("version_id")
        intAdapter.toJson(writer, value.versionId)
        writer.name("version_num")
        stringAdapter.toJson(writer, value.versionNum)
        writer.name("pre_version_num")
        // A null prevVersionNum is written as JSON null. Moshi's writer drops that null together
        // with the pending name unless serializeNulls is enabled, so the key can be missing from
        // the output.
        prevVersionNumAdapter.toJson(writer, value.prevVersionNum)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.endObject()
    }
}
