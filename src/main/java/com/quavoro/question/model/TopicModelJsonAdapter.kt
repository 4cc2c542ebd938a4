/*
 * Converts TopicModel to and from a JSON object with keys id, name, focus_num and answer_num.
 * fromJson clears one bit of an int mask per key read. If all four keys were present, it calls the
 * primary constructor. Otherwise it goes through Kotlin's synthetic defaults constructor and
 * passes the mask, so absent keys take the class's default values. That reflective constructor is
 * looked up once and cached, and toJson writes all four keys.
 */
package com.quavoro.question.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TopicModelJsonAdapter(

    moshi: Moshi

) : JsonAdapter<TopicModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of(

        "id",

        "name",

        "focus_num",

        "answer_num"

    )

    private val idAdapter: JsonAdapter<Long> =

        moshi.adapter(Long::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> =

        moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Volatile so a constructor cached by one thread is seen by others; racing threads may each
     * look it up and store an equivalent one.
     */
    @Volatile

    private var constructorCache: Constructor<TopicModel>? = null

    override fun fromJson(reader: JsonReader): TopicModel {

        var id: Long? = 0L

        var name: String? = null

        var focusNum: String? = null

        var answerNum: String? = null

        // Starts with every bit set, with bit 0 for id through bit 3 for answer_num; a bit still
        // set at the end tells the defaults constructor to use that parameter's default.
        var mask = -1

        reader.beginObject()

        while (reader.hasNext()) {

            when (reader.selectName(options)) {

                -1 -> {

                    reader.skipName()

                    reader.skipValue()

                }

                0 -> {

                    id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)

                    mask = mask and 0xfffffffe.toInt()

                }

                1 -> {

                    name = stringAdapter.fromJson(reader)

                        ?: throw Util.unexpectedNull("name", "name", reader)

                    mask = mask and 0xfffffffd.toInt()

                }

                2 -> {

                    focusNum = stringAdapter.fromJson(reader)

                        ?: throw Util.unexpectedNull("focusNum", "focus_num", reader)

                    mask = mask and 0xfffffffb.toInt()

                }

                3 -> {

                    answerNum = stringAdapter.fromJson(reader)

                        ?: throw Util.unexpectedNull("answerNum", "answer_num", reader)

                    mask = mask and 0xfffffff7.toInt()

                }

            }

        }

        reader.endObject()

        // Every defaulted property was read, so the primary constructor can be used directly
        return if (mask == 0xfffffff0.toInt()) {

            // Each cast holds because the mask proves the key was read, and a read null would
            // already have thrown.
            TopicModel(

                id = id as Long,

                name = name as String,

                focusNum = focusNum as String,

                answerNum = answerNum as String

            )

        } else {

            // Parameters are the four property types, then the Int mask and the
            // DefaultConstructorMarker, matching the constructor Kotlin emits for default
            // arguments. For example, if only id and name are read, the mask is 0xfffffffc, so
            // focusNum and answerNum get their defaults.
            val localConstructor: Constructor<TopicModel> = this.constructorCache ?: TopicModel::class.java.getDeclaredConstructor(

				Long::class.java, String::class.java, String::class.java, String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }

            localConstructor.newInstance(

                id,

                name,

                focusNum,

                answerNum,

                mask,

                null

            )

        }

    }

    override fun toJson(writer: JsonWriter, value: TopicModel?) {

        // Null cannot be written directly; wrap the adapter with nullSafe for that.
        if (value == null) {

            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        }

        writer.beginObject()

        writer.name("id")

        idAdapter.toJson(writer, value.id)

        writer.name("name")

        stringAdapter.toJson(writer, value.name)

        writer.name("focus_num")

        stringAdapter.toJson(writer, value.focusNum)

        writer.name("answer_num")

        stringAdapter.toJson(writer, value.answerNum)

        writer.endObject()

    }

    override fun toString(): String = "GeneratedJsonAdapter(TopicModel)"

}
