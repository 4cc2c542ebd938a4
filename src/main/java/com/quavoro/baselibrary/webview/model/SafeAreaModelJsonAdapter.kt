/*
 * Maps SafeAreaModel to and from a JSON object with four integer keys, all handled by one Int
 * adapter. fromJson records which keys appeared in mask0, one bit per field in declaration order.
 * It uses the plain constructor only when all four keys were read. Any absent key sends it through
 * the reflective default-argument constructor, which is looked up once and cached. toJson writes
 * every field in a fixed order.
 */
package com.quavoro.baselibrary.webview.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SafeAreaModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SafeAreaModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("left", "top", "right", "bottom")

    /**
     * One adapter serves all four fields because they share the Int type.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "left")

    @Volatile
    private var constructorRef: Constructor<SafeAreaModel>? = null

    override fun toString(): String = ("GeneratedJsonAdapter(" + "SafeAreaModel" + ")")

    override fun fromJson(reader: JsonReader): SafeAreaModel? {
        // The zero start values are placeholders handed to the default-argument constructor for
        // absent keys, which then substitutes the declared defaults.
        var left: Int? = 0
        var top: Int? = 0
        var right: Int? = 0
        var bottom: Int? = 0
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    left = intAdapter.fromJson(reader)
                    // A JSON null is rejected rather than treated as absent, so defaults apply
                    // only to keys that are missing.
                    if (left == null) {
                        throw Util.unexpectedNull("left", "left",
                                reader)
                    }
                    // Bits 0 to 3 belong to left, top, right and bottom, and are cleared with -2,
                    // -3, -5 and -9.
                    mask0 = mask0 and -2
                }
                1 -> {
                    top = intAdapter.fromJson(reader)
                    if (top == null) {
                        throw Util.unexpectedNull("top", "top",
                                reader)
                    }
                    mask0 = mask0 and -3
                }
                2 -> {
                    right = intAdapter.fromJson(reader)
                    if (right == null) {
                        throw Util.unexpectedNull("right", "right",
                                reader)
                    }
                    mask0 = mask0 and -5
                }
                3 -> {
                    bottom = intAdapter.fromJson(reader)
                    if (bottom == null) {
                        throw Util.unexpectedNull("bottom", "bottom",
                                reader)
                    }
                    mask0 = mask0 and -9
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing all four bits gives -16. {"top":5} leaves -3, with bits 0, 2 and 3 still set,
        // so left, right and bottom come from defaults.
        if (mask0 == -16) {
            return SafeAreaModel(
                left = left!!,
                top = top!!,
                right = right!!,
                bottom = bottom!!
            )
        }
        val localConstructor: Constructor<SafeAreaModel> = constructorRef
                ?: SafeAreaModel::class.java
                .getDeclaredConstructor(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    constructorRef = it
                }
        // The mask follows the four values, and null fills the marker parameter that the
        // default-argument constructor's signature requires.
        return localConstructor.newInstance(
            left,
            top,
            right,
            bottom,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: SafeAreaModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("left")
        intAdapter.toJson(writer, value.left)
        writer.name("top")
        intAdapter.toJson(writer, value.top)
        writer.name("right")
        intAdapter.toJson(writer, value.right)
        writer.name("bottom")
        intAdapter.toJson(writer, value.bottom)
        writer.endObject()
    }
}
