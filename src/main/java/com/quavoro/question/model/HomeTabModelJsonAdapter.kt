/*
 * Converts HomeTabModel to and from a JSON object with the keys id, name, from and topic_id.
 * fromJson reads keys in any order and clears one bit of the mask i for each key it sees. It then
 * builds the model either directly or through a cached default-argument constructor, so absent
 * keys take the model's defaults. toJson writes all four keys.
 */
package com.quavoro.question.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HomeTabModelJsonAdapter(moshi: Moshi) : JsonAdapter<HomeTabModel>() {
    /**
     * Option indexes 0 to 3 match both the when branches in fromJson and the mask bits those
     * branches clear.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "from",
            "topic_id")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
            emptySet<Annotation>(), "id")
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter<String>(String::class.java, emptySet<Annotation>(), "name")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
            emptySet<Annotation>(), "topicId")

    /**
     * Filled on the first object that is missing any key, then reused.
     */
    @Volatile
    private var constructorRef: Constructor<HomeTabModel>? = null

    override fun fromJson(reader: JsonReader): HomeTabModel {
        var i: Int = -1
        // 0 and 0L are placeholders; when the key is missing, the set mask bit makes the
        // constructor use the model's default (-1 for id, 0 for topicId) instead.
        var id: Int? = 0
        var name: String? = null
        var from: String? = null
        var topicId: Long? = 0L
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = intAdapter.fromJson(reader)
                    if (id == null) {
                        // Every key is optional, but one that is present may not be null.
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                    // Clears bit 0 for id; name, from and topicId clear bits 1, 2 and 3 below.
                    i = i and 0xfffffffe.toInt()
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                    i = i and 0xfffffffd.toInt()
                }
                2 -> {
                    from = stringAdapter.fromJson(reader)
                    if (from == null) {
                        throw Util.unexpectedNull("from", "from", reader)
                    }
                    i = i and 0xfffffffb.toInt()
                }
                3 -> {
                    topicId = longAdapter.fromJson(reader)
                    if (topicId == null) {
                        throw Util.unexpectedNull("topicId", "topic_id", reader)
                    }
                    i = i and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // -16 is -1 with the low four bits cleared, reached only when all four keys appeared. For
        // {"name":"a"}, i is -3, so the other branch runs with bits 0, 2 and 3 set, giving id -1,
        // from "" and topicId 0.
        return if (i == -16) {
            // All parameters with defaults are provided.
            HomeTabModel(
                id = id as Int,
                name = name as String,
                from = from as String,
                topicId = topicId as Long
            )
        } else {
            // Reads the volatile field once into a local, so the null check and the use see the
            // same value.
            @Suppress("UNCHECKED_CAST") val localConstructorRef: Constructor<HomeTabModel>? =
                    constructorRef
            val localConstructor: Constructor<HomeTabModel> = localConstructorRef ?:
                    HomeTabModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                            String::class.java, String::class.java, Long::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorRef = it }
            // name and from may still be null here; their set bits make the constructor replace
            // them with empty strings.
            localConstructor.newInstance(
                    id,
                    name,
                    from,
                    topicId,
                    i,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: HomeTabModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("from")
        stringAdapter.toJson(writer, value_.from)
        writer.name("topic_id")
        longAdapter.toJson(writer, value_.topicId)
        writer.endObject()
    }

    override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(").append("HomeTabModel").append(')') }
}
