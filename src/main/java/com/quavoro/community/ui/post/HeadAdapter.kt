/*
 * Binds one post's detail header, a single PostDetailModel, into one view holder, and lays its
 * images out in a nested three-column grid. The holder reads one inflated layout through two
 * bindings over the same view tree. CommunityPartPostBinding covers the author, text and image
 * list, and CommunityPartPostDetailBinding covers the like and comment row. Click listeners are
 * attached once, when the holder is created, and each gets a HeadClickHandler that reads the
 * adapter's current item at click time. The grid's span rules and each image's pixel size both
 * depend on how many images the list holds.
 */
package com.quavoro.community.ui.post

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.core.view.doOnPreDraw
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import coil3.load

import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.BaseSingleItemAdapter
import com.github.ielse.imagewatcher.ImageWatcherHelper
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.community.R
import com.quavoro.community.databinding.CommunityItemPostImageBinding
import com.quavoro.community.databinding.CommunityPartPostBinding
import com.quavoro.community.databinding.CommunityPartPostDetailBinding
import com.quavoro.community.model.response.PostDetailModel
import com.quavoro.community.util.buildLabelText
import com.quavoro.community.util.formatRelativeTime
import com.quavoro.community.util.formatCount
import com.quavoro.community.util.linkify
import com.quavoro.community.util.loadImage
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.core.unwrapContext
import com.quavoro.ktutils.view.onClick
import com.quavoro.roundview.RoundImageView

import java.util.Calendar

/**
 * detailListener supplies the screen whose view model and post id HeadClickHandler uses.
 */
