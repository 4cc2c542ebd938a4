/*
 * TypeToken subclass fixed to DataPreference; save() passes its resolvedType to Moshi to get the
 * adapter.
 */
package com.quavoro.hr_double_push.manager

import com.quavoro.ktutils.core.TypeToken

internal class DataPreferenceTypeToken : TypeToken<DataPreference>() {
}
