/*
 * Shows a company's products one page at a time in a pager dialog of fixed height. onCreate gives
 * the list to ViewPageAdapter, which turns each product into a ProductFragment carrying its logo
 * URL, description and name as arguments. The fragment fills an image and two text views from
 * them. The indicator count comes from the same list, and the pager starts at initialPosition.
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
import com.quavoro.job.databinding.JobFragmentCompanyProductBinding
import com.quavoro.job.model.CompanyInfoResponse
import com.quavoro.ktutils.core.dpToPx

class ProductDialog(
  act: BaseActivity,
  private val items: List<CompanyInfoResponse.VipInfo.Product>,
  private val initialPosition: Int = DEFAULT_INDEX
) : BaseViewPagerDialog(act) {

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
    // items is a plain var, so without this call the pager would keep the item count it last read.
    adapter.notifyDataSetChanged()
    refreshIndicator(items.size)
    // With an empty list the indicator is hidden, and the setCurrentItem call below has no effect
    // because there is no page to select.
    setIndicatorHidden(items.isEmpty())
    binding.companyPager.setCurrentItem(initialPosition, false)
  }

  class ViewPageAdapter(
    activity: FragmentActivity,
  ) : FragmentStateAdapter(activity) {
    var items = listOf<CompanyInfoResponse.VipInfo.Product>()

    override fun getItemCount(): Int = items.size

    override fun createFragment(position: Int): Fragment {
      val item = items[position]
      return ProductFragment().apply {
        // No title key is written here, unlike the executive and story pages, so ProductFragment
        // only reads image, name and content.
        arguments = Bundle().apply {
          val img = item.logo
          putString("key_img", img)
          putString("key_content", item.description)
          putString("key_name", item.name)
        }
      }
    }

    class ProductFragment : Fragment() {

      private var binding: JobFragmentCompanyProductBinding? = null

      override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
      ): View {
        val view = inflater.inflate(R.layout.job_fragment_company_product, container, false)
        val bindingView = JobFragmentCompanyProductBinding.bind(view)
        binding = bindingView
        return bindingView.root
      }

      override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding a destroyed view, because the
        // fragment itself can outlive it.
        binding = null
      }

      override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val image = arguments?.getString("key_img")
        val name = arguments?.getString("key_name")
        val content = arguments?.getString("key_content")
        binding?.run {
          // These come from layout params before any measuring, so a match_parent or wrap_content
          // size arrives as a negative constant, and a missing params object arrives as 0.
          val width = roundImage.layoutParams?.width ?: 0
          val height = roundImage.layoutParams?.height ?: 0
          roundImage.load(buildOssUrl(width, height, image))
          secondText.text = name
          firstText.text = content
        }
      }
    }
  }
  companion object {
    const val DEFAULT_INDEX = 0
  }

}
