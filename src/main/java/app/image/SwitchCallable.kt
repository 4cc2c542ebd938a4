/*
 * Bundles many unrelated initializers and actions behind one function object. Each SwitchCallable
 * holds a target and a kind number, and invoke picks the branch for that kind, casts the target to
 * the type the branch expects, and returns what it builds or does. Most branches build one object
 * from the target, such as an adapter, paint, paging source, scroll helper or intent extra. Kinds
 * 0 and 5 run a full SVG or GIF decode into a Coil DecodeResult. Nothing is cached, so each invoke
 * reads the target's fields again.
 */
package app.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Movie
import android.graphics.Paint
import android.graphics.Picture
import android.graphics.drawable.GradientDrawable
import android.media.AudioManager
import android.view.View
import android.widget.OverScroller
import androidx.core.content.IntentCompat
import androidx.core.os.BundleCompat
import androidx.core.view.NestedScrollingChildHelper
import coil3.BitmapImage
import coil3.ExtrasKt
import coil3.Image_androidKt
import coil3.decode.DecodeResult
import coil3.decode.DecodeUtils
import coil3.gif.GifDecoder
import coil3.gif.MovieDrawable
import coil3.gif.PixelOpacity
import coil3.gif.internal.FrameDelayRewritingSourceKt
import coil3.gif.internal.UtilsKt
import coil3.request.ImageRequestsKt
import coil3.request.ImageRequests_androidKt
import coil3.size.Scale
import coil3.svg.SvgDecoder
import coil3.svg.internal.Svg_androidKt
import coil3.util.BitmapsKt
import com.quavoro.alumni.model.SchoolInfo
import com.quavoro.alumni.ui.alumni.fragment.AlumniFragmentCallback
import com.quavoro.alumni.ui.alumni.weiget.BarChart
import com.quavoro.alumni.ui.edit.EditInfoActivity
import com.quavoro.baselibrary.utils.AudioFocusManager
import com.quavoro.baselibrary.view.activity.ImagePreviewActivity
import com.quavoro.baselibrary.webview.client.CoreWebClient
import com.quavoro.baselibrary.webview.utils.UrlLoadHelper
import com.quavoro.baselibrary.widget.RecycleViewDivider
import com.quavoro.community.databinding.CommunityPartPostBinding
import com.quavoro.community.ui.category.CommunityCategoryAdapter
import com.quavoro.community.ui.mine.CommunityHomepageActivity
import com.quavoro.community.ui.notice.fragment.NoticeMessageVM
import com.quavoro.community.ui.view.WelcomeTipsView
import com.quavoro.hr_double_push.ui.fragment.adapter.MeetingMsgAdapter
import com.quavoro.job.ui.company.video.CompanyVideoClickAction
import com.quavoro.job.ui.company.video.CompanyVideoFragment
import com.quavoro.job.ui.home.intern.InternViewModel
import com.quavoro.job.ui.home.intern.paging.InternPagingSource
import com.quavoro.job.ui.home.webview.NestedWebView
import com.quavoro.job.ui.home.widget.EaseOutQuintInterpolator
import com.quavoro.job.ui.home.widget.FoldHeaderRecyclerView
import com.quavoro.job.ui.search.AdviceCallback
import com.quavoro.job.ui.search.SearchAdviceFragment
import com.quavoro.job.ui.search.SearchNormalFragment
import com.quavoro.job.ui.tourist.TouristMainActivity
import com.quavoro.ktutils.core.dpToPxFloat
import com.quavoro.message.ui.assistant.AssistantsActivity
import com.quavoro.message.ui.assistant.AssistantsClickHandler
import com.quavoro.message.ui.assistant.rv.AssistantsAdapter
import com.quavoro.message.ui.interation.CategoryFilterPopupView
import com.quavoro.message.ui.interation.CategoryFilterPopupView.CategoryItemInfo
import com.quavoro.message.ui.tabloid.TabloidActionHandler
import com.quavoro.message.ui.tabloid.TabloidActivity
import com.quavoro.message.ui.tabloid.TabloidAdapter
import com.quavoro.message.ui.todayopportunity.fragment.PositionsInTOFragment
import com.quavoro.question.ui.answerdetail.comment.thrid.CommentDataManager
import com.quavoro.question.ui.answerdetail.comment.thrid.CommentDetailVM
import com.quavoro.question.ui.answerdetail.comment.thrid.CommentViewModelCallback
import com.quavoro.question.ui.answerdetail.comment.thrid.FirstReplyAdapter
import com.quavoro.question.ui.answerdetail.comment.thrid.ReviewContentBuilder
import com.quavoro.question.ui.widget.QuestionDescClickSpan
import com.quavoro.question.ui.widget.QuestionDescText
import com.quavoro.resume.ui.major.MajorSelectActions
import com.quavoro.resume.ui.major.MajorSelectActivity
import com.quavoro.resume.ui.major.SearchResultAdapter
import com.quavoro.skeleton.view.SkeletonRecyclerView
import com.quavoro.student.user.user.StudentUserManager
import com.quavoro.tasksystem.ui.myreward.MyRewardActivity
import kotlin.math.roundToInt

