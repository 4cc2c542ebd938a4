/*
 * Converts BioassayToken to and from JSON with Moshi. fromJson loops over the keys, decoding token
 * with the string adapter and count with the primitive int adapter, and clears one mask bit for
 * each property it reads. If both bits are cleared, the primary constructor builds the result.
 * Otherwise the cached Kotlin default-argument constructor receives the mask, so unread properties
 * fall back to their declared defaults. toJson writes token and then count.
 */
package com.quavoro.hr.user.model

import cn.jiguang.ah.OutlinedHelpers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import app.common.support.AppHelpers

class BioassayTokenJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BioassayToken>() {
    private val options: JsonReader.Options = JsonReader.Options.of("token", "count")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "token")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Integer.TYPE, emptySet(), "count")

    @Volatile
    private var cachedConstructor: Constructor<BioassayToken>? = null

    override fun fromJson(reader: JsonReader): BioassayToken {
        var token: String? = null
        var count: Int? = AppHelpers.readIntValue(reader, "reader", 0)
        // Bit 0 tracks token and bit 1 tracks count, so reading both gives 0xfffffffc, which is
        // -4. If only token is present, the mask is 0xfffffffe and count takes its default of 0.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token",
                            reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    // A JSON null for count throws through Util.unexpectedNull, because the
                    // property is a non-null Int.
                    count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        if (mask == 0xfffffffc.toInt()) {
            // Every property was read, so no defaults are needed
            return BioassayToken(
                token = token as String,
                count = count as Int
            )
        }
        // The synthetic constructor takes token, count, the mask and a marker. It is resolved by
        // reflection the first time it is needed and kept in the volatile field for later calls.
        val localConstructor: Constructor<BioassayToken>? = cachedConstructor
        val constructor: Constructor<BioassayToken> =
            localConstructor
            ?: BioassayToken::class.java.getDeclaredConstructor(String::class.java,
                    Integer.TYPE, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { cachedConstructor = it }
        // Call the synthetic constructor with the positional arguments and mask.
        return constructor.newInstance(token, count, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: BioassayToken?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value.token)
        writer.name("count")
        intAdapter.toJson(writer, value.count)
        writer.endObject()
    }

    override fun toString(): String = OutlinedHelpers.buildStringOfCapacity(35,
        "GeneratedJsonAdapter(BioassayToken)")}
