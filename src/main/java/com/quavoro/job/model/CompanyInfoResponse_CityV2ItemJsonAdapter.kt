/*
 * Converts CompanyInfoResponse.CityV2Item to and from a JSON object with the keys "city_list" and
 * "first_leeter", using a list-of-strings adapter and a string adapter taken from Moshi at
 * construction. fromJson records which keys it saw in a bit mask. It then calls either the plain
 * constructor or Kotlin's default-argument constructor, which it finds once by reflection and
 * caches. toJson always writes both keys in a fixed order.
 */
package com.quavoro.job.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CompanyInfoResponse_CityV2ItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CompanyInfoResponse.CityV2Item>() {
    /**
     * The order of names here fixes the indexes that selectName returns: 0 for city_list and 1 for
     * first_leeter.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("city_list", "first_leeter")

    private val cityListAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "cityList")

    private val firstLeeterAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "firstLeeter")

    @Volatile
    private var constructorRef: Constructor<CompanyInfoResponse.CityV2Item>? = null

    override fun toString(): String = "GeneratedJsonAdapter(CompanyInfoResponse.CityV2Item)"

    override fun fromJson(reader: JsonReader): CompanyInfoResponse.CityV2Item {
        var cityList: List<String>? = null
        var firstLeeter: String? = null
        // All bits start set, and each key that is read clears its own bit, so a bit still set
        // marks a property missing from the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // A name not in options gives index -1, and it is skipped together with its
                    // value, so extra keys are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null is rejected instead of stored.
                    cityList = this.cityListAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("cityList", "city_list", reader)
                    mask0 = mask0 and (1).inv()
                }
                1 -> {
                    firstLeeter = this.firstLeeterAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("firstLeeter", "first_leeter", reader)
                    mask0 = mask0 and (2).inv()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared, so both keys were read and the !! casts cannot fail
        // here.
        return if (mask0 == (-4)) {
            CompanyInfoResponse.CityV2Item(
                cityList = cityList!!,
                firstLeeter = firstLeeter!!
            )
        } else {
            // The set bits tell the default-argument constructor which parameters take their
            // declared defaults. For example, reading only city_list gives mask0 -2, so
            // firstLeeter gets its default. The lookup is stored in the volatile field, and two
            // threads racing here each just look it up.
            val localConstructor = this.constructorRef ?:
            CompanyInfoResponse.CityV2Item::class.java.getDeclaredConstructor(
                List::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
            localConstructor.newInstance(
                cityList,
                firstLeeter,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: CompanyInfoResponse.CityV2Item?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("city_list")
        this.cityListAdapter.toJson(writer, value.cityList)
        writer.name("first_leeter")
        this.firstLeeterAdapter.toJson(writer, value.firstLeeter)
        writer.endObject()
    }
}
