/*
 * Shows a company's executives as swipeable pages in a dialog of fixed height. onCreate gives the
 * list to ViewPageAdapter, which builds one ExecutivesFragment per entry and passes the head image
 * URL, description, name and job to it as string arguments. Each fragment reads those arguments
 * back when its view is created and fills its image and three text views. The indicator is sized
 * from the same list, and the pager opens at initialPosition.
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
import com.quavoro.job.databinding.JobFragmentCompanyExecutivesBinding
import com.quavoro.job.model.CompanyInfoResponse
import com.quavoro.ktutils.core.dpToPx

class ExecutivesDialog(
  act: BaseActivity,
  private val items: List<CompanyInfoResponse.VipInfo.Executives>,
  private val initialPosition: Int = DEFAULT_INDEX
) : BaseViewPagerDialog(act) {

  /**
   * Built on first access without synchronization, so only the main thread may touch it;
   * getPagerAdapter and onCreate share this one instance.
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
    // Assigning items sends no change signal, so this call makes the pager read getItemCount again
    // and build pages for the new list.
    adapter.notifyDataSetChanged()
    refreshIndicator(items.size)
    setIndicatorHidden(items.isEmpty())
    // Jumps without animation. ViewPager2 clamps the index to the list, so with 3 items a position
    // of 5 opens page 2, and with no items nothing happens.
    binding.companyPager.setCurrentItem(initialPosition, false)
  }

  class ViewPageAdapter(
    activity: FragmentActivity,
  ) : FragmentStateAdapter(activity) {
    var items = listOf<CompanyInfoResponse.VipInfo.Executives>()

    override fun getItemCount(): Int = items.size

    override fun createFragment(position: Int): Fragment {
      val item = items[position]
      return ExecutivesFragment().apply {
        // The values travel as arguments because those survive when the fragment is recreated. The
        // keys must match the ones onViewCreated reads.
        arguments = Bundle().apply {
          val img = item.headUrl
          putString("key_img", img)
          putString("key_content", item.description)
          putString("key_name", item.name)
          putString("key_title", item.job)
        }
      }
    }

    class ExecutivesFragment : Fragment() {

      private var binding: JobFragmentCompanyExecutivesBinding? = null

      override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
      ): View {
        val view = inflater.inflate(R.layout.job_fragment_company_executives, container, false)
        val bindingView = JobFragmentCompanyExecutivesBinding.bind(view)
        binding = bindingView
        return bindingView.root
      }

      override fun onDestroyView() {
        super.onDestroyView()
        binding = null
      }

      override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val image = arguments?.getString("key_img")
        val name = arguments?.getString("key_name")
        val title = arguments?.getString("key_title")
        val content = arguments?.getString("key_content")
        binding?.run {
          // The view is not measured yet, so these are the declared sizes. They can be the
          // negative match_parent or wrap_content constants, or 0 when there are no layout params.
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
