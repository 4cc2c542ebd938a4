/*
 * Declares a fluent builder over an Android Bundle. Each put method takes a key and a nullable
 * value and returns T, the implementing builder type, so calls chain without casts, and getBundle
 * exposes the accumulated result. Every value parameter accepts null, and how a null is stored is
 * left to the implementing class.
 */
package com.xiaojinzi.component.impl

import android.os.Bundle
import android.os.Parcelable
import android.util.SparseArray

import java.io.Serializable
import java.util.ArrayList

/**
 * The recursive bound T : IBundleBuilder<T> lets a subclass's put calls keep returning that
 * subclass.
 */
interface IBundleBuilder<T : IBundleBuilder<T>> {

    fun getBundle(): Bundle

    fun putAll(bundle: Bundle?): T

    fun putBoolean(key: String, value: Boolean?): T

    fun putBooleanArray(key: String, value: BooleanArray?): T

    fun putBundle(key: String, value: Bundle?): T

    fun putByte(key: String, value: Byte?): T

    fun putByteArray(key: String, value: ByteArray?): T

    fun putChar(key: String, value: Char?): T

    fun putCharArray(key: String, value: CharArray?): T

    fun putCharSequence(key: String, value: CharSequence?): T

    fun putCharSequenceArray(key: String, value: Array<CharSequence>?): T

    /**
     * Unlike putStringArrayList, this list type has no out projection, so an ArrayList<String> is
     * not accepted here.
     */
    fun putCharSequenceArrayList(
        key: String,
        value: ArrayList<CharSequence?>?
    ): T

    fun putDouble(key: String, value: Double?): T

    fun putDoubleArray(key: String, value: DoubleArray?): T

    fun putFloat(key: String, value: Float?): T

    fun putFloatArray(key: String, value: FloatArray?): T

    fun putInt(key: String, value: Int?): T

    fun putIntArray(key: String, value: IntArray?): T

    fun putIntegerArrayList(key: String, value: ArrayList<Int?>?): T

    fun putLong(key: String, value: Long?): T

    fun putLongArray(key: String, value: LongArray?): T

    fun putParcelable(key: String, value: Parcelable?): T

    /**
     * Kotlin arrays are invariant, so the type parameter P is what allows an Array of a Parcelable
     * subclass to be passed.
     */
    fun <P : Parcelable> putParcelableArray(key: String, value: Array<P>?): T

    fun putParcelableArrayList(
        key: String,
        value: ArrayList<out Parcelable?>?
    ): T

    fun putSerializable(key: String, value: Serializable?): T

    fun putShort(key: String, value: Short?): T

    fun putShortArray(key: String, value: ShortArray?): T

    fun putSparseParcelableArray(
        key: String,
        value: SparseArray<out Parcelable?>?
    ): T

    fun putString(key: String, value: String?): T

    fun putStringArray(key: String, value: Array<String>?): T

    /**
     * The out projection lets a list of String or of String? be passed.
     */
    fun putStringArrayList(key: String, value: ArrayList<out String?>?): T

}
