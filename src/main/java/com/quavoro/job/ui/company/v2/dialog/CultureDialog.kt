/*
 * Shows company culture entries as swipeable pages inside a fixed-height view-pager dialog. Each
 * page is a fragment built from one entry's image, title and content. The dialog hands its lazily
 * created adapter to the base class through getPagerAdapter and fills it in onCreate. It then
 * sizes the page indicator to the list and jumps to the requested starting page. Each fragment
 * gets its data from an arguments bundle, which survives fragment recreation, rather than from
 * constructor fields.
 */
package com.quavoro.job.ui.company.v2.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.target
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.baselibrary.view.activity.BaseActivity
import com.quavoro.job.databinding.JobFragmentCompanyCultureBinding
import com.quavoro.job.model.CompanyInfoResponse
import com.quavoro.ktutils.core.dpToPx
import kotlin.LazyThreadSafetyMode

class CultureDialog(
    act: BaseActivity,
    private val list: List<CompanyInfoResponse.VipInfo.Culture>,
    private val initialPosition:Int
) :
    BaseViewPagerDialog(act) {

    /**
     * Created on first use without locking, so getPagerAdapter and onCreate work on the same
     * adapter instance.
     */
    private val adapter: ViewPageAdapter by lazy(LazyThreadSafetyMode.NONE) {
        ViewPageAdapter(act)
    }

    override fun getDialogHeight(): Int {
        // A fixed height of 525 dp, converted to pixels for the current screen density.
        return dpToPx(525)
    }

    override fun getPagerAdapter(): FragmentStateAdapter {
        return adapter
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        adapter.setList(list)
        refreshIndicator(list.size)
        // An empty list hides the indicator, and the pager then has no pages to show.
        setIndicatorHidden(list.isEmpty())
        // ViewPager2 clamps the index to the page range and jumps without animation; for example,
        // with 3 entries an initialPosition of 5 opens page 2.
        binding.companyPager.setCurrentItem(initialPosition, false)
    }

    class ViewPageAdapter(activity: FragmentActivity) :
        FragmentStateAdapter(activity) {
        /**
         * setList must run before the pager asks for the item count, because reading an unset
         * lateinit throws.
         */
        private lateinit var items: List<CompanyInfoResponse.VipInfo.Culture>

        fun setList(list: List<CompanyInfoResponse.VipInfo.Culture>) {
            items = list
            // Tells the pager to rebuild all pages from the new list.
            notifyDataSetChanged()
        }

        override fun createFragment(position: Int): Fragment {
            val item = items[position]
            val url = item.image
            // Only plain strings are passed on, so the fragment never holds the entry object
            // itself.
            return CultureFragment.newInstance(url, item.title, item.content)
        }

        override fun getItemCount() = items.size

        class CultureFragment : Fragment() {
            private var binding: JobFragmentCompanyCultureBinding? = null

            companion object {
                fun newInstance(
                    url: String?,
                    title: String?,
                    content: String?,
                ): CultureFragment {
                    val fragment = CultureFragment()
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
                binding = JobFragmentCompanyCultureBinding.inflate(inflater, container, false)
                return binding!!.root
            }

            override fun onDestroyView() {
                super.onDestroyView()
                // Dropping the binding here keeps the fragment from holding the destroyed view
                // hierarchy, which is why the reads below use safe calls.
                binding = null
            }

            override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
                val img: String? = arguments?.getString("key_img")
                // Null or empty image strings hide the cover, while a non-empty one is loaded into
                // it.
                if (img.isNullOrEmpty()) {
                    binding?.coverImage?.visibility = View.GONE
                } else {
                    binding?.coverImage?.visibility = View.VISIBLE
                    binding?.coverImage?.also {
                        // These are the declared layout params values, not measured sizes, because
                        // the view has not been laid out yet in onViewCreated; missing params give
                        // 0.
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
                binding?.secondText?.text = title
                // Blank titles, such as whitespace only, hide the title view, which is a stricter
                // test than the empty check used for the image.
                binding?.secondText?.visibility = if (title.isNullOrBlank()) View.GONE else View.VISIBLE

                val content: String? = arguments?.getString("key_content")
                // Content is set as given, so a null content shows empty text while the view stays
                // visible.
                binding?.firstText?.text = content

            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
