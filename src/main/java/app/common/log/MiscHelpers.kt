package app.common.log

import android.os.RemoteException
import android.util.DisplayMetrics
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.loadstate.UiActionRunnable
import cn.jpush.android.helper.Logger
import com.beizi.fusion.g.af
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.google.android.material.datepicker.OooO0OO_2
import com.google.firebase.encoders.FieldDescriptor
import com.google.firebase.encoders.proto.AtProtobuf
import com.huawei.hms.maps.foundation.dto.baa
import com.huawei.hms.maps.utils.LogM
import com.huawei.hms.support.log.HMSLog
import com.huawei.secure.android.common.activity.a_2
import com.huawei.secure.android.common.encrypt.utils.b_2
import com.huawei.secure.android.common.ssl.util.e
import com.quavoro.ktutils.KtUtilCode
import com.squareup.moshi.JsonReader

object MiscHelpers {
    /**
     * Folds the high 32 bits into the low 32, as Long.hashCode does. ushr keeps negative keys from
     * sign-filling. Example: 0x1_0000_0002 gives 2 xor 1 = 3.
     */
    @JvmStatic
    fun hashLong(key: Long): Int = (key xor (key ushr 32)).toInt()
    @JvmStatic
    fun getDisplayMetrics2(): DisplayMetrics = KtUtilCode.getContext().resources.displayMetrics
    @JvmStatic fun buildMapDto(min: Int, c: Int, too: String, completeLabel: String, state: String): baa.baa_2 =
        baa.baa_2.a()
            .d(too)
            .a(completeLabel)
            .c(state)
            .a(min)
            .b(c)

    @JvmStatic
    fun logRemoteDebug(
        e1: RemoteException,
        recordingRequest: java.lang.StringBuilder,
        recordingDescription: String,
    ) {
        // The caller's builder keeps the appended exception text after logging.
        LogM.d(recordingDescription, recordingRequest.append(e1.toString()).toString())
    }

    @JvmStatic
    fun attachFocusListeners(vararg editTexts: EditText) {
        // Needed because the delayed post below indexes editTexts[0].
        if (editTexts.isEmpty()) return

        // 创建通用监听器
        val handleFocus = OooO0OO_2(editTexts, 0)
        // One listener instance is shared by every field.
        editTexts.forEach { it.onFocusChangeListener = handleFocus }

        // This is posted only after every field has its listener, and only on the first field, 100
        // ms later.
        editTexts[0].postDelayed(UiActionRunnable(editTexts[0], 7), 100)
    }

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

    @JvmStatic fun readLongValue(reader: JsonReader, adapter: String, adapter2: Long): Long? {
        reader.OooO0OO()
        return adapter2
    }

    /**
     * These are the constants java.lang.Boolean.hashCode uses, so results match boxed Boolean
     * hashes.
     */
    @JvmStatic fun hashBoolean(b: Boolean): Int = if (b) 1231 else 1237

    @JvmStatic fun defaultZero(): Int = 0

    /**
     * Example: three items, mult 10, offset 2 gives 3 * 10 + 2 = 32.
     */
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

    /**
     * Both builders change: TAG keeps the appended epoch milliseconds, and s receives TAG's full
     * text.
     */
    @JvmStatic
    fun appendTimestamp(TAG: java.lang.StringBuilder, s: java.lang.StringBuilder){
        val timeStamp = System.currentTimeMillis()
        s.append(TAG.append(timeStamp).toString())
    }

    @JvmStatic fun logExceptionError(e: Exception, recordingRequest: java.lang.StringBuilder, recordingDescription: String) {
        b_2.b(recordingDescription, recordingRequest.append(e.message).toString())
    }

    /**
     * Returns a mutable list, and a null description is kept as a single null element.
     */
    @JvmStatic fun singletonList(description: String?): ArrayList<String?> = arrayListOf(description)

    @JvmStatic
    fun concatIntString(min: Int, max: String): String = min.toString() + max

    @JvmStatic fun appendFloatAndString(baseline: Float, illustrationImage: String, s: java.lang.StringBuilder): String {
        s.append(baseline).append(illustrationImage)
        return s.toString()
    }

