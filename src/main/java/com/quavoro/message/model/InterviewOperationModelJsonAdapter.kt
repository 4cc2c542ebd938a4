/*
 * Reads and writes InterviewOperationModel as a JSON object with the keys cont, ctype, dtime and
 * duuid. fromJson stores each recognised key in a local and clears that key's bit in mask0. cont,
 * ctype and duuid reject a JSON null, while dtime accepts it. When all four keys appeared, it
 * calls the constructor directly. Otherwise it calls the default-argument constructor, found by
 * reflection and cached, so missing keys get the class defaults. toJson writes all four keys in
 * declaration order.
 */
package com.quavoro.message.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InterviewOperationModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<InterviewOperationModel>() {

    /**
     * The index order here sets the mask bits: cont is 1, ctype 2, dtime 4 and duuid 8.
     */
    private val names = JsonReader.Options.of(
        "cont",
        "ctype",
        "dtime",
        "duuid",
    )

    private val stringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "cont",
    )
    /**
     * Used only for dtime, the one key where a JSON null is stored instead of rejected.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "dtime"
    )

    @Volatile
    private var constructor: Constructor<InterviewOperationModel>? = null

    override fun toString(): String {
        return buildString {
            append("GeneratedJsonAdapter").append('(').append("InterviewOperationModel").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): InterviewOperationModel {
        // The locals use names that differ from the JSON keys: contentText holds cont, contentType
        // holds ctype, deleteTime holds dtime and deleteUuid holds duuid.
        var contentText: String? = null
        var contentType: String? = null
        var deleteTime: String? = null
        var deleteUuid: String? = null

        var mask0 = -1

        reader.beginObject()

        while (reader.hasNext()) {

            when (reader.selectName(names)) {
                -1 -> {
                    // An unmatched name is left unconsumed by selectName, so it is skipped along
                    // with its value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    contentText = stringAdapter.fromJson(reader)
                    if (contentText == null) {
                        throw Util.unexpectedNull(
                            "cont",
                            "cont",
                            reader,
                        )
                    }
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    contentType = stringAdapter.fromJson(reader)
                    if (contentType == null) {
                        throw Util.unexpectedNull(
                            "ctype",
                            "ctype",
                            reader,
                        )
                    }
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    deleteTime = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even for an explicit null, so {"dtime":null} passes null
                    // to the constructor as a given value rather than falling back to the default.
                    // In this case both give null.
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    deleteUuid = stringAdapter.fromJson(reader)
                    if (deleteUuid == null) {
                        throw Util.unexpectedNull("duuid", "duuid", reader)
                    }
                    mask0 = mask0 and 8.inv()
                }
            }
        }

        reader.endObject()

        // -16 is -1 with the low four bits cleared, meaning all four keys were read. For example,
        // {"cont":"a"} leaves mask0 at -2, so the other branch builds the model with ctype and
        // duuid as empty strings and dtime as null.
        return if (mask0 == -16) {
            InterviewOperationModel(
                cont = contentText as String,
                ctype = contentType as String,
                dtime = deleteTime,
                duuid = deleteUuid as String,
            )
        } else {
            val localConstructor = this.constructor

            if (localConstructor == null) {
                // This matches the four String parameters followed by the Int mask and the marker.
                // Missing locals are passed as null and replaced by their defaults for each set
                // bit.
                val constructor = InterviewOperationModel::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )

                this.constructor = constructor
                constructor
            } else {
                localConstructor
            }.newInstance(
                contentText,
                contentType,
                deleteTime,
                deleteUuid,
                mask0,
                null,
            )
        }
    }

    /**
     * A null model is refused. Otherwise all four keys are written, including those that still
     * hold their defaults.
     */
    override fun toJson(writer: JsonWriter, value_: InterviewOperationModel?) {
        if (value_ == null)
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        writer.beginObject()
        writer.name("cont")
        stringAdapter.toJson(writer, value_.cont)
        writer.name("ctype")
        stringAdapter.toJson(writer, value_.ctype)
        writer.name("dtime")
        nullableStringAdapter.toJson(writer, value_.dtime)
        writer.name("duuid")
        stringAdapter.toJson(writer, value_.duuid)
        writer.endObject()
    }
}
