/*
 * Holds static helpers that each forward their arguments to a single SDK call. Most of them append
 * one value to a StringBuilder that the caller passes in, then hand the result to a log-style call
 * along with a description string. One attaches focus listeners to EditTexts, and two build SDK
 * objects. The helpers share no state of their own. Every StringBuilder argument is changed in
 * place, so the caller's builder keeps the appended text after the call returns.
 */
package app.common.log

import android.os.RemoteException
import android.widget.EditText
import app.loadstate.UiActionRunnable
import cn.jpush.android.helper.Logger
import com.beizi.fusion.g.af
import com.google.android.material.datepicker.OooO0OO_2
import com.google.firebase.encoders.FieldDescriptor
import com.google.firebase.encoders.proto.AtProtobuf
import com.huawei.hms.maps.foundation.dto.baa
import com.huawei.hms.maps.utils.LogM
import com.huawei.hms.support.log.HMSLog
import com.huawei.secure.android.common.activity.a_2
import com.huawei.secure.android.common.encrypt.utils.b_2
import com.huawei.secure.android.common.ssl.util.e

// Split out of MiscHelpers: outlined helpers that nothing calls; they reach into SDK internals no
// registry serves (HMS, JPush, Beizi, Firebase encoders) and into UiActionRunnable (a cross-feature dispatcher).
object MiscSdkHelpers {
    /**
     * Each argument goes to the builder method that matches its type. too goes to d, completeLabel
     * to a(String), state to c, min to a(Int) and c to b. The two a overloads differ only by
     * parameter type, so swapping the Int and String arguments would change which field each value
     * sets.
     */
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
        // append mutates the caller's builder, so calling this twice with the same builder repeats
        // the exception text. RemoteException.toString() gives the class name plus the message, if
        // there is one.
        LogM.d(recordingDescription, recordingRequest.append(e1.toString()).toString())
    }

    @JvmStatic
    fun attachFocusListeners(vararg editTexts: EditText) {
        // This early return on an empty vararg is what makes the editTexts[0] access below safe.
        if (editTexts.isEmpty()) return

        // 创建通用监听器
        val handleFocus = OooO0OO_2(editTexts, 0)
        // All fields share one listener instance, built over the whole array, so it can react to
        // focus moving between any of them.
        editTexts.forEach { it.onFocusChangeListener = handleFocus }

        // The runnable is posted to the first field's queue and runs about 100 ms later, after
        // this call has already returned.
        editTexts[0].postDelayed(UiActionRunnable(editTexts[0], 7), 100)
    }

    @JvmStatic fun logExceptionError(e: Exception, recordingRequest: java.lang.StringBuilder, recordingDescription: String) {
        // If e.message is null, StringBuilder.append writes the four characters "null" rather than
        // nothing.
        b_2.b(recordingDescription, recordingRequest.append(e.message).toString())
    }

    @JvmStatic fun buildFieldWithTag(tagNumber: Int, builder: FieldDescriptor.Builder): FieldDescriptor {
        // The tag number is stored as an AtProtobuf property on the descriptor, so the encoder
        // gets the protobuf field number from it. For example, tagNumber 3 gives a field encoded
        // as tag 3.
        return builder.withProperty(AtProtobuf.builder().tag(tagNumber).build()).build()
    }

    @JvmStatic fun logWarning(
        recordingDescription: String,
        s1: String,
        e1: Throwable,
    ) {
        // String concatenation uses Throwable.toString(). For example, "save failed: " plus an
        // IOException with message "disk" gives "save failed: java.io.IOException: disk".
        Logger.w(s1, recordingDescription + e1)
    }

    @JvmStatic fun logExceptionDebug(
        exceptions: Exception,
        recordingRequest: java.lang.StringBuilder,
        recordingDescription: String,
    ) {
        LogM.d(recordingDescription, recordingRequest.append(exceptions.toString()).toString())
    }

    @JvmStatic fun logElapsedTime(
        startTime: Long,
        endTime: String,
        recordingDescription: String,
        recordingUrl: java.lang.StringBuilder,
    ) {
        // The elapsed milliseconds are computed at call time and appended before endTime. For
        // example, with startTime 1000 and now 1250, a builder holding "took " becomes "took 250"
        // followed by endTime.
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
        // The Boolean is passed through unchanged as the third argument, and the text is the
        // builder with the throwable's message appended, or "null" if it has none.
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
        // Note the argument roles: the builder gets recordingStateMachineDetailEnabled appended,
        // and recordingDateTime is the first argument.
        af.b(recordingDateTime, e.append(recordingStateMachineDetailEnabled).toString())
    }

    @JvmStatic fun logInfo(
        v: Int,
        recordingDescription: String,
        s1: String,
    ) {
        // The Int is appended after the description through string concatenation. For example,
        // "count=" and 3 give "count=3".
        HMSLog.i(s1, recordingDescription + v)
    }
}
