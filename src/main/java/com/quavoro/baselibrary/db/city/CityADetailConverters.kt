/*
 * Decodes the detail column's JSON text into a list of strings when Room reads rows.
 */
package com.quavoro.baselibrary.db.city

import androidx.room.TypeConverter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CityADetailConverters {


    companion object{
        @TypeConverter
        @JvmStatic
        fun fromJson(value: String): List<String> {
            // A JSON null decodes to null and becomes emptyList, while malformed text makes Moshi
            // throw.
            return Moshi.Builder().build().adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java)).fromJson(value) ?: emptyList()
        }
    }
}
