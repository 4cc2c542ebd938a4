/*
 * Converts a MsgAdModel to and from a JSON object that holds two AdBean lists. fromJson records in
 * a bit mask which keys it saw. When both keys appear it calls the primary constructor. Otherwise
 * it calls the data class's default-argument constructor through reflection, so absent lists take
 * their empty defaults. toJson always writes both keys.
 */
package com.quavoro.message.model

import com.quavoro.baselibrary.model.AdBean
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MsgAdModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MsgAdModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("P_15_11", "P_15_10")

    private val listAdapter: JsonAdapter<List<AdBean>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, AdBean::class.java), emptySet(),
        "P_15_11")

    /**
     * Holds the reflected default-argument constructor after its first use, so later reads skip
     * the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<MsgAdModel>? = null

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("MsgAdModel").append(')')
    }

    override fun fromJson(reader: JsonReader): MsgAdModel {
        var ads1511: List<AdBean>? = null
        var ads1510: List<AdBean>? = null
        // Starts with every bit set. Bit 0 stands for P_15_11 and bit 1 for P_15_10, and each bit
        // is cleared once its key is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    ads1511 = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("P_15_11",
                        "P_15_11", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    ads1510 = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("P_15_10",
                        "P_15_10", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With both bits cleared the mask is 0xfffffffc, so both lists are known to be non-null
        // and the casts hold.
        if (mask0 == 0xfffffffc.toInt()) {
            return MsgAdModel(
                P_15_11 = ads1511 as List<AdBean>,
                P_15_10 = ads1510 as List<AdBean>
            )
        } else {
            // With only P_15_11 present, mask0 is 0xfffffffe. Bit 1 is still set, which tells the
            // constructor to replace the null passed for P_15_10 with emptyList().
            val localConstructor: Constructor<MsgAdModel> = this.constructorRef ?:
                    MsgAdModel::class.java.getDeclaredConstructor(List::class.java,
                    List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // The trailing null fills the marker parameter that separates this constructor's
            // signature from the primary one.
            return localConstructor.newInstance(ads1511, ads1510, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: MsgAdModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("P_15_11")
        listAdapter.toJson(writer, value_.P_15_11)
        writer.name("P_15_10")
        listAdapter.toJson(writer, value_.P_15_10)
        writer.endObject()
    }
}
