/*
 * Converts PublishRequest to and from a JSON object, reusing Moshi adapters for the string,
 * boolean and string-list fields. fromJson matches keys against a fixed option list, rejects
 * explicit nulls and skips unknown keys. A bitmask records whether pict arrived, which decides
 * between the ordinary constructor and a cached defaults constructor. toJson writes all four keys
 * in a fixed order.
 */
package com.quavoro.community.model.request

import com.squareup.moshi.Types
import java.lang.reflect.Constructor

/**
 * GENERATED CODE by Moshi Kotlin codegen.
 */
internal class PublishRequestJsonAdapter(moshi: com.squareup.moshi.Moshi) :
        com.squareup.moshi.JsonAdapter<PublishRequest>() {
    /**
     * The key order here fixes the indices selectName returns: 0 tag, 1 cont, 2 anonymous, 3 pict,
     * and -1 for any other key.
     */
    private val options: com.squareup.moshi.JsonReader.Options = com.squareup.moshi.JsonReader.Options.of("tag",
            "cont",
            "anonymous",
            "pict")

    private val stringAdapter: com.squareup.moshi.JsonAdapter<String> = moshi.adapter(String::class.java, kotlin.collections.emptySet(), "tag")

    private val booleanAdapter: com.squareup.moshi.JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, kotlin.collections.emptySet(), "anonymous")

    /**
     * A parameterized List<String> type, so the list elements are read and written as strings.
     */
    private val listAdapter: com.squareup.moshi.JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), kotlin.collections.emptySet(), "pict")

    /**
     * Looked up on the first payload that lacks pict and reused afterwards; volatile, so a value
     * set by one thread is visible to others.
     */
    @Volatile
    private var constructor: Constructor<PublishRequest>? = null

    override fun fromJson(reader: com.squareup.moshi.JsonReader): PublishRequest? {
        var tag: String? = null
        var cont: String? = null
        var anonymous: Boolean? = null
        var pict: List<String>? = null
        // All bits start set; bit 3 (value 8) stands for pict and is cleared once pict is read, so
        // any bit still set marks a parameter to take from its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    tag = stringAdapter.fromJson(reader)
                    if (tag == null) {
                        // An explicit JSON null for a non-null field throws instead of being
                        // stored.
                        throw com.squareup.moshi.internal.Util.unexpectedNull("tag", "tag", reader)
                    }
                }
                1 -> {
                    cont = stringAdapter.fromJson(reader)
                    if (cont == null) {
                        throw com.squareup.moshi.internal.Util.unexpectedNull("cont", "cont", reader)
                    }
                }
                2 -> {
                    anonymous = booleanAdapter.fromJson(reader)
                    if (anonymous == null) {
                        throw com.squareup.moshi.internal.Util.unexpectedNull("anonymous",
                                "anonymous", reader)
                    }
                }
                3 -> {
                    pict = listAdapter.fromJson(reader)
                    if (pict == null) {
                        throw com.squareup.moshi.internal.Util.unexpectedNull("pict", "pict",
                                reader)
                    }
                    // -1 and 0xfffffff7 gives 0xfffffff7, which records that pict was supplied.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equal only when pict was read; for example, {"tag":"a","cont":"b","anonymous":false}
        // leaves mask0 at -1, so the else branch runs.
        if (mask0 == 0xfffffff7.toInt()) {
            // Missing required keys throw here, and the cast holds because bit 3 is cleared only
            // after pict passed the null check.
            return PublishRequest(
                    tag = tag ?: throw com.squareup.moshi.internal.Util.missingProperty("tag", "tag", reader),
                    cont = cont ?: throw com.squareup.moshi.internal.Util.missingProperty("cont", "cont", reader),
                    anonymous = anonymous ?: throw com.squareup.moshi.internal.Util.missingProperty("anonymous", "anonymous", reader),
                    pict = pict as List<String>
            )
        } else {
            // The extra Int and marker parameters belong to Kotlin's default-argument constructor,
            // and passing mask0 with bit 3 set makes it use emptyList() for pict.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructor ?:
                    PublishRequest::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, Boolean::class.javaPrimitiveType, List::class.java, Int::class.javaPrimitiveType,
                com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructor = it }
            // pict is null here but ignored because its mask bit is set; the trailing null fills
            // the marker slot.
            return localConstructor.newInstance(
                    tag ?: throw com.squareup.moshi.internal.Util.missingProperty("tag", "tag", reader),
                    cont ?: throw com.squareup.moshi.internal.Util.missingProperty("cont", "cont", reader),
                    anonymous ?: throw com.squareup.moshi.internal.Util.missingProperty("anonymous", "anonymous", reader),
                    pict,
                    mask0,
                    null
            )
        }
    }

    /**
     * Writes every field, an empty pict list included, so the output always carries all four keys.
     */
    override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: PublishRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tag")
        stringAdapter.toJson(writer, value_.tag)
        writer.name("cont")
        stringAdapter.toJson(writer, value_.cont)
        writer.name("anonymous")
        booleanAdapter.toJson(writer, value_.anonymous)
        writer.name("pict")
        listAdapter.toJson(writer, value_.pict)
        writer.endObject()
    }

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("PublishRequest").append(')') }
}
