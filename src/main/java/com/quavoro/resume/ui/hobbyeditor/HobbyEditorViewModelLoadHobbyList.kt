/*
 * Requests hobby recommendations from resumeApi with argument 9 and publishes the response's msg
 * to hobbyList.
 */
package com.quavoro.resume.ui.hobbyeditor

import com.quavoro.resume.api.resumeApi

internal suspend fun HobbyEditorViewModel.loadHobbyList() {
    val allHobbies = resumeApi.getHobbyRecommendations(9).msg
    hobbyList.value = allHobbies
}
