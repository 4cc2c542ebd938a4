/*
 * Converts IndustryModel.Detail to and from JSON for Moshi, using child adapters for its string
 * and its string list. fromJson clears one mask bit per key read and uses the primary constructor
 * only when both keys appeared. Otherwise a cached reflective constructor fills the missing fields
 * with their declared defaults.
 */
package com.quavoro.job_export.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class IndustryModel_DetailJsonAdapter(
		moshi: Moshi
) : JsonAdapter<IndustryModel.Detail>() {

	private val options: JsonReader.Options = JsonReader.Options.of("category", "detail")

	private val categoryAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
			emptySet(),
			"category")

	private val detailAdapter: JsonAdapter<List<String>> = moshi.adapter(
			Types.newParameterizedType(List::class.java, String::class.java),
			emptySet(),
			"detail")

	override fun toString(): String = "GeneratedJsonAdapter(IndustryModel.Detail)"

	@Volatile
	private var cachedConstructor: Constructor<IndustryModel.Detail>? = null

	override fun fromJson(reader: JsonReader): IndustryModel.Detail {
		var category: String? = null
		var detail: List<String>? = null
		// Bit 0 stands for category and bit 1 for detail; a set bit means the key has not yet been
		// read.
		var mask0 = -1
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					category = categoryAdapter.fromJson(reader)?:
					throw Util.unexpectedNull("category", "category", reader)
					mask0 = mask0 and 1.inv()
				}
				1 -> {
					// A repeated key is read again, and the last value wins.
					detail = detailAdapter.fromJson(reader)?:
					throw Util.unexpectedNull("detail", "detail", reader)
					mask0 = mask0 and 2.inv()
				}
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// -4 means bits 0 and 1 are both clear. JSON holding only detail leaves mask0 at -2, so
		// category becomes an empty string.
		return if (mask0 == -4) {
			IndustryModel.Detail(
					category = category!!,
					detail = detail!!
			)
		} else {
			val localConstructor: Constructor<IndustryModel.Detail> = cachedConstructor ?:
			IndustryModel.Detail::class.java
					.getDeclaredConstructor(String::class.java, List::class.java,
							Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
					.also { cachedConstructor = it }
			// mask0 tells the defaults constructor which null arguments to replace.
			localConstructor.newInstance(
					category,
					detail,
					mask0,
					null
			)
		}
	}

	override fun toJson(writer: JsonWriter, value: IndustryModel.Detail?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
					"values.")
		}
		// Both keys are always written, even when their values are empty.
		writer.beginObject()
		writer.name("category")
		categoryAdapter.toJson(writer, value.category)
		writer.name("detail")
		detailAdapter.toJson(writer, value.detail)
		writer.endObject()
	}
}
