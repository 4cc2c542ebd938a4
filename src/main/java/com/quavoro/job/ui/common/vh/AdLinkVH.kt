package com.quavoro.job.ui.common.vh

import android.graphics.Outline
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import coil3.ImageLoader
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.target
import com.quavoro.baselibrary.extension.IDaUpload
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.job.databinding.JobItemAdInnerUrlBinding
import com.quavoro.job.model.AdContent
import com.quavoro.ktutils.core.dpToPxFloat
import com.quavoro.roundview.RoundImageView

class AdLinkVH private constructor(private val binding: JobItemAdInnerUrlBinding) :
    RecyclerView.ViewHolder(binding.root), IDaUpload {
    constructor(group: ViewGroup) : this(
        JobItemAdInnerUrlBinding.inflate(
            LayoutInflater.from(group.context), group, false
        )
    )

    init {
        binding.root.clipToOutline = true
        binding.root.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View?, outline: Outline?) {
                view ?: return
                outline?.setRoundRect(0, 0, view.width, view.height, this@AdLinkVH.dpToPxFloat(16))
            }

        }
    }

    /**
     * Combines link id and content code; before bind both print as "null".
     */
    override fun tag(): Any {
        return "${link?.id}-${link?.content?.code}"
    }

    override fun upload() {

    }

    private var link: AdContent.AdLink? = null

    /**
     * Null until bind is called.
     */
    fun getLinkId(): String? {
        return link?.id?.toString()
    }

    fun bind(linkShowContent: AdContent.AdLink) {
        link = linkShowContent
        val contentData = linkShowContent.content
        binding.titleText.text = contentData.title
        binding.priceText.text = contentData.price
        binding.tagView.run {

            // Tags arrive as one comma-separated string; "a,b" becomes ["a", "b"].
            isVisible = contentData.tags.isNotEmpty()

            if (contentData.tags.isNotEmpty()) {
                setTagsList(contentData.tags.split(","))
            }
        }

        val imageView: RoundImageView = binding.image
        // A missing layout param gives 0; match_parent and wrap_content give -1 and -2.
        val imageWidth = imageView.layoutParams?.width ?: 0
        val imageHeight = imageView.layoutParams?.height ?: 0
        val imageLoader: ImageLoader = SingletonImageLoader.get(imageView.context)
        val imageRequest = ImageRequest.Builder(imageView.context)
            .data(buildOssUrl(imageWidth, imageHeight, contentData.imageUrl))
            .target(imageView)
            .build()
        imageLoader.enqueue(imageRequest)
        binding.subtitleText.text = contentData.subtitle
        val actionText = contentData.action
        // An action replaces both detail and heading. Without one, each of them shows only when
        // non-empty.
        if (actionText.isNotEmpty()) {
            binding.actionButton.visibility = View.VISIBLE
            binding.actionButton.text = actionText
            binding.detailText.visibility = View.GONE
            binding.headingText.visibility = View.GONE
        } else {
            binding.actionButton.visibility = View.GONE
            val startText = contentData.detail
            if (startText.isNullOrEmpty()) {
                binding.detailText.visibility = View.GONE
            } else {
                binding.detailText.visibility = View.VISIBLE
            }
            // Assigned even when hidden, so a recycled row drops the previous text.
            binding.detailText.text = startText
            val headingText = contentData.heading
            if (headingText.isNullOrEmpty() || headingText.length <= 0) {
                binding.headingText.visibility = View.GONE
            } else {
                binding.headingText.visibility = View.VISIBLE
            }
            binding.headingText.text = headingText
        }
    }
}
