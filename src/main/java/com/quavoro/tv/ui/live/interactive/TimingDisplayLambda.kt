/*
 * Shows a count of seconds as mm:ss text in the view model's message LiveData.
 */
package com.quavoro.tv.ui.live.interactive

class TimingDisplayLambda(private val viewModel: InteractiveViewModel) {

    suspend operator fun invoke(value: Int) {
        val minute = value / 60
        val second = value % 60

        // 125 becomes 02:05; minutes past 99 widen the text, so 6000 becomes 100:00.
        val time = String.format("%02d:%02d", minute, second)
        viewModel.messageLiveData.value = time
    }

}
