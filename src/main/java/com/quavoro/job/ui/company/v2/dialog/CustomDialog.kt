/*
 * Shows custom company info entries as swipeable fragment pages inside a fixed-height view-pager
 * dialog, following the same flow as CultureDialog. The lazily built adapter is handed to the base
 * class and filled in onCreate. The indicator is then sized to the entry count, and the pager
 * moves to the starting page. Each page fragment reads its image, title and content from its
 * arguments bundle. Unlike the culture pages, a page without a title also adds a top margin to its
 * content text.
 */
package com.quavoro.job.ui.company.v2.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.target
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.baselibrary.view.activity.BaseActivity
import com.quavoro.job.databinding.JobFragmentCompanyCustomBinding
import com.quavoro.job.model.CompanyInfoResponse
import com.quavoro.ktutils.core.dpToPx
import kotlin.LazyThreadSafetyMode

class CustomDialog(
    act: BaseActivity,
    private val list: List<CompanyInfoResponse.VipInfo.Custom.Info>,
    private val initialPosition: Int
) :
    BaseViewPagerDialog(act) {

    /**
     * Created on first use without locking, so getPagerAdapter and onCreate share one adapter
     * instance.
     */
    private val adapter: ViewPageAdapter by lazy(LazyThreadSafetyMode.NONE) {
        ViewPageAdapter(act)
    }

    override fun getDialogHeight(): Int {
        // A fixed height of 525 dp, converted to pixels for the current density.
        return dpToPx(525)
    }

    override fun getPagerAdapter(): FragmentStateAdapter {
        return adapter
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        adapter.setList(list)
        refreshIndicator(list.size)
        // An empty list hides the indicator, and the pager then shows no pages.
        setIndicatorHidden(list.isEmpty())
        // ViewPager2 clamps the index into the page range and jumps without animation; for
        // example, with 2 entries an initialPosition of 4 opens page 1.
        binding.companyPager.setCurrentItem(initialPosition, false)
    }

    class ViewPageAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
        /**
         * Must be set through setList before the pager asks for the count, because reading an
         * unset lateinit throws.
         */
        private lateinit var items: List<CompanyInfoResponse.VipInfo.Custom.Info>

        fun setList(list: List<CompanyInfoResponse.VipInfo.Custom.Info>) {
            this.items = list
            // Makes the pager rebuild every page from the replaced list.
            notifyDataSetChanged()
        }

        override fun createFragment(position: Int): Fragment {
            val item = items[position]
            val image = item.image
            return CustomFragment.newInstance(image, item.title, item.content)
        }

        override fun getItemCount() = items.size

        class CustomFragment : Fragment() {
            private var binding: JobFragmentCompanyCustomBinding? = null

            companion object {
                fun newInstance(
                    url: String?,
                    title: String?,
                    content: String?,
                ): CustomFragment {
                    val fragment = CustomFragment()
                    val bundle = Bundle()
                    bundle.putString("key_img", url)
                    bundle.putString("key_title", title)
                    bundle.putString("key_content", content)
                    fragment.arguments = bundle
                    return fragment
                }
            }

            override fun onCreateView(
                inflater: LayoutInflater,
                container: ViewGroup?,
                savedInstanceState: Bundle?
            ): View {
                binding = JobFragmentCompanyCustomBinding.inflate(inflater, container, false)
                // The binding is non-null right after inflation, so the assertion holds at this
                // point.
                return binding!!.root
            }

            override fun onDestroyView() {
                super.onDestroyView()
                // Cleared so the fragment does not keep the destroyed views, which is why
                // onViewCreated goes through binding?.
                binding = null
            }

            override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
                binding?.apply {
                    // Everything below runs inside binding?.apply, so none of it runs when the
                    // binding is null.
                    val img: String? = arguments?.getString("key_img")
                    if (img.isNullOrEmpty()) {
                        ratioImage.visibility = View.GONE
                    } else {
                        ratioImage.visibility = View.VISIBLE
                        ratioImage.also {
                            // These are the declared layout params values, not measured sizes,
                            // since layout has not happened yet; missing params give 0.
                            val imgWidth = it.layoutParams?.width ?: 0
                            val imgHeight = it.layoutParams?.height ?: 0
                            SingletonImageLoader.get(it.context).enqueue(
                                ImageRequest.Builder(it.context)
                                    .data(buildOssUrl(imgWidth, imgHeight, img))
                                    .target(it)
                                    .build()
                            )
                        }
                    }

                    val title: String? = arguments?.getString("key_title")
                    secondText.text = title
                    // A blank title hides the title view, and that hidden state drives the margin
                    // change below.
                    secondText.visibility = if (title.isNullOrBlank()) View.GONE else View.VISIBLE

                    val content: String? = arguments?.getString("key_content")
                    // A null content leaves the text empty, but the view remains visible.
                    firstText.text = content

                    // Without a title, push the content down from the top
                    if(secondText.visibility == View.GONE){
                        // The cast requires firstText's parent to be a LinearLayout. Left, right
                        // and bottom margins are kept, and only the top becomes 20 dp.
                        val params = firstText.layoutParams as LinearLayout.LayoutParams
                        params.setMargins(params.leftMargin, dpToPx(20), params.rightMargin, params.bottomMargin)
                        // Assigning the changed params back applies the new margin on the next
                        // layout pass.
                        firstText.layoutParams = params
                    }
                }
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
