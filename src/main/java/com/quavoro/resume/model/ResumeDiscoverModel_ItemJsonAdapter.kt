/*
 * Reads and writes ResumeDiscoverModel.Item as a JSON object with the keys is_complete, module,
 * title and warning. fromJson clears one bit of a 32-bit mask for each key it reads. A full object
 * goes straight to the primary constructor. A partial one goes through the cached reflective
 * default-argument constructor, and the mask tells it which properties get their defaults. Three
 * of the four properties share a single nullable String adapter.
 */
package com.quavoro.resume.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ResumeDiscoverModel_ItemJsonAdapter(moshi: Moshi) :
    JsonAdapter<ResumeDiscoverModel.Item>() {
    /**
     * The index selectName returns for a key is also the mask bit its branch clears, so this order
     * and the branches must stay aligned.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "is_complete", "module", "title", "warning"
    )
    /**
     * Primitive boolean adapter, so a JSON null for is_complete is rejected through
     * Util.unexpectedNull.
     */
    private val isCompleteAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!, emptySet(), "isComplete")
    /**
     * Nullable String adapter reused for module, title and warning.
     */
    private val moduleAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "module"
    )
    @Volatile
    private var constructorCache: Constructor<ResumeDiscoverModel.Item>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ResumeDiscoverModel.Item)"
    override fun fromJson(reader: JsonReader): ResumeDiscoverModel.Item {
        reader.beginObject()
        var mask0 = -1
        // Starts as false rather than null because the reflective constructor's first parameter is
        // a primitive boolean, which cannot receive null. When is_complete is absent, its bit
        // stays set and the model's default is used instead.
        var isComplete: Boolean? = false
        var module: String? = null
        var title: String? = null
        var warning: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    isComplete = isCompleteAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isComplete", "is_complete", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    module = moduleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    title = moduleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    warning = moduleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // Bits still set in mask0 mark properties absent from the JSON; the synthetic constructor fills their defaults.
        return if (mask0 == 0xfffffff0.toInt()) {
            // Taken when the mask is 0xfffffff0, meaning all four keys were read, so the adapter
            // assigned isComplete and the !! cannot fail.
            ResumeDiscoverModel.Item(
                isComplete = isComplete!!,
                module = module,
                title = title,
                warning = warning
            )
        } else {
            // Example: {"module":"x"} clears only bit 1, leaving 0xfffffffd. Bits 0, 2 and 3 make
            // the constructor use defaults for isComplete, title and warning.
            val localConstructor: Constructor<ResumeDiscoverModel.Item> =
                this.constructorCache
                    ?: ResumeDiscoverModel.Item::class.java.getDeclaredConstructor(
                        Boolean::class.javaPrimitiveType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorCache = it }
            localConstructor.newInstance(isComplete, module, title, warning, mask0, null)
        }
    }

    /**
     * Writes the four names in the same order as options.
     */
    override fun toJson(writer: JsonWriter, value: ResumeDiscoverModel.Item?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_complete")
        isCompleteAdapter.toJson(writer, value.isComplete)
        writer.name("module")
        moduleAdapter.toJson(writer, value.module)
        writer.name("title")
        moduleAdapter.toJson(writer, value.title)
        writer.name("warning")
        moduleAdapter.toJson(writer, value.warning)
        writer.endObject()
    }
}
