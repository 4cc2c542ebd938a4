/*
 * Reads and writes OptionModel as a JSON object with the keys award, option_list and title. The
 * nested Award and the list of Option values go to adapters fetched from Moshi once, at
 * construction. fromJson records in a bit mask which keys appeared. From that mask it calls the
 * plain constructor or, by reflection, the default-argument constructor. toJson writes all three
 * keys in a fixed order.
 */
package com.quavoro.model.http.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OptionModelJsonAdapter(moshi: Moshi) : JsonAdapter<OptionModel>() {

    /**
     * The order gives the indexes that selectName returns and the when branches below test: 0 for
     * award, 1 for option_list and 2 for title.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("award", "option_list", "title")

    private val awardAdapter: JsonAdapter<OptionModel.Award> =
        moshi.adapter(OptionModel.Award::class.java, emptySet(), "award")

    private val optionListAdapter: JsonAdapter<List<OptionModel.Option>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                OptionModel.Option::class.java
            ), emptySet(), "optionList")

    private val titleAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")

    @Volatile
    private var cachedConstructor: Constructor<OptionModel>? = null

    override fun fromJson(reader: JsonReader): OptionModel {
        var award: OptionModel.Award? = null
        var optionList: List<OptionModel.Option>? = null
        var title: String? = null

        // Starts with all bits set. Reading award, option_list or title clears bit 1, 2 or 4, so
        // an object with all three keys ends at 0xfffffff8. A repeated key overwrites the earlier
        // value and clears the same bit again.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 without consuming an unmatched name, so both the name
                    // and its value must be skipped before the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // There is no null check here, so a JSON null award is passed on to the
                    // constructor as null.
                    award = awardAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    optionList = optionListAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("optionList", "option_list", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    title = titleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("title", "title", reader)
                    mask = mask and 4.inv()
                }
            }
        }
        reader.endObject()
        // Example: award and title without option_list leave bit 2 set (mask 0xfffffffa), so the
        // reflective branch runs with optionList still null.
        return if (mask == 0xfffffff8.toInt()) {
            OptionModel(award, optionList!!, title!!)
        } else {
            val localConstructor: Constructor<OptionModel>? = this.cachedConstructor
            // Kotlin's default-argument constructor takes the mask and a marker after the real
            // parameters. A bit still set tells it to use that parameter's default in place of the
            // passed value.
            val constructor = localConstructor ?: OptionModel::class.java.getDeclaredConstructor(
                OptionModel.Award::class.java,
                List::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.cachedConstructor = it }
            constructor.newInstance(award, optionList, title, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: OptionModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("award")
        awardAdapter.toJson(writer, value_.award)
        writer.name("option_list")
        optionListAdapter.toJson(writer, value_.optionList)
        writer.name("title")
        titleAdapter.toJson(writer, value_.title)
        writer.endObject()
    }

    override fun toString(): String = buildString (33) {
        append("GeneratedJsonAdapter(").append("OptionModel").append(')')
    }
}
