package com.quavoro.httplibrary.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class NullStringAdapter : JsonAdapter<String>() {
    /**
     * Both JSON null and any read failure yield an empty string, so fromJson never returns null.
     */
    override fun fromJson(reader: JsonReader) = try {
        if (reader.peek() == JsonReader.Token.NULL)
            reader.nextNull<Nothing>().run { "" }
        else reader.nextString()
    } catch (e: Exception) {
        ""
    }

    override fun toJson(writer: JsonWriter, value: String?) {
        writer.value(value)
    }
}
