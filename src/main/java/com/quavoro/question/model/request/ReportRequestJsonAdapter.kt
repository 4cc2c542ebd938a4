/*
 * Maps a ReportRequest to and from a JSON object with five optional keys, target_id, user_uuid,
 * stype, reason and description, any of which may hold null. While reading, each key that appears
 * clears one bit of a mask, so once the object closes the adapter knows which properties were
 * absent. If all five appeared, it calls the plain constructor. Otherwise it calls, through
 * reflection, the constructor that takes the mask and applies the class defaults for the absent
 * ones. Writing emits the five keys in order.
 */
package com.quavoro.question.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ReportRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ReportRequest>() {

	private val options: JsonReader.Options = JsonReader.Options.of("target_id", "user_uuid", "stype", "reason", "description")

	private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
			"targetId")

	private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "userUuid")

	private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "stype")

	/**
	 * The reflective constructor lookup is cached after the first read that needs it; concurrent
	 * first reads may each look it up before one stores it.
	 */
	@Volatile
	private var constructorRef: Constructor<ReportRequest>? = null

	override fun fromJson(reader: JsonReader): ReportRequest {
		var targetId: Long? = null
		var userUuid: String? = null
		var stype: Int? = null
		var reason: String? = null
		var description: String? = null
		// Each bit still set marks a property absent from the JSON, so its default is used
		var mask = -1
		reader.beginObject()

		while (reader.hasNext()) {
			when (reader.selectName(this.options)) {
				0 -> {
					targetId = this.nullableLongAdapter.fromJson(reader)
					// The bit is cleared even when the value is null, so an explicit null replaces
					// the default instead of triggering it.
					mask = mask and 1.inv()
				}
				1 -> {
					userUuid = this.stringAdapter.fromJson(reader)
					mask = mask and 2.inv()
				}
				2 -> {
					stype = this.nullableIntAdapter.fromJson(reader)
					mask = mask and 4.inv()
				}
				3 -> {
					reason = this.stringAdapter.fromJson(reader)
					mask = mask and 8.inv()
				}
				4 -> {
					description = this.stringAdapter.fromJson(reader)
					mask = mask and 16.inv()
				}
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// Clearing all five bits from -1 leaves -32. For example, if only target_id and reason are
		// present, the mask is -1 & ~1 & ~8 = -10, and its set bits 2, 4 and 16 make userUuid,
		// stype and description take their defaults.
		val result: ReportRequest = if (mask == -32) {
			ReportRequest(targetId, userUuid, stype, reason, description)
		} else {
			val localConstructor: Constructor<ReportRequest>? = this.constructorRef
			if (localConstructor == null) {
				// The parameters are the five property types, then an int for the mask and the
				// default-constructor marker, which newInstance fills with mask and null.
				val constructor = ReportRequest::class.java.getDeclaredConstructor(
						kotlin.Long::class.javaObjectType,
						kotlin.String::class.java,
						kotlin.Int::class.javaObjectType,
						kotlin.String::class.java,
						kotlin.String::class.java,
						kotlin.Int::class.javaPrimitiveType,
						Util.DEFAULT_CONSTRUCTOR_MARKER
				)
				constructor
						.also { constructorRef = it }
			} else {
				localConstructor
			}.newInstance(
					targetId,
					userUuid,
					stype,
					reason,
					description,
					mask,
					null
			)
		}
		return result
	}

	override fun toJson(writer: JsonWriter, value: ReportRequest?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("target_id")
		this.nullableLongAdapter.toJson(writer, value.targetId)
		writer.name("user_uuid")
		this.stringAdapter.toJson(writer, value.userUuid)
		writer.name("stype")
		this.nullableIntAdapter.toJson(writer, value.stype)
		writer.name("reason")
		this.stringAdapter.toJson(writer, value.reason)
		writer.name("description")
		this.stringAdapter.toJson(writer, value.description)
		writer.endObject()
	}

	override fun toString(): String {
		return buildString(35) {
			append("GeneratedJsonAdapter(").append("ReportRequest").append(')')
		}
	}
}
