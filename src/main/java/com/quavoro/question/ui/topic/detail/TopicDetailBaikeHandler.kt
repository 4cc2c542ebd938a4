/*
 * Fills TopicDetailBaikeFragment from a TopicDetailModel and opens a similar topic when one is
 * clicked. A mode-0 instance fills three optional sections from baikeInfo: work content, a
 * two-column major grid and the requirement. It then sets the link text and its click, and builds
 * the similar grid from the model's similar list. Each section is shown or hidden from its own
 * data. The mode-1 instance it gives to SimilarAdapter as onItemClick starts TopicActivity for the
 * clicked Similar.
 */
package com.quavoro.question.ui.topic.detail

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.view.onClick
import com.quavoro.question.model.TopicDetailModel
import com.quavoro.question.ui.topic.TopicActivity
import com.quavoro.question.ui.topic.detail.adapter.MajorListAdapter
import com.quavoro.question.ui.topic.detail.adapter.SimilarAdapter
import com.quavoro.dalibrary.DAHelper
import com.xiaojinzi.component.impl.Router

// Mode 0 binds the topic detail, any other mode opens the clicked similar topic.
class TopicDetailBaikeHandler(private val fragment: TopicDetailBaikeFragment, private val mode: Int) : (Any?) -> Unit {

    override fun invoke(it: Any?) {
        when (mode) {
            0 -> {
                // A null emission passes the cast and skips both sections, while any other type
                // throws ClassCastException.
                val model = it as TopicDetailModel?
                val baikeInfo = model?.baikeInfo
                // Without baikeInfo, gp6, gp3, gp4 and the link text keep whatever state they had.
                if (baikeInfo != null) {
                    val workContent = baikeInfo.workContent
                    fragment.binding.apply {
                        // The text is still assigned when the group is hidden, so a null
                        // workContent clears the old text.
                        gp6.visibility =
                            if (workContent.isNullOrEmpty()) View.GONE else View.VISIBLE
                        itemView2.text = workContent
                    }
                    val majorList = baikeInfo.major
                    if (!majorList.isNullOrEmpty()) {
                        fragment.binding.gp3.visibility = View.VISIBLE
                        val columnNumber = 2
                        // MajorListAdapter gets the same span count as the GridLayoutManager
                        // below.
                        val majorListAdapter = MajorListAdapter(columnNumber)
                        fragment.binding.apply {
                            rcvTalk.layoutManager =
                                GridLayoutManager(fragment.requireContext(), columnNumber)
                            rcvTalk.adapter = majorListAdapter
                        }
                        majorListAdapter.majors = majorList
                        // The list is swapped by assigning majors, and the handler then asks the
                        // adapter itself to redraw all rows.
                        majorListAdapter.notifyDataSetChanged()
                    } else {
                        fragment.binding.gp3.visibility = View.GONE
                    }
                    val requirement = baikeInfo.requirement
                    fragment.binding.apply {
                        gp4.visibility =
                            if (requirement.isNullOrEmpty()) View.GONE else View.VISIBLE
                        itemView.text = requirement
                    }
                    // The baike title is inserted at %s, and a null title is formatted as the text
                    // null.
                    fragment.binding.talkTextView.text =
                        String.format("查看「%s」更多资讯", baikeInfo.title)
                    // The click routes to baikeInfo.link through Router, then records an analytics
                    // event with DAHelper.
                    fragment.binding.talkTextView.onClick {
                        Router.with(fragment.requireContext()).url(baikeInfo.link).forward()
                        DAHelper.addEvent("QandA_htxqy", "QandA", "sxs_1000191")
                    }

                }
                val similarAll = model?.similar
                // A null similar list leaves gp5 as it was. Only an empty list hides it.
                if (similarAll != null) {
                    if (similarAll.isEmpty()) {
                        fragment.binding.gp5.visibility = View.GONE
                    } else {
                        fragment.binding.gp5.visibility = View.VISIBLE
                        val similarAdapter = SimilarAdapter().apply {
                            // Each click goes to a new mode-1 handler, which needs only the
                            // fragment and the clicked item.
                            onItemClick = TopicDetailBaikeHandler(fragment, 1)
                        }
                        val columnNumber = 2
                        fragment.binding.rcvTalk2.layoutManager =
                            GridLayoutManager(fragment.requireContext(), columnNumber)
                        fragment.binding.rcvTalk2.addItemDecoration(
                            SimilarAdapter.RvDecoration(
                                columnNumber,
                                fragment.dpToPx(10)
                            )
                        )
                        fragment.binding.rcvTalk2.adapter = similarAdapter
                        similarAdapter.setItems(similarAll)
                    }
                }
            }

            else -> {
                val similar = it as TopicDetailModel.Similar
                TopicActivity.start(fragment.requireContext(), similar.id)
            }
        }
    }
}
