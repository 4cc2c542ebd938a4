/*
 * Converts a company JSON object to and from AlumniDeliveryModel.Company, using the Moshi adapters
 * for String, Int and Boolean that it gets at construction. fromJson matches each key against a
 * fixed option list, stores the value in a local and clears one bit of a mask for each field it
 * sees. When all eight fields were seen it calls the primary constructor; otherwise it uses
 * reflection to call the constructor that also takes the mask, so the missing fields get their
 * defaults. toJson writes all eight fields back under the same snake_case keys in a fixed order.
 */
package com.quavoro.alumni.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class AlumniDeliveryModel_CompanyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AlumniDeliveryModel.Company>() {
    /**
     * The positions here are the indices that selectName returns, so they must stay in step with
     * the when branches and the mask bits: "city" is index 0 and bit 0, and "is_collected" is
     * index 7 and bit 7.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("city",
        "company_uuid", "industry", "name", "nums", "scale", "logo", "is_collected")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "city")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "nums")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "isCollected")

    /**
     * Looked up on the first object that lacks a field and then reused; it is volatile so that a
     * value one thread writes is seen by the others.
     */
    @Volatile
    private var cachedConstructor: Constructor<AlumniDeliveryModel.Company>? = null

    /**
     * A capacity of 49 is the exact length of the result: 21 characters of prefix, 27 for the
     * class name and one closing parenthesis.
     */
    public override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("AlumniDeliveryModel.Company").append(')') }

    public override fun fromJson(reader: JsonReader): AlumniDeliveryModel.Company {
        var city: String? = null
        var companyUuid: String? = null
        var industry: String? = null
        var name: String? = null
        // Starts at 0 rather than null, so the primitive int parameter of the mask constructor
        // still gets a value when "nums" is absent; isCollected starts at false for the same
        // reason.
        var nums: Int? = 0
        var scale: String? = null
        var logo: String? = null
        var isCollected: Boolean? = false
        // All 32 bits start set, and each field read clears its own bit, so a bit still set marks
        // a field that never appeared. A key repeated in the JSON overwrites the local and clears
        // the same bit again.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for any field throws through Util.unexpectedNull, naming both
                    // the property and the JSON key, instead of storing null.
                    city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city", "city", reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    companyUuid = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("companyUuid", "company_uuid", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    industry = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("industry",
                        "industry", reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    nums = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nums", "nums", reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    scale = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scale", "scale",
                        reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    logo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("logo", "logo", reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    isCollected = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isCollected",
                        "is_collected", reader)
                    mask = mask and 0xffffff7f.toInt()
                }
            }
        }
        reader.endObject()
        // Only the eight low bits belong to fields, so seeing every field leaves 0xffffff00. For
        // example, a body without "logo" leaves bit 6 (0x40) set, which gives 0xffffff40 and falls
        // through to the reflective path.
        if (mask == 0xffffff00.toInt()) {
            return AlumniDeliveryModel.Company(city as String, companyUuid as String, industry as String,
                name as String, nums!!, scale as String, logo as String, isCollected!!)
        }
        // The extra trailing int is the mask, and the marker type selects the constructor that
        // handles default arguments; each set bit in the mask makes it use that parameter's
        // default instead of the value passed in.
        val localConstructor: Constructor<AlumniDeliveryModel.Company> = this.cachedConstructor
            ?: AlumniDeliveryModel.Company::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.cachedConstructor = it }
        // Missing fields are passed as null, or as their starting values 0 and false, and the
        // constructor ignores them because their mask bits are set.
        return localConstructor.newInstance(city, companyUuid, industry, name, nums, scale, logo, 
                isCollected, mask, null)
    }

    /**
     * Accepts only non-null values; a caller that may hold null must wrap this adapter with
     * nullSafe().
     */
    public override fun toJson(writer: JsonWriter, value: AlumniDeliveryModel.Company?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("city")
        stringAdapter.toJson(writer, value.city)
        writer.name("company_uuid")
        stringAdapter.toJson(writer, value.companyUuid)
        writer.name("industry")
        stringAdapter.toJson(writer, value.industry)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("nums")
        intAdapter.toJson(writer, value.nums)
        writer.name("scale")
        stringAdapter.toJson(writer, value.scale)
        writer.name("logo")
        stringAdapter.toJson(writer, value.logo)
        writer.name("is_collected")
        booleanAdapter.toJson(writer, value.isCollected)
        writer.endObject()
    }
}
