/*
 * Binds an external link ad (AdContent.AdLink) into a rounded card. bind stores the ad for tag()
 * and getLinkId(), then fills title, salary, comma-separated tags and subtitle. It loads the logo
 * through Coil's shared ImageLoader. The bottom line shows either the attraction text alone or the
 * address and company name.
 */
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
            LayoutInflater.from(group.context), group
        )
    )

    /**
     * Clips the card to a 16dp rounded outline that follows the view's current size.
     */
    init {
        binding.root.clipToOutline = true
        binding.root.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View?, outline: Outline?) {
                view ?: return
                outline?.setRoundRect(0, 0, view.width, view.height, this@AdLinkVH.dpToPxFloat(16))
            }

        }
    }

    override fun tag(): Any {
        // Combines the ad id and link URL. Before bind, both parts are null, giving "null-null".
        return "${link?.id}-${link?.content?.link}"
    }

    override fun upload() {

    }

    private var link: AdContent.AdLink? = null

    fun getLinkId(): String? {
        // Returns null until bind has stored an ad.
        return link?.id?.toString()
    }

    fun bind(linkShowContent: AdContent.AdLink) {
        link = linkShowContent
        val contentData = linkShowContent.content
        binding.recruitTitle.text = contentData.title
        binding.jobMoney.text = contentData.salary
        binding.tags.run {

            isVisible = contentData.tag.isNotEmpty()

            if (contentData.tag.isNotEmpty()) {
                // The tag field is one comma-separated string, so "a,b" becomes two tags "a" and
                // "b". When it is empty, the view is hidden and the old list is not replaced.
                tagsList = contentData.tag.split(",")
            }
        }

        val imageView: RoundImageView = binding.roundImageView
        val imageWidth = imageView.layoutParams?.width ?: 0
        val imageHeight = imageView.layoutParams?.height ?: 0
        val imageLoader: ImageLoader = SingletonImageLoader.get(imageView.context)
        // The image size is read from layout params, 0 when absent, and passed to buildOssUrl.
        val imageRequest = ImageRequest.Builder(imageView.context)
            .data(buildOssUrl(imageWidth, imageHeight, contentData.logo))
            .target(imageView)
            .build()
        imageLoader.enqueue(imageRequest)
        binding.companyScale.text = contentData.subTitle
        val actionText = contentData.attraction
        // A non-empty attraction takes the whole bottom line and hides the address and company
        // name views.
        if (actionText.isNotEmpty()) {
            binding.look.visibility = View.VISIBLE
            binding.look.text = actionText
            binding.education.visibility = View.GONE
            binding.compnayName.visibility = View.GONE
        } else {
            binding.look.visibility = View.GONE
            val startText = contentData.address
            // Otherwise, the address and the company name are each shown only when they are
            // non-empty, and both texts are set even when hidden.
            if (startText.isNullOrEmpty()) {
                binding.education.visibility = View.GONE
            } else {
                binding.education.visibility = View.VISIBLE
            }
            binding.education.text = startText
            val headingText = contentData.companyName
            if (headingText.isNullOrEmpty() || headingText.length <= 0) {
                binding.compnayName.visibility = View.GONE
            } else {
                binding.compnayName.visibility = View.VISIBLE
            }
            binding.compnayName.text = headingText
        }
    }
}
