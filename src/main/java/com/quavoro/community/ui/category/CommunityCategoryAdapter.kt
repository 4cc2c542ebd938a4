/*
 * Turns a list of posts into feed rows in four layouts, picked by how many pictures a post has:
 * text only, one large image, a three-column grid, and a two-by-two arrangement for exactly four
 * pictures. Each layout is a BaseAdapterListener subclass. It sets up the row's nested image
 * RecyclerView once, when the holder is created. On each bind it fills the shared post fields and
 * then gives the picture URLs to the nested adapter. The nested adapters size square cells from
 * the screen width, load URLs built by buildOssUrl with Coil, and open the image watcher on tap. A
 * per-holder AnimatorListener keeps the Lottie like animation in step with the bound post's like
 * state.
 */
package com.quavoro.community.ui.category

import android.animation.Animator
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Point
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.core.view.doOnPreDraw
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil3.load
import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.chad.library.adapter4.BaseQuickAdapter
import com.github.ielse.imagewatcher.ImageWatcherHelper
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.community.databinding.CommunityItemPostBinding
import com.quavoro.community.databinding.CommunityItemPostImageBinding
import com.quavoro.community.databinding.CommunityPartPostBinding
import com.quavoro.community.model.response.PostModel
import com.quavoro.community.util.formatCount
import com.quavoro.community.util.loadImage
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.core.unwrapContext
import com.quavoro.ktutils.view.onClick

/**
 * The RecycledViewPool is given to every row's nested image list, so image holders scrolled out of
 * one row can be reused by another.
 */
