/*
 * Callers go through start, which packs the media list and the starting index into the intent;
 * initView then reads the list lazily, gives each item its own page fragment and jumps straight to
 * the index. A video item gets VideoPreFragment and any other item, a null one included, gets
 * PicPreFragment. Both fragments receive their item under "KEY_MEDIA", and the page-change
 * callback rewrites the title whenever a page is selected.
 */
package com.quavoro.job.ui.company.preview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.quavoro.job.databinding.JobActivityMediasPreviewBinding
import com.quavoro.job.model.CompanyInfoResponse
import com.quavoro.student.baselibrary.view.activity.StudentBindingActivity

/**
 * The company's work-environment pictures and videos, full screen, one page each, opened at the tapped one;
 * the title counts them ("2/5").
 */
class CompanyPicVideoPreviewActivity : StudentBindingActivity<JobActivityMediasPreviewBinding>() {

    /**
     * A missing extra, or one of another type, gives an empty list and so a pager with no pages;
     * the element type of the list is not checked by the cast.
     */
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    private val medias by lazy(LazyThreadSafetyMode.NONE) {
        intent.getSerializableExtra(KEY_MEDIAS) as? ArrayList<CompanyInfoResponse.VipInfo.Environment?> ?: arrayListOf()
    }

    override fun inflateBinding() = JobActivityMediasPreviewBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {
        binding.titleBar.addBackButton().setOnClickListener { finish() }
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = medias.size

            // A null entry fails the isVideo() == true test, so it becomes a picture page whose
            // argument is null.
            override fun createFragment(position: Int): Fragment = (if (medias[position]?.isVideo() == true) VideoPreFragment() else PicPreFragment()).apply {
                arguments = Bundle().also { it.putSerializable("KEY_MEDIA", medias[position]) }
            }
        }
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Posting defers the title until the title bar's queued work has run; position 1
                // of five items shows "2/5".
                binding.titleBar.post { binding.titleBar.title = "${position + 1}/${medias.size}" }
            }
        })
        // Without the index extra the first page opens; false skips the scroll animation.
        binding.viewPager.setCurrentItem(intent.getIntExtra(KEY_INDEX, 0), false)
    }

    companion object {
        private const val KEY_MEDIAS = "medias"
        private const val KEY_INDEX = "index"

        /**
         * The ArrayList goes in as a Serializable extra, so every Environment in it has to
         * serialize.
         */
        fun start(context: Context, medias: ArrayList<CompanyInfoResponse.VipInfo.Environment?>, index: Int) {
            context.startActivity(
                Intent(context, CompanyPicVideoPreviewActivity::class.java)
                    .putExtra(KEY_MEDIAS, medias)
                    .putExtra(KEY_INDEX, index)
            )
        }
    }
}
