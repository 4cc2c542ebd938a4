/*
 * Reads and writes RewardPageModel.Data. Its JSON key "data" holds the info list of RewardModel
 * items, each handled by the adapter Moshi supplies for RewardModel, and "receiveTime" is a
 * string. A bit mask tracks missing keys and chooses between the direct constructor and a cached
 * reflective default-argument constructor.
 */
package com.quavoro.tasksystem.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RewardPageModel_DataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RewardPageModel.Data>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data",
        "receiveTime")

    /**
     * The "info" label names the Kotlin property for lookup errors, while options and toJson use
     * the JSON key "data".
     */
    private val listOfRewardModelAdapter: JsonAdapter<List<RewardModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            RewardModel::class.java), emptySet(), "info")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "receiveTime")

    override fun fromJson(reader: JsonReader): RewardPageModel.Data {
        var info: List<RewardModel>? = null
        var receiveTime: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for "data" throws, and the error names both the property info
                    // and its JSON key.
                    info = listOfRewardModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("info", "data", reader)
                    mask0 = mask0 and 0x01.inv()
                }
                1 -> {
                    receiveTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("receiveTime", "receiveTime", reader)
                    mask0 = mask0 and 0x02.inv()
                }
            }
        }
        reader.endObject()
        // Both bits cleared means both keys arrived. For {"receiveTime":"x"} alone, mask0 is -2,
        // so the default-argument constructor gives info an empty list.
        return if (mask0 == -0x4) {
            RewardPageModel.Data(
                info = info as List<RewardModel>,
                receiveTime = receiveTime as String,
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            (this.constructorRef ?: kotlin.run {
                val flags =  Int::class.javaPrimitiveType
                val constructor = RewardPageModel.Data::class.java.getDeclaredConstructor(
                    List::class.java,
                    String::class.java,
                    flags,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }

                constructor
            }).newInstance(info, receiveTime, mask0, null) as RewardPageModel.Data
        }
    }

    @Volatile
    var constructorRef: Constructor<RewardPageModel.Data>? = null
    /**
     * Writes info under the name "data" so the output parses back through this adapter; a null
     * value throws.
     */
    override fun toJson(writer: JsonWriter, value: RewardPageModel.Data?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("data")
        listOfRewardModelAdapter.toJson(writer, value.info)
        writer.name("receiveTime")
        stringAdapter.toJson(writer, value.receiveTime)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RewardPageModel.Data)"
}
