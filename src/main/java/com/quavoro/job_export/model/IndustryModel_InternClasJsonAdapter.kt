/*
 * Converts IndustryModel.InternClas to and from JSON for Moshi. Its detail list is read through a
 * list adapter whose elements are decoded by the adapter Moshi supplies for Detail. fromJson
 * tracks the keys it has read in a bit mask and chooses between the primary constructor and a
 * cached reflective defaults constructor, just as the other model adapters do.
 */
package com.quavoro.job_export.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class IndustryModel_InternClasJsonAdapter(
		moshi: Moshi
) : JsonAdapter<IndustryModel.InternClas>() {

	private val options: JsonReader.Options = JsonReader.Options.of("category", "detail")

	private val categoryAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
			emptySet(),
			"category")

	/**
	 * The element adapter obtained here parses each nested Detail object, so null checks and
	 * defaults inside each object are applied there.
	 */
	private val detailAdapter: JsonAdapter<List<IndustryModel.Detail>> = moshi.adapter(
			Types.newParameterizedType(List::class.java, IndustryModel.Detail::class.java),
			emptySet(), "detail")

	override fun toString(): String = "GeneratedJsonAdapter(IndustryModel.InternClas)"

	@Volatile
	private var cachedConstructor: Constructor<IndustryModel.InternClas>? = null

	override fun fromJson(reader: JsonReader): IndustryModel.InternClas {
		var category: String? = null
		var detail: List<IndustryModel.Detail>? = null
		// Bit 0 tracks category and bit 1 tracks detail; each bit is cleared once its key is read.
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
					// A null detail array throws, while an empty array is accepted as is.
					detail = detailAdapter.fromJson(reader)?:
					throw Util.unexpectedNull("detail", "detail", reader)
					mask0 = mask0 and 2.inv()
				}
				-1 -> {
					// Unrecognised names are skipped together with their values.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// With both keys present mask0 is -4; an empty JSON object leaves it at -1, so both fields
		// take their defaults.
		return if (mask0 == -4) {
			IndustryModel.InternClas(
					category = category!!,
					detail = detail!!
			)
		} else {
			// The first fallback call resolves the constructor, and later calls reuse it.
			val localConstructor: Constructor<IndustryModel.InternClas> = cachedConstructor ?:
			IndustryModel.InternClas::class.java
					.getDeclaredConstructor(String::class.java, List::class.java,
							Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
					.also { cachedConstructor = it }
			localConstructor.newInstance(
					category,
					detail,
					mask0,
					null
			)
		}
	}

	override fun toJson(writer: JsonWriter, value: IndustryModel.InternClas?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
					"values.")
		}
		// Output always has both keys, with detail written element by element through the Detail
		// adapter.
		writer.beginObject()
		writer.name("category")
		categoryAdapter.toJson(writer, value.category)
		writer.name("detail")
		detailAdapter.toJson(writer, value.detail)
		writer.endObject()
	}
}
