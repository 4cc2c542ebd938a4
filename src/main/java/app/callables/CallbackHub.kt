/*
 * Gathers many single-method callback interfaces into one class, and the constructor's methodId
 * picks the branch wherever an interface has more than one behaviour. The window-insets handler
 * uses that id to copy system-bar or keyboard insets into a view's padding or margin. The post
 * adapter maps a post's picture count to a view type, and the switch listener saves the preference
 * object as JSON. The other overrides pass straight through to library or helper calls. Each call
 * depends only on its arguments and the fixed methodId, so one instance can serve any number of
 * calls in any order.
 */
package app.callables

import app.callback2.HostResolver
import app.callback2.ResponseFactory
import android.content.SharedPreferences
import android.text.Editable
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultCallback
import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.bigkoo.pickerview.listener.CustomListener
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.google.android.datatransport.Transformer
import com.google.android.datatransport.TransportScheduleCallback
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.material.carousel.MaskableFrameLayout
import com.google.android.material.shape.AbsoluteCornerSize
import com.google.android.material.shape.ClampedCornerSize
import com.google.android.material.shape.CornerSize
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.messaging.FcmBroadcastProcessor
import com.google.firebase.messaging.reporting.MessagingClientEventExtension
import com.huawei.hms.maps.adv.cache.baa
import com.huawei.hms.network.embedded.b7
import com.huawei.hms.network.embedded.m6
import com.huawei.hms.network.embedded.p7
import com.huawei.hms.network.embedded.r7
import com.huawei.hms.network.embedded.t7
import com.quavoro.baselibrary.view.activity.ImagePreviewActivity
import com.quavoro.community.model.response.PostModel
import com.quavoro.hr_double_push.manager.DataPreference
import com.quavoro.hr_double_push.manager.PreferenceManager
import com.quavoro.job.ui.search.SearchActivity
import com.quavoro.job.ui.search.intern.SearchInternFragment
import com.quavoro.ktutils.core.JsonExt
import com.quavoro.resume.ui.resolve.ResolveActivity
import com.quavoro.student.user.ui.guide.step1.GuideStep1Activity
import com.quavoro.student.user.ui.mine.position.MinePositionFragment
import com.quavoro.switchbutton.OnSwitchChangeListener
import com.squareup.moshi.Moshi
import com.yalantis.ucrop.UCropActivity
import io.reactivex.rxjava3.functions.Consumer
import kotlin.math.max

/**
 * Shared callback implementation; [methodId] picks the behaviour where a callback has several.
 */
