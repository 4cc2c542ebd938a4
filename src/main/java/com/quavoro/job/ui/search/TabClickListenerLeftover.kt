package com.quavoro.job.ui.search

import android.view.View
import com.quavoro.question.ui.answerdetail.comment.second.MagicTabAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter

// Branch 2 of TabClickListener (the question MagicTabAdapter's tabs), split out in place: that adapter stays out
// for good and sets its tab click in place (positionCallback); nothing creates this branch.
internal class TabClickListenerLeftover(
    inputAdapter: CommonNavigatorAdapter,
    inputPosition: Int,
) : View.OnClickListener {

    private val position: Int = inputPosition

    private val adapter: CommonNavigatorAdapter = inputAdapter

    override fun onClick(view: View?) {
        run {
            val magicTabAdapter = adapter as MagicTabAdapter

            magicTabAdapter.onTabClick.invoke(position)
        }
    }
}
