/*
 * Bridges a flow to the view model: invokeSuspend suspends until the flow completes, and the
 * nested collector writes the captured text into saveDataAndSaveStepResult, discarding whatever
 * value was emitted.
 */
package com.quavoro.activity.resume.educationexperience

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Collects the save-and-step flow and posts the given text on each emission
class SaveDataAndSaveStepLambda(
    private val flow: Flow<Any?>,
    private val vm: EducationExperienceVM,
    private val text: String
) {

    suspend fun invokeSuspend() {
        flow.collect(SaveDataAndSaveStepCollector(vm,text))
    }

    class SaveDataAndSaveStepCollector(
        private val vm: EducationExperienceVM,
        private val text: String
    ) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            // Three emissions set the same text three times.
            vm.saveDataAndSaveStepResult.setValue(text)
        }
    }
}
