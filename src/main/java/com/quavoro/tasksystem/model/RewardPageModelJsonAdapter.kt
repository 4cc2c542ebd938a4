/*
 * Reads and writes RewardPageModel as a JSON object with a "data" list and a "totalPage" integer,
 * handing each list element to the adapter Moshi supplies for RewardPageModel.Data. fromJson
 * records in a bit mask which keys arrived. That mask then picks either the direct constructor or
 * a cached reflective default-argument constructor.
 */
package com.quavoro.tasksystem.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RewardPageModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RewardPageModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data",
        "totalPage")

    private val listOfDataAdapter: JsonAdapter<List<RewardPageModel.Data>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            RewardPageModel.Data::class.java), emptySet(), "data")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "totalPage")

    override fun toString(): String = "GeneratedJsonAdapter(RewardPageModel)"

    override fun fromJson(reader: JsonReader): RewardPageModel {
        var data_: List<RewardPageModel.Data>? = null
        // Starts at 0 rather than null; when "totalPage" is absent, bit 1 stays set and the
        // constructor's default replaces this value anyway.
        var totalPage: Int? = 0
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
                    data_ = listOfDataAdapter.fromJson(reader)
                    if (data_ == null) {
                        throw Util.unexpectedNull("data_", "data", reader)
                    }
                    mask0 = mask0 and 0x01.inv()
                }
                1 -> {
                    totalPage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalPage", "totalPage", reader)
                    mask0 = mask0 and 0x02.inv()
                }
            }
        }
        reader.endObject()
        // -0x4 is -1 with bits 0 and 1 cleared, meaning both keys were read. With {"totalPage":3}
        // alone, mask0 is -2 and bit 0 stays set, so the default-argument path gives data an empty
        // list.
        return if (mask0 == -0x4) {
            RewardPageModel(
                data = data_ as List<RewardPageModel.Data>,
                totalPage = totalPage as Int,
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            (this.constructorRef ?: kotlin.run {
                val flags =  Int::class.javaPrimitiveType
                // The parameters are the list, the int totalPage, the int mask and the marker
                // type, in the same order as the newInstance arguments below.
                val constructor = RewardPageModel::class.java.getDeclaredConstructor(
                    List::class.java,
                    flags,
                    flags,Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }

                constructor
            }).newInstance(data_, totalPage, mask0, null) as RewardPageModel
        }
    }

    @Volatile
    var constructorRef: Constructor<RewardPageModel>? = null

    override fun toJson(writer: JsonWriter, value: RewardPageModel?) {
        // Null is rejected here, and both the list and the count are always written, even when
        // they hold their defaults.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("data")
        listOfDataAdapter.toJson(writer, value.data)
        writer.name("totalPage")
        intAdapter.toJson(writer, value.totalPage)
        writer.endObject()
    }
}