/**
 * Target and kind are fixed at construction. If the kind does not match the target's real type,
 * invoke throws ClassCastException at that branch's cast.
 */
class SwitchCallable(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : () -> Any? {
    /**
     * The result is Any?, so callers must cast it to what their branch yields. Kinds 11 and 19 and
     * the else branch return Unit, and kinds 2, 3 and 23 can return null.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val decoder = target as SvgDecoder
                // The source is read inside use, so it is closed after parsing even if parsing
                // throws.
                val svg = decoder.source.source().use { Svg_androidKt.OooO00o(it) }
                val viewBox = svg.OooO0Oo()
                // With a viewBox the size comes from its right minus left and bottom minus top;
                // for example, a viewBox of 0, 0, 24, 24 gives a width of 24.
                val svgWidth = viewBox?.let { it[2] - it[0] } ?: svg.width
                val svgHeight = viewBox?.let { it[3] - it[1] } ?: svg.height
                // A width or height of zero or less falls back to 512 px here, for example a 0 x
                // 30 SVG gives 512 x 30 as the requested size.
                val dstWidth = if (svgWidth > 0) svgWidth.roundToInt() else 512
                val dstHeight = if (svgHeight > 0) svgHeight.roundToInt() else 512

                val options = decoder.options
                val scale = options.scale
                val size = options.size
                val dstSize = ExtrasKt.OooO0O0(options, ImageRequestsKt.OooO00o)
                // The result packs the width into the upper and the height into the lower 32 bits.
                val packedSize = DecodeUtils.OooO00o(dstWidth, dstHeight, size, scale, dstSize)
                // Unpacking example: a packed value of (200 shl 32) or 100 gives srcWidth 200 and
                // srcHeight 100; the mask keeps only the low 32 bits for the height.
                val srcWidth = (packedSize shr 32).toInt()
                val srcHeight = (packedSize and 0xffffffffL).toInt()

                // SVGs may have dimensions = '0'. If so, keep the computed size.
                val outWidth: Int
                val outHeight: Int
                // One bad dimension is enough to skip the aspect-ratio math below and use the
                // computed size directly.
                if (svgWidth <= 0 || svgHeight <= 0) {
                    outWidth = srcWidth
                    outHeight = srcHeight
                } else {
                    // The division is in Float because svgWidth is a Float, so fractional scale
                    // factors are kept.
                    val scaleX = srcWidth / svgWidth
                    val scaleY = srcHeight / svgHeight
                    // Worked example: a 100 x 50 SVG with a 200 x 200 computed size gives scaleX 2
                    // and scaleY 4. FILL takes 4 and yields 400 x 200, while FIT takes 2 and
                    // yields 200 x 100.
                    val scalePixels = when (scale) {
                        Scale.FILL -> maxOf(scaleX, scaleY)
                        Scale.FIT -> minOf(scaleX, scaleY)
                    }
                    // toInt truncates, so a product of 199.9 becomes 199.
                    outWidth = (svgWidth * scalePixels).toInt()
                    outHeight = (svgHeight * scalePixels).toInt()

                    // Only when no viewBox was read is a box from the origin to the SVG's own
                    // width and height passed to OooO0OO.
                    if (viewBox == null) {
                        svg.OooO0OO(floatArrayOf(0f, 0f, svgWidth, svgHeight))
                    }
                }

                svg.OooO0o0()
                svg.OooO00o()
                svg.OooO0O0(options)

                // The bitmap is rendered at outWidth x outHeight, after the three svg calls above.
                val bitmap = Image_androidKt.OooO0OO(svg.OooO0o(outWidth, outHeight))
                // The second argument is Coil's isSampled flag, set to true for SVG output.
                DecodeResult(
                    BitmapImage(bitmap),
                    true,
                )
            }
            1 -> {
                GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    intArrayOf(-10944, -18903)
                ).apply {
                    // The radius is 4 dp, converted using the BarChart passed in.
                    cornerRadius = 4.dpToPxFloat(target as BarChart)
                    gradientType = GradientDrawable.LINEAR_GRADIENT
                    setGradientCenter(0.5f, 0.5f)
                }
            }
            2 -> (target as EditInfoActivity).intent?.let {
                IntentCompat.OooO0O0(it, "key_info", SchoolInfo::class.java)
            }
            // The safe cast yields null instead of throwing if the service is not an AudioManager.
            3 -> (target as AudioFocusManager).context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
            4 -> UrlLoadHelper((target as CoreWebClient).context)
            5 -> {
                val decoder = target as GifDecoder
                val movie = FrameDelayRewritingSourceKt.OooO00o(decoder.source, true).use {
                    Movie.decodeStream(it.source().inputStream())
                }
                // A null movie or one with zero width or height throws IllegalStateException with
                // this message.
                check(movie != null && movie.width() > 0 && movie.height() > 0) {
                    "Failed to decode GIF."
                }

                // Create the animated drawable.
                val options = decoder.options
                // RGB_565 needs both an opaque movie and the option read here. Otherwise the
                // BitmapsKt check picks ARGB_8888, and if both fail the config stored in the
                // options is used.
                val config = if (movie.isOpaque && ExtrasKt.OooO0O0(options, ImageRequests_androidKt.OooO)) {
                    Bitmap.Config.RGB_565
                } else if (BitmapsKt.OooO00o(ImageRequests_androidKt.OooO0Oo(options))) {
                    Bitmap.Config.ARGB_8888
                } else {
                    ExtrasKt.OooO0O0(options, ImageRequests_androidKt.OooO0OO)
                }
                val drawable = MovieDrawable(movie, config, options.scale)

                // Set the repeat count.
                val repeatCount: Int = ExtrasKt.OooO0O0(options, coil3.gif.ImageRequestsKt.OooO00o)
                // Any value below -1, such as -2, throws IllegalArgumentException before being
                // stored on the drawable.
                require(repeatCount >= -1) { "Invalid repeatCount: $repeatCount" }
                drawable.OooOoO = repeatCount

                // Set the start/end callbacks.
                val onStartCallback = ExtrasKt.OooO0O0(options, coil3.gif.ImageRequestsKt.OooO0OO)
                val onEndCallback = ExtrasKt.OooO0O0(options, coil3.gif.ImageRequestsKt.OooO0Oo)
                // A callback is added only when at least one of start or end was given; both null
                // adds nothing.
                val useDeprecatedCallback = onStartCallback != null || onEndCallback != null
                if (useDeprecatedCallback) {
                    drawable.OooOOO.add(UtilsKt.animatable2CompatCallbackOf(onStartCallback, onEndCallback))
                }

                // Set the animated transformation.
                val transformation = ExtrasKt.OooO0O0(options, coil3.gif.ImageRequestsKt.OooO0O0)
                drawable.OooOoOO = transformation
                val transformedMovie = drawable.OooOO0
                // A Picture is recorded only when a transformation exists and the transformed
                // movie has a positive size. Otherwise the three drawable fields are reset to
                // null, UNCHANGED and false.
                if (transformation != null && transformedMovie.width() > 0 && transformedMovie.height() > 0) {
                    val picture = Picture()
                    val canvas = picture.beginRecording(transformedMovie.width(), transformedMovie.height())
                    drawable.OooOoo = transformation.OooO00o(canvas)
                    picture.endRecording()
                    drawable.OooOoo0 = picture
                    drawable.OooOooO = true
                } else {
                    drawable.OooOoo0 = null
                    drawable.OooOoo = PixelOpacity.UNCHANGED
                    drawable.OooOooO = false
                }
                // invalidateSelf asks the drawable to redraw with the settings just applied.
                drawable.invalidateSelf()

                // isSampled is false for GIF output, unlike the SVG branch.
                DecodeResult(
                    Image_androidKt.OooO0O0(drawable),
                    false,
                )
            }
            // An empty string is returned both when the intent is null and when it has no "url"
            // extra.
            6 -> (target as ImagePreviewActivity).intent?.getStringExtra("url") ?: ""
            // This paint is anti-aliased, unlike the one built in kind 28.
            7 -> Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = (target as RecycleViewDivider).dividerColor
                style = Paint.Style.FILL
            }
            8 -> CommunityPartPostBinding.bind((target as CommunityCategoryAdapter.BaseVh).itemBinding.root)
            // If the key_user_uuid extra is absent, the current user's id is used instead.
            9 -> (target as CommunityHomepageActivity).intent?.getStringExtra("key_user_uuid") ?: StudentUserManager.currentUserId()
            10 -> NoticeMessageVM.NoticePageSource((target as NoticeMessageVM).noticeType)
            11 -> (target as WelcomeTipsView).run {
                // Inside the delayed lambda, visibility refers to the WelcomeTipsView that run is
                // called on, not to tipsView, so the whole view is hidden after 1000 ms.
                tipsView.postDelayed({ visibility = View.GONE }, 1000L)
                // Unit is returned explicitly so the branch does not yield postDelayed's Boolean.
                Unit
            }
            12 -> MeetingMsgAdapter.MsgCellSpan(
                MeetingMsgAdapter.ClickObject.Company,
                target as MeetingMsgAdapter.MsgCellSpanListener,
            )
            // requireArguments throws IllegalStateException when the fragment has no arguments. A
            // missing uuid_key gives an empty string.
            13 -> (target as CompanyVideoFragment).requireArguments().getString("uuid_key") ?: ""
            14 -> InternPagingSource((target as InternViewModel).buildQueryParams())
            15 -> NestedScrollingChildHelper(target as NestedWebView)
            16 -> OverScroller((target as FoldHeaderRecyclerView).context, EaseOutQuintInterpolator())
            17 -> SearchAdviceFragment.SimpleAdapter(AdviceCallback(target as SearchAdviceFragment, 1))
            18 -> SearchNormalFragment.TabAdapter().apply {
                val fragment = target as SearchNormalFragment
                this.titles = fragment.tabTitles
                this.alumniFragment = AlumniFragmentCallback(fragment, 5)
            }
            19 -> (target as TouristMainActivity).finish()
            20 -> AssistantsAdapter(AssistantsClickHandler(target as AssistantsActivity, 3))
            21 -> {
                val view = target as CategoryFilterPopupView
                // The private view offers five categories and the other view two. A new list is
                // built on every invoke.
                val categories = if (view.isPrivate) {
                    listOf<CategoryItemInfo>(
                        CategoryItemInfo("全部树洞消息", 0),
                        CategoryItemInfo("表情感谢", 4),
                        CategoryItemInfo("他人回复", 1),
                        CategoryItemInfo("我的回复", 2),
                        CategoryItemInfo("系统通知", 3),
                    )
                } else {
                    listOf<CategoryItemInfo>(
                        CategoryItemInfo("点赞", 5),
                        CategoryItemInfo("他人回复", 6),
                    )
                }
                // The selected flag is true only for the item whose type equals the current
                // category's type. If none matches, no item is selected.
                categories.forEach {
                    it.selected = it.type == view.currentCategory.type
                }
                categories
            }
            22 -> TabloidAdapter(TabloidActionHandler(target as TabloidActivity, 1))
            // A fragment without arguments gives null here.
            23 -> (target as PositionsInTOFragment).arguments?.let { BundleCompat.OooO0O0(it) }
            24 -> {
                val viewModel = target as CommentDetailVM
                // The manager is seeded from the view model's current fields. The three callbacks,
                // each wrapping the same view model with a different kind number, are set after
                // construction.
                CommentDataManager(
                    viewModel.commentId,
                    viewModel.answerId,
                    viewModel.sourceTag,
                    viewModel.userId,
                    viewModel.commentData,
                ).apply {
                    onDataChanged = AlumniFragmentCallback(viewModel, 7)
                    thirdPartyHelper = CommentViewModelCallback(viewModel, 0)
                    onReplyTotalChanged = CommentViewModelCallback(viewModel, 1)
                }
            }
            25 -> ReviewContentBuilder(
                CompanyVideoClickAction(target as FirstReplyAdapter, 1),
            )
            26 -> QuestionDescClickSpan(target as QuestionDescText)
            27 -> SearchResultAdapter().apply {
                clickListener = MajorSelectActions(target as MajorSelectActivity, 4)
            }
            // This paint has no anti-alias flag, unlike kind 7.
            28 -> Paint().apply {
                color = (target as SkeletonRecyclerView).dividerColor
                style = Paint.Style.FILL
            }
            else -> {
                (target as MyRewardActivity).run {
                    // The click report is made before finish, so it runs while the activity is
                    // still active.
                    daPage.clickFinishButton("Task", "task_1000070")
                    finish()
                }
            }
        }
    }

}
