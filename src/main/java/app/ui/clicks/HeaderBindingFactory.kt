/*
 * Inflates one of two header layouts and binds its child views into a binding object chosen by
 * kind: 0 builds a JobCampusHeaderLayoutBinding, any other value a JobOverseaHeaderLayoutBinding.
 * Each branch looks up its required children in a fixed order, storing the ID being sought in id
 * just before each lookup. The first missing child ends the run block, and the method throws with
 * that ID's resource name. On success it adds a listener that starts banner loops on attach and
 * stops them on detach, then returns the binding, which callers must cast to the type for their
 * kind.
 */
package app.ui.clicks

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.doOnAttach
import androidx.core.view.doOnDetach
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.quavoro.bannerview.BannerViewPager
import com.quavoro.baselibrary.widget.NestedScrollableHost
import com.quavoro.job.databinding.JobCampusHeaderLayoutBinding
import com.quavoro.job.databinding.JobOverseaHeaderLayoutBinding
import com.quavoro.job.ui.home.widget.NestedScrollingContainer
import com.quavoro.roundview.RoundImageView
import com.quavoro.shape.widget.ShapeConstraintLayout
import com.quavoro.shape.widget.ShapeFrameLayout
import com.quavoro.shape.widget.ShapeLinearLayout
import com.quavoro.shape.widget.ShapeTextView
import com.quavoro.shape.widget.ShapeView
import net.lucode.hackware.magicindicator.MagicIndicator

/**
 * inflater and container are only used to inflate with attachToRoot false, so container supplies
 * layout params but the new view is not added to it.
 */
