package com.quavoro.community.ui.category

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.QuickAdapterHelper
import com.github.ielse.imagewatcher.ImageWatcherHelper
import com.quavoro.baselibrary.view.fragment.BaseViewBindingFragment
import com.quavoro.community.databinding.CommunityFragmentCategoryBinding
import com.quavoro.community.ui.publish.CommunityPublishActivity
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.core.showToast
import com.quavoro.ktutils.view.onClick

/**
 * The community's post list: by category ("status", the index page), one user's posts ("user_uuid") or my
 * posts and collections ("mine_type"). Liking, collecting, reporting and deleting go through the view model,
 * whose results [CategoryFragmentAction] applies to the list.
 */
class CommunityCategoryFragment : BaseViewBindingFragment<CommunityFragmentCategoryBinding>() {

    internal val viewModel: CommunityCategoryVM by viewModels()

    val status by lazy(LazyThreadSafetyMode.NONE) { CategoryLazyFactory(this, 0).invoke() as String }
    val userUuid by lazy(LazyThreadSafetyMode.NONE) { CategoryLazyFactory(this, 1).invoke() as String? }
    val mineType by lazy(LazyThreadSafetyMode.NONE) { CategoryLazyFactory(this, 2).invoke() as String? }

    val imageWatcherHelper by lazy(LazyThreadSafetyMode.NONE) {
        CategoryLazyFactory(this, 3).invoke() as ImageWatcherHelper
    }
    val recycledViewPool = RecyclerView.RecycledViewPool()
    val listAdapter by lazy(LazyThreadSafetyMode.NONE) {
        CategoryLazyFactory(this, 4).invoke() as CommunityCategoryAdapter
    }
    val adapterHelper by lazy(LazyThreadSafetyMode.NONE) {
        CategoryLazyFactory(this, 5).invoke() as QuickAdapterHelper
    }

    private val refreshCallback = CategoryRefreshCallback(this)

    /** Post details come back with the post's new counters, or the id of a post deleted there. */
    val postDetailLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), refreshCallback)

    /** The publish screen comes back OK once a post is published: the list is loaded again to show it. */
    private val publishLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) refreshCallback.onRefresh()
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        CommunityFragmentCategoryBinding.inflate(inflater, container, false)

    override fun initView() {
        bindViewModel(viewModel)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapterHelper.adapter
        binding.refreshLayout.setOnRefreshListener(refreshCallback)
        // The publish button: the publish screen with no label chosen.
        binding.imageView.onClick {
            val intent = Intent(it.context, CommunityPublishActivity::class.java)
            intent.putExtra("key_label", null as String?)
            publishLauncher.launch(intent)
            DAHelper.addEvent("qzsq", "bbs", "sxs_1000095")
        }
    }

    override fun initListener() {
        with(viewModel) {
            posts.observe(viewLifecycleOwner, CategoryFragmentAction(this@CommunityCategoryFragment, 0))
            likeResult.observe(viewLifecycleOwner, CategoryFragmentAction(this@CommunityCategoryFragment, 1))
            cancelLikeResult.observe(viewLifecycleOwner, CategoryFragmentAction(this@CommunityCategoryFragment, 2))
            deletePostResult.observe(viewLifecycleOwner, CategoryFragmentAction(this@CommunityCategoryFragment, 3))
            collectResult.observe(viewLifecycleOwner, CategoryFragmentAction(this@CommunityCategoryFragment, 4))
            cancelCollectResult.observe(viewLifecycleOwner, CategoryFragmentAction(this@CommunityCategoryFragment, 5))
            reportResult.observe(viewLifecycleOwner, CategoryFragmentAction(this@CommunityCategoryFragment, 6))
        }
    }

    override fun initData() {
        loadData()
    }

    /** Loads the next page of whichever list this page shows. */
    fun loadData() {
        when {
            mineType == "mine_type_collect" -> viewModel.getMyCollects()
            mineType != null || userUuid != null -> viewModel.getMyPosts(userUuid)
            else -> viewModel.getPostList(status)
        }
    }

    fun showToast(text: String?) {
        requireContext().showToast(text)
    }
}
