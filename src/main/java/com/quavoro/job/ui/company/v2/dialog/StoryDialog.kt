/*
 * Pages through a company's stories in a pager dialog of fixed height. onCreate puts the list into
 * ViewPageAdapter, whose createFragment packs each story's head image URL, description, name and
 * job into a StoryFragment's arguments. StoryFragment unpacks them in onViewCreated into an image
 * and three text views. The indicator is sized from the list, and the first visible page is
 * initialPosition, clamped by ViewPager2.
 */
package com.quavoro.job.ui.company.v2.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import coil3.load
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.baselibrary.view.activity.BaseActivity
import com.quavoro.job.R
import com.quavoro.job.databinding.JobFragmentCompanyStoryBinding
import com.quavoro.job.model.CompanyInfoResponse
import com.quavoro.ktutils.core.dpToPx

class StoryDialog(
  act: BaseActivity,
  private val items: List<CompanyInfoResponse.VipInfo.Story>,
  private val initialPosition: Int = DEFAULT_INDEX
) : BaseViewPagerDialog(act) {
  /**
   * Lazily created with no locking, so it must be used on the main thread only; it is the adapter
   * returned to the pager.
   */
  private val adapter by lazy(LazyThreadSafetyMode.NONE) {
    ViewPageAdapter(act)
  }

  override fun getDialogHeight(): Int = dpToPx(354)

  override fun getPagerAdapter(): FragmentStateAdapter {
    return adapter
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    adapter.items = items
    // Needed because setting items does not notify the adapter by itself, so the pager would
    // otherwise show the old page count.
    adapter.notifyDataSetChanged()
    refreshIndicator(items.size)
    setIndicatorHidden(items.isEmpty())
    binding.companyPager.setCurrentItem(initialPosition, false)
  }

  class ViewPageAdapter(
    activity: FragmentActivity,
  ) : FragmentStateAdapter(activity) {
    var items = listOf<CompanyInfoResponse.VipInfo.Story>()

    override fun getItemCount(): Int = items.size

    override fun createFragment(position: Int): Fragment {
      val item = items[position]
      return StoryFragment().apply {
        // Arguments rather than constructor fields, so the data survives fragment recreation. The
        // keys must match the getString calls in onViewCreated.
        arguments = Bundle().apply {
          val img = item.headUrl
          putString("key_img", img)
          putString("key_content", item.description)
          putString("key_name", item.name)
          putString("key_title", item.job)
        }
      }
    }

    class StoryFragment : Fragment() {

      private var binding: JobFragmentCompanyStoryBinding? = null

      override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
      ): View {
        val view = inflater.inflate(R.layout.job_fragment_company_story, container, false)
        val bindingView = JobFragmentCompanyStoryBinding.bind(view)
        binding = bindingView
        return bindingView.root
      }

      override fun onDestroyView() {
        super.onDestroyView()
        // Cleared because the fragment can outlive its view. onViewCreated reaches the binding
        // only through a null-safe call.
        binding = null
      }

      override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val image = arguments?.getString("key_img")
        val name = arguments?.getString("key_name")
        val title = arguments?.getString("key_title")
        val content = arguments?.getString("key_content")
        binding?.run {
          // These are the declared sizes, not measured ones. A match_parent or wrap_content value
          // passes through as a negative constant, and missing layout params give 0.
          val width = roundImage.layoutParams?.width ?: 0
          val height = roundImage.layoutParams?.height ?: 0
          roundImage.load(buildOssUrl(width, height, image))
          secondText.text = name
          thirdText.text = title
          firstText.text = content
        }
      }
    }
  }

  companion object {
    const val DEFAULT_INDEX = 0
  }

}
