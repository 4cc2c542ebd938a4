/*
 * Converts CompanyInfoEntity to and from a JSON object with nine string keys. fromJson accepts the
 * keys in any order and clears one bit of a mask for each key it reads. That mask then decides
 * between the plain constructor and the Kotlin defaults constructor, so absent keys fall back to
 * the entity's empty-string defaults. toJson always writes all nine keys in a fixed order. A
 * single string adapter serves every property, and the reflected defaults constructor is cached on
 * the adapter across calls.
 */
package com.quavoro.hr.user.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CompanyInfoEntityJsonAdapter(moshi: Moshi) : JsonAdapter<CompanyInfoEntity>() {
    /**
     * A key's position in this list is the index selectName returns, and it also sets which mask
     * bit that key clears: company_name is index 0 and clears bit value 1, license_type is index 8
     * and clears bit value 256.
     */
    private val options = JsonReader.Options.of(
        "company_name",
        "name",
        "logo",
        "field",
        "scale",
        "nature",
        "code",
        "license_url",
        "license_type"
    )

    /**
     * One adapter is shared by all nine properties; the last argument is only the property name
     * Moshi reports if it cannot supply an adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "companyFullName"
    )

    /**
     * This is filled on the first call that needs defaults. It is volatile so other threads see
     * the cached value, and two threads racing only repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CompanyInfoEntity>? = null

    override fun fromJson(reader: JsonReader): CompanyInfoEntity {
        var companyFullName: String? = null
        var companyShortName: String? = null
        var logo: String? = null
        var field: String? = null
        var scale: String? = null
        var nature: String? = null
        var code: String? = null
        var licenseUrl: String? = null
        var licenseType: String? = null
        // The value -1 has every bit set, meaning every parameter still takes its default until
        // its key is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys not in the list give -1. A key that appears twice overwrites the earlier value,
            // and its bit is already cleared.
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null is rejected with a JsonDataException naming both the property
                    // and the key, rather than falling back to the default.
                    companyFullName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "companyFullName",
                            "company_name",
                            reader
                        )
                    // Clearing bit 0 tells the defaults constructor to keep this value instead of
                    // substituting an empty string.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    companyShortName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "companyShortName",
                            "name",
                            reader
                        )
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    logo = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "logo",
                            "logo",
                            reader
                        )
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    field = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "field_",
                            "field",
                            reader
                        )
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    scale = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "scale",
                            "scale",
                            reader
                        )
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    nature = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "nature",
                            "nature",
                            reader
                        )
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    code = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "code",
                            "code",
                            reader
                        )
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    licenseUrl = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "licenseUrl",
                            "license_url",
                            reader
                        )
                    mask0 = mask0 and 128.inv()
                }
                8 -> {
                    licenseType = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "licenseType",
                            "license_type",
                            reader
                        )
                    mask0 = mask0 and 256.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffe00 is -1 with its low nine bits cleared, so this branch runs only when all nine
        // keys were read and no local is still null.
        if (mask0 == 0xfffffe00.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return CompanyInfoEntity(
                companyFullName!!,
                companyShortName!!,
                logo!!,
                field!!,
                scale!!,
                nature!!,
                code!!,
                licenseUrl!!,
                licenseType!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            var localConstructor: Constructor<CompanyInfoEntity>? = this.constructorRef
            // For example, a body with only company_name and logo leaves mask0 = -1 and not 1 and
            // not 4 = -6. Bits 1 and 3 to 8 stay set, so those seven properties get empty strings
            // and the nulls passed for them are ignored.
            if (localConstructor == null) {
                // The signature is the nine strings, an int mask and the marker type, matching the
                // synthetic constructor Kotlin emits for a class with default parameter values.
                localConstructor = CompanyInfoEntity::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = localConstructor
            }
            // The trailing null fills the marker parameter, which exists only to make the
            // signature distinct.
            return localConstructor.newInstance(
                companyFullName,
                companyShortName,
                logo,
                field,
                scale,
                nature,
                code,
                licenseUrl,
                licenseType,
                mask0,
                null
            )
        }
    }

    /**
     * Every property is written, so output from this method read back by fromJson always takes the
     * direct-constructor path.
     */
    override fun toJson(writer: JsonWriter, value_: CompanyInfoEntity?) {
        // A null entity can only be written through a nullSafe wrapper around this adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("company_name")
        stringAdapter.toJson(writer, value_.companyFullName)
        writer.name("name")
        stringAdapter.toJson(writer, value_.companyShortName)
        writer.name("logo")
        stringAdapter.toJson(writer, value_.logo)
        writer.name("field")
        stringAdapter.toJson(writer, value_.field)
        writer.name("scale")
        stringAdapter.toJson(writer, value_.scale)
        writer.name("nature")
        stringAdapter.toJson(writer, value_.nature)
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("license_url")
        stringAdapter.toJson(writer, value_.licenseUrl)
        writer.name("license_type")
        stringAdapter.toJson(writer, value_.licenseType)
        writer.endObject()
    }

    /**
     * The capacity 39 is the exact length of the text: 21 for the prefix, 17 for the class name
     * and 1 for the closing bracket.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("CompanyInfoEntity").append(')')
    }
}
