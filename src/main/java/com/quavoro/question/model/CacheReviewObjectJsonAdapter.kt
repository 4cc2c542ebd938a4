/*
 * Reads and writes CacheReviewObject as a JSON object keyed user_id, review_map and key_list,
 * handing each value to a type adapter taken from the Moshi instance. fromJson gathers values into
 * local holders and skips unknown keys. If user_id was read, it calls the constructor directly.
 * Otherwise it calls the synthetic defaults constructor by reflection, so userId takes its
 * declared default. review_map and key_list are required, and an explicit JSON null for any key is
 * rejected.
 */
package com.quavoro.question.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CacheReviewObjectJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CacheReviewObject>() {

    /**
     * Indices 0, 1 and 2 match the when branches in fromJson, so this order must stay in step with
     * them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "user_id",
        "review_map",
        "key_list"
    )

    /**
     * The last argument is the field name Moshi uses when it reports errors from this adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "userId"
    )

    private val hashMapAdapter: JsonAdapter<HashMap<String, String>> = moshi.adapter(
        Types.newParameterizedType(
            HashMap::class.java,
            String::class.java,
            String::class.java
        ),
        emptySet(),
        "reviewMap"
    )

    private val listAdapter: JsonAdapter<MutableList<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "keyList"
    )

    /**
     * Volatile, so a constructor cached by one thread is seen by others; a race only repeats the
     * lookup.
     */
    @Volatile
    private var cachedConstructor: Constructor<CacheReviewObject>? = null

    override fun fromJson(reader: JsonReader): CacheReviewObject {
        var userIdHolder: String? = null
        var reviewMapHolder: HashMap<String, String>? = null
        var keyListHolder: MutableList<String>? = null
        // Bit 0 set means userId still needs its default; every bit starts set, so -1 means
        // nothing was supplied.
        var constructorMask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    userIdHolder = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("userId", "user_id", reader)
                    // -1 and 0xfffffffe gives -2, clearing bit 0 to mark userId as supplied.
                    constructorMask = constructorMask and 0xfffffffe.toInt()
                }

                1 -> {
                    reviewMapHolder = hashMapAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("reviewMap", "review_map", reader)
                }

                2 -> {
                    keyListHolder = listAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("keyList", "key_list", reader)
                }

                -1 -> {
                    // The unknown key and its value are both consumed, so the reader stays aligned
                    // on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -2 means user_id was read, so userIdHolder is non-null and the plain constructor is
        // enough.
        return if (constructorMask == -2) {
            CacheReviewObject(
                userId = userIdHolder!!,
                reviewMap = reviewMapHolder ?: throw Util.missingProperty(
                    "reviewMap", "review_map", reader
                ),
                keyList = keyListHolder ?: throw Util.missingProperty(
                    "keyList", "key_list", reader
                )
            )
        } else {
            // Without user_id, the synthetic constructor receives the values, the mask and a
            // marker, and with bit 0 still set it substitutes the empty-string default for the
            // null userId.
            val localConstructor: Constructor<CacheReviewObject> = cachedConstructor
                ?: CacheReviewObject::class.java.getDeclaredConstructor(
                    String::class.java,
                    HashMap::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { cachedConstructor = it }
            localConstructor.newInstance(
                userIdHolder,
                reviewMapHolder ?: throw Util.missingProperty(
                    "reviewMap", "review_map", reader
                ),
                keyListHolder ?: throw Util.missingProperty(
                    "keyList", "key_list", reader
                ),
                constructorMask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: CacheReviewObject?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // All three keys are always written, in a fixed order, through the same typed adapters
        // used for reading.
        writer.beginObject()
        writer.name("user_id")
        stringAdapter.toJson(writer, value.userId)
        writer.name("review_map")
        hashMapAdapter.toJson(writer, value.reviewMap)
        writer.name("key_list")
        listAdapter.toJson(writer, value.keyList)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(" + "CacheReviewObject" + ")"
}
