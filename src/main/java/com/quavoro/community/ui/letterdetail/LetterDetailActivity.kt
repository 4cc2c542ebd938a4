package com.quavoro.community.ui.letterdetail

import android.content.Context
import android.content.Intent
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.quavoro.community.R
import com.quavoro.community.databinding.CommunityActivityLetterDetailBinding
import com.quavoro.ktutils.view.onClick
import com.quavoro.student.baselibrary.view.activity.StudentBindingActivity
import com.xiaojinzi.component.anno.RouterAnno

/**
 * A tree-hole letter: its paper, text and the comment thread ([fragment.LetterDetailFragment]), one page per
 * letter; the neighbouring letters are added as they become known. The menu reports, blocks the writer,
 * closes replies or opens the settings. On leaving, the ids of the letters read go back to the caller.
 */
@RouterAnno(host = "community", path = "treehole/detail", desc = "树洞详情")
class LetterDetailActivity : StudentBindingActivity<CommunityActivityLetterDetailBinding>() {

    /** The letter shown now; set from the intent, then by the pager. */
    @JvmField
    var currentLetterId = 0L

    @JvmField
    val lazyHelper: Lazy<Long> = lazy(LazyThreadSafetyMode.NONE) { LetterDetailProvider(this, 10).invoke() as Long }

    @JvmField
    val lazyDetail: Lazy<Long> = lazy(LazyThreadSafetyMode.NONE) { LetterDetailProvider(this, 4).invoke() as Long }

    @JvmField
    val lazyExtra: Lazy<Long> = lazy(LazyThreadSafetyMode.NONE) { LetterDetailProvider(this, 5).invoke() as Long }

    @JvmField
    val pageAdapter: Lazy<LetterPageAdapter> =
        lazy(LazyThreadSafetyMode.NONE) { LetterDetailProvider(this, 6).invoke() as LetterPageAdapter }

    val viewModel: LetterDetailVM by viewModels { LetterDetailProvider(this, 9).invoke() as ViewModelProvider.Factory }

    /** Set when the tree-hole settings changed something that the letter shows. */
    @JvmField
    var needsReload = false

    private val insetsListener = LetterDetailInsetsListener(this)

    @JvmField
    val activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), insetsListener)

    override fun inflateBinding() = CommunityActivityLetterDetailBinding.inflate(layoutInflater)

    override fun initView() {
        viewModel.initUIStateObserver()
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, insetsListener)
        binding.titleBar.addBackButton().onClick { LetterDetailClickHandler(this, 2).invoke(it) }
        binding.titleBar.addRightImageButton(R.drawable.community_big_opts)
            .onClick { LetterDetailClickHandler(this, 3).invoke(it) }
        onBackPressedDispatcher.addCallback(this) { LetterDetailClickHandler(this@LetterDetailActivity, 1).invoke(this) }
        binding.pager.offscreenPageLimit = 1
        binding.pager.adapter = pageAdapter.value
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                currentLetterId = pageAdapter.value.itemIds[position]
                viewModel.resultValue.add(currentLetterId)
            }
        })
    }

    override fun initData() {
        viewModel.detailLiveData.observe(this) { LetterDetailClickHandler(this, 4).invoke(it) }
        viewModel.guideLiveData.observe(this) { LetterDetailClickHandler(this, 5).invoke(it) }
        viewModel.pageScrollEnabled.observe(this) { LetterDetailClickHandler(this, 6).invoke(it) }
        viewModel.checkLetterShowGuide()
    }

    override fun onResume() {
        super.onResume()
        if (needsReload) {
            needsReload = false
            viewModel.refreshEvent.value = currentLetterId
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * @param createdRole whether the reader already has a tree-hole persona (commenting asks for one
         * otherwise)
         */
        @JvmStatic
        fun newIntent(context: Context, letterId: Long, createdRole: Boolean): Intent =
            Intent(context, LetterDetailActivity::class.java)
                .putExtra("key_letter_id", letterId)
                .putExtra("key_created_role", createdRole)

        /** The ids of the letters read, from the result of this screen. */
        @JvmStatic
        @Suppress("DEPRECATION", "UNCHECKED_CAST")
        fun getResultIds(intent: Intent): HashSet<Long> =
            (intent.getSerializableExtra("key_result") as? HashSet<Long>) ?: hashSetOf()
    }
}
