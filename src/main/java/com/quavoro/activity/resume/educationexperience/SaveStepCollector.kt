/*
 * Writes the string "1" into stepResult for every value the flow emits.
 */
package com.quavoro.activity.resume.educationexperience

import kotlinx.coroutines.flow.FlowCollector

class SaveStepCollector(private val vm: EducationExperienceVM) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        vm.stepResult.setValue("1")
    }
}
