/*
 * Suspends in invokeSuspend until the flow finishes, and each emission makes the nested collector
 * write the captured text into saveDataResult, so the emitted value never reaches observers.
 */
package com.quavoro.activity.resume.educationexperience

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Collects the save flow and posts the given text on each emission
class SaveDataLambda(
    private val flow: Flow<Any?>,
    private val vm: EducationExperienceVM,
    private val text: String
) {

    suspend fun invokeSuspend() {
        flow.collect(SaveDataCollector(vm,text))
    }

    class SaveDataCollector(
        private val vm: EducationExperienceVM,
        private val text: String
    ) : FlowCollector<Any?> {
        /**
         * An empty flow leaves saveDataResult untouched.
         */
        override suspend fun emit(value: Any?) {
            vm.saveDataResult.setValue(text)
        }
    }
}
