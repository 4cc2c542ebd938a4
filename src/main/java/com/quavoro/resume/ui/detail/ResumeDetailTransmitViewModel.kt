/*
 * Holds shared LiveData for the resume detail screen. language starts as "chinese", while
 * completeness and tipsVisible hold no value until set. The getters return the mutable objects
 * themselves, so any holder can write to them.
 */
package com.quavoro.resume.ui.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ResumeDetailTransmitViewModel : ViewModel() {
    private val _language: MutableLiveData<String> = (MutableLiveData<String>("chinese"))
    private val _completeness: MutableLiveData<Int> = (MutableLiveData<Int>())
    private val _tipsVisible: MutableLiveData<Boolean> = (MutableLiveData<Boolean>())
    val tipsVisible: MutableLiveData<Boolean>
        get() {
            return this._tipsVisible
        }
    /**
     * A plain flag with no observers; it starts false.
     */
    var tipsShown: Boolean = false
    val language: MutableLiveData<String>
        get() {
            return this._language
        }
    val completeness: MutableLiveData<Int>
        get() {
            return this._completeness
        }
}
