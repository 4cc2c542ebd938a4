/*
 * Reads and writes LoginModel as a JSON object with the keys "newu" and "is_bind_tel", and one
 * nullable Boolean adapter handles both. fromJson records in a bit mask which keys were seen. When
 * both are present it calls the normal constructor. Otherwise it reflectively calls the defaults
 * constructor with the mask, so properties that were not seen take their declared defaults. A JSON
 * null that is present is kept as null and not replaced by the default.
 */
package com.quavoro.authentication.model

import java.lang.reflect.Constructor
import kotlin.jvm.Volatile

class LoginModelJsonAdapter(moshi: com.squareup.moshi.Moshi)
    : com.squareup.moshi.JsonAdapter<LoginModel>() {

    private val options = com.squareup.moshi.JsonReader.Options.of("newu", "is_bind_tel")
    private val booleanAdapter = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "isNewu")

    // Cached defaults constructor, used when a property is absent from the JSON
    @Volatile
    private var constructorRef: Constructor<LoginModel>? = null

    override fun fromJson(reader: com.squareup.moshi.JsonReader): LoginModel {
        var newu: Boolean? = null
        var isBindTel: Boolean? = null
        var mask = -1  // bit 0 cleared once newu is read, bit 1 once is_bind_tel is read

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> { newu      = booleanAdapter.fromJson(reader); mask = mask and 1.inv() }
                1 -> { isBindTel = booleanAdapter.fromJson(reader); mask = mask and 2.inv() }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // Clearing bits 0 and 1 of -1 gives -4, so this branch runs only when both keys appeared.
        return if (mask == -4) {
            LoginModel(newu, isBindTel)
        } else {
            // Threads that race here may each look up the constructor, and the field keeps
            // whichever result is written last.
            val ctor = constructorRef ?: LoginModel::class.java
                .getDeclaredConstructor(
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // A set bit makes that argument use its default. For example, if only newu is read the
            // mask is -2, bit 1 stays set, and isBindTel becomes false. The trailing null fills
            // the marker parameter.
            ctor.newInstance(newu, isBindTel, mask, null)
        }
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter, value: LoginModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("newu");         booleanAdapter.toJson(writer, value.isNewu)
        writer.name("is_bind_tel");  booleanAdapter.toJson(writer, value.isBindTel)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(LoginModel)"
}
