package com.quavoro.baselibrary.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * The app-private preferences file [name].
 */
fun Context.getPreferences(name: String): SharedPreferences =
    getSharedPreferences(name, Context.MODE_PRIVATE)