class CallbackHub(@JvmField val methodId: Int) :
    Consumer<Any>, b7, m6, TransportScheduleCallback,
    ShapeAppearanceModel.CornerSizeUnaryOperator,
    TextInputLayout.LengthCounter, Continuation<Any, Any>,
    Transformer<Any, Any>, OnApplyWindowInsetsListener,
    BaseMultiItemAdapter.OnItemViewTypeListener<PostModel>,
    OnSwitchChangeListener, ActivityResultCallback<Pair<*, *>>,
    ResolveActivity.OnNextAction, CustomListener {

    /**
     * Each known id reads the system-bar insets, and in some cases the IME insets, then writes
     * them into one or more sides of the view while keeping the other sides as they were. Every
     * known id returns the incoming insets. An unknown id hands the whole call to
     * UCropActivity.OooOOOo and returns its result instead.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        when (methodId) {
            // Sets a bottom margin rather than padding, so the view moves up above the navigation
            // bar. The cast needs the parent to supply MarginLayoutParams, and assigning
            // layoutParams again requests a new layout.
            9 -> {
                val defaultFlag = ImagePreviewActivity.defaultFlag
                val mlp = view.layoutParams as ViewGroup.MarginLayoutParams
                mlp.bottomMargin = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
                view.layoutParams = mlp
            }
            // Ids 12, 18, 25 and 26 each replace only the top padding with the status-bar inset.
            12 -> {
                val defaultIndex = SearchActivity.defaultIndex
                val top = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top
                view.setPadding(view.getPaddingLeft(), top, view.getPaddingRight(), view.getPaddingBottom())
            }
            // Ids 13, 14, 17, 20, 27 and 28 each replace only the bottom padding with the
            // system-bar bottom inset.
            13 -> {
                val bottom = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
                view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), bottom)
            }
            14 -> {
                val initialTabPosition = SearchInternFragment.initialTabPosition
                val bottom = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
                view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), bottom)
            }
            15 -> {
                val systemBars: Insets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                val ime: Insets = insets.getInsets(WindowInsetsCompat.Type.ime())
                // Takes the taller of the bars and the keyboard so the content clears both. For
                // example, bars 48 and IME 800 give 800, and with the keyboard hidden the IME
                // inset is 0, so 48 is used.
                val mBottom = max(systemBars.bottom, ime.bottom)

                view.setPadding(
                    view.paddingLeft,
                    systemBars.top,
                    view.paddingRight,
                    mBottom
                )
            }
            16 -> {
                val systemBars: Insets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                // Pads left, top and right from the bar insets so side bars in landscape are
                // covered, but forces the bottom to 0 and drops any earlier bottom padding.
                view.setPadding(systemBars.left, systemBars.top, systemBars.right, 0)
            }
            17 -> {
                val systemBars: Insets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                view.setPadding(
                    view.paddingLeft, view.paddingTop,
                    view.paddingRight,
                    systemBars.bottom
                )
            }
            18 -> {
                val top = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top
                view.setPadding(view.getPaddingLeft(), top, view.getPaddingRight(), view.getPaddingBottom())
            }
            20 -> {
                val bottom = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
                view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), bottom)
            }
            21 -> {
                val systemBars: Insets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                // When this check holds, the bottom gets the larger of the keyboard and bar
                // insets, as in id 15; otherwise only the bar inset is used.
                if (insets.OooOOO0()) {
                    val ime: Insets = insets.getInsets(WindowInsetsCompat.Type.ime())
                    val mBottom = max(ime.bottom, systemBars.bottom)
                    view.setPadding(
                        view.paddingLeft,
                        systemBars.top,
                        view.paddingRight,
                        mBottom
                    )
                } else {
                    view.setPadding(
                        view.paddingLeft,
                        systemBars.top,
                        view.paddingRight,
                        systemBars.bottom
                    )
                }
            }
            23 -> {
                // Pads both top and bottom from the system bars and ignores the keyboard.
                val systemBars: Insets = insets.getInsets(WindowInsetsCompat.Type.systemBars())

                view.setPadding(
                    view.paddingLeft,
                    systemBars.top,
                    view.paddingRight,
                    systemBars.bottom
                )
            }
            25 -> {
                val top = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top
                view.setPadding(view.getPaddingLeft(),
                    top, view.getPaddingRight(), view.getPaddingBottom())
            }
            26 -> {
                val top = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top
                view.setPadding(view.getPaddingLeft(),
                    top, view.getPaddingRight(), view.getPaddingBottom())
            }
            27 -> {
                val bottom = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
                view.setPadding(
                    view.getPaddingLeft(), view.getPaddingTop(),
                    view.getPaddingRight(), bottom)
            }
            28 -> {
                val placeholderIndex = MinePositionFragment.placeholderIndex
                val bottom = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
                view.setPadding(
                    view.getPaddingLeft(), view.getPaddingTop(),
                    view.getPaddingRight(), bottom)
            }
            else -> return UCropActivity.OooOOOo(view, insets)
        }
        // Returning the insets unconsumed leaves them available to the view's children.
        return insets
    }

    override fun onActivityResult(result: Pair<*, *>) {
    }

    override fun onItemViewType(
        position: Int,
        list: List<PostModel>
    ): Int {
        // Picks the view type from the number of pictures: 0 gives 1, 1 gives 3, exactly 4 gives
        // 4, and any other count (2, 3, 5 and so on) gives 2. A position outside the list falls
        // back to type 1 instead of throwing.
        val model = list.getOrNull(position) ?: return 1
        return when (model.pict.size) {
            0 -> 1
            1 -> 3
            4 -> 4
            else -> 2
        }
    }

    /**
     * The new switch value is set on the shared DataPreference before serialising, so the JSON
     * saved under locale_data already holds it. apply() updates memory at once and writes to disk
     * later.
     */
    override fun onSwitchChanged(isAutoCheck: Boolean) {
        val preference: DataPreference = PreferenceManager.dataPreference
        val editor: SharedPreferences.Editor = PreferenceManager.sharedPreferences.edit()
        val moshi: Moshi = JsonExt.moshi
        preference.mobileEnable = isAutoCheck
        // Serialisation failures are logged and stored as an empty string
        val json: String? = try {
            moshi.adapter<DataPreference>(DataPreference::class.java).toJson(preference)
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
        editor.putString("locale_data", json ?: "")
        editor.apply()
    }

    override fun onNext(activity: ResolveActivity) {
    }

    override fun customLayout(v: View?) {
        val degreeLevels = GuideStep1Activity.degreeLevels
    }

    override fun countLength(editable: Editable?): Int {
        val lengthCounts = TextInputLayout.o00000O
        // Counts every character, and a null editable counts as 0.
        return editable?.length ?: 0

    }

    /**
     * Absolute corner sizes are wrapped in a ClampedCornerSize built from their OooO00o value.
     * Every other kind of corner size is returned unchanged.
     */
    override fun apply(cornerSize: CornerSize): CornerSize {
        val maskableFlag = MaskableFrameLayout.OooOOO0
        var cornerSize = cornerSize
        if (cornerSize is AbsoluteCornerSize) {
            cornerSize = ClampedCornerSize(cornerSize.OooO00o)
        }
        return cornerSize
    }

    /**
     * Id 6 hands the task to FcmBroadcastProcessor.OooO0Oo, and every other id uses OooO0OO.
     * Whatever that call returns becomes the continuation's result.
     */
    override fun then(task: Task<Any>): Any? {
        return when (this.methodId) {
            6 -> FcmBroadcastProcessor.OooO0Oo(task)
            else -> FcmBroadcastProcessor.OooO0OO(task)
        }

    }

    override fun apply(t: Any): Any {
        // Turns a messaging event extension into bytes. Input of any other type throws
        // ClassCastException.
        return (t as MessagingClientEventExtension).toByteArray()
    }

    override fun b(t: t7, r: r7): p7 {
        // Forwards both arguments unchanged to ResponseFactory.create.
        return ResponseFactory.create(t, r)
    }

    override fun lookup(name: String): List<*> {
        // Hands the host-name lookup to HostResolver.resolve and returns its list.
        return HostResolver.resolve(name)
    }

    override fun accept(t: Any) {
        // Expects a Boolean; any other value throws ClassCastException before the call is made.
        baa.OooO00o(t as Boolean)
    }

}
