/*
 * Forwards a tab click to the handler stored on the navigator adapter, passing the tab position
 * fixed when the listener was built. The adapter is held as the base CommonNavigatorAdapter and
 * cast inside onClick by type, so one class serves several tab bars.
 */
package com.quavoro.job.ui.search

import android.view.View
import com.quavoro.question.ui.questiondetail.QuestionTabAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter

/**
 * Type fixes the adapter class the cast expects: 0 SearchNormalFragment.TabAdapter, 1
 * SearchResultFragment.TabAdapter, 3 QuestionTabAdapter, otherwise the community MagicTabAdapter
 * (2, the question MagicTabAdapter's, stands in TabClickListenerLeftover). A mismatch throws
 * ClassCastException on click.
 */
internal class TabClickListener(
    inputAdapter: CommonNavigatorAdapter,
    inputPosition: Int,
    inputType: Int,
) : View.OnClickListener {

    private val type: Int = inputType

    private val position: Int = inputPosition

    private val adapter: CommonNavigatorAdapter = inputAdapter

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                run {
                    val callback = (adapter as SearchNormalFragment.TabAdapter).alumniFragment
                    // Both alumni callbacks get the clicked view, asserted non-null, plus the
                    // position; a null callback makes the click do nothing.
                    callback?.invoke(view!!, position)
                }
            }
            1 -> {
                run {
                    val callback = (adapter as SearchResultFragment.TabAdapter).alumniFragment
                    callback?.invoke(view!!, position)
                }
            }
            3 -> {
                run {
                    val questionTabAdapter = adapter as QuestionTabAdapter

                    // A null tabClickListener makes the click do nothing.
                    questionTabAdapter.tabClickListener?.invoke(position)
                }
            }
            else -> {
                run {
                    val magicTabAdapter =
                        adapter as com.quavoro.community.ui.messagecontainer.MagicTabAdapter

                    // onTabClick is invoked directly, without a null-safe call.
                    magicTabAdapter.onTabClick.invoke(position)
                }
            }
        }
    }
}
