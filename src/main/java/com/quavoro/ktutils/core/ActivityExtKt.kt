package com.quavoro.ktutils.core

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Parcelable

import androidx.annotation.ColorInt

import java.io.Serializable

fun Activity.setBackgroundColor(@ColorInt color: Int) {
    window.setBackgroundDrawable(ColorDrawable(color))
}

/** Lazily reads the parcelable list extra [key] from this activity's intent. */
@Suppress("DEPRECATION")
inline fun <reified T : Parcelable> Activity.intentArrayList(key: String) = lazy {
    // The class-typed getter exists only from API 33; older releases use the deprecated getter.
    // The extra is read on first access, not at declaration.
    if (Build.VERSION.SDK_INT >= 33) intent.getParcelableArrayListExtra(key, T::class.java)
    else intent.getParcelableArrayListExtra<T>(key)
}

/** Lazily reads the parcelable extra [key] from this activity's intent. */
@Suppress("DEPRECATION")
inline fun <reified T : Parcelable> Activity.intentParcelable(key: String) = lazy {
    if (Build.VERSION.SDK_INT >= 33) intent.getParcelableExtra(key, T::class.java)
    else intent.getParcelableExtra<T>(key)
}

/** Lazily reads the serializable extra [key] from this activity's intent. */
@Suppress("DEPRECATION", "UNCHECKED_CAST")
inline fun <reified T : Serializable> Activity.intentSerializable(key: String) = lazy {
    // Same API 33 split, with a cast on older releases because that getter returns a plain
    // Serializable.
    if (Build.VERSION.SDK_INT >= 33) intent.getSerializableExtra(key, T::class.java)
    else intent.getSerializableExtra(key) as T?
}
