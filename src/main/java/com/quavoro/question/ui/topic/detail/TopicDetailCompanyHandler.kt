/*
 * Fills the company card and the similar-topic grid of TopicDetailCompanyFragment from a
 * TopicDetailModel, and opens a clicked similar topic. A mode-0 instance binds companyInfo to the
 * card and installs a click that asks JobService to open the company. It then shows or hides gp7
 * from the similar list and builds its grid. It installs a mode-1 instance as the adapter's item
 * click, and that instance starts TopicActivity with the clicked Similar's id.
 */
package com.quavoro.question.ui.topic.detail

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import coil3.load
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.baselibrary.utils.buildPositionInfo
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.view.onClick
import com.quavoro.question.model.TopicDetailModel
import com.quavoro.question.ui.topic.TopicActivity
import com.quavoro.question.ui.topic.detail.adapter.SimilarAdapter
import com.quavoro.job_export.JobService
import com.xiaojinzi.component.impl.service.ServiceManager

// Mode 0 binds the topic detail, any other mode opens the clicked similar topic.
class TopicDetailCompanyHandler(private val fragment: TopicDetailCompanyFragment, private val mode: Int) : (Any?) -> Unit {

    override fun invoke(it: Any?) {
        when (mode) {
            0 -> {
                val model = it as TopicDetailModel?
                val companyInfo = model?.companyInfo
                if (companyInfo != null) {
                    fragment.binding.apply {
                        templateView.onClick {
                            // ServiceManager may return no JobService, in which case the click
                            // does nothing.
                            ServiceManager.get(JobService::class)?.apply {
                                jumpCompany(fragment.requireContext(), companyInfo.companyUuid)
                            }
                        }
                        // Sizes come from the layout params and fall back to 0 when there are
                        // none. MATCH_PARENT or WRAP_CONTENT reach buildOssUrl as their negative
                        // constants.
                        val width = avatarImage.layoutParams?.width ?: 0
                        val height = avatarImage.layoutParams?.height ?: 0
                        avatarImage.load(buildOssUrl(width, height, companyInfo.logo))
                        topicAiItemTitleTextView.text = companyInfo.name
                        topicListTitleTextView.text = companyInfo.description
                        stv.tagsList = companyInfo.tags
                        // City, industry and scale are passed as one list, together with a fixed
                        // color and dpToPx(8), for buildPositionInfo to combine.
                        topicAiItemPositionTextView.text = buildPositionInfo(
                            listOf(companyInfo.city, companyInfo.industry, companyInfo.scale), 0xFFE1E1E1.toInt(), dpToPx(8)
                        )
                        // A positive internNum, such as 12, is inserted into the job-count text. A
                        // value of 0 or below shows the fixed alternative text.
                        txvPopular.text = if (companyInfo.internNum > 0) "查看全部 %s 个热招岗位".format(companyInfo.internNum) else "查看公司主页"
                    }
                }
                val similarAll = model?.similar
                // A null list leaves gp7 untouched, and only an empty list hides it.
                if (similarAll != null) {
                    if (similarAll.isEmpty()) {
                        fragment.binding.gp7.visibility = View.GONE
                    } else {
                        fragment.binding.gp7.visibility = View.VISIBLE
                        val similarAdapter = SimilarAdapter().apply {
                            onItemClick = TopicDetailCompanyHandler(fragment, 1)
                        }
                        val columnNumber = 2
                        fragment.binding.rcvAiBrush.layoutManager =
                            GridLayoutManager(fragment.requireContext(), columnNumber)
                        fragment.binding.rcvAiBrush.addItemDecoration(
                            SimilarAdapter.RvDecoration(columnNumber, fragment.dpToPx(10))
                        )
                        fragment.binding.rcvAiBrush.adapter = similarAdapter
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
