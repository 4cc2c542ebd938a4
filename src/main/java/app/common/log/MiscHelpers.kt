/*
 * Stateless static helpers, exposed to Java through @JvmStatic, for hashing primitives, assembling
 * text, integer scaling and map writes. They also make thin calls into Android display metrics, a
 * multi-item RecyclerView adapter listener and a Moshi JsonReader. Methods that take a
 * StringBuilder append to the caller's builder in place, so its earlier contents stay at the front
 * of the result.
 */
package app.common.log

import android.util.DisplayMetrics
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.quavoro.ktutils.KtUtilCode
import com.squareup.moshi.JsonReader

object MiscHelpers {
    /**
     * Folds the high 32 bits into the low 32 with xor, then truncates; key 2^32 + 1 gives low bits
     * 1 xor 1, so 0.
     */
    @JvmStatic
    fun hashLong(key: Long): Int = (key xor (key ushr 32)).toInt()
    @JvmStatic
    fun getDisplayMetrics2(): DisplayMetrics = KtUtilCode.getApplication().resources.displayMetrics
    /**
     * Passes the holder, position and item straight to the listener's onBind.
     */
    @JvmStatic
    fun dispatchBind(
        recordingDescription: BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, RecyclerView.ViewHolder>,
        newState: RecyclerView.ViewHolder,
        itemSignin: Int,
        newItemCount: Any?,
        index: MutableList<Any?>,
    ) {
        recordingDescription.onBind(newState, itemSignin, newItemCount)
    }

    /**
     * Consumes the opening brace, so the reader must sit at BEGIN_OBJECT or Moshi throws; the
     * fallback argument is returned as is.
     */
    @JvmStatic fun readLongValue(reader: JsonReader, adapter: String, adapter2: Long): Long {
        reader.beginObject()
        return adapter2
    }

    /**
     * Same values as java.lang.Boolean.hashCode.
     */
    @JvmStatic fun hashBoolean(b: Boolean): Int = if (b) 1231 else 1237

    @JvmStatic fun defaultZero(): Int = 0

    @JvmStatic fun sizeWeightedIndex(collection: List<*>, mult: Int, offset: Int): Int =
        collection.size * mult + offset

    @JvmStatic fun buildIntAndStrings(
        i: Int,
        Equal: String,
        message: String,
        s3: String,
        s4: String
    ) = StringBuilder(Equal)
        .append(message)
        .append(s3)
        .append(i)
        .append(s4)

    @JvmStatic
    fun appendListAndString(recordingMessage: java.lang.StringBuilder, recordingRequest: List<*>, recordingDescription: String): String {
        recordingMessage.append(recordingRequest)
        recordingMessage.append(recordingDescription)
        return recordingMessage.toString()
    }

    @JvmStatic
    fun appendTimestamp(TAG: java.lang.StringBuilder, s: java.lang.StringBuilder){
        val timeStamp = System.currentTimeMillis()
        // Mutates both builders: the time in milliseconds goes onto TAG, then TAG's whole text
        // onto s.
        s.append(TAG.append(timeStamp).toString())
    }

    @JvmStatic fun singletonList(description: String?): ArrayList<String?> = arrayListOf(description)

    @JvmStatic
    fun concatIntString(min: Int, max: String): String = min.toString() + max

    @JvmStatic fun appendFloatAndString(baseline: Float, illustrationImage: String, s: java.lang.StringBuilder): String {
        s.append(baseline).append(illustrationImage)
        return s.toString()
    }

    /**
     * Parses the digits between begin and the first occurrence of type, multiplying before the
     * integer division so truncation happens once: "12px", 0, 3, 2, "px" gives 12 * 3 / 2 = 18; if
     * type is absent, indexOf returns -1 and substring throws.
     */
    @JvmStatic
    fun parseIntSegment(formatted: String, begin: Int, channel: Int, offset: Int, type: String): Int =
        formatted.substring(begin, formatted.indexOf(type)).toInt() * channel / offset

    @JvmStatic
    fun putTwoInts(value: Int, map: HashMap<String, Int>, key2: String, illustrationImage: Int, key3: String) {
        map[key2] = value
        map[key3] = illustrationImage
    }

    /**
     * Integer division truncates before the offset is added: 7 * 3 / 2 + 1 is 10 + 1 = 11.
     */
    @JvmStatic
    fun scaleIntWithOffset(value: Int, num: Int, denom: Int, offset: Int): Int =
        value * num / denom + offset

    // initial only sets the builder's capacity; it is not part of the text
    @JvmStatic
    fun newBuilderWith(initial: Int, capacity: Int, initialEntry: String): String =
        StringBuilder(initial).append(initialEntry).append(capacity).toString()
}
