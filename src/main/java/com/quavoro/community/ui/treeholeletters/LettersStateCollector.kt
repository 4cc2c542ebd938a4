/*
 * Passes each viewModel.flow value to InitListenerCollector and suspends until the flow ends or is
 * cancelled.
 */
package com.quavoro.community.ui.treeholeletters

internal suspend fun LettersActivity.collectLetterState() {
  viewModel.flow.collect(InitListenerCollector(this))
}
