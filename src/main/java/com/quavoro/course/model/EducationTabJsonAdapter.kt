/*
 * Converts EducationTab to and from a JSON object with six keys, letting absent keys fall back to
 * the class's declared defaults. fromJson clears one bit of a mask for each key it reads and
 * rejects explicit JSON nulls for any key. If all six keys appeared, it calls the EducationTab
 * constructor directly. Otherwise it calls Kotlin's synthetic defaults constructor, which is
 * looked up by reflection once and kept in constructorCache. toJson writes all six keys in a fixed
 * order and refuses a null tab.
 */
package com.quavoro.course.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JSON adapter for EducationTab
 */
@OptIn(ExperimentalStdlibApi::class)
@Suppress("DEPRECATION")
class EducationTabJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EducationTab>() {

    /**
     * A key's position here is both its branch index in fromJson and the mask bit it clears. The
     * key name maps to the property name but is held locally as tagName.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "page_id",
        "stype",
        "name",
        "color",
        "select_style",
        "unselect_style"
    )

    /**
     * Used for both pageId and stype.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "pageId"
    )

    /**
     * Shared by name, color, selectStyle and unselectStyle.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name"
    )

    @Volatile
    private var constructorCache: Constructor<EducationTab>? = null

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): EducationTab {
        // pageId and stype start at 0 rather than null because they go to primitive int
        // parameters, and reflection cannot unbox null. When their keys are absent, the defaults
        // constructor ignores these placeholder values.
        var pageId: Int? = 0
        var stype: Int? = pageId
        var tagName: String? = null
        var color: String? = null
        var selectStyle: String? = null
        var unselectStyle: String? = null
        // Bit i stays set until options key i is read, and bits above 5 stay set throughout.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    pageId = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "pageId",
                            "page_id",
                            reader
                        )
                    // Clearing bit 0 records that page_id was present, so the constructor will not
                    // replace pageId with its default.
                    mask = mask and (1 shl 0).inv()
                }
                1 -> {
                    stype = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "stype",
                            "stype",
                            reader
                        )
                    mask = mask and (1 shl 1).inv()
                }
                2 -> {
                    tagName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "name",
                            "name",
                            reader
                        )
                    mask = mask and (1 shl 2).inv()
                }
                3 -> {
                    color = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "color",
                            "color",
                            reader
                        )
                    mask = mask and (1 shl 3).inv()
                }
                4 -> {
                    selectStyle = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "selectStyle",
                            "select_style",
                            reader
                        )
                    mask = mask and (1 shl 4).inv()
                }
                5 -> {
                    unselectStyle = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "unselectStyle",
                            "unselect_style",
                            reader
                        )
                    mask = mask and (1 shl 5).inv()
                }
            }
        }
        reader.endObject()

        // All six properties were present: call the constructor directly
        return if (mask == -64) {
            // -64 is -1 with bits 0 through 5 cleared, so this branch runs only when every key was
            // read. The casts and !! cannot fail here because each branch threw on null.
            EducationTab(
                pageId = pageId!!,
                stype = stype!!,
                name = tagName as String,
                color = color as String,
                selectStyle = selectStyle as String,
                unselectStyle = unselectStyle as String
            )
        } else {
            // This branch runs when at least one key was absent. For example, with only page_id
            // and name present, the mask is -1 & ~1 & ~4 = -6, so bits 1, 3, 4 and 5 remain set
            // and stype, color, selectStyle and unselectStyle take their defaults.
            val localConstructor = constructorCache ?: run {
                // The parameter list is the six properties, then an int mask, then Kotlin's
                // DefaultConstructorMarker. It must change whenever EducationTab's primary
                // constructor changes.
                val cache = EducationTab::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                constructorCache = cache
                cache
            }
            // Absent strings are passed as null and ignored because their mask bits are set. The
            // trailing null fills the marker slot.
            localConstructor.newInstance(
                pageId,
                stype,
                tagName,
                color,
                selectStyle,
                unselectStyle,
                mask,
                null
            )
        }
    }

    /**
     * Null is refused, so use nullSafe() for nullable values. Writing all six keys means reading
     * this output back takes the direct-constructor branch.
     */
    override fun toJson(writer: JsonWriter, tab: EducationTab?) {
        if (tab == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("page_id")
        intAdapter.toJson(writer, tab.pageId)
        writer.name("stype")
        intAdapter.toJson(writer, tab.stype)
        writer.name("name")
        stringAdapter.toJson(writer, tab.name)
        writer.name("color")
        stringAdapter.toJson(writer, tab.color)
        writer.name("select_style")
        stringAdapter.toJson(writer, tab.selectStyle)
        writer.name("unselect_style")
        stringAdapter.toJson(writer, tab.unselectStyle)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(EducationTab)"
}
