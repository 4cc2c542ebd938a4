/*
 * Maps one JSON job entry with fifteen keys, several of them in snake_case, onto
 * CompanyCampusJob.Data and back. Every key is decoded by one of four delegate adapters: plain
 * strings, a string list for hope_you, booleans for is_view and is_xz, and a nested JobLabel
 * object. fromJson rejects a JSON null for any key and clears mask bit i when it reads the key at
 * index i of options. It calls the primary constructor only when all fifteen bits are clear;
 * otherwise it passes the mask to a cached reflective constructor. toJson writes all fifteen keys
 * in options order.
 */
package com.quavoro.job.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for CompanyCampusJob.Data
 */
class CompanyCampusJob_DataJsonAdapter(moshi: Moshi) : JsonAdapter<CompanyCampusJob.Data>() {
    /**
     * The index in this list is both the selectName result and the mask bit position. Adding or
     * reordering a key must therefore update the when branches, the mask constants and the
     * constructor parameter order together.
     */
    private val options = JsonReader.Options.of(
        "city", "day", "degree", "ftype", "hope_you", "is_view", "is_xz", 
        "job_label", "maxsal", "minsal", "month_num", "name", "refresh", 
        "salary_desc", "uuid"
    )
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "city")
    private val stringListAdapter = moshi.adapter<List<String>>(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "hopeYou"
    )
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "isView")
    private val jobLabelAdapter = moshi.adapter<CompanyCampusJob.Data.JobLabel>(
        CompanyCampusJob.Data.JobLabel::class.java,
        emptySet(),
        "jobLabel"
    )
    /**
     * The constructor is cached once found; volatile makes a value stored by one thread visible to
     * the others.
     */
    @Volatile
    private var constructorRef: java.lang.reflect.Constructor<CompanyCampusJob.Data>? = null

    override fun fromJson(reader: JsonReader): CompanyCampusJob.Data {
        var city: String? = null
        // day is a string in this model, unlike the Int day in CareerStatusResponse.
        var day: String? = null
        var degree: String? = null
        var ftype: String? = null
        var hopeYou: List<String>? = null
        // These false starting values are only placeholders: if is_view or is_xz is absent, its
        // mask bit stays set and the reflective constructor supplies the value instead.
        var isView = false
        var isXz = false
        var jobLabel: CompanyCampusJob.Data.JobLabel? = null
        var maxsal: String? = null
        var minsal: String? = null
        var monthNum: String? = null
        var name: String? = null
        var refresh: String? = null
        var salaryDesc: String? = null
        var uuid: String? = null
        
        // Each cleared bit marks a property read from the JSON; the rest take their defaults
        var mask = 0xffffffff.toInt()
        
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> { city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city", "city", reader); mask = mask and 0xfffffffe.toInt() }
                1 -> { day = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("day", "day", reader); mask = mask and 0xfffffffd.toInt() }
                2 -> { degree = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("degree", "degree", reader); mask = mask and 0xfffffffb.toInt() }
                3 -> { ftype = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ftype", "ftype", reader); mask = mask and 0xfffffff7.toInt() }
                4 -> { hopeYou = stringListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hopeYou", "hope_you", reader); mask = mask and 0xffffffef.toInt() }
                // The mask constants step one bit per index: index 5 clears 0x20, giving
                // 0xffffffdf.
                5 -> { isView = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isView", "is_view", reader); mask = mask and 0xffffffdf.toInt() }
                6 -> { isXz = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isXz", "is_xz", reader); mask = mask and 0xffffffbf.toInt() }
                // job_label is parsed as a nested object by the JobLabel adapter; a JSON null
                // throws rather than leaving jobLabel empty.
                7 -> { jobLabel = jobLabelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jobLabel", "job_label", reader); mask = mask and 0xffffff7f.toInt() }
                8 -> { maxsal = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxsal", "maxsal", reader); mask = mask and 0xfffffeff.toInt() }
                9 -> { minsal = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minsal", "minsal", reader); mask = mask and 0xfffffdff.toInt() }
                10 -> { monthNum = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("monthNum", "month_num", reader); mask = mask and 0xfffffbff.toInt() }
                11 -> { name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader); mask = mask and 0xfffff7ff.toInt() }
                12 -> { refresh = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("refresh", "refresh", reader); mask = mask and 0xffffefff.toInt() }
                13 -> { salaryDesc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("salaryDesc", "salary_desc", reader); mask = mask and 0xffffdfff.toInt() }
                14 -> { uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid", "uuid", reader); mask = mask and 0xffffbfff.toInt() }
                -1 -> {
                    // Keys outside options are skipped together with their whole value, nested
                    // objects and arrays included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        
        // 0xffff8000 is all ones with the low fifteen bits cleared, meaning every key was present.
        // Each !! below then holds, because a bit is cleared only after a non-null read.
        if (mask == 0xffff8000.toInt()) {
            return CompanyCampusJob.Data(
                city = city!!,
                day = day!!,
                degree = degree!!,
                ftype = ftype!!,
                hopeYou = hopeYou!!,
                isView = isView,
                isXz = isXz,
                jobLabel = jobLabel!!,
                maxsal = maxsal!!,
                minsal = minsal!!,
                monthNum = monthNum!!,
                name = name!!,
                refresh = refresh!!,
                salaryDesc = salaryDesc!!,
                uuid = uuid!!
            )
        }
        
        var localRef = constructorRef
        if (localRef == null) {
            // The parameter list mirrors the fifteen property types in order, followed by the Int
            // mask and the marker type; any mismatch makes getDeclaredConstructor throw
            // NoSuchMethodException.
            localRef = CompanyCampusJob.Data::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                List::class.java,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                CompanyCampusJob.Data.JobLabel::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            constructorRef = localRef
        }
        
        // Example: JSON lacking only uuid yields mask 0xffffc000 (bit 14 set), so the constructor
        // receives uuid as null and supplies its default.
        return localRef.newInstance(
            city, day, degree, ftype, hopeYou, isView, isXz, jobLabel,
            maxsal, minsal, monthNum, name, refresh, salaryDesc, uuid, mask, null
        )
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter, value: CompanyCampusJob.Data?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order and spelling as options, so output read back by
        // fromJson takes the direct constructor path.
        writer.beginObject()
        writer.name("city")
        stringAdapter.toJson(writer, value.city)
        writer.name("day")
        stringAdapter.toJson(writer, value.day)
        writer.name("degree")
        stringAdapter.toJson(writer, value.degree)
        writer.name("ftype")
        stringAdapter.toJson(writer, value.ftype)
        writer.name("hope_you")
        stringListAdapter.toJson(writer, value.hopeYou)
        writer.name("is_view")
        booleanAdapter.toJson(writer, value.isView)
        writer.name("is_xz")
        booleanAdapter.toJson(writer, value.isXz)
        writer.name("job_label")
        jobLabelAdapter.toJson(writer, value.jobLabel)
        writer.name("maxsal")
        stringAdapter.toJson(writer, value.maxsal)
        writer.name("minsal")
        stringAdapter.toJson(writer, value.minsal)
        writer.name("month_num")
        stringAdapter.toJson(writer, value.monthNum)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("refresh")
        stringAdapter.toJson(writer, value.refresh)
        writer.name("salary_desc")
        stringAdapter.toJson(writer, value.salaryDesc)
        writer.name("uuid")
        stringAdapter.toJson(writer, value.uuid)
        writer.endObject()
    }
    
    override fun toString(): String {
        // 43 is the exact length of the resulting text, so the builder never grows.
        return buildString(43) {
            append("GeneratedJsonAdapter(").append("CompanyCampusJob.Data").append(")")
        }
    }
}
