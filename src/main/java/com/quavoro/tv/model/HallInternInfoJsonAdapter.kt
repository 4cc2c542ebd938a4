/*
 * Converts HallInternInfo objects to and from JSON with Moshi, using snake_case keys such as
 * internship_duration and company_uuid. fromJson reads the object in one pass. It matches each key
 * against a fixed options table by index and stores each value in a local nullable variable. It
 * then builds the instance through one of two constructors, chosen by a bit mask that records
 * whether hope_you was seen. toJson writes the properties back in the table's order, and the value
 * adapters and a constructor found by reflection are kept in fields and reused across calls.
 */
package com.quavoro.tv.model

import cn.jiguang.ah.OutlinedHelpers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import app.common.support.AppHelpers

class HallInternInfoJsonAdapter(moshi: Moshi) : JsonAdapter<HallInternInfo>() {
    /**
     * Each name's position here is the index selectName returns, so this order must match the when
     * branches in fromJson: "uuid" yields 0 and "is_deliver" yields 15.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "uuid",
            "name",
            "internship_duration",
            "day_per_week",
            "salary_scope",
            "city",
            "is_collect",
            "hope_you",
            "degree",
            "is_xz",
            "address",
            "job",
            "company_name",
            "company_uuid",
            "is_appointment",
            "is_deliver",
        )

    /**
     * Adapters are looked up once per adapter instance and reused on every call; this one serves
     * all eleven String properties, and the third argument only names the first of them.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "uuid")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isCollect")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "hopeYou")

    /**
     * Shared by isAppointment and isDeliver, both read and written as JSON numbers.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "isAppointment")

    /**
     * Holds the default-argument constructor once reflection has found it; volatile so a value
     * stored by one thread is visible to others, and two threads racing here only repeat the same
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<HallInternInfo>? = null

    override fun fromJson(reader: JsonReader): HallInternInfo {
        var uuid: String? = null
        var name: String? = null
        var internshipDuration: String? = null
        var dayPerWeek: String? = null
        var salaryScope: String? = null
        var city: String? = null
        var isCollect: Boolean? = null
        var hopeYou: List<String>? = null
        var degree: String? = null
        var isXz: Boolean? = null
        var address: String? = null
        var job: String? = null
        var companyName: String? = null
        var companyUuid: String? = null
        var isAppointment: Int? = null
        var isDeliver: Int? = null
        // Each set bit marks a constructor parameter that should take its Kotlin default; starting
        // at -1 sets every bit, and only reading hope_you clears one.
        var mask = -1
        reader.beginObject()
        var result: HallInternInfo? = null
        while (reader.hasNext()) {
            // selectName returns the matching index from options, or -1 for a key not in the
            // table.
            when (reader.selectName(options)) {
                // A present key holding JSON null fails here with unexpectedNull, separately from
                // an absent key, which fails after the loop with missingProperty.
                0 -> uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid", "uuid", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> internshipDuration = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("internshipDuration", "internship_duration", reader)
                3 -> dayPerWeek = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dayPerWeek", "day_per_week", reader)
                4 -> salaryScope = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("salaryScope", "salary_scope", reader)
                5 -> city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city", "city", reader)
                6 -> isCollect = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isCollect", "is_collect", reader)
                7 -> {
                    hopeYou = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hopeYou", "hope_you", reader)
                    // -129 is the complement of 128, so this clears bit 7, the bit for hopeYou as
                    // the eighth constructor parameter; for example -1 and -129 gives -129.
                    mask = (mask and -129)
                }
                8 -> degree = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("degree", "degree", reader)
                9 -> isXz = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isXz", "is_xz", reader)
                10 -> address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address", "address", reader)
                11 -> job = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("job", "job", reader)
                12 -> companyName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("companyName", "company_name", reader)
                13 -> companyUuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("companyUuid", "company_uuid", reader)
                14 -> isAppointment = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isAppointment", "is_appointment", reader)
                15 -> isDeliver = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDeliver", "is_deliver", reader)
                -1 -> {
                    // Unknown keys are dropped by skipping the name and then its whole value,
                    // including any nested object or array, so the reader stays positioned on the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All optional parameters were present: call the primary constructor directly
        if (mask == -129) {
            // mask equal to -129 means bit 7 was cleared, which only happens after hopeYou got a
            // non-null value, so the cast of hopeYou below cannot see null; every other property
            // still throws missingProperty if its key was absent.
            result = HallInternInfo(
                uuid ?: throw Util.missingProperty("uuid", "uuid", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                internshipDuration ?: throw Util.missingProperty("internshipDuration", "internship_duration", reader),
                dayPerWeek ?: throw Util.missingProperty("dayPerWeek", "day_per_week", reader),
                salaryScope ?: throw Util.missingProperty("salaryScope", "salary_scope", reader),
                city ?: throw Util.missingProperty("city", "city", reader),
                isCollect ?: throw Util.missingProperty("isCollect", "is_collect", reader),
                hopeYou as List<String>,
                degree ?: throw Util.missingProperty("degree", "degree", reader),
                isXz ?: throw Util.missingProperty("isXz", "is_xz", reader),
                address ?: throw Util.missingProperty("address", "address", reader),
                job ?: throw Util.missingProperty("job", "job", reader),
                companyName ?: throw Util.missingProperty("companyName", "company_name", reader),
                companyUuid ?: throw Util.missingProperty("companyUuid", "company_uuid", reader),
                isAppointment ?: throw Util.missingProperty("isAppointment", "is_appointment", reader),
                isDeliver ?: throw Util.missingProperty("isDeliver", "is_deliver", reader),
            )
        } else {
            // Reached when hope_you was absent, so mask is still -1 and hopeYou is null; the
            // constructor then uses its default for that parameter.
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // The parameter list is the sixteen property types in the order fromJson passes
                // them, then an Int for the mask, then Moshi's marker type; Boolean and Int use
                // primitive classes, so isAppointment, isDeliver and the mask give three trailing
                // int entries.
                localConstructor = HallInternInfo::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    List::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
                this.constructorRef = localConstructor
            }
            // The last two arguments are the mask and a null marker; the properties keep the same
            // missingProperty checks as the direct constructor call.
            result = localConstructor.newInstance(
                uuid ?: throw Util.missingProperty("uuid", "uuid", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                internshipDuration ?: throw Util.missingProperty("internshipDuration", "internship_duration", reader),
                dayPerWeek ?: throw Util.missingProperty("dayPerWeek", "day_per_week", reader),
                salaryScope ?: throw Util.missingProperty("salaryScope", "salary_scope", reader),
                city ?: throw Util.missingProperty("city", "city", reader),
                isCollect ?: throw Util.missingProperty("isCollect", "is_collect", reader),
                hopeYou,
                degree ?: throw Util.missingProperty("degree", "degree", reader),
                isXz ?: throw Util.missingProperty("isXz", "is_xz", reader),
                address ?: throw Util.missingProperty("address", "address", reader),
                job ?: throw Util.missingProperty("job", "job", reader),
                companyName ?: throw Util.missingProperty("companyName", "company_name", reader),
                companyUuid ?: throw Util.missingProperty("companyUuid", "company_uuid", reader),
                isAppointment ?: throw Util.missingProperty("isAppointment", "is_appointment", reader),
                isDeliver ?: throw Util.missingProperty("isDeliver", "is_deliver", reader),
                mask,
                null
            )
        }
        // result is assigned on both branches above, so it is non-null here.
        return result
    }

    override fun toJson(writer: JsonWriter, value_: HallInternInfo?) {
        // Null input is rejected instead of being written as JSON null; the message points callers
        // to a nullSafe() wrapper for nullable values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys go out in the same order as the options table, with the same snake_case spellings
        // that fromJson expects.
        writer.beginObject()
        writer.name("uuid")
        stringAdapter.toJson(writer, value_.uuid)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("internship_duration")
        stringAdapter.toJson(writer, value_.internshipDuration)
        writer.name("day_per_week")
        stringAdapter.toJson(writer, value_.dayPerWeek)
        writer.name("salary_scope")
        stringAdapter.toJson(writer, value_.salaryScope)
        writer.name("city")
        stringAdapter.toJson(writer, value_.city)
        writer.name("is_collect")
        booleanAdapter.toJson(writer, value_.isCollect)
        writer.name("hope_you")
        listOfStringAdapter.toJson(writer, value_.hopeYou)
        writer.name("degree")
        stringAdapter.toJson(writer, value_.degree)
        writer.name("is_xz")
        OutlinedHelpers.writeBooleanThenName(value_.isXz, booleanAdapter, writer, "address")
        stringAdapter.toJson(writer, value_.address)
        writer.name("job")
        stringAdapter.toJson(writer, value_.job)
        writer.name("company_name")
        stringAdapter.toJson(writer, value_.companyName)
        writer.name("company_uuid")
        stringAdapter.toJson(writer, value_.companyUuid)
        writer.name("is_appointment")
        intAdapter.toJson(writer, value_.isAppointment)
        writer.name("is_deliver")
        AppHelpers.writeIntValue(value_.isDeliver, intAdapter, writer)
    }

    /**
     * The capacity 36 equals the length of "GeneratedJsonAdapter(HallInternInfo)".
     */
    override fun toString(): String =
        OutlinedHelpers.buildStringOfCapacity(36, "GeneratedJsonAdapter(HallInternInfo)")
}
