/*
 * Converts H5PackInfo to and from JSON. It fetches the boolean and list adapters from the given
 * Moshi once, at construction. Nested SVHost and Project values go entirely through those list
 * adapters. fromJson fails on a null or missing field, and toJson writes the three keys in a fixed
 * order.
 */
package com.quavoro.baselibrary.h5

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class H5PackInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<H5PackInfo>() {

    /**
     * selectName returns the index in this list, so the cases 0, 1 and 2 in fromJson must stay in
     * this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "is_update",
        "project_hosts",
        "projects"
    )
    private val isUpdateAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "isUpdate"
    )
    private val projectHostsAdapter: JsonAdapter<List<H5PackInfo.SVHost>> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            H5PackInfo.SVHost::class.java
        ),
        emptySet(),
        "projectHosts"
    )
    private val projectsAdapter: JsonAdapter<List<H5PackInfo.Project>> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            H5PackInfo.Project::class.java
        ),
        emptySet(),
        "projects"
    )

    override fun toJson(writer: JsonWriter, value: H5PackInfo?) {
        // Null is rejected here rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_update")
        isUpdateAdapter.toJson(writer, value.isUpdate)
        writer.name("project_hosts")
        projectHostsAdapter.toJson(writer, value.projectHosts)
        writer.name("projects")
        projectsAdapter.toJson(writer, value.projects)
        writer.endObject()
    }

    /**
     * Each field starts as null, so a field that is still null after the loop means its key never
     * appeared. If a key repeats, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): H5PackInfo {
        var isUpdate: Boolean? = null
        var projectHosts: List<H5PackInfo.SVHost>? = null
        var projects: List<H5PackInfo.Project>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for any of the three keys throws at once, because no property
                // accepts null.
                0 -> isUpdate = isUpdateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isUpdate", "is_update", reader)
                1 -> projectHosts = projectHostsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("projectHosts", "project_hosts", reader)
                2 -> projects = projectsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("projects", "projects", reader)
                -1 -> {
                    // An unknown key is skipped. For example,
                    // {"is_update":true,"extra":1,"project_hosts":[],"projects":[]} gives isUpdate
                    // true and two empty lists.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared, such as "projects", throws missingProperty here, after the
        // whole object has been consumed.
        return H5PackInfo(
            isUpdate = isUpdate ?: throw Util.missingProperty("isUpdate", "is_update", reader),
            projectHosts = projectHosts ?: throw Util.missingProperty("projectHosts", "project_hosts", reader),
            projects = projects ?: throw Util.missingProperty("projects", "projects", reader)
        )
    }

    /**
     * Returns a fixed label that names H5PackInfo.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("H5PackInfo").append(')')
    }
}
