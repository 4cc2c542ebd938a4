/*
 * Converts OptionModel to and from JSON objects with the keys award, option_list and title,
 * handing each value to an adapter obtained from the supplied Moshi instance. fromJson records in
 * a bit mask which keys it read. It then calls either the plain constructor or Kotlin's defaults
 * constructor, whose reflective lookup is kept in cachedConstructor after first use. toJson writes
 * the same three keys in a fixed order.
 */
package com.quavoro.student.user.model

import cn.jiguang.ah.OutlinedHelpers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OptionModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OptionModel>() {
    /**
     * Each name's position is the index selectName returns, so this order must match the branches
     * 0, 1 and 2 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "award",
        "option_list",
        "title",
    )

    /**
     * Typed as nullable because award is the only field here that accepts a JSON null without
     * throwing.
     */
    private val awardAdapter: JsonAdapter<OptionModel.Award?> = moshi.adapter(
        OptionModel.Award::class.java,
        emptySet(),
        "award",
    )

    private val optionListAdapter: JsonAdapter<List<OptionModel.Option>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, OptionModel.Option::class.java),
        emptySet(),
        "optionList",
    )

    private val titleAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "title",
    )

    @Volatile
    private var cachedConstructor: Constructor<OptionModel>? = null

    override fun fromJson(reader: JsonReader): OptionModel {
        var award: OptionModel.Award? = null
        var optionList: List<OptionModel.Option>? = null
        var title: String? = null
        // Starts with every bit set. Bit 0 is cleared for award, bit 1 for option_list and bit 2
        // for title, so a set bit marks a missing key. A repeated key overwrites the earlier value
        // and clears the same bit again.
        var mask0 = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null is accepted here and still counts as present, clearing bit 0.
                    award = awardAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    // A present but null option_list throws with both its Kotlin and JSON names.
                    // An absent one only leaves bit 1 set for the reflective path.
                    optionList = optionListAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "optionList",
                        "option_list",
                        reader,
                    )
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "title",
                        "title",
                        reader,
                    )
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }

        reader.endObject()
        // Equality holds only when all three low bits are cleared. Example: a body with just
        // option_list and title gives 0xfffffff9, so bit 0 stays set and the reflective branch
        // runs with award null.
        if (mask0 == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return OptionModel(
                award = award,
                optionList = optionList!!,
                title = title!!,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<OptionModel> =
                this.cachedConstructor ?: OptionModel::class.java.getDeclaredConstructor(
                    OptionModel.Award::class.java,
                    List::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.cachedConstructor = it }
            // mask0 tells the defaults constructor which arguments to replace with their defaults,
            // and the trailing null fills the marker parameter.
            return localConstructor.newInstance(
                award,
                optionList,
                title,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: OptionModel?) {
        // Nullable values must go through nullSafe(), which deals with null before this method is
        // reached.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written in the order award, option_list, title, using the same JSON names that
        // options matches on read.
        writer.beginObject()
        writer.name("award")
        awardAdapter.toJson(writer, value.award)
        writer.name("option_list")
        optionListAdapter.toJson(writer, value.optionList)
        writer.name("title")
        titleAdapter.toJson(writer, value.title)
        writer.endObject()
    }

    override fun toString(): String = OutlinedHelpers.buildStringOfCapacity(33, "GeneratedJsonAdapter(OptionModel)")
}
