/*
 * Converts IMLiveStatusMessage to and from JSON with the keys act_id, live_status and speaker_id.
 * act_id and live_status are required and non-null, while speaker_id may be absent or null, and
 * mask1 records whether it appeared. When it did, the constructor is called directly. Otherwise a
 * cached defaults constructor, found by reflection, receives the mask so that speaker_id takes its
 * default.
 */
package com.quavoro.tv.model

import app.common.support.AppHelpers
import cn.jiguang.ah.OutlinedHelpers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class IMLiveStatusMessageJsonAdapter(moshi: Moshi) : JsonAdapter<IMLiveStatusMessage>() {

	/**
	 * Looked up only when a decode finds no speaker_id key.
	 */
	@Volatile
	private var constructorCache: Constructor<IMLiveStatusMessage>? = null

	private val options: JsonReader.Options =
		JsonReader.Options.of("act_id", "live_status", "speaker_id")

	/**
	 * Shared by act_id and live_status.
	 */
	private val intAdapter: JsonAdapter<Int> =
		moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "actId")

	private val speakerIdAdapter: JsonAdapter<String> =
		moshi.adapter(String::class.java, emptySet(), "speakerId")

	override fun fromJson(reader: JsonReader): IMLiveStatusMessage {
		var actId: Int? = null
		var liveStatus: Int? = null
		var speakerId: String? = null

		// Bit 2 (value 4) stands for speaker_id, the third parameter; -1 and -5 gives -5.
		var mask1 = -1

		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> actId = intAdapter.fromJson(reader)
					?: throw Util.unexpectedNull("actId", "act_id", reader)

				1 -> liveStatus = intAdapter.fromJson(reader)
					?: throw Util.unexpectedNull("liveStatus", "live_status", reader)

				2 -> {
					// There is no null check here: an explicit null is accepted and still clears
					// the bit, so it counts as supplied.
					speakerId = speakerIdAdapter.fromJson(reader)
					mask1 = mask1 and -5
				}

				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()

		// For example, a payload with only act_id and live_status leaves mask1 at -1 and takes the
		// reflective branch.
		return if (mask1 == -5) {
			IMLiveStatusMessage(
				actId = actId ?: throw Util.missingProperty("actId", "act_id", reader),
				liveStatus = liveStatus ?: throw Util.missingProperty("liveStatus", "live_status", reader),
				speakerId = speakerId
			)
		} else {
			val ctor = constructorCache ?: IMLiveStatusMessage::class.java
				.getDeclaredConstructor(
					Int::class.javaPrimitiveType,
					Int::class.javaPrimitiveType,
					String::class.java,
					Int::class.javaPrimitiveType,
					Util.DEFAULT_CONSTRUCTOR_MARKER
				).also { constructorCache = it }

			// While bit 2 is still set, the constructor ignores the speakerId passed here and
			// applies the default.
			ctor.newInstance(
				actId ?: throw Util.missingProperty("actId", "act_id", reader),
				liveStatus ?: throw Util.missingProperty("liveStatus", "live_status", reader),
				speakerId,
				mask1,
				null
			)
		}
	}

	override fun toJson(writer: JsonWriter, value: IMLiveStatusMessage?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}

		writer.beginObject()
		writer.name("act_id")
		intAdapter.toJson(writer, value.actId)

		writer.name("live_status")
		AppHelpers.writeIntValueAndName(
			value.liveStatus,
			intAdapter,
			writer,
			"speaker_id"
		)

		speakerIdAdapter.toJson(writer, value.speakerId)
		writer.endObject()
	}

	override fun toString(): String {
		// 41 is the exact length of the label.
		return OutlinedHelpers.buildStringOfCapacity(41, "GeneratedJsonAdapter(IMLiveStatusMessage)")
	}
}