class HeaderBindingFactory(
    private val inflater: LayoutInflater,
    private val container: NestedScrollingContainer,
    val kind: Int
) : Function0<Any> {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val view = inflater.inflate(2131558735, container, false)
                // id starts at the first lookup's ID so that a failure on the very first lookup
                // still names the right view in the error.
                var id = 2131362052
                // return@run leaves only this block, skipping the return inside it and falling
                // through to the throw below; only a pass with every view found returns from
                // invoke.
                run {
                    // findChildViewById searches the view's descendants and returns null when no
                    // view has that ID, which sends control out of run.
                    val adBanner = ViewBindings.findChildViewById<BannerViewPager>(view, 2131362052) ?: return@run
                    id = 2131362407
                    val calendarIndicator = ViewBindings.findChildViewById<MagicIndicator>(view, 2131362407) ?: return@run
                    id = 2131362409
                    val calendarPager = ViewBindings.findChildViewById<ViewPager2>(view, 2131362409) ?: return@run
                    id = 2131362480
                    val contentLayout = ViewBindings.findChildViewById<ShapeConstraintLayout>(view, 2131362480) ?: return@run
                    id = 2131362485
                    val sectionLayout = ViewBindings.findChildViewById<ShapeConstraintLayout>(view, 2131362485) ?: return@run
                    id = 2131362532
                    val listPager = ViewBindings.findChildViewById<BannerViewPager>(view, 2131362532) ?: return@run
                    id = 2131362534
                    val listLayout = ViewBindings.findChildViewById<ShapeLinearLayout>(view, 2131362534) ?: return@run
                    id = 2131363231
                    // This child, like the one looked up at the next ID after subIndicator, is
                    // checked but not passed to the binding; the layout must still contain it or
                    // the header fails.
                    ViewBindings.findChildViewById<AppCompatImageView>(view, 2131363231) ?: return@run
                    id = 2131363357
                    val tabContainer = ViewBindings.findChildViewById<ShapeLinearLayout>(view, 2131363357) ?: return@run
                    id = 2131363497
                    val tabIndicator = ViewBindings.findChildViewById<MagicIndicator>(view, 2131363497) ?: return@run
                    id = 2131363499
                    val subIndicator = ViewBindings.findChildViewById<MagicIndicator>(view, 2131363499) ?: return@run
                    id = 2131364391
                    ViewBindings.findChildViewById<ShapeView>(view, 2131364391) ?: return@run
                    id = 2131364724
                    val labelText = ViewBindings.findChildViewById<ShapeTextView>(view, 2131364724) ?: return@run
                    id = 2131364905
                    val titleText = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131364905) ?: return@run
                    id = 2131364906
                    val subtitleText = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131364906) ?: return@run
                    id = 2131365201
                    val tabPager = ViewBindings.findChildViewById<ViewPager2>(view, 2131365201) ?: return@run
                    // The cast assumes the inflated root is a LinearLayout; any other root type
                    // throws ClassCastException instead of the missing-view error.
                    val root = view as LinearLayout
                    // Arguments must follow the binding constructor's parameter order; views of
                    // the same type, such as the two ShapeConstraintLayouts or the three
                    // MagicIndicators, would still compile if swapped.
                    val binding = JobCampusHeaderLayoutBinding(
                        root, adBanner, calendarIndicator, calendarPager, contentLayout,
                        sectionLayout, listPager, listLayout, tabContainer,
                        tabIndicator, subIndicator, labelText, titleText,
                        subtitleText, tabPager
                    )
                    // Banners loop only while the header is attached
                    root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                        // Runs on every attach, so the loops start again after each re-attach.
                        override fun onViewAttachedToWindow(v: View) {
                            listPager.startLoop()
                            adBanner.startLoop()
                        }
                        // Runs on every detach, stopping the loops while the header is off screen.
                        override fun onViewDetachedFromWindow(v: View) {
                            listPager.stopLoop()
                            adBanner.stopLoop()
                        }
                    })
                    // Each call to invoke inflates a fresh view, so every binding gets its own
                    // listener and the loops of one header do not affect another.
                    return binding
                }
                // Reached only after a lookup returned null; id then holds that view's ID, e.g. if
                // calendarPager is missing, id was set to its ID just before the failed lookup.
                val resourceName = view.resources.getResourceName(id)
                // Callers get a NullPointerException naming the view, never a null or partial
                // binding.
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            else -> {
                // Same pattern as the kind 0 branch, with a different layout and set of children.
                val view = inflater.inflate(2131558837, container, false)
                var id = 2131362106
                run {
                    val scrollHost = ViewBindings.findChildViewById<NestedScrollableHost>(view, 2131362106) ?: return@run
                    id = 2131362139
                    val bannerPager = ViewBindings.findChildViewById<BannerViewPager>(view, 2131362139) ?: return@run
                    id = 2131362140
                    val bannerLayout = ViewBindings.findChildViewById<ShapeFrameLayout>(view, 2131362140) ?: return@run
                    id = 2131362863
                    val cardLayout = ViewBindings.findChildViewById<ShapeConstraintLayout>(view, 2131362863) ?: return@run
                    id = 2131363151
                    val firstImage = ViewBindings.findChildViewById<RoundImageView>(view, 2131363151) ?: return@run
                    id = 2131363156
                    val secondImage = ViewBindings.findChildViewById<RoundImageView>(view, 2131363156) ?: return@run
                    id = 2131363167
                    val thirdImage = ViewBindings.findChildViewById<RoundImageView>(view, 2131363167) ?: return@run
                    id = 2131363906
                    val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, 2131363906) ?: return@run
                    id = 2131364824
                    val titleText = ViewBindings.findChildViewById<TextView>(view, 2131364824) ?: return@run
                    id = 2131364825
                    // Checked for presence but not passed to the binding, like the unused lookups
                    // in the other branch.
                    ViewBindings.findChildViewById<ShapeTextView>(view, 2131364825) ?: return@run
                    id = 2131364826
                    val subtitleText = ViewBindings.findChildViewById<TextView>(view, 2131364826) ?: return@run
                    id = 2131364827
                    val tagText = ViewBindings.findChildViewById<ShapeTextView>(view, 2131364827) ?: return@run
                    id = 2131364828
                    val descText = ViewBindings.findChildViewById<TextView>(view, 2131364828) ?: return@run
                    id = 2131364844
                    val moreText = ViewBindings.findChildViewById<TextView>(view, 2131364844) ?: return@run
                    // As above, any root that is not a LinearLayout throws ClassCastException
                    // here.
                    val root = view as LinearLayout
                    val binding = JobOverseaHeaderLayoutBinding(
                        root, scrollHost, bannerPager, bannerLayout, cardLayout, firstImage,
                        secondImage, thirdImage, recyclerView, titleText, subtitleText,
                        tagText, descText, moreText
                    )
                    // Banner loops only while the header is attached
                    root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                        // Runs on each attach, restarting the single banner's loop.
                        override fun onViewAttachedToWindow(v: View) {
                            bannerPager.startLoop()
                        }
                        // As above, this runs on each later detach.
                        override fun onViewDetachedFromWindow(v: View) {
                            bannerPager.stopLoop()
                        }
                    })
                    return binding
                }
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
        }
    }
}
