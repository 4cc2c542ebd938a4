/*
 * Binds article cards for the header's horizontal list. The caller assigns articles and then
 * notifies the adapter itself, as OverseaHeaderManager.setArticles does. Each bind loads the cover
 * through Coil with rounded corners and fills the two texts. It then waits for the title's next
 * layout to cap its maxLines to the lines that fit, and routes a tap to the item's articleUrl.
 */
package com.quavoro.job.ui.home.oversea.adapter

import android.graphics.Rect
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import coil3.load
import coil3.request.error
import coil3.request.placeholder
import coil3.request.transformations
import coil3.transform.RoundedCornersTransformation
import com.quavoro.baselibrary.extension.buildOssUrl
import com.xiaojinzi.component.impl.Router
import com.quavoro.job.R
import com.quavoro.job.databinding.JobItemArticleBinding
import com.quavoro.job.model.JobArticleResponse
import com.quavoro.ktutils.core.dpToPxFloat
import com.quavoro.ktutils.view.onClick

class ArticleAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigning here redraws nothing; notifyDataSetChanged must follow.
     */
    var articles: List<JobArticleResponse.Article> = emptyList()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return ArticleHolder(parent)
    }

    override fun getItemCount() = articles.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = articles[position]
        // The cast holds because onCreateViewHolder creates only ArticleHolder.
        holder as ArticleHolder
        holder.binding.apply {
            image.load(image.run {
                // Missing layout params pass 0 for both sides, and MATCH_PARENT or WRAP_CONTENT
                // pass their negative constants unchanged.
                buildOssUrl(layoutParams?.width ?: 0, layoutParams?.height ?: 0, item.img)
            }) {
                placeholder(R.drawable.job_ic_article_default)
                error(R.drawable.job_ic_article_default)
                transformations(RoundedCornersTransformation(dpToPxFloat(5)))
            }
            summary.text = item.name
            title.text = item.description
            // The title's measuredHeight is known only after layout, so the line cap is computed
            // in a listener that runs once.
            title.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    v.removeOnLayoutChangeListener(this)
                    // On Android P and above, the first line's bounds give the line height; older
                    // versions use lineHeight.
                    val height = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        Rect().also {
                            (v as TextView).getLineBounds(0, it)
                        }.run {
                            this.bottom - this.top
                        }
                    } else {
                        (v as TextView).lineHeight
                    }
                    // Show only as many lines as fit in the measured height
                    if (height != 0) {
                        (v as TextView).apply {
                            // Integer division drops the remainder: a 130 px title with 40 px
                            // lines gets 3 lines.
                            maxLines = measuredHeight / height
                        }
                    }
                    (v as TextView).run {
                        text = item.description
                    }
                }
            })
        }
        holder.itemView.onClick {
            Router.with(holder.itemView.context).url(item.articleUrl).forward()
        }
    }

    class ArticleHolder(val binding: JobItemArticleBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * attachToRoot is false because RecyclerView adds the item view to the parent itself.
         */
        constructor(group: ViewGroup) : this(
            JobItemArticleBinding.inflate(LayoutInflater.from(group.context), group, false)
        )
    }
}
