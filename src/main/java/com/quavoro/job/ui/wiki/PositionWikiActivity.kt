/*
 * Hosts the position wiki page, opened through the router at host "job" and path "encyclopedia".
 * initView draws edge to edge, places the head fragment, builds the title bar and the underlined
 * suggestion text, and registers page tracking. initListener then sends view-model data, load
 * errors and clicks to indexed ActivityEventHandler instances. An app-bar offset listener is
 * attached only while the activity is resumed.
 */
package com.quavoro.job.ui.wiki

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.UnderlineSpan
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.fragment.app.commit
import androidx.lifecycle.Observer
import com.quavoro.baselibrary.extension.registerPageInOutDaWithSection
import androidx.activity.enableEdgeToEdge
import com.quavoro.baselibrary.widget.titlebar.widget.UIAlphaImageButton
import com.quavoro.dalibrary.DAHelper
import com.quavoro.job.R
import com.quavoro.job.databinding.JobActivityPositionWikiBinding
import com.quavoro.ktutils.view.onClick
import com.quavoro.student.baselibrary.view.activity.StudentBindingActivity
import com.xiaojinzi.component.anno.RouterAnno

@RouterAnno(
  desc = "职位百科",
  host = "job",
  path = "encyclopedia",
)
class PositionWikiActivity :
  StudentBindingActivity<JobActivityPositionWikiBinding>() {

  /**
   * Assigned in initView and read in initListener, so initView must run first or this lateinit
   * throws UninitializedPropertyAccessException.
   */
  private lateinit var mShareImageBtn: UIAlphaImageButton
  /**
   * Kept as one instance so the listener removed in onPause is the same one added in onResume.
   */
  private val listener = PositionWikiOffsetListener(this)
  internal val viewModel by viewModels<PositionWikiVM>()

  internal val page: DAHelper.DAPage = DAHelper.DAPage().apply {
    pageName = "zwbk"
  }

  override fun initListener() {
    // Each index selects one of the page's observer or click handlers
    viewModel.rankLiveData.observe(this, Observer(ActivityEventHandler(this, 0)))
    viewModel.wikiLiveData.observe(this, Observer(ActivityEventHandler(this, 7)))
    viewModel.rankErrorLiveData.observe(this, Observer(ActivityEventHandler(this, 8)))
    viewModel.wikiErrorLiveData.observe(this, Observer(ActivityEventHandler(this, 1)))
    mShareImageBtn.onClick(ActivityEventHandler(this, 3))
    binding.positionBodyBinding.leftContainer.onClick(ActivityEventHandler(this, 4))
    binding.positionBodyBinding.rightContainer.onClick(ActivityEventHandler(this, 5))
    binding.positionBodyBinding.tabLayout.onClick(ActivityEventHandler(this, 6))
  }

  override fun initView(savedInstanceState: Bundle?) {
    enableEdgeToEdge()
    ViewCompat.setOnApplyWindowInsetsListener(binding.root, PositionWikiInsetsListener(this))
    supportFragmentManager.commit {
      // After the activity is recreated, the fragment manager may already hold a restored head
      // fragment, so it is removed before a new one is added under the same tag to avoid two
      // copies.
      val headFragment = supportFragmentManager.findFragmentByTag("head_fragment")
      if (headFragment != null) {
        remove(headFragment)
      }
      add(R.id.contentLayout, PositionWikiHeadFragment(), "head_fragment")
    }
    binding.positionWikiHeadBinding.titleBar.addBackButton().onClick(ActivityEventHandler(this, 2))
    mShareImageBtn = binding.positionWikiHeadBinding.titleBar.addRightImageButton(R.drawable.job_ic_page_share)
    binding.positionBodyBinding.titleText.run {
      val spanText = SpannableStringBuilder()
      spanText.append("给职位百科").apply {
        val underLineSpan = UnderlineSpan()
        // start is the builder's length after the first append, 5 characters for "给职位百科", so the
        // span runs from 5 to 8 and covers only the three characters of "提建议".
        val start = spanText.length
        spanText.append("提建议")
        spanText.setSpan(underLineSpan, start, spanText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
      }
      text = spanText
    }
    registerPageInOutDaWithSection("job", "encyclopedia", null)
    page.addEvent("zwbk", "sxs_1000050")
  }

  override fun inflateBinding(): JobActivityPositionWikiBinding {
    return JobActivityPositionWikiBinding.inflate(layoutInflater)
  }

  /**
   * Paired with the add in onResume so offset callbacks stop while paused and the listener is
   * never registered twice.
   */
  override fun onPause() {
    super.onPause()
    binding.appBarLayout.removeOnOffsetChangedListener(listener)
  }

  override fun onResume() {
    super.onResume()
    binding.appBarLayout.addOnOffsetChangedListener(listener)
  }

}
