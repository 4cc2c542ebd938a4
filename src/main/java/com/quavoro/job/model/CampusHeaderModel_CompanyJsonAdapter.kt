/*
 * Converts CampusHeaderModel.Company to and from a JSON object of seven string fields plus an
 * "interns" array of strings. Two delegate adapters handle the values: one String adapter shared
 * by the seven scalar keys, and one List<String> adapter for interns. fromJson walks the object
 * once and clears one mask bit per key seen. It then chooses between the primary constructor and a
 * reflectively found defaults constructor, which is cached in a volatile field. toJson writes the
 * eight keys in options order, which is also the order of the constructor parameters.
 */
package com.quavoro.job.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CampusHeaderModel_CompanyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CampusHeaderModel.Company>() {
    /**
     * Each name's position in this list is its case label in fromJson and its mask bit, from
     * "company_name" at bit 0 up to "interns" at bit 7.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("company_name", "company_uuid",
        "logo_url", "financing_phase", "scale", "city", "industry", "interns")

    private val stringAdapter: JsonAdapter<String>

    /**
     * Property initializers and init blocks run in source order, so stringAdapter is assigned here
     * before listOfStringAdapter below is created.
     */
    init {
        val type = String::class.java
        stringAdapter = moshi.adapter(type, emptySet(), "companyName")
    }

    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(MutableList::class.java, String::class.java),
            emptySet(), "interns")

    @Volatile
    private var cachedConstructor: Constructor<CampusHeaderModel.Company>? = null

    override fun fromJson(reader: JsonReader): CampusHeaderModel.Company {
        var companyName: String? = null
        var companyUuid: String? = null
        var logoUrl: String? = null
        var financingPhase: String? = null
        var scale: String? = null
        var city: String? = null
        var industry: String? = null
        var interns: List<String>? = null
        // The eight keys use bits 0 to 7, so a read that sees every key leaves the mask at
        // 0xffffff00.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    companyName = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("companyName", "company_name",
                        reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    companyUuid = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("companyUuid", "company_uuid", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    logoUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("logoUrl",
                        "logo_url", reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    financingPhase = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("financingPhase", "financing_phase", reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    scale = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scale",
                        "scale", reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city", "city",
                        reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    industry = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("industry",
                        "industry", reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    // A JSON null for the array stops the whole parse, and so does any exception
                    // thrown by the delegate while reading it. An empty array is accepted and
                    // clears bit 7 like any other value.
                    interns = listOfStringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("interns", "interns",
                        reader)
                    mask = mask and 0xffffff7f.toInt()
                }
            }
        }
        reader.endObject()
        // For example, a payload without "interns" and "city" keeps bits 7 and 5 set: 0xffffff00 |
        // 0x80 | 0x20 = 0xffffffa0. That is not equal to 0xffffff00, so the reflective branch
        // runs.
        if (mask == 0xffffff00.toInt()) {
            return CampusHeaderModel.Company(
                companyName = companyName as String,
                companyUuid = companyUuid as String,
                logoUrl = logoUrl as String,
                financingPhase = financingPhase as String,
                scale = scale as String,
                city = city as String,
                industry = industry as String,
                interns = interns as List<String>
            )
        } else {
            val localConstructor: Constructor<CampusHeaderModel.Company>? = cachedConstructor
            // The parameter types must match the class's constructor exactly: seven Strings, a
            // List, the int mask and the marker. Any change to the class's properties needs the
            // same change here, in the newInstance call and in options.
            val constructor = localConstructor ?:
                    CampusHeaderModel.Company::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { cachedConstructor = it }
            // Locals for absent keys are passed as null, and the constructor substitutes the
            // defaults for the parameters whose bits are still set in mask.
            return constructor.newInstance(companyName, companyUuid, logoUrl, financingPhase, scale,
                city, industry, interns, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: CampusHeaderModel.Company?) {
        if (value == null) {
            // Null is refused rather than written as JSON null; callers that need nullable output
            // must wrap the adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("company_name")
        stringAdapter.toJson(writer, value.companyName)
        writer.name("company_uuid")
        stringAdapter.toJson(writer, value.companyUuid)
        writer.name("logo_url")
        stringAdapter.toJson(writer, value.logoUrl)
        writer.name("financing_phase")
        stringAdapter.toJson(writer, value.financingPhase)
        writer.name("scale")
        stringAdapter.toJson(writer, value.scale)
        writer.name("city")
        stringAdapter.toJson(writer, value.city)
        writer.name("industry")
        stringAdapter.toJson(writer, value.industry)
        writer.name("interns")
        listOfStringAdapter.toJson(writer, value.interns)
        writer.endObject()
    }

    /**
     * The 47 is only an initial capacity for the builder, not a limit on the length of the string.
     */
    override fun toString(): String = buildString(47) {
            append("GeneratedJsonAdapter(").append("CampusHeaderModel.Company").append(')') }
}
