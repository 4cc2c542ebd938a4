/*
 * Converts between a JSON object and a HashMap, using Moshi adapters for the key and value types
 * that are looked up once at construction. Reading promotes each property name to a value so the
 * key adapter can parse it, such as a number written as a name; writing does the reverse.
 */
package com.quavoro.question.utils

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type
import java.util.HashMap
import question.utils.json.HashMapAdapterFactory

class HashMapJsonAdapter<K, V>(moshi: Moshi, keyType: Type, valueType: Type) : JsonAdapter<HashMap<K, V>>() {
    private val keyAdapter: JsonAdapter<K> = moshi.adapter(keyType)
    private val valueAdapter: JsonAdapter<V> = moshi.adapter(valueType)


    override fun fromJson(reader: JsonReader): HashMap<K, V> {
        val result = HashMap<K, V>()
        reader.beginObject()
        while (reader.hasNext()) {
            reader.promoteNameToValue()
            val name = keyAdapter.fromJson(reader) as K
            val value = valueAdapter.fromJson(reader) as V
            // A repeated name whose earlier value was non-null throws instead of being
            // overwritten.
            val replaced = result.put(name, value)
            if (replaced != null) {
                throw JsonDataException("Map key '$name' has multiple values at path ${reader.path}: $replaced and $value")
            }
        }
        reader.endObject()
        return result
    }


    override fun toJson(writer: JsonWriter, value: HashMap<K, V>?) {
        writer.beginObject()
        value!!.forEach { (key, entryValue) ->
            if (key == null) {
                throw JsonDataException("Map key is null at ${writer.path}")
            }

            // Lets the key adapter write a non-string key, for example 5, as the name "5".
            writer.promoteValueToName()
            keyAdapter.toJson(writer, key)
            valueAdapter.toJson(writer, entryValue)

        }
        writer.endObject()
    }


    override fun toString(): String {
        return "JsonAdapter($keyAdapter=$valueAdapter)"
    }

    companion object {
        /**
         * Exposed as a static field for Java callers.
         */
        @JvmField
        val FACTORY = HashMapAdapterFactory()
    }
}
