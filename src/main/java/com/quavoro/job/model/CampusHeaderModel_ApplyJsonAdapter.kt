/*
 * Maps a JSON object with a "list" array and a "title" string to CampusHeaderModel.Apply and back.
 * The list adapter hands each element to whatever adapter Moshi supplies for Apply.OnlineCompany.
 * fromJson tracks the keys it sees in a bit mask, and when one is absent it falls back to the
 * cached reflective defaults constructor. toJson writes list before title.
 */
package com.quavoro.job.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CampusHeaderModel_ApplyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CampusHeaderModel.Apply>() {
    private val options: JsonReader.Options = JsonReader.Options.of("list", "title")

    /**
     * An empty JSON array yields an empty list, but a JSON null for "list" throws in fromJson
     * instead of becoming an empty list.
     */
    private val listAdapter: JsonAdapter<List<CampusHeaderModel.Apply.OnlineCompany>> =
            moshi.adapter(Types.newParameterizedType(MutableList::class.java,
            CampusHeaderModel.Apply.OnlineCompany::class.java), emptySet(), "list")

    private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "title")

    @Volatile
    private var cachedConstructor: Constructor<CampusHeaderModel.Apply>? = null

    override fun fromJson(reader: JsonReader): CampusHeaderModel.Apply {
        var list: List<CampusHeaderModel.Apply.OnlineCompany>? = null
        var title: String? = null
        var mask = -1
        reader.beginObject()
        // A key repeated in the input overwrites the earlier value. Its mask bit is already
        // cleared, so the result is the same as a single occurrence carrying the last value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    list = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("list", "list",
                        reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // For example, {"title":"x"} leaves the mask at 0xfffffffe with bit 0 (list) still set, so
        // the reflective path supplies the list's declared default.
        if (mask == 0xfffffffc.toInt()) {
            return CampusHeaderModel.Apply(
                list = list as List<CampusHeaderModel.Apply.OnlineCompany>,
                title = title as String
            )
        } else {
            val localConstructor: Constructor<CampusHeaderModel.Apply>? = cachedConstructor
            // The constructor is looked up once and kept in a volatile field. Two threads racing
            // here may each resolve it, and whichever write lands last is the one stored.
            val constructor = localConstructor ?:
                    CampusHeaderModel.Apply::class.java.getDeclaredConstructor(List::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { cachedConstructor = it }
            return constructor.newInstance(list, title, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: CampusHeaderModel.Apply?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("list")
        listAdapter.toJson(writer, value.list)
        writer.name("title")
        titleAdapter.toJson(writer, value.title)
        writer.endObject()
    }

    override fun toString(): String = buildString(45) {
            append("GeneratedJsonAdapter(").append("CampusHeaderModel.Apply").append(')') }
}
