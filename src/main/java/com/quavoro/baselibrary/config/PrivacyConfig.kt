/*
 * Persists two privacy flags in the preferences passed in, and notifies registered listeners when
 * agreement changes. Setting the rejection flag to true also sets agreement to false, and that
 * change fires onPrivacyDenied only if agreement was previously true. A newly added listener is
 * told the current state at once.
 */
package com.quavoro.baselibrary.config

import android.content.SharedPreferences
import androidx.core.content.edit

class PrivacyConfig(
    val preferences: SharedPreferences
) {
    /**
     * Listeners are kept in registration order. The 5 is only the initial capacity.
     */
    private val listeners: ArrayList<OnPrivacyChangeListener> = ArrayList(5)

    var isPrivacyAgreed: Boolean
        get() = preferences.getBoolean(PRIVACY_AGREED, DEFAULT_PRIVACY_AGREED)
        set(value) {
            // The old value is read before writing so that listeners fire only on a real change.
            // For example, assigning true twice notifies once, on the first assignment.
            val oldValue = isPrivacyAgreed
            preferences.edit { putBoolean(PRIVACY_AGREED, value) }
            if (oldValue != value) {
                if (value) {
                    listeners.forEach(OnPrivacyChangeListener::onPrivacyAgreed)
                } else {
                    listeners.forEach(OnPrivacyChangeListener::onPrivacyDenied)
                }
            }
        }

    var isUserRejectedPrivacy: Boolean
        get() = preferences.getBoolean(USER_REJECTED_PRIVACY, DEFAULT_USER_REJECTED_PRIVACY)
        set(value) {
            // The rejection flag is written before agreement is cleared. Setting it to false
            // leaves agreement untouched.
            preferences.edit { putBoolean(USER_REJECTED_PRIVACY, value) }
            if (value) {// 拒绝隐私政策时，同时取消同意
                isPrivacyAgreed = false
            }
        }

    fun addListener(listener: OnPrivacyChangeListener) {
        listeners.add(listener)
        // The callback runs synchronously during add. A listener added after agreement receives
        // onPrivacyAgreed immediately.
        if (isPrivacyAgreed) listener.onPrivacyAgreed()
        else listener.onPrivacyDenied()
    }

    companion object {
        private const val PRIVACY_AGREED = "key_agree_privacy"
        const val DEFAULT_PRIVACY_AGREED = false

        private const val USER_REJECTED_PRIVACY = "key_user_reject_privacy"
        const val DEFAULT_USER_REJECTED_PRIVACY = false
    }


    interface OnPrivacyChangeListener {
        fun onPrivacyDenied()
        fun onPrivacyAgreed()
    }
}
