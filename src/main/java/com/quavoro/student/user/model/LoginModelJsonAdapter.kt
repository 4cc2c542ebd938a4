/*
 * Reads and writes LoginModel as a JSON object with the keys newu and is_bind_tel, both handled as
 * nullable booleans. Present keys are recorded in a bit mask, which decides between the direct
 * constructor and a cached reflective defaults constructor. As a result, a missing key yields
 * false, while an explicit JSON null yields null.
 */
package com.quavoro.student.user.model

import cn.jiguang.ah.OutlinedHelpers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * ```
 * [JsonClass]
 * data class LoginModel(
 *     @Json(name = "newu")
 *     val isNewu: Boolean? = false,
 *     @Json(name = "is_bind_tel")
 *     val isBindTel: Boolean? = false,
 * )
 * ```
 *
 * @see LoginModel
 */
@Suppress("unused", "ReplaceJavaStaticMethodWithKotlinAnalog")
public class LoginModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LoginModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "newu",
        "is_bind_tel",
    )

    /**
     * The boxed Boolean type lets a JSON null be accepted instead of rejected.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter<Boolean?>(
            Boolean::class.javaObjectType,
            emptySet(),
            "isNewu",
        )


    @Volatile
    private var constructor: Constructor<LoginModel>? = null

    override fun fromJson(reader: JsonReader): LoginModel {
        // These start as null, but that value reaches the object only when the matching key was
        // seen; otherwise the mask makes the defaults constructor substitute false.
        var `isNewu`: Boolean? = null
        var `isBindTel`: Boolean? = null

        var mask: Int = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    `isNewu` = nullableBooleanAdapter.fromJson(reader)

                    // The bit is cleared even for a JSON null, so an explicit null overrides the
                    // default false.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    `isBindTel` = nullableBooleanAdapter.fromJson(reader)

                    mask = mask and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()

        if (mask == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return LoginModel(
                `isNewu` = `isNewu`,
                `isBindTel` = `isBindTel`,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor (of Kotlin classes only)
            val localConstructor: Constructor<LoginModel> = this.constructor
                ?: LoginModel::class.java.getDeclaredConstructor(
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructor = it }
            // The mask tells the constructor which of the two arguments to replace with defaults,
            // and the trailing null fills the marker slot.
            return localConstructor.newInstance(
                `isNewu`,
                `isBindTel`,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: LoginModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("newu")
        nullableBooleanAdapter.toJson(writer, value.isNewu)
        writer.name("is_bind_tel")
        nullableBooleanAdapter.toJson(writer, value.isBindTel)
        writer.endObject()
    }

    public override fun toString(): String = OutlinedHelpers.buildStringOfCapacity(32,
            "GeneratedJsonAdapter(LoginModel)")
}
