/*
 * Turns callbacks from the step-four guide screen into actions, with kind fixed at construction
 * choosing one of four handlers. Save posts the activity's guideData through loginApi on the view
 * model's scope, back defers to the back dispatcher, and the fallback clears the shared guide
 * config and routes home. Option builds the choice list and writes the tapped intention back into
 * guideData.
 */
package com.quavoro.student.user.ui.guide.step4

import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope
import com.quavoro.ktutils.core.launchCatchLazy
import com.quavoro.student.user.api.loginApi
import com.quavoro.student.user.model.OptionModel
import com.quavoro.student.user.ui.guide.GuideConfig
import com.quavoro.student.user.user.StudentUserManager
import com.xiaojinzi.component.impl.Router
import kotlin.coroutines.EmptyCoroutineContext

// Shared click listener and observer for the activity; kind selects the action.
internal class GuideStep4ClickHandler(
    private val activity: GuideStep4Activity,
    private val kind: Int,
) : (Any?) -> Unit {

    /**
     * kind 0 is save, 1 back, 2 option, and any other value the fallback; data must match the type
     * its branch casts to, or the cast throws.
     */
    override fun invoke(data: Any?) {
        when (kind) {
            0 -> onClickSave(data as View, activity)
            1 -> onClickBack(data as View, activity)
            2 -> onClickOption(data as OptionModel?, activity)
            else -> onClickLookSomeMore(data as Int?, activity)
        }
    }

    private fun onClickLookSomeMore(data: Int?, activity: GuideStep4Activity) {
        GuideConfig.guideData = null
        // key_oversea is true only when oversea equals 1.
        Router.with(activity).host("home").path("for_guide_page")
            .putBoolean("key_oversea", activity.guideData.oversea == 1).forward()
    }

    private fun onClickOption(data: OptionModel?, activity: GuideStep4Activity) {
        if (data != null) {
            activity.binding.textView.text = data.title
            // The server's options, one to a choice (up to four); the one tapped is the student's intention.
            val choices = with(activity.binding) { listOf(sanukViewFirst, sanukViewSecond, sanukViewThird, sanukViewFourth) }
            // Views and options pair by index, and getOrNull hides views past the list's end: with
            // three options the fourth view is hidden.
            choices.forEachIndexed { index, choice ->
                val option = data.optionList.getOrNull(index)
                choice.isVisible = option != null
                if (option != null) {
                    choice.setLabel(option.option)
                    // Pre-selects the choice whose intentionId already matches the stored
                    // intention.
                    choice.setSelect(activity.guideData.intention == option.intentionId)
                    choice.setOnClick {
                        activity.guideData.intention = option.intentionId
                        // Comparing by identity leaves exactly the tapped choice selected.
                        choices.forEach { it.setSelect(it === choice) }
                    }
                }
            }
        }
    }

    private fun onClickBack(data: View, activity: GuideStep4Activity) {
        activity.onBackPressedDispatcher.onBackPressed()
    }

    private fun onClickSave(data: View, activity: GuideStep4Activity) = with(activity) {
        val vm = viewModel
        val dto = guideData
        vm.viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
            val response = loginApi.submitGuideData(dto)
            // A null data returns early, so saveResult stays unchanged and autoLogin is skipped.
            vm.saveResult.value = response.data ?: return@launchCatchLazy
            StudentUserManager.autoLogin()
        }.also {
            // The handle reaches onProgress and onErrorTips before start() is called.
            vm.onProgress(it)
            vm.onErrorTips(it)
            it.start()
        }

        // The event is logged as soon as the request is launched, without waiting for its result.
        activity.daPage.addEvent("reg_guide", "sxs_1000482")
    }
}