class CommunityCategoryAdapter(
    val imageWatcherHelper: ImageWatcherHelper,
    val childViewPool: RecyclerView.RecycledViewPool,
) : BaseMultiItemAdapter<PostModel>() {

    class SpacingItemDecoration(val horizontalSpacing: Int, val verticalSpacing: Int) :
        RecyclerView.ItemDecoration() {

        /**
         * Each side gets half the spacing, so two neighbouring items end up a full spacing apart.
         * With 6dp, each item gets 3dp per side, giving 6dp between cells but only 3dp at the list
         * edges.
         */
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.left = horizontalSpacing / 2
            outRect.right = horizontalSpacing / 2
            outRect.top = verticalSpacing / 2
            outRect.bottom = verticalSpacing / 2
        }
    }

    /**
     * Wraps the inflated post item. The same root view is also bound as the part layout, so both
     * bindings refer to views in one hierarchy.
     */
    class BaseVh private constructor(
        val itemBinding: CommunityItemPostBinding,
    ) : RecyclerView.ViewHolder(itemBinding.root) {
        constructor(viewGroup: ViewGroup) : this(
            CommunityItemPostBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        )

        /**
         * Set in BaseAdapterListener.onCreate before any bind. Reading it earlier throws because
         * it is lateinit.
         */
        lateinit var animatorListener: AnimatorListener
        /**
         * Bound lazily on first access. Nothing is inflated here; it only looks up views under the
         * item root.
         */
        val partBinding: CommunityPartPostBinding by lazy {
            CommunityPartPostBinding.bind(itemBinding.root)
        }
    }

    /**
     * Used for posts with a single picture. Its one cell is about two grid cells wide plus the gap
     * between them.
     */
    class InnerSingleImageAdapter(
        val imageWatcherHelper: ImageWatcherHelper,
    ) : BaseQuickAdapter<String, InnerPostImageHolder>() {
        override fun onCreateViewHolder(context: Context, viewGroup: ViewGroup, viewType: Int): InnerPostImageHolder {
            return InnerPostImageHolder(viewGroup).also { holder ->
                val params = holder.binding.imageView.layoutParams
                // Prefers the activity's window bounds, API 30 and up, or the real display size
                // below that. For other contexts it first unwraps to an activity, then falls back
                // to the window service's default display. It returns 0 only when no WindowManager
                // can be obtained.
                fun getScreenWidth(context: Context): Int {
                    val screenWidth: Int = when (context) {
                        is Activity -> {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                context.windowManager.currentWindowMetrics.bounds.width()
                            } else {
                                @Suppress("DEPRECATION")
                                Point().apply {
                                    context.windowManager.defaultDisplay.getRealSize(this)
                                }.x
                            }
                        }
                        else -> {
                            // A wrapped context may still lead to an activity; otherwise ask the window service
                            val unwrapped = (context as? ContextWrapper)?.let { unwrapContext(it) }
                            if (unwrapped is Activity) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                    unwrapped.windowManager.currentWindowMetrics.bounds.width()
                                } else {
                                    @Suppress("DEPRECATION")
                                    Point().apply {
                                        unwrapped.windowManager.defaultDisplay.getRealSize(this)
                                    }.x
                                }
                            } else {
                                val windowManager =
                                    context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
                                windowManager?.let {
                                    @Suppress("DEPRECATION")
                                    Point().apply {
                                        windowManager.defaultDisplay.getRealSize(this)
                                    }.x
                                } ?: run {
                                    0
                                }
                            }
                        }
                    }
                    return screenWidth
                }

                // Reserves 42dp for margins and spacing, takes one third as a grid cell, then
                // doubles it and adds one 6dp gap. For example, on a 1080px screen where
                // dpToPx(42) is 126 and dpToPx(6) is 18: (1080 − 126) / 3 = 318, so the width is
                // 318 × 2 + 18 = 654.
                val width =
                    (((getScreenWidth(holder.binding.imageView.context) - holder.dpToPx(42)) / 3.0f)).toInt() *2 + holder.dpToPx(6)
                params.width = width
                params.height = width
                holder.binding.imageView.layoutParams = params
                // The holder's current position is read at tap time, not captured at creation,
                // because the holder is reused for other items. A tap during a layout change, when
                // the position is NO_POSITION, is ignored.
                holder.binding.imageView.onClick {
                    val position = holder.bindingAdapterPosition
                    if (position != RecyclerView.NO_POSITION) {
                        val imageView = holder.binding.imageView
                        // Only the tapped view is mapped, keyed by its adapter position. Every URL
                        // of the list is still passed to the watcher, so the viewer can page
                        // through all the pictures.
                        val imageGroup = SparseArray<ImageView>().apply { put(position, imageView) }
                        imageWatcherHelper.show(imageView, imageGroup, items.map { url -> Uri.parse(url) })
                    }
                }
            }
        }

        /**
         * The cell's layout size is fixed in onCreateViewHolder. It is passed to buildOssUrl so
         * the requested image matches the cell; 0 is used if the layout params are missing.
         */
        override fun onBindViewHolder(holder: InnerPostImageHolder, position: Int, item: String?) {
            val url = item
            val imageView = holder.binding.imageView
            val params = imageView.layoutParams
            imageView.load(
                buildOssUrl(
                    params?.width ?: 0, params?.height ?: 0,
                    url
                )
            )
        }
    }

    class InnerPostImageHolder private constructor(val binding: CommunityItemPostImageBinding) : RecyclerView.ViewHolder(binding.root) {
        constructor(viewGroup: ViewGroup) : this(CommunityItemPostImageBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup))
    }

    /**
     * Used by both grid layouts. Each cell is a square one third of the screen width less 42dp.
     * For example, on a 1080px screen where dpToPx(42) is 126, that is (1080 − 126) / 3 = 318px.
     */
    class InnerPostImageAdapter(
        val imageWatcherHelper: ImageWatcherHelper,
    ) : BaseQuickAdapter<String, InnerPostImageHolder>() {
        override fun onCreateViewHolder(context: Context, viewGroup: ViewGroup, viewType: Int): InnerPostImageHolder {
            fun getScreenWidth(context: Context): Int {
                val screenWidth: Int = when (context) {
                    is Activity -> {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            context.windowManager.currentWindowMetrics.bounds.width()
                        } else {
                            @Suppress("DEPRECATION")
                            Point().apply {
                                context.windowManager.defaultDisplay.getRealSize(this)
                            }.x
                        }
                    }

                    else -> {
                        // A wrapped context may still lead to an activity; otherwise ask the window service
                        val unwrapped = (context as? ContextWrapper)?.let { unwrapContext(it) }
                        if (unwrapped is Activity) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                unwrapped.windowManager.currentWindowMetrics.bounds.width()
                            } else {
                                @Suppress("DEPRECATION")
                                Point().apply {
                                    unwrapped.windowManager.defaultDisplay.getRealSize(this)
                                }.x
                            }
                        } else {
                            val windowManager =
                                context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
                            windowManager?.let {
                                @Suppress("DEPRECATION")
                                Point().apply {
                                    windowManager.defaultDisplay.getRealSize(this)
                                }.x
                            } ?: run {
                                0
                            }
                        }
                    }
                }
                return screenWidth
            }

            return InnerPostImageHolder(viewGroup).also { holder ->
                val params = holder.binding.imageView.layoutParams
                val width =
                    ((getScreenWidth(holder.binding.imageView.context) - holder.dpToPx(42)) / 3.0f).toInt()
                params.width = width
                params.height = width
                holder.binding.imageView.layoutParams = params
                holder.binding.imageView.onClick {
                    val position = holder.bindingAdapterPosition
                    if (position != RecyclerView.NO_POSITION) {
                        val imageView = holder.binding.imageView
                        val imageGroup = SparseArray<ImageView>().apply { put(position, imageView) }
                        imageWatcherHelper.show(imageView, imageGroup, items.map { url -> Uri.parse(url) })
                    }
                }
            }
        }

        override fun onBindViewHolder(holder: InnerPostImageHolder, position: Int, item: String?) {
            val url = item
            val imageView = holder.binding.imageView
            val params = imageView.layoutParams
            imageView.load(
                buildOssUrl(
                    params?.width ?: 0, params?.height ?: 0,
                    url
                )
            )
        }
    }

    /**
     * Shared row logic for all four item types. Subclasses only override setupView, which runs
     * once per holder, and bindContent, which runs on every full bind.
     */
    open inner class BaseAdapterListener : BaseMultiItemAdapter.OnMultiItemAdapterListener<PostModel, BaseVh> {

        override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): BaseVh {
            val vh = BaseVh(parent)
            setupView(vh)
            vh.partBinding.run {
                // Runs once, before the first draw, when the parent's width is known. It caps the
                // label at half that width, or leaves it unlimited if the parent is not a
                // ViewGroup.
                likes.doOnPreDraw {
                    likes.maxWidth = (likes.parent as? ViewGroup)?.width?.div(2) ?: Int.MAX_VALUE
                }
                title.apply {
                    maxLines = 5
                    ellipsize = TextUtils.TruncateAt.END
                }
            }

            // One listener per holder, registered once on that holder's Lottie view. It stores the
            // view so it can reset the view's progress when the animation ends.
            vh.animatorListener = AnimatorListener()
            vh.animatorListener.model = null
            vh.animatorListener.lottieView = null
            vh.animatorListener.lottieView = vh.itemBinding.likeAnimation
            vh.itemBinding.likeAnimation.addAnimatorListener(vh.animatorListener)
            return vh
        }

        open fun setupView(vh: BaseVh) = Unit

        open fun bindContent(holder: BaseVh, item: PostModel) = Unit

        /**
         * A null item leaves the holder untouched. The part-layout fields are filled first, then
         * the like state, then the subclass content, and last the click handlers, which are
         * rebuilt around the current model on each bind.
         */
        fun bindPost(holder: BaseVh, item: PostModel?) {
            val model = item ?: return
            holder.partBinding.run {
                cover.loadImage(model.head)
                // A blank name is replaced by a fixed fallback label.
                time.text = model.name.ifBlank { "同学" }
                if (model.tag.isNotEmpty()) {
                    tag.text = model.tag.first()
                }
                // The tag and the school label take turns. When the post has tags, the first tag
                // is shown and the school text is hidden; when it has none, only the school is
                // shown.
                tag.isVisible = model.tag.isNotEmpty()
                likes.run {
                    text = model.school
                    isGone = model.tag.isNotEmpty()
                }
                author.text = model.formatTime
                title.text = model.formatContent
            }

            holder.itemBinding.run {
                // A formatted count of "0" is replaced by a text label, so a zero is never
                // displayed.
                countText.text = model.likesNum.formatCount().takeIf { it != "0" } ?: "点赞"
                // A new model snaps the animation to its final state at once. For the same model,
                // progress is set only when no animation is running, so a like animation already
                // playing on this row is not cut short.
                if (holder.animatorListener.model != model) {
                    holder.animatorListener.model = model
                    likeAnimation.progress = if (model.isLike) 1.0f else 0.0f
                } else {
                    if (!holder.animatorListener.animating) {
                        likeAnimation.progress = if (model.isLike) 1.0f else 0.0f
                    }
                }
            }

            bindContent(holder, model)

            holder.itemBinding.run {
                // Each click target gets its own handler. The PostActionHandler instances differ
                // only in the trailing code, 0 to 3.
                mediaContainer.onClick(CommunityPostItemAction(model, this@CommunityCategoryAdapter, this))
                icon.onClick(CommunityPostItemAction(this@CommunityCategoryAdapter, model, this))
                titleText.run {
                    text = model.commentsNum.takeIf { it > 0 }?.toString() ?: "评论"
                    onClick(PostActionHandler(model, this@CommunityCategoryAdapter, 0))
                }

                // Touches on the image list are passed on unhandled
                holder.partBinding.imageList.setOnTouchListener(CategoryPostTouchListener(this@CommunityCategoryAdapter, model))

                root.onClick(PostActionHandler(model, this@CommunityCategoryAdapter, 1))

                holder.partBinding.cover.onClick(PostActionHandler(model, this@CommunityCategoryAdapter, 2))

                timeText.onClick(PostActionHandler(model, this@CommunityCategoryAdapter, 3))
            }
        }

        override fun onBind(holder: BaseVh, position: Int, item: PostModel?) = bindPost(holder, item)

        /**
         * An empty payload list means a full rebind. Any payload refreshes only the like progress
         * and the two counts, leaving images and text as they are.
         */
        override fun onBind(holder: BaseVh, position: Int, item: PostModel?, payloads: List<Any>) {
            super.onBind(holder, position, item, payloads)
            if (item != null) {
                if (payloads.isEmpty()) {
                    bindPost(holder, item)
                } else {
                    holder.itemBinding.run {
                        if (!holder.animatorListener.animating) {
                            likeAnimation.progress = if (item.isLike) 1.0f else 0.0f
                        }
                        countText.text = item.likesNum.formatCount().takeIf { it != "0" } ?: "点赞"
                        titleText.text = item.commentsNum.takeIf { it > 0 }?.toString() ?: "评论"
                    }
                }
            }
        }
    }

    /**
     * A vertical single-column list holding one wide cell for the post's only picture.
     */
    inner class SingleImagePostListener : BaseAdapterListener() {
        override fun setupView(vh: BaseVh) {
            vh.partBinding.imageList.run {
                setRecycledViewPool(childViewPool)
                isVisible = true
                adapter = InnerSingleImageAdapter(imageWatcherHelper)
                layoutManager = LinearLayoutManager(context)
                addItemDecoration(SpacingItemDecoration(dpToPx(6), dpToPx(6)))
                isNestedScrollingEnabled = false
                setHasFixedSize(true)
            }
        }

        /**
         * The safe cast makes this a no-op if the nested list was given a different adapter.
         */
        override fun bindContent(holder: BaseVh, item: PostModel) {
            (holder.partBinding.imageList.adapter as? InnerSingleImageAdapter)?.submitList(item.pict)
        }
    }

    inner class ImagePostListener : BaseAdapterListener() {
        override fun setupView(vh: BaseVh) {
            vh.partBinding.imageList.run {
                isVisible = true
                setRecycledViewPool(childViewPool)
                adapter = InnerPostImageAdapter(imageWatcherHelper)
                // Three equal spans per row. Posts with 2, 3 or 5 or more pictures fill it row by
                // row.
                layoutManager = GridLayoutManager(context, 3)
                addItemDecoration(SpacingItemDecoration(dpToPx(6), dpToPx(6)))
                isNestedScrollingEnabled = false
                setHasFixedSize(true)
            }
        }

        override fun bindContent(holder: BaseVh, item: PostModel) {
            (holder.partBinding.imageList.adapter as? InnerPostImageAdapter)?.submitList(item.pict)
        }
    }

    /**
     * Text posts hide the nested list entirely, and bindContent keeps its empty default.
     */
    inner class TextPostAdapter : BaseAdapterListener() {
        override fun setupView(vh: BaseVh) {
            vh.partBinding.imageList.isVisible = false
        }
    }

    inner class FourImageListener : BaseAdapterListener() {
        override fun setupView(vh: BaseVh) {
            vh.partBinding.imageList.run {
                setRecycledViewPool(childViewPool)
                isVisible = true
                adapter = InnerPostImageAdapter(imageWatcherHelper)
                layoutManager = GridLayoutManager(context, 3).apply {
                    spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        // Spans alternate 1 and 2, so positions 0 and 1 fill the three-span first
                        // row and positions 2 and 3 fill the second. The four pictures are laid
                        // out two per row.
                        override fun getSpanSize(position: Int): Int = if (position % 2 == 1) 2 else 1
                    }
                }
                addItemDecoration(SpacingItemDecoration(dpToPx(6), dpToPx(6)))
                isNestedScrollingEnabled = false
                setHasFixedSize(true)
            }
        }

        override fun bindContent(holder: BaseVh, item: PostModel) {
            (holder.partBinding.imageList.adapter as? InnerPostImageAdapter)?.submitList(item.pict)
        }
    }

    /**
     * Tracks whether the like animation is running so binds don't overwrite its progress midway.
     * When it ends, it snaps progress to the current model's like state.
     */
    class AnimatorListener : Animator.AnimatorListener {
        var lottieView: LottieAnimationView? = null
        var model: PostModel? = null
        var animating = false

        override fun onAnimationStart(animation: Animator) {
            animating = true
        }

        /**
         * The model may have changed while the animation played. Its current isLike decides
         * whether the view rests at fully liked (1.0) or not liked (0.0).
         */
        override fun onAnimationEnd(animation: Animator) {
            animating = false
            model?.let {
                lottieView?.progress = if (it.isLike) 1.0f else 0.0f
            }
        }

        /**
         * A cancel only clears the flag. The progress stays wherever the animation stopped until
         * the next bind sets it.
         */
        override fun onAnimationCancel(animation: Animator) {
            animating = false
        }

        override fun onAnimationRepeat(animation: Animator) {
            animating = true
        }
    }

    companion object {}

    init {
        // These type ids must match the values returned by onItemViewType below.
        addItemType(1, TextPostAdapter())
        addItemType(2, ImagePostListener())
        addItemType(3, SingleImagePostListener())
        addItemType(4, FourImageListener())
        // The item type follows the number of pictures in the post
        onItemViewType { position, list ->
            val pict = list[position].pict.orEmpty()
            // A null picture list counts as empty. For example, 0 pictures give type 1, 1 gives 3,
            // 4 gives 4, and 2, 3, 5 or more give 2.
            when {
                pict.isEmpty() -> 1
                pict.size == 1 -> 3
                pict.size == 4 -> 4
                else -> 2
            }
        }
    }

    /**
     * Starts as null and is set from outside the adapter.
     */
    var listAdapter: CategoryListAdapterListener? = null

    /**
     * A single callback that receives the post that was clicked.
     */
    interface OnItemOperation {
        fun onItemClick(model: PostModel)
    }
}
