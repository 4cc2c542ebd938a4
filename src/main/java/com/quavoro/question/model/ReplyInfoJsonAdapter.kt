/*
 * Converts ReplyInfo to and from JSON objects with Moshi, using one child adapter per field, each
 * built once from the Moshi instance passed to the constructor. fromJson matches keys through a
 * prebuilt options table and skips unknown keys. It builds ReplyInfo only after the object closes,
 * so a missing or null items or total fails, while next may be absent or null. toJson writes the
 * keys in the fixed order items, next, total.
 */
package com.quavoro.question.model

class ReplyInfoJsonAdapter(moshi: com.squareup.moshi.Moshi) : com.squareup.moshi.JsonAdapter<ReplyInfo>() {
    /**
     * selectName returns the index of a key in this list, 0 to 2, and the when branches in
     * fromJson depend on that order, so a new key must be appended here and given its own branch.
     */
    private val options: com.squareup.moshi.JsonReader.Options =
        com.squareup.moshi.JsonReader.Options.of("items", "next", "total")

    /**
     * Requested for the parameterized type List<FirstReplyModel>; the trailing string is the
     * property name Moshi puts in its error messages.
     */
    private val nullableListOfFirstReplyModelAdapter: com.squareup.moshi.JsonAdapter<MutableList<FirstReplyModel>> =
        moshi.adapter(com.squareup.moshi.Types.newParameterizedType(List::class.java,
            FirstReplyModel::class.java), kotlin.collections.emptySet(), "items")

    private val nullableStringAdapter: com.squareup.moshi.JsonAdapter<String?> =
        moshi.adapter(String::class.java, kotlin.collections.emptySet(), "next")

    private val nullableIntAdapter: com.squareup.moshi.JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, kotlin.collections.emptySet(), "total")

    override fun fromJson(reader: com.squareup.moshi.JsonReader): ReplyInfo {
        var items: MutableList<FirstReplyModel>? = null
        var next: String? = null
        var total: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key repeated in the input overwrites the earlier value, and any key not in options
            // yields -1.
            when (reader.selectName(options)) {
                0 -> items = nullableListOfFirstReplyModelAdapter.fromJson(reader)?: throw com.squareup.moshi.internal.Util.unexpectedNull("items", "items", reader)
                1 -> next = nullableStringAdapter.fromJson(reader)
                2 -> total = nullableIntAdapter.fromJson(reader)?: throw com.squareup.moshi.internal.Util.unexpectedNull("total", "total", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This is the only check for keys that never appeared: a missing items or total throws
        // missingProperty here, while an explicit JSON null was already rejected in the loop with
        // unexpectedNull.
        return ReplyInfo(
            items = items ?: throw com.squareup.moshi.internal.Util.missingProperty("items", "items", reader),
            next = next,
            total = total ?: throw com.squareup.moshi.internal.Util.missingProperty("total", "total", reader)
        )
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: ReplyInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        nullableListOfFirstReplyModelAdapter.toJson(writer, value_.items)
        writer.name("next")
        nullableStringAdapter.toJson(writer, value_.next)
        writer.name("total")
        nullableIntAdapter.toJson(writer, value_.total)
        writer.endObject()
    }

    /**
     * Capacity 31 is the exact length of the result: 21 characters for the prefix, 9 for the class
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("ReplyInfo").append(')')
    }
}
