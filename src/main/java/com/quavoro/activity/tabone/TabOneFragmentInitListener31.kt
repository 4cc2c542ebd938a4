/*
 * Suspending callback that sets the btnJonIntern button's label on the fragment's binding from the
 * received text.
 */
package com.quavoro.activity.tabone

internal class TabOneFragmentInitListener31(
    private val fragment: TabOneFragment
) : suspend (String) -> Unit {

    override suspend fun invoke(text: String) {
        // Empty text falls back to the default label; any other text switches to custom mode and
        // then shows it.
        if (text.isEmpty()) {
            TabOneFragment.bindingOf(fragment).btnJonIntern.showDefaultText()
        } else {
            TabOneFragment.bindingOf(fragment).btnJonIntern.showCustomText()
            TabOneFragment.bindingOf(fragment).btnJonIntern.setText(text)
        }
    }
}
