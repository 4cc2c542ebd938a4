/*
 * Converts AppSendDataModel to and from a JSON object with name and data keys, using one String
 * adapter for both. fromJson accepts keys in any order, skips unknown ones and rejects a JSON null
 * for either field. If data was read, it calls the constructor directly. Otherwise it calls the
 * default-argument constructor through reflection, so the model's own default applies.
 */
package com.quavoro.baselibrary.webview.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AppSendDataModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AppSendDataModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name",
            "data")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Reflective handle to the default-argument constructor. It is looked up on the first fromJson
     * call that lacks data and reused after that; it is volatile so other threads see the stored
     * handle.
     */
    @Volatile
    private var constructorRef: Constructor<AppSendDataModel>? = null

    override fun toString(): String = ("GeneratedJsonAdapter(" + "AppSendDataModel" + ")")

    override fun fromJson(reader: JsonReader): AppSendDataModel {
        var name: String? = null
        var data: String? = null
        // Bit 1 stays set while data is unread. name has no bit because it has no default and is
        // checked on its own.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // name is a required
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name",
                                reader)
                    }
                }
                1 -> {
                    data = stringAdapter.fromJson(reader)
                    if (data == null) {
                        throw Util.unexpectedNull("data_", "data",
                                reader)
                    }
                    // Clears bit 1, so -1 and -3 gives -3; a repeated data key just overwrites the
                    // value and leaves the same mask.
                    mask0 = mask0 and -3
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A mask of -3 means data was read and was not null, so the cast below cannot fail; for
        // example {"name":"a","data":"b"} ends here.
        if (mask0 == -3) {
            return AppSendDataModel(
                name = name ?: throw Util.missingProperty("name", "name", reader),
                data = data as String
            )
        }
        val localConstructor: Constructor<AppSendDataModel> = this.constructorRef
                ?: AppSendDataModel::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
        // With mask -1 the constructor ignores the null passed for data and uses its declared
        // default instead, as for {"name":"a"}.
        return localConstructor.newInstance(name ?: throw Util.missingProperty("name", "name", reader),
        data, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: AppSendDataModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("data")
        stringAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}
