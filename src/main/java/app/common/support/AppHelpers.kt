/*
 * Stateless static helpers for string assembly, Moshi reading and writing, SharedPreferences
 * writes and Coil image requests. Each Moshi writer serializes a value and then either closes the
 * enclosing object or names the next property, so the object must already be open. Several
 * builders return the StringBuilder itself rather than a String, leaving the caller to finish it.
 */
package app.common.support

import android.content.SharedPreferences
import coil3.ImageLoader
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.placeholder
import com.quavoro.roundview.RoundImageView
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.lang.reflect.Type

object AppHelpers {
    @JvmStatic fun concatStrings(a: String, b: String, c: String, d: String, e: String): String =
        StringBuilder(a).append(b).append(c).append(d).append(e).toString()

    /**
     * Requires the reader at BEGIN_OBJECT, else Moshi throws; the brace is consumed and adapter2
     * is returned as is.
     */
    @JvmStatic fun readIntValue(reader: JsonReader, adapter: String, adapter2: Int): Int {
        reader.beginObject()
        return adapter2
    }

    @JvmStatic fun mapOfPairs(k1: String, v1: String, k2: String, v2: String): HashMap<String, String> =
        hashMapOf(k1 to v1, k2 to v2)

    /**
     * Throws NullPointerException when v is null, otherwise returns it unchanged.
     */
    @JvmStatic fun checkedInteger(label: String, v: Int?, allowMin: String, minLabel: String, allowMax: String): Int =
        v!!

    /**
     * Adds the string's hash to the running hash before multiplying, with Int overflow wrapping:
     * hash 1, multiplier 31, value "a" (hashCode 97) gives 98 * 31 = 3038.
     */
    @JvmStatic fun hashCombine(hash: Int, multiplier: Int, value: String): Int =
        (value.hashCode() + hash) * multiplier

    /**
     * index counts back from the end: 1 yields the last element, size the first; 0 or anything
     * above size falls outside the list and throws.
     */
    @JvmStatic fun listItemFromEnd(index: Int, collection: List<Any?>): Any? = collection[collection.size - index]
    @JvmStatic fun arrayItemFromEnd(items: ArrayList<Any?>, index: Int): Any? = items[items.size - index]

    @JvmStatic
    fun buildConcat(cachedCivil: String, datePart: String, value: String, bodyContentType: String, fieldEncoding: String) =
        StringBuilder(cachedCivil).append(datePart).append(value).append(bodyContentType).append(fieldEncoding)

    @JvmStatic
    fun buildWithBoolean(result: String, suffix: String, boolean: Boolean) =
        StringBuilder(result).append(boolean).append(suffix)

    @JvmStatic
    fun buildIntString(v: Int, valueLong: String, state: String) =
        StringBuilder(valueLong).append(v).append(state)
    /**
     * Shifts ratio by oldStart, scales by oldSpan, then adds output: 0.5, 0.25, 4, 10 gives 0.25 *
     * 4 + 10 = 11.
     */
    @JvmStatic
    fun mapLinear(ratio: Float, oldStart: Float, oldSpan: Float, output: Float) =
        (ratio - oldStart) * oldSpan + output

    @JvmStatic
    fun concatThree(currentRouteUrn: String, s4: String, toUrn: String) =
        StringBuilder(currentRouteUrn).append(s4).append(toUrn)

    /**
     * The value is written before endObject, so the writer must hold a pending name for it; the
     * long and boolean versions below follow the same order.
     */
    @JvmStatic
    fun writeIntValue(moshi: Int, encoding: JsonAdapter<Int>, writer: JsonWriter) {
        encoding.toJson(writer, moshi)
        writer.endObject()
    }
    @JvmStatic
    fun writeLongValue(moshi: Long, encoding: JsonAdapter<Long>, writer: JsonWriter) {
        encoding.toJson(writer, moshi)
        writer.endObject()
    }

    @JvmStatic
    fun writeBooleanValue(moshi: Boolean, encoding: JsonAdapter<Boolean>, writer: JsonWriter) {
        encoding.toJson(writer, moshi)
        writer.endObject()
    }

    @JvmStatic
    fun putStringPref(
        edit: SharedPreferences,
        key: String,
        value: String,
    ) {
        // Each call opens a fresh editor; apply() updates memory at once and writes to disk in the
        // background.
        edit.edit().putString(key, value).apply()
    }

    @JvmStatic
    fun putBooleanPref(
        edit: SharedPreferences,
        key: String,
        value: Boolean,
    ) {
        edit.edit().putBoolean(key, value).apply()
    }

    @JvmStatic
    fun putLongPref(
        edit: SharedPreferences,
        key: String,
        value: Long,
    ) {
        edit.edit().putLong(key, value).apply()
    }

    @JvmStatic
    fun applyAndEnqueue(
        suffix: ImageRequest.Builder,
        thumbnail: Int,
        value: ImageRequest.Builder,
        edit: Int,
        recordPhoneNumber: ImageLoader,
    ) {
        // Only suffix is built and enqueued, so the error resource set on value reaches this
        // request only when both arguments are the same builder; enqueue returns at once while
        // Coil loads asynchronously.
        suffix.placeholder(thumbnail)
        value.error(edit)
        recordPhoneNumber.enqueue(suffix.build())
    }

    @JvmStatic fun getImageLoader(view: RoundImageView, v: String): ImageLoader = SingletonImageLoader.get(view.context)

    @JvmStatic fun appendLong(value: Long, str: String): String = StringBuilder(str).append(value).toString()

    @JvmStatic fun appendInt(v: Int, expandedRouteUrn: String): String = StringBuilder(expandedRouteUrn).append(v).toString()

    @JvmStatic fun appendType(value: String, annoType: Type): String = StringBuilder(value).append(annoType).toString()

    @JvmStatic
    fun buildTwoIntString(first: Int, second: Int, prefix: String, middle: String, suffix: String): String =
        StringBuilder(prefix).append(first).append(middle).append(second).append(suffix).toString()

    @JvmStatic
    fun appendBooleanAndString(recordingMessage: java.lang.StringBuilder, recordingOverlapDetailEnabled: Boolean, recordingDescription: String): String {
        recordingMessage.append(recordingOverlapDetailEnabled).append(recordingDescription)
        return recordingMessage.toString()
    }

    @JvmStatic
    fun appendIntAndChar(recordingMessage: java.lang.StringBuilder, min: Int, c: Char): String = recordingMessage.append(min).append(c).toString()

    /**
     * A throwable with no message appends the text "null", as StringBuilder does for a null
     * String.
     */
    @JvmStatic fun appendErrorMessage(e: Throwable, recordingMessage: java.lang.StringBuilder): String {
        return recordingMessage.append(e.message).toString()
    }

    @JvmStatic
    fun writeLongValueAndName(value: Long, encoding: JsonAdapter<Long>, writer: JsonWriter, name: String) {
        // After the name, the caller must write that property's value before closing the object.
        encoding.toJson(writer, value)
        writer.name(name)
    }

    @JvmStatic
    fun writeIntValueAndName(value: Int, encoding: JsonAdapter<Int>, writer: JsonWriter, name: String) {
        encoding.toJson(writer, value)
        writer.name(name)
    }

    @JvmStatic
    fun appendSandwich(
        top: Long,
        bottom: String,
        filling: String,
        builder: java.lang.StringBuilder,
    ) {
        builder.append(bottom).append(top).append(filling)
    }
}
