/*
 * Converts CompanyWithHrInfo to and from a JSON object with Moshi's streaming reader and writer.
 * fromJson reads every value through one shared String adapter and uses a bit mask to track
 * whether hr_name appeared. When hr_name is present it calls the constructor directly; otherwise
 * it calls Kotlin's synthetic defaults constructor, which it finds by reflection once and then
 * caches.
 */
package com.quavoro.tv.ui.sxhbase.adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CompanyWithHrInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CompanyWithHrInfo>() {
    /**
     * selectName returns positions in this list: 0 is company_name, 1 company_uuid, 2 hr_name and
     * 3 hr_uuid. Reordering these entries means reordering the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "company_name",
        "company_uuid",
        "hr_name",
        "hr_uuid"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "companyName")
    /**
     * Stays null until the first object without hr_name is read, then holds the reflected
     * constructor so later reads skip getDeclaredConstructor.
     */
    @Volatile
    private var constructorCache: Constructor<CompanyWithHrInfo>? = null
    override fun fromJson(reader: JsonReader): CompanyWithHrInfo {
        var companyName: String? = null
        var companyUuid: String? = null
        var hrName: String? = null
        var hrUuid: String? = null
        reader.beginObject()
        // Bit 2 is cleared once hr_name was read; a set bit means "use the default value".
        var mask = -1
        while (reader.hasNext()) {
            // A key that is not listed in options yields -1, and a key that appears twice keeps
            // its last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null throws here at once, while a key that is missing fails
                // only after endObject.
                0 -> companyName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("companyName", "company_name", reader)
                1 -> companyUuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("companyUuid", "company_uuid", reader)
                2 -> {
                    hrName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hrName", "hr_name", reader)
                    // 0xfffffffb has every bit set except bit 2, so reading hr_name turns -1 into
                    // -5.
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> hrUuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hrUuid", "hr_uuid", reader)
            }
        }
        reader.endObject()
        // Only hr_name has a default, so the mask here is -1 or -5. A mask of -5 means hrName was
        // read, which is why the hrName!! below cannot fail.
        if (mask == 0xfffffffb.toInt()) {
            return CompanyWithHrInfo(
                companyName = companyName ?: throw Util.missingProperty("companyName", "company_name", reader),
                companyUuid = companyUuid ?: throw Util.missingProperty("companyUuid", "company_uuid", reader),
                hrUuid = hrUuid ?: throw Util.missingProperty("hrUuid", "hr_uuid", reader),
                hrName = hrName!!
            )
        } else {
            val localConstructor: Constructor<CompanyWithHrInfo>? = constructorCache
            // The parameter list matches the synthetic defaults constructor: four Strings, then an
            // int mask and a marker.
            val constructor = localConstructor ?: CompanyWithHrInfo::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorCache = it }
            // With mask -1, bit 2 is set, so the constructor ignores the null hrName passed in and
            // uses the declared default. The trailing null fills the marker slot. Missing required
            // keys throw before newInstance runs.
            return constructor.newInstance(companyName ?: throw Util.missingProperty("companyName", "company_name", reader),
                companyUuid ?: throw Util.missingProperty("companyUuid", "company_uuid", reader),
                hrName,
                hrUuid ?: throw Util.missingProperty("hrUuid", "hr_uuid", reader),
                mask,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value: CompanyWithHrInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("company_name")
        stringAdapter.toJson(writer, value.companyName)
        writer.name("company_uuid")
        stringAdapter.toJson(writer, value.companyUuid)
        writer.name("hr_name")
        stringAdapter.toJson(writer, value.hrName)
        writer.name("hr_uuid")
        stringAdapter.toJson(writer, value.hrUuid)
        writer.endObject()
    }

    /**
     * The capacity 39 is the exact length of the finished text: 21 + 17 + 1 characters.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("CompanyWithHrInfo").append(')')
    }
}
