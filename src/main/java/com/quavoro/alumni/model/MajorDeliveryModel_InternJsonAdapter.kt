/*
 * Converts the Intern type to and from a JSON object with 17 fixed keys. Each key found while
 * reading clears one bit in an integer mask. If all 17 keys were read, the plain constructor
 * builds the object. Otherwise a reflective constructor call passes the mask so that unread
 * properties take their constructor defaults. Writing always emits every key in the same fixed
 * order.
 */
package com.quavoro.alumni.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MajorDeliveryModel_InternJsonAdapter(moshi: Moshi) : JsonAdapter<MajorDeliveryModel.Intern>() {

    /**
     * The position of each name here is the index that selectName returns, so the branches in
     * fromJson must stay in this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "c_tags", "city", "company", "company_uuid", "date", "dayPerWeek", "degree", "hope_you",
        "industry", "ipo", "job", "logo", "month_num", "salary_desc", "scale", "uuid", "xiaozhao_type"
    )

    /**
     * The same list adapter reads and writes both c_tags and hope_you.
     */
    private val cTagsAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "cTags")
    /**
     * This one adapter serves every String property, not just city.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "city")
    /**
     * This adapter is built from the primitive int class and serves both dayPerWeek and month_num.
     */
    private val dayPerWeekAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "dayPerWeek")

    /**
     * This is empty until the first read that is missing a key. That read looks up the constructor
     * by reflection and stores it here, and later reads reuse it. Volatile makes the stored value
     * visible to other threads.
     */
    @Volatile private var cachedConstructor: Constructor<MajorDeliveryModel.Intern>? = null

    override fun fromJson(reader: JsonReader): MajorDeliveryModel.Intern {
        // The two Int locals start at 0 rather than null because the reflective call passes them
        // to primitive int parameters, and newInstance rejects null for a primitive. When the key
        // is absent, the 0 is ignored because its mask bit is still set.
        var dayPerWeekField: Int? = 0
        var monthNumField: Int? = 0
        // The remaining locals start as null. They are passed as-is to the reflective constructor
        // when their key is absent.
        var cTagsField: List<String>? = null
        var cityField: String? = null
        var companyField: String? = null
        var companyUuidField: String? = null
        var dateField: String? = null
        var degreeField: String? = null
        var hopeYouField: List<String>? = null
        var industryField: String? = null
        var ipoField: String? = null
        var jobField: String? = null
        var logoField: String? = null
        var salaryDescField: String? = null
        var scaleField: String? = null
        var uuidField: String? = null
        var xiaozhaoTypeField: String? = null

        // One bit per property; a cleared bit means the property was read, set bits use constructor defaults.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of a name in options, or -1 for any other name.
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                // Every branch follows this pattern. An explicit JSON null throws at once, and a
                // value clears its own bit, here 0x1 for c_tags. A duplicate key overwrites the
                // earlier value and clears a bit that is already clear.
                0 -> { cTagsField = cTagsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cTags", "c_tags", reader); mask = mask and 0x1.inv() }
                1 -> { cityField = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city", "city", reader); mask = mask and 0x2.inv() }
                2 -> { companyField = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("company", "company", reader); mask = mask and 0x4.inv() }
                3 -> { companyUuidField = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("companyUuid", "company_uuid", reader); mask = mask and 0x8.inv() }
                4 -> { dateField = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date", reader); mask = mask and 0x10.inv() }
                5 -> { dayPerWeekField = dayPerWeekAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dayPerWeek", "dayPerWeek", reader); mask = mask and 0x20.inv() }
                6 -> { degreeField = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("degree", "degree", reader); mask = mask and 0x40.inv() }
                // hope_you reuses the list adapter and clears bit 0x80.
                7 -> { hopeYouField = cTagsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hopeYou", "hope_you", reader); mask = mask and 0x80.inv() }
                8 -> { industryField = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("industry", "industry", reader); mask = mask and 0x100.inv() }
                9 -> { ipoField = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ipo", "ipo", reader); mask = mask and 0x200.inv() }
                10 -> { jobField = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("job", "job", reader); mask = mask and 0x400.inv() }
                11 -> { logoField = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("logo", "logo", reader); mask = mask and 0x800.inv() }
                // month_num goes through the int adapter and clears bit 0x1000.
                12 -> { monthNumField = dayPerWeekAdapter.fromJson(reader) ?: throw Util.unexpectedNull("monthNum", "month_num", reader); mask = mask and 0x1000.inv() }
                13 -> { salaryDescField = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("salaryDesc", "salary_desc", reader); mask = mask and 0x2000.inv() }
                14 -> { scaleField = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scale", "scale", reader); mask = mask and 0x4000.inv() }
                15 -> { uuidField = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid", "uuid", reader); mask = mask and 0x8000.inv() }
                // This is the highest bit, 0x10000 (bit 16), so bits 0 to 16 cover the 17 keys.
                16 -> { xiaozhaoTypeField = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("xiaozhaoType", "xiaozhao_type", reader); mask = mask and 0x10000.inv() }
            }
        }
        reader.endObject()

        // -131072 is -1 with its low 17 bits cleared, so the plain constructor runs only when
        // every key was read. If only city and uuid were read, the mask still has 15 of those bits
        // set. The cached or newly looked-up constructor then takes the 17 values, the mask and a
        // null marker, and the constructor defaults fill the rest.
        return if (mask == -131072) {
            // The casts cannot fail here because a clear bit means that local was assigned a
            // non-null value.
            MajorDeliveryModel.Intern(
                cTagsField as List<String>, cityField as String, companyField as String, companyUuidField as String, dateField as String, dayPerWeekField as Int,
                degreeField as String, hopeYouField as List<String>, industryField as String, ipoField as String, jobField as String, logoField as String,
                monthNumField as Int, salaryDescField as String, scaleField as String, uuidField as String, xiaozhaoTypeField as String
            )
        } else {
            (cachedConstructor ?: MajorDeliveryModel.Intern::class.java.getDeclaredConstructor(
                List::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, String::class.java, List::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, Int::class.javaPrimitiveType, String::class.java, String::class.java,
                String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { cachedConstructor = it }).newInstance(
                cTagsField, cityField, companyField, companyUuidField, dateField, dayPerWeekField,
                degreeField, hopeYouField, industryField, ipoField, jobField, logoField, monthNumField,
                salaryDescField, scaleField, uuidField, xiaozhaoTypeField, mask, null
            )
        }
    }

    /**
     * A null value is refused with a message pointing to nullSafe, and nothing is written in that
     * case.
     */
    override fun toJson(writer: JsonWriter, value_: MajorDeliveryModel.Intern?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All 17 keys are always written, in the same order as options, with no check for missing
        // or default values.
        writer.beginObject()
        writer.name("c_tags")
        cTagsAdapter.toJson(writer, value_.cTags)
        writer.name("city")
        stringAdapter.toJson(writer, value_.city)
        writer.name("company")
        stringAdapter.toJson(writer, value_.company)
        writer.name("company_uuid")
        stringAdapter.toJson(writer, value_.companyUuid)
        writer.name("date")
        stringAdapter.toJson(writer, value_.date)
        writer.name("dayPerWeek")
        dayPerWeekAdapter.toJson(writer, value_.dayPerWeek)
        writer.name("degree")
        stringAdapter.toJson(writer, value_.degree)
        writer.name("hope_you")
        cTagsAdapter.toJson(writer, value_.hopeYou)
        writer.name("industry")
        stringAdapter.toJson(writer, value_.industry)
        writer.name("ipo")
        stringAdapter.toJson(writer, value_.ipo)
        writer.name("job")
        stringAdapter.toJson(writer, value_.job)
        writer.name("logo")
        stringAdapter.toJson(writer, value_.logo)
        writer.name("month_num")
        dayPerWeekAdapter.toJson(writer, value_.monthNum)
        writer.name("salary_desc")
        stringAdapter.toJson(writer, value_.salaryDesc)
        writer.name("scale")
        stringAdapter.toJson(writer, value_.scale)
        writer.name("uuid")
        stringAdapter.toJson(writer, value_.uuid)
        writer.name("xiaozhao_type")
        stringAdapter.toJson(writer, value_.xiaozhaoType)
        writer.endObject()
    }

    /**
     * This fixed label identifies the adapter in debugging output.
     */
    override fun toString(): String = "GeneratedJsonAdapter(MajorDeliveryModel.Intern)"
}
