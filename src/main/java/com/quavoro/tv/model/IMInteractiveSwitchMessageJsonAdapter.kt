/*
 * Reads and writes IMInteractiveSwitchMessage as a JSON object whose only known key is flag.
 * Decoding fails unless flag is present and non-null, so no mask or defaults constructor is
 * involved.
 */
package com.quavoro.tv.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import cn.jiguang.ah.OutlinedHelpers

class IMInteractiveSwitchMessageJsonAdapter(moshi: Moshi) :
	JsonAdapter<IMInteractiveSwitchMessage>() {

	/**
	 * Index 0 is the only key that is recognised.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("flag")

	private val flagAdapter: JsonAdapter<Int> =
		moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "flag")

	override fun fromJson(reader: JsonReader): IMInteractiveSwitchMessage {
		var flag: Int? = null

		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				// A JSON null for flag throws at once; an absent flag throws after the loop.
				0 -> flag = flagAdapter.fromJson(reader)
					?: throw Util.unexpectedNull("flag", "flag", reader)

				-1 -> {
					// Keys other than flag are skipped together with their values.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()

		return IMInteractiveSwitchMessage(
			flag = flag ?: throw Util.missingProperty("flag", "flag", reader)
		)
	}

	override fun toJson(writer: JsonWriter, value: IMInteractiveSwitchMessage?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}

		writer.beginObject()
		writer.name("flag")
		flagAdapter.toJson(writer, value.flag)

		writer.endObject()
	}

	override fun toString(): String {
		// 48 is the exact length of the label.
		return OutlinedHelpers.buildStringOfCapacity(48, "GeneratedJsonAdapter(IMInteractiveSwitchMessage)")
	}
}
