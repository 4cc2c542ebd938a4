/*
 * Carries out TVSearchActivity callbacks chosen by kind. Kind 0 closes the keyboard, records an
 * event and goes back. Kind 1 switches the frameLayout container between the hint and result
 * fragments. Any other kind writes a string into the search field. Fragments are found by tag, so
 * each one is added once and then shown or hidden on later calls. Kind 1 and the other kinds cast
 * p1 to String, so any other argument throws ClassCastException.
 */
package com.quavoro.tv.ui.search

import androidx.fragment.app.FragmentTransaction
import com.quavoro.ktutils.core.hideSoftInputAndBlur
import com.quavoro.ktutils.core.hideSoftInputFromView
import com.quavoro.tv.R

/**
 * TVSearchActivity 中各回调的实现，kind 决定执行哪一种行为。
 */
class TvSearchActivityAction(
    private val activity: TVSearchActivity,
    private val kind: Int,
) : ((Any?) -> Unit) {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // The keyboard is hidden and focus cleared, and the event is recorded, before the
                // back press is dispatched.
                activity.binding.editText.hideSoftInputAndBlur()

                activity.daPage.addEvent("tv_search", "tv_1000014")
                activity.onBackPressedDispatcher.onBackPressed()
            }
            1 -> {
                // Only the two tags below do anything; any other string is ignored.
                val key = p1 as String
                val fm = activity.supportFragmentManager
                if (key == "hint_fragment") {
                    val transtcation = fm.beginTransaction()
                    transtcation.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                    // Reusing the tagged fragment keeps a single hint instance, and a new one is
                    // created only when the manager has none.
                    val hintFragment = fm.findFragmentByTag("hint_fragment") ?: TvSearchHintFragment()
                    // A fragment that is already added is shown instead of added again, because
                    // adding an already-added fragment makes the fragment manager throw.
                    if (hintFragment.isAdded) {
                        transtcation.show(hintFragment)
                    } else {
                        transtcation.add(
                            R.id.frameLayout,
                            hintFragment, "hint_fragment"
                        )
                    }
                    // Every other fragment, the result fragment included, is hidden in the same
                    // transaction, so only the hint fragment is visible afterwards. A newly
                    // created hint fragment is not yet in fm.fragments, and its tag would skip it
                    // anyway.
                    fm.fragments.forEach {
                        if (it.tag != "hint_fragment") {
                            transtcation.hide(it)
                        }
                    }
                    // commit() only schedules the transaction, and it runs later on the main
                    // thread.
                    transtcation.commit()
                } else if (key == "result_fragment") {
                    // This is skipped when a result fragment is already shown, and a hidden one is
                    // shown again, so repeated calls don't stack new result fragments.
                    val resultFragment = fm.findFragmentByTag("result_fragment")
                    if (resultFragment == null || resultFragment.isHidden) {
                        val transaction = fm.beginTransaction()
                        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
                        // The hint fragment is handled in this transaction before the result
                        // fragment is shown or placed in the container.
                        fm.fragments.forEach {
                            if (it.tag == "hint_fragment") {
                                transaction.hide(it)
                            }
                        }
                        // For example, the first call adds a new TvSearchResultFragment. A later
                        // call after the hint was shown finds the hidden one and shows it again.
                        if (resultFragment != null) {
                            transaction.show(resultFragment)
                        } else {
                            transaction.add(
                                R.id.frameLayout,
                                TvSearchResultFragment(), "result_fragment"
                            )
                        }
                        transaction.commit()
                    }
                }
            }
            else -> {
                // Other kinds hide the keyboard, then replace the field's current text with key.
                val key = p1 as String
                activity.binding.editText.apply {
                    hideSoftInputFromView()
                    setText(key)
                }
            }
        }
    }
}
