/*
 * Lists letter papers in a horizontal list that snaps one paper per page. Each letterPagerData
 * delivery rebuilds paperList with the two bundled papers in front, redraws the adapter and
 * scrolls to the paper the letter shows now.
 */
package com.quavoro.community.ui.letterpaper

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import com.quavoro.community.databinding.CommunityActivityLetterPaperBinding
import com.quavoro.community.model.response.PaperBgResponse
import com.quavoro.ktutils.view.onClick
import com.quavoro.student.baselibrary.view.activity.StudentBindingActivity

/**
 * Picks a letter paper: the two bundled papers and the server's, one page each; the tapped one goes back to
 * the letter being written ("letter_paper_url", "letter_paper_color").
 */
class LetterPaperActivity : StudentBindingActivity<CommunityActivityLetterPaperBinding>() {

    internal val viewModel: LetterPaperVM by viewModels()

    /**
     * Rebuilt in full by the letterPagerData observer and followed by notifyDataSetChanged, so any
     * other change to this list needs the same call.
     */
    @JvmField
    val paperList = ArrayList<PaperBgResponse>()

    private val adapter by lazy(LazyThreadSafetyMode.NONE) { LetterPaperLazyInit(this, 0).invoke() as LetterPaperAdapter }

    /** The paper the letter shows now (key_current_index), shown first. */
    private val currentPaper by lazy(LazyThreadSafetyMode.NONE) { LetterPaperLazyInit(this, 1).invoke() as String? }

    override fun inflateBinding() = CommunityActivityLetterPaperBinding.inflate(layoutInflater)

    override fun initView() {
        viewModel.initUIStateObserver()
        binding.titleBar.addBackButton().onClick { finish() }
        binding.titleBar.title = "选择信纸"
        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // PagerSnapHelper makes each fling settle on a single paper, so the horizontal list acts
        // as pages.
        PagerSnapHelper().attachToRecyclerView(binding.recyclerView)
        binding.recyclerView.adapter = adapter
    }

    override fun initData() {
        viewModel.letterPagerData.observe(this) { list ->
            paperList.clear()
            paperList.add(PaperBgResponse("#394856", "location_paper_0"))
            paperList.add(PaperBgResponse("#394856", "location_paper_1"))
            paperList.addAll(list.orEmpty())
            adapter.notifyDataSetChanged()
            // indexOfFirst gives -1 when no link matches, and 0 is already on screen, so only
            // higher positions scroll; e.g. a server paper at index 3 scrolls to page 3.
            val index = paperList.indexOfFirst { it.link == currentPaper }
            if (index > 0) binding.recyclerView.scrollToPosition(index)
        }
        viewModel.getLetterPager()
    }
}
