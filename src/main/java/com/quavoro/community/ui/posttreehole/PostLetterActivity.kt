package com.quavoro.community.ui.posttreehole

import android.graphics.Color
import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import coil3.SingletonImageLoader
import coil3.asDrawable
import coil3.request.ImageRequest
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.community.R
import com.quavoro.community.databinding.CommunityActivityPostLetterBinding
import com.quavoro.community.model.request.LetterInfoRequest
import com.quavoro.community.model.response.PostLetterResponse
import com.quavoro.community.ui.letterpaper.parseHexColor
import com.quavoro.ktutils.view.onClick
import com.quavoro.student.baselibrary.view.activity.StudentBindingActivity

/**
 * Writes a tree-hole letter on a chosen paper and posts it. Leaving with text asks whether to keep it as
 * the draft, which the next visit restores; a posted letter returns RESULT_OK to the tree hole.
 */
class PostLetterActivity : StudentBindingActivity<CommunityActivityPostLetterBinding>() {

    internal val viewModel: PostLetterViewModel by viewModels()

    /** The chosen paper: its image link (or a bundled "location_paper_N") and its text colour. */
    var paperUrl = "location_paper_0"
    var paperColor = "#394856"

    val paperLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), PostLetterResultCallback(this))

    override fun inflateBinding() = CommunityActivityPostLetterBinding.inflate(layoutInflater)

    override fun initView() {
        viewModel.initUIStateObserver()
        binding.titleBar.addBackButton().onClick(PostLetterAction(this, 1))
        binding.titleBar.title = "写信"
        binding.shapeText.onClick(PostLetterAction(this, 0))
        binding.infoText.onClick(PostLetterAction(this, 2))
        onBackPressedDispatcher.addCallback(this) { PostLetterAction(this@PostLetterActivity, 3).invoke(this) }
        applyPaper(binding.root, paperUrl)
    }

    override fun initData() {
        viewModel.postResult.observe(this) { PostLetterAction(this, 4).invoke(it) }
        viewModel.draft.observe(this) { PostLetterAction(this, 5).invoke(it) }
        viewModel.getContentDraft()
    }

    /** Shows the paper behind the letter: the bundled ones from resources, the others from their link. */
    fun applyPaper(view: View, url: String) {
        binding.editText.setTextColor(paperColor.parseHexColor(0xFF292929.toInt()))
        when (url) {
            "location_paper_0" -> view.background = getDrawable(R.drawable.community_default_letter_pager)
            "location_paper_1" -> view.background = getDrawable(R.drawable.community_default_letter_pager1)
            else -> SingletonImageLoader.get(this).enqueue(
                ImageRequest.Builder(this).data(buildOssUrl(0, 0, url))
                    .target(onSuccess = { view.background = it.asDrawable(resources) })
                    .build()
            )
        }
    }
}
