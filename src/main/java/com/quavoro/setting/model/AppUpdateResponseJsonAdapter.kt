/*
 * Moshi adapter for AppUpdateResponse that lets absent keys fall back to the data class defaults.
 * fromJson records which of the five keys appeared by clearing bits in a mask. When all five
 * appeared it calls the constructor directly; otherwise it passes the mask to the
 * default-arguments constructor through reflection. toJson writes only the five JSON-backed
 * properties.
 */
package com.quavoro.setting.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AppUpdateResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AppUpdateResponse>() {

    private val options = JsonReader.Options.of(
        "change_log",
        "download_url",
        "new_version",
        "has_new_version",
        "is_force"
    )

    /**
     * This nullable adapter is shared by change_log and download_url, so either may be JSON null.
     */
    private val changeLogAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "changeLog")

    private val newVersionAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "newVersion")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "hasNewVersion")

    /**
     * Volatile so that a constructor cached by one thread is seen by others; a race only repeats
     * the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<AppUpdateResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(AppUpdateResponse)"

    override fun fromJson(reader: JsonReader): AppUpdateResponse {
        var changeLog: String? = null
        var downloadUrl: String? = null
        var newVersion: String? = null
        var hasNewVersion: Boolean? = false
        var isForce: Boolean? = false
        // Starting with every bit set means every parameter still takes its default. Each key read
        // clears its own bit, from 1 for change_log up to 16 for is_force.
        var mask = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    changeLog = changeLogAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    downloadUrl = changeLogAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    // Unlike the first two keys, a JSON null here throws.
                    newVersion = newVersionAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("newVersion", "new_version", reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    hasNewVersion = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("hasNewVersion", "has_new_version", reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    isForce = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("force", "is_force", reader)
                    mask = mask and 16.inv()
                }
            }
        }
        reader.endObject()
        // -32 is the inverse of 31: bits 0 to 4 are cleared, so all five keys were read and the
        // cast and !! cannot fail.
        return if (mask == -32) {
            AppUpdateResponse(
                changeLog = changeLog,
                downloadUrl = downloadUrl,
                newVersion = newVersion as String,
                hasNewVersion = hasNewVersion!!,
                force = isForce!!,
            )
        } else {
            // The parameter types are the seven declared parameters, then the Int mask and a
            // marker. With only "new_version" present, the mask is -5, so every parameter except
            // newVersion gets its default.
            val localConstructor = this.constructorRef ?: AppUpdateResponse::class.java
                .getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Function0::class.java,
                    Long::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
                .also { this.constructorRef = it }
            // The higher mask bits stay set, so the nulls in the two ignored-property slots are
            // replaced by their defaults. The last null fills the marker parameter.
            localConstructor.newInstance(
                changeLog,
                downloadUrl,
                newVersion,
                hasNewVersion,
                isForce,
                null,
                null,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: AppUpdateResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("change_log")
        changeLogAdapter.toJson(writer, value.changeLog)
        writer.name("download_url")
        changeLogAdapter.toJson(writer, value.downloadUrl)
        writer.name("new_version")
        newVersionAdapter.toJson(writer, value.newVersion)
        writer.name("has_new_version")
        booleanAdapter.toJson(writer, value.hasNewVersion)
        writer.name("is_force")
        booleanAdapter.toJson(writer, value.force)
        writer.endObject()
    }
}
