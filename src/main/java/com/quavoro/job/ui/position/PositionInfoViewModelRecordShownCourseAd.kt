/*
 * Stores courseId under showedIdKey, replacing any id stored there before.
 */
package com.quavoro.job.ui.position

import androidx.datastore.preferences.core.MutablePreferences

private fun MutablePreferences.recordShownCourseAd(courseId: String) {
    this[PositionInfoViewModel.showedIdKey] = courseId
}
