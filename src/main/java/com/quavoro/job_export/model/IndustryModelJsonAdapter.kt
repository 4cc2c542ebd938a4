/*
 * Reads and writes IndustryModel as JSON for Moshi, handing each field to a child adapter taken
 * from the given Moshi instance. fromJson records which keys appeared by clearing bits in a mask.
 * When all three appeared it calls the primary constructor; otherwise it calls the synthetic
 * defaults constructor through reflection, so absent fields take their declared defaults. toJson
 * writes all three keys for every non-null value.
 */
package com.quavoro.job_export.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class IndustryModelJsonAdapter(
		moshi: Moshi
) : JsonAdapter<IndustryModel>() {

	/**
	 * Index order matches the when branches in fromJson: 0, 1 and 2.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of(
			"intern_class",
			"recommend_intern_class",
			"recommend_tips"
	)

	private val internClassAdapter: JsonAdapter<List<IndustryModel.InternClas>> = moshi.adapter(
			Types.newParameterizedType(
					List::class.java, IndustryModel.InternClas::class.java
			),
			emptySet(),
			"internClass"
	)

	private val recommendInternClassAdapter: JsonAdapter<List<String>> = moshi.adapter(
			Types.newParameterizedType(List::class.java, String::class.java),
			emptySet(),
			"recommendInternClass"
	)

	private val recommendTipsAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
			emptySet(),
			"recommendTips")

	override fun toString(): String = "GeneratedJsonAdapter(IndustryModel)"

	@Volatile
	private var cachedConstructor: Constructor<IndustryModel>? = null

	override fun fromJson(reader: JsonReader): IndustryModel {
		var internClass: List<IndustryModel.InternClas>? = null
		var recommendInternClass: List<String>? = null
		var recommendTips: String? = null
		// A set bit means the field is still missing: bit 0 is internClass, bit 1 is
		// recommendInternClass and bit 2 is recommendTips.
		var mask0 = -1
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					// An explicit JSON null throws instead of falling back to the default.
					internClass = internClassAdapter.fromJson(reader)?:
					throw Util.unexpectedNull("internClass", "intern_class", reader)
					mask0 = mask0 and 1.inv()
				}
				1 -> {
					recommendInternClass = recommendInternClassAdapter.fromJson(reader)?:
					throw Util.unexpectedNull("recommendInternClass",
							"recommend_intern_class", reader)
					mask0 = mask0 and 2.inv()
				}
				2 -> {
					recommendTips = recommendTipsAdapter.fromJson(reader)?:
					throw Util.unexpectedNull("recommendTips", "recommend_tips", reader)
					mask0 = mask0 and 4.inv()
				}
				-1 -> {
					// Unknown keys return -1 and are skipped with their values, so extra fields
					// are ignored.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// -8 is -1 with its low three bits cleared, meaning every key was read. If only
		// intern_class came, mask0 is -2 and the reflective path runs.
		return if (mask0 == -8) {
			IndustryModel(
					internClass = internClass!!,
					recommendInternClass = recommendInternClass!!,
					recommendTips = recommendTips!!
			)
		} else {
			// The looked-up constructor is kept in the volatile field, so later calls skip the
			// reflection lookup.
			val localConstructor: Constructor<IndustryModel> = cachedConstructor ?:
			IndustryModel::class.java
					.getDeclaredConstructor(List::class.java, List::class.java, String::class.java,
							Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
					.also { cachedConstructor = it }
			// For each set bit in mask0, the defaults constructor replaces the null argument with
			// emptyList() or an empty string; the trailing null fills the marker parameter.
			localConstructor.newInstance(
					internClass,
					recommendInternClass,
					recommendTips,
					mask0,
					null
			)
		}
	}

	override fun toJson(writer: JsonWriter, value: IndustryModel?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
					"values.")
		}
		// Keys are written in a fixed order, and empty values are still written.
		writer.beginObject()
		writer.name("intern_class")
		internClassAdapter.toJson(writer, value.internClass)
		writer.name("recommend_intern_class")
		recommendInternClassAdapter.toJson(writer, value.recommendInternClass)
		writer.name("recommend_tips")
		recommendTipsAdapter.toJson(writer, value.recommendTips)
		writer.endObject()
	}
}