    /**
     * Reads from begin up to the first occurrence of type, then multiplies before dividing so
     * truncation happens only once. Example: "12px", begin 0, channel 3, offset 2, type "px" gives
     * 12 * 3 / 2 = 18. A missing type makes indexOf return -1 and substring throw. Non-digits
     * throw NumberFormatException, and offset 0 throws ArithmeticException.
     */
    @JvmStatic
    fun parseIntSegment(formatted: String, begin: Int, channel: Int, offset: Int, type: String): Int =
        formatted.substring(begin, formatted.indexOf(type)).toInt() * channel / offset

    /**
     * If key2 equals key3, illustrationImage overwrites value.
     */
    @JvmStatic
    fun putTwoInts(value: Int, map: HashMap<String, Int>, key2: String, illustrationImage: Int, key3: String) {
        map[key2] = value
        map[key3] = illustrationImage
    }

    @JvmStatic fun buildFieldWithTag(tagNumber: Int, builder: FieldDescriptor.Builder): FieldDescriptor {
        return builder.withProperty(AtProtobuf.builder().tag(tagNumber).build()).build()
    }

    @JvmStatic fun logWarning(
        recordingDescription: String,
        s1: String,
        e1: Throwable,
    ) {
        // Concatenation uses the throwable's toString, which is the class name plus message, not
        // only the message.
        Logger.w(s1, recordingDescription + e1)
    }

    @JvmStatic fun logExceptionDebug(
        exceptions: Exception,
        recordingRequest: java.lang.StringBuilder,
        recordingDescription: String,
    ) {
        LogM.d(recordingDescription, recordingRequest.append(exceptions.toString()).toString())
    }

    /**
     * startTime must be a System.currentTimeMillis() value. The wall clock can move, so the
     * difference is not guaranteed to be positive. Example: start 1000, now 1250 appends "250" and
     * then endTime.
     */
    @JvmStatic fun logElapsedTime(
        startTime: Long,
        endTime: String,
        recordingDescription: String,
        recordingUrl: java.lang.StringBuilder,
    ) {
        e.a(
            recordingDescription,
            recordingUrl.append(System.currentTimeMillis() - startTime).append(endTime).toString(),
        )
    }

    @JvmStatic fun logThrowableWithFlag(
        e: Throwable,
        ringingTime: java.lang.StringBuilder,
        recordingStateMachineDetailEnabled: String,
        recordingDateTime: Boolean,
    ) {
        a_2.a(
            recordingStateMachineDetailEnabled,
            ringingTime.append(e.message).toString(),
            recordingDateTime,
        )
    }

    @JvmStatic fun logRemoteError(
        e1: RemoteException,
        recordingRequest: java.lang.StringBuilder,
        recordingDescription: String,
    ) {
        LogM.e(recordingDescription, recordingRequest.append(e1.toString()).toString())
    }

    @JvmStatic fun logExceptionWithFlag(
        exceptions: Exception,
        ringingTime: java.lang.StringBuilder,
        recordingStateMachineDetailEnabled: String,
        recordingDateTime: Boolean,
    ) {
        a_2.a(recordingStateMachineDetailEnabled, ringingTime.append(exceptions.message).toString(), recordingDateTime)
    }

    @JvmStatic fun logBuilderMessage(
        e: java.lang.StringBuilder,
        recordingStateMachineDetailEnabled: String,
        recordingDateTime: String,
    ) {
        af.b(recordingDateTime, e.append(recordingStateMachineDetailEnabled).toString())
    }

    @JvmStatic fun logInfo(
        v: Int,
        recordingDescription: String,
        s1: String,
    ) {
        HMSLog.i(s1, recordingDescription + v)
    }

    /**
     * Multiplying first keeps precision but can overflow Int when value * num is large. Example:
     * value 7, num 3, denom 2, offset 1 gives 21 / 2 + 1 = 11. denom 0 throws.
     */
    @JvmStatic
    fun scaleIntWithOffset(value: Int, num: Int, denom: Int, offset: Int): Int =
        value * num / denom + offset

    // initial only sets the builder's capacity; it is not part of the text
    @JvmStatic
    fun newBuilderWith(initial: Int, capacity: Int, initialEntry: String): String =
        StringBuilder(initial).append(initialEntry).append(capacity).toString()
}
