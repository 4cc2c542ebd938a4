/*
 * Carries the one required ExaminationInfoBean argument of the upload-timeout screen to and from a
 * Bundle under the key "examinationInfo". toBundle writes the bean and fromBundle reads it back,
 * so both must use the same key. Reading never returns a partial object: a missing key, a stored
 * null, or a bean type that is neither Parcelable nor Serializable ends in an exception.
 */
package com.quavoro.aiinterview.ui.upload

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.quavoro.aiinterview.model.ExaminationInfoBean
import java.io.Serializable

data class UploadTimeoutFragmentArgs(
    val examinationInfo: ExaminationInfoBean
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a bean class that implements both interfaces is stored as
        // Parcelable. The test is made on the class, not on the instance.
        if (Parcelable::class.java.isAssignableFrom(ExaminationInfoBean::class.java)) {
            result.putParcelable("examinationInfo", this.examinationInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ExaminationInfoBean::class.java)) {
            result.putSerializable("examinationInfo", this.examinationInfo as Serializable)
        } else {
            throw UnsupportedOperationException(ExaminationInfoBean::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UploadTimeoutFragmentArgs {
            // Setting the class loader lets the bundle resolve the bean's class when it unparcels
            // the stored value.
            bundle.classLoader = UploadTimeoutFragmentArgs::class.java.classLoader
            val __examinationInfo : ExaminationInfoBean?
            if (bundle.containsKey("examinationInfo")) {
                if (Parcelable::class.java.isAssignableFrom(ExaminationInfoBean::class.java) ||
                    Serializable::class.java.isAssignableFrom(ExaminationInfoBean::class.java)) {
                    // Bundle.get returns the value whichever way it was stored, so one cast covers
                    // both the Parcelable and Serializable paths.
                    __examinationInfo = bundle.get("examinationInfo") as ExaminationInfoBean?
                } else {
                    throw UnsupportedOperationException(ExaminationInfoBean::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected here, just as a missing key is
                // rejected further down.
                if (__examinationInfo == null) {
                    throw IllegalArgumentException("Argument \"examinationInfo\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"examinationInfo\" is missing and does not have an android:defaultValue")
            }
            return UploadTimeoutFragmentArgs(__examinationInfo)
        }
    }
}