class HeadAdapter(
    val imageWatcherHelper: ImageWatcherHelper,
    val detailListener: OnOperationCallBack
) : BaseSingleItemAdapter<PostDetailModel, HeadAdapter.HeadVh>() {

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): HeadVh {
        return HeadVh(parent).apply {
            // Action 0 opens the author's page unless the post is anonymous.
            postBinding.cover.onClick(HeadClickHandler(this@HeadAdapter, 0))
            // Limit this label to half of its parent's width
            postBinding.likes.doOnPreDraw {
                // doOnPreDraw runs once, just before the first draw, after the parent has been
                // laid out. If the parent is not a ViewGroup the width stays unbounded. For
                // example, a 720px parent caps the label at 360px.
                val width = (postBinding.likes.parent as? ViewGroup)?.width
                if (width != null)
                    postBinding.likes.maxWidth = width / 2
                else postBinding.likes.maxWidth = Int.MAX_VALUE
            }

            with(detailBinding) {
                // commentCount carries action 1, which toggles the post's like. likeView falls to
                // HeadClickHandler's else branch, which opens the list of likers.
                commentCount.onClick(HeadClickHandler(this@HeadAdapter, 1))
                likeView.onClick(HeadClickHandler(this@HeadAdapter, 2))
            }
        }
    }

    override fun onBindViewHolder(
        holder: HeadVh,
        item: PostDetailModel?
    ) {
        item?.let { model ->
            with(holder.postBinding) {
                cover.loadImage(model.head)
                time.text = model.name

                // Only the first tag is shown, and the school label is hidden whenever a tag
                // exists, so exactly one of the two labels is visible.
                val tag = model.tag
                val hasTag = tag.isNotEmpty()
                if (hasTag) {
                    this@with.tag.text = tag.first()
                }
                this@with.tag.visibility = if (hasTag) View.VISIBLE else View.GONE

                likes.text = model.school
                likes.visibility = if (hasTag) View.GONE else View.VISIBLE

                author.text = formatRelativeTime(
                    model.time,
                    Calendar.getInstance(),
                )
                // When buildLabelText returns null, the title text is cleared.
                title.text = buildLabelText(
                    model.tags,
                    model.cont
                )?.linkify()
            }

            with(holder.detailBinding) {
                // commentCount shows the like total formatted by formatCount, for example "12人点赞",
                // and its left icon marks whether the viewer liked the post. content shows the
                // comment total in full-width parentheses.
                commentCount.text = "${model.likesNum.formatCount()}人点赞"
                content.text =
                    buildString {
                        append("评论")
                        append("（")
                        append(model.commentsNum)
                        append("）")
                    }
                // Only the left drawable is set; the zeros leave top, right and bottom without
                // one.
                commentCount.setCompoundDrawablesWithIntrinsicBounds(
                    if (model.isLike) R.drawable.post_ic_commented else R.drawable.post_ic_comment,
                    0, 0, 0
                )

                val followers = model.likeHeads
                val hasLikes = followers.isNotEmpty()
                likeView.apply {
                    // INVISIBLE rather than GONE keeps the row's space when nobody has liked the
                    // post.
                    if (!hasLikes)
                        visibility = View.INVISIBLE
                    else {
                        visibility = View.VISIBLE
                        setFollowers(followers)
                    }
                }
            }

            val images = model.pict
            val hasImages = images.isNotEmpty()
            holder.postBinding.imageList.apply {
                // The nested list is hidden when there are no images; otherwise the new list goes
                // to this holder's own image adapter.
                if (!hasImages)
                    visibility = View.GONE
                else {
                    visibility = View.VISIBLE
                    holder.imageAdapter.submitList(images)
                }
            }
        }
    }

    /**
     * Sizes each image as a square from the screen width and loads it from a URL built for that
     * pixel size.
     */
    inner class PostImageAdapter :
        BaseQuickAdapter<String, PostImageHolder>() {

        override fun onBindViewHolder(
            holder: PostImageHolder,
            position: Int,
            item: String?
        ) {
            val binding = holder.binding
            with(binding) {
                imageView.layoutParams.let { params ->
                    val single = items.size == 1
                    if (single) {
                        val contentWidth = imageView.measureWidth()
                        // The width left after 42dp of margins is split into three columns, and a
                        // lone image takes two columns plus the 6dp gap between them. Example: on
                        // a 1080px screen where 42dp is 126px and 6dp is 18px, a column is (1080 -
                        // 126) / 3 = 318px, and a single image is 636 + 18 = 654px square.
                        val itemWidth =
                            ((contentWidth - binding.dpToPx(42)) / 3f).toInt() * 2
                        val width = itemWidth + binding.dpToPx(6)
                        params.width = width
                        params.height = width
                        imageView.layoutParams = params
                    } else {
                        val contentWidth = imageView.measureWidth()
                        // With more than one image, each image is one column wide, 318px in the
                        // example above, whatever span the grid gives it.
                        val itemWidth = ((contentWidth - binding.dpToPx(42)) / 3f).toInt()
                        params.width = itemWidth
                        params.height = itemWidth
                        imageView.layoutParams = params
                    }

                    // The URL asks for the size just set; a null layoutParams gives 0 for both
                    // dimensions.
                    imageView.load(
                        buildOssUrl(
                            imageView.layoutParams?.width ?: 0,
                            imageView.layoutParams?.height ?: 0,
                            item
                        )
                    )
                }
            }
        }

        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): PostImageHolder {
            return PostImageHolder(parent).apply {
                binding.imageView.onClick(
                    PostImageClickHandler(
                        this,
                        this@PostImageAdapter,
                        this@HeadAdapter
                    )
                )
            }
        }

        // Full width of the screen showing this view, or 0 when no window manager is available
        private fun RoundImageView.measureWidth(): Int {
            val ctx = context
            return when {
                ctx is Activity ->
                    ctx.activityWidth()

                // Wrapped contexts are unwrapped to look for an Activity. If none is found, the
                // display's real size is used, the same fallback as for any other context.
                ctx is ContextWrapper -> {
                    val act = unwrapContext(ctx)
                    if (act is Activity) act.activityWidth()
                    else {
                        val wm = ctx.getSystemService(Context.WINDOW_SERVICE)
                        val display = (wm as? WindowManager)?.defaultDisplay
                            ?: return 0
                        val size = Point()
                        display.getRealSize(size)
                        size.x
                    }
                }

                else -> {
                    val wm = ctx.getSystemService(Context.WINDOW_SERVICE)
                    val display = (wm as? WindowManager)?.defaultDisplay
                        ?: return 0
                    val size = Point()
                    display.getRealSize(size)
                    size.x
                }
            }
        }

        private fun Activity.activityWidth(): Int {
            // From API 30 the current window's bounds are used, which can be narrower than the
            // display in multi-window mode. Older versions read the display's full real size.
            val bounds = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                windowManager.currentWindowMetrics.bounds
            } else {
                val bounds = Point()
                windowManager.defaultDisplay.getRealSize(bounds)
                Rect(0, 0, bounds.x, bounds.y)
            }

            return bounds.width()
        }
    }

    /**
     * Inner because it creates a PostImageAdapter, which is itself inner and needs the enclosing
     * HeadAdapter.
     */
    inner class HeadVh private constructor(
        val detailBinding: CommunityPartPostDetailBinding
    ) : RecyclerView.ViewHolder(detailBinding.root) {

        constructor(parent: ViewGroup) : this(
            CommunityPartPostDetailBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

        /**
         * Looks up the post views inside the detail layout's root, so both bindings refer to the
         * same views.
         */
        val postBinding = CommunityPartPostBinding.bind(detailBinding.root)
        /**
         * Each header holder owns its image adapter, which both the span lookup below and
         * onBindViewHolder read.
         */
        val imageAdapter = PostImageAdapter()

        init {
            postBinding.imageList.apply {
                layoutManager = GridLayoutManager(
                    itemView.context,
                    3
                ).apply {
                    // One image fills the row; four images are laid out two per row
                    spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        // Spans on the 3-column grid: one image spans 3. With four images,
                        // positions 0 and 2 span 1 and positions 1 and 3 span 2. Any other count
                        // gives 1 each, three per row.
                        override fun getSpanSize(position: Int): Int {
                            return when {
                                imageAdapter.items.size == 1 ->
                                    3

                                imageAdapter.items.size == 4
                                        && position % 2 == 1 ->
                                    2

                                else -> 1
                            }
                        }
                    }
                }
                adapter = imageAdapter
            }
        }
    }

    class PostImageHolder private constructor(
        val binding: CommunityItemPostImageBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        constructor(parent: ViewGroup) : this(
            CommunityItemPostImageBinding.inflate(
                LayoutInflater.from(parent.context),
                parent
            )
        )
    }

    /** What the head's clicks act on: the post's screen. */
    interface OnOperationCallBack {
        val activity: PostDetailActivity
    }
}
