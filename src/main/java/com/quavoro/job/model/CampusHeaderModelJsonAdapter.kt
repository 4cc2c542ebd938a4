/*
 * Reads and writes CampusHeaderModel from JSON objects with the keys apply, apply_conf and
 * company, each handled by its own adapter for the nested list or object type. A key may be
 * absent, but a key that is present must hold a non-null value. fromJson clears bit 0, 1 or 2 of a
 * mask for each key it sees. With all three seen, it calls the plain constructor. Otherwise it
 * passes the mask to a reflective constructor, kept in constructorRef, so absent properties take
 * their defaults.
 */
package com.quavoro.job.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CampusHeaderModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CampusHeaderModel>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("apply", "apply_conf", "company")

    /**
     * The element type is given through Types.newParameterizedType, because List::class.java alone
     * would lose the Apply element type.
     */
    private val applyAdapter: JsonAdapter<List<CampusHeaderModel.Apply>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                CampusHeaderModel.Apply::class.java
            ),
            emptySet(),
            "apply"
        )

    private val applyConfAdapter: JsonAdapter<CampusHeaderModel.ApplyConf?> =
        moshi.adapter(
            CampusHeaderModel.ApplyConf::class.java,
            emptySet(),
            "applyConf"
        )

    private val companyAdapter: JsonAdapter<List<CampusHeaderModel.Company>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                CampusHeaderModel.Company::class.java
            ),
            emptySet(),
            "company"
        )

    @Volatile
    private var constructorRef: Constructor<CampusHeaderModel>? = null

    override fun fromJson(reader: JsonReader): CampusHeaderModel {
        var apply: List<CampusHeaderModel.Apply>? = null
        var applyConf: CampusHeaderModel.ApplyConf? = null
        var company: List<CampusHeaderModel.Company>? = null
        // All bits start set; any bit still set at the end marks a property left to its default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    apply = applyAdapter.fromJson(reader)
                    // Null is rejected before the bit is cleared, so a key that was present never
                    // reaches either constructor as null.
                    if (apply == null) throw Util.unexpectedNull("apply", "apply", reader)
                    mask = mask and (1 shl 0).inv()
                }

                1 -> {
                    applyConf = applyConfAdapter.fromJson(reader)
                    // The error names both the Kotlin property applyConf and the JSON key
                    // apply_conf.
                    if (applyConf == null) throw Util.unexpectedNull("applyConf", "apply_conf", reader)
                    mask = mask and (1 shl 1).inv()
                }

                2 -> {
                    company = companyAdapter.fromJson(reader)
                    if (company == null) throw Util.unexpectedNull("company", "company", reader)
                    mask = mask and (1 shl 2).inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 has only the three low bits clear, so each local was checked non-null and the
        // casts below cannot fail. Example: with only company present, the mask is -1 & ~4 =
        // 0xfffffffb, so apply and applyConf take their defaults.
        return if (mask == 0xfffffff8.toInt()) {
            @Suppress("UNCHECKED_CAST")
            CampusHeaderModel(
                apply = apply as List<CampusHeaderModel.Apply>,
                applyConf = applyConf as CampusHeaderModel.ApplyConf,
                company = company as List<CampusHeaderModel.Company>,
            )
        } else {
            // Fields missing from the JSON fall back to defaults via the synthetic constructor
            val localConstructorRef = this.constructorRef
            // On the first call with a missing key, the constructor is looked up and stored before
            // building; later calls reuse it. Both branches pass null for the marker parameter.
            if (localConstructorRef == null) {
                val newConstructorRef =
                    CampusHeaderModel::class.java.getDeclaredConstructor(
                        List::class.java,
                        CampusHeaderModel.ApplyConf::class.java,
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
                newConstructorRef.newInstance(apply, applyConf, company, mask, null)
            } else {
                localConstructorRef.newInstance(apply, applyConf, company, mask, null)
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: CampusHeaderModel?,
    ) {
        // A null model is refused; nullable output needs nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written under their JSON names, in the same order as options.
        writer.beginObject()
        writer.name("apply")
        applyAdapter.toJson(writer, value.apply)
        writer.name("apply_conf")
        applyConfAdapter.toJson(writer, value.applyConf)
        writer.name("company")
        companyAdapter.toJson(writer, value.company)
        writer.endObject()
    }

    /**
     * 39 is the exact length of the returned text.
     */
    override fun toString(): String =
        buildString(39) {
            append("GeneratedJsonAdapter(").append("CampusHeaderModel").append(')')
        }
}
