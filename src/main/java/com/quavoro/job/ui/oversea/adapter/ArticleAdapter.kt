/*
 * Shows job articles as rows with a rounded thumbnail, a title and a subtitle. Tapping a row
 * reports an analytics action and then opens the article's link through the router. Replacing
 * items redraws the whole list. Each bind sizes the image request to the view's layout params.
 * After the next layout, it trims the subtitle's line count to what its measured height can hold.
 */
package com.quavoro.job.ui.oversea.adapter

import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.doOnNextLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.quavoro.baselibrary.R
import com.quavoro.baselibrary.extension.loadImage
import com.quavoro.baselibrary.extension.optimizeImageUrl
import com.quavoro.baselibrary.glide.Options
import com.quavoro.baselibrary.router.withUrl
import com.quavoro.dalibrary.DAHelper
import com.quavoro.job.databinding.JobItemArticleBinding
import com.quavoro.job.model.JobArticleResponse
import com.quavoro.ktutils.KtUtilCode
import com.quavoro.ktutils.view.onClick
import com.xiaojinzi.component.impl.Router

class ArticleAdapter : RecyclerView.Adapter<ArticleAdapter.ArticleHolder>() {

    var items: List<JobArticleResponse.Article> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArticleHolder {
        return ArticleHolder(parent)
    }

    override fun onBindViewHolder(holder: ArticleHolder, position: Int) {
        val item = items[position]
        val imageView = holder.binding.ivArticleImage
        // When layoutParams is missing, 0 is passed for both width and height.
        val imageUrl = item.imageUrl.optimizeImageUrl(
            imageView.layoutParams?.width ?: 0,
            imageView.layoutParams?.height ?: 0,
            90
        )
        val options = Options<Drawable>().apply {
            placeholder = R.drawable.placeholder_image
            // The corner radius is 5dp converted to pixels and rounded; at density 3.0 this gives
            // (15 + 0.5).toInt() = 15.
            transformations = RoundedCorners(
                (5 * KtUtilCode.getContext().resources.displayMetrics.density + 0.5f).toInt()
            )
        }
        val builder = Glide.with(imageView).asDrawable().let {
            if (options.transitionEnabled) it.transition(Options.defaultTransition()) else it
        }
        builder.loadImage(imageUrl, options, imageView)
        holder.binding.tvArticleTitle.text = item.title
        holder.binding.tvArticleSubtitle.text = item.subtitle
        // Fit the subtitle's line count to the height it gets after layout
        holder.binding.tvArticleSubtitle.doOnNextLayout { textView ->
            val lineHeight = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val bounds = Rect()
                (textView as TextView).getLineBounds(0, bounds)
                bounds.bottom - bounds.top
            } else {
                (textView as TextView).lineHeight
            }
            // For example, a measured height of 100 px with a line height of 24 px gives maxLines
            // 4; a zero line height leaves maxLines unchanged.
            if (lineHeight != 0) {
                (textView as TextView).maxLines = textView.measuredHeight / lineHeight
            }
            (textView as TextView).text = item.subtitle
        }
        // The report is sent before navigation, with the article id as its last value.
        holder.itemView.onClick {
            DAHelper.reportAction("sxssy_lxs", "Homepage", "sy_1000017", item.id.toString())
            Router.with(holder.binding.root.context).withUrl(item.link).forward()
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The binding is inflated with parent but not attached to it, because RecyclerView attaches
     * the item view itself.
     */
    class ArticleHolder(
        parent: ViewGroup,
        val binding: JobItemArticleBinding = JobItemArticleBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(binding.root)
}
