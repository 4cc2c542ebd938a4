/*
 * Reads and writes IMInviteInteractiveMessage as a JSON object with act_id and uid. fromJson fills
 * two nullable locals from the keys in any order and builds the message only when both were seen.
 * toJson writes the keys in the order act_id, then uid.
 */
package com.quavoro.tv.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import cn.jiguang.ah.OutlinedHelpers

class IMInviteInteractiveMessageJsonAdapter(moshi: Moshi) :
	JsonAdapter<IMInviteInteractiveMessage>() {

	/**
	 * selectName returns 0 for act_id and 1 for uid.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("act_id", "uid")

	private val actIdAdapter: JsonAdapter<Int> =
		moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "actId")

	private val uidAdapter: JsonAdapter<String> =
		moshi.adapter(String::class.java, emptySet(), "uid")

	override fun fromJson(reader: JsonReader): IMInviteInteractiveMessage {
		var actId: Int? = null
		var uid: String? = null

		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				// An explicit null throws unexpectedNull here; a key that never appears throws
				// missingProperty at construction.
				0 -> actId = actIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actId", "act_id", reader)
				1 -> uid = uidAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid", "uid", reader)
				-1 -> {
					// Unrecognised keys are consumed along with their values so the loop can
					// continue.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()

		// If a key repeats, the last value read wins, because each branch overwrites its local.
		return IMInviteInteractiveMessage(
			actId = actId ?: throw Util.missingProperty("actId", "act_id", reader),
			uid = uid ?: throw Util.missingProperty("uid", "uid", reader)
		)
	}

	override fun toJson(writer: JsonWriter, value: IMInviteInteractiveMessage?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}

		writer.beginObject()
		writer.name("act_id")
		actIdAdapter.toJson(writer, value.actId)

		writer.name("uid")
		uidAdapter.toJson(writer, value.uid)

		writer.endObject()
	}

	override fun toString(): String {
		// 48 is the exact length of the label.
		return OutlinedHelpers.buildStringOfCapacity(48, "GeneratedJsonAdapter(IMInviteInteractiveMessage)")
	}
}
