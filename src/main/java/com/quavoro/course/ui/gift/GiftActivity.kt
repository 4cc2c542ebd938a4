/*
 * Hosts a routed screen where the user picks up to three interest tags. On setup it pads the root
 * view by the system bars' top inset and contentLayout by their bottom inset, attaches the list
 * adapter and click targets, and shows the current count. GiftViewModel holds the state. Its three
 * LiveData streams and both clicks go to GiftActionHandler instances, which get this activity and
 * an integer code.
 */
package com.quavoro.course.ui.gift

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Observer
import com.quavoro.baselibrary.extension.registerPageInOutDaWithSection
import androidx.activity.enableEdgeToEdge
import com.quavoro.course.databinding.CourseActivityGiftBinding
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.view.onClick
import com.quavoro.student.baselibrary.view.activity.StudentBindingActivity
import com.xiaojinzi.component.anno.RouterAnno
import kotlin.LazyThreadSafetyMode

@RouterAnno(
    host = "course",
    path = "gift",
)
class GiftActivity : StudentBindingActivity<CourseActivityGiftBinding>() {

    /**
     * The ViewModel is scoped to this activity, so the same instance survives configuration
     * changes.
     */
    val viewModel by viewModels<GiftViewModel>()

    /**
     * The factory's result is cast to IntentionAdapter. An unsynchronized lazy is enough because
     * the first read is in initView on the main thread.
     */
    internal val adapter by lazy(LazyThreadSafetyMode.NONE) {
        GiftIntentionAdapterFactory(this@GiftActivity).invoke() as IntentionAdapter
    }

    override fun inflateBinding() = CourseActivityGiftBinding.inflate(layoutInflater)

    override fun initListener() {
        viewModel.initUIStateObserver()
        // The handlers differ only by their integer: 1 to 3 for the streams here, and 4 and 0 for
        // the clicks in initView.
        viewModel.intentionLiveData.observe(this, Observer(GiftActionHandler(this, 1)))
        viewModel.tagsLiveData.observe(this, Observer(GiftActionHandler(this, 2)))
        viewModel.saveSuccess.observe(this, Observer(GiftActionHandler(this, 3)))
    }

    override fun initView(savedInstanceState: Bundle?) {

        enableEdgeToEdge()

        val view = binding.root
        // Before the view is attached, rootWindowInsets is null, so the first padding waits for a
        // posted runnable.
        if (view.rootWindowInsets == null) {
            // Insets are not attached yet, apply them once the view is laid out
            view.post(object : Runnable {
                override fun run() {
                    // If insets are still missing after the post, nothing is padded here, and the
                    // padding waits for the listener below.
                    if (view.rootWindowInsets == null) {
                        return
                    }
                    val insets = WindowInsetsCompat.toWindowInsetsCompat(view.rootWindowInsets)
                        .getInsets(WindowInsetsCompat.Type.systemBars())
                    view.setPadding(
                        view.paddingLeft,
                        insets.top,
                        view.paddingRight,
                        view.paddingBottom
                    )
                    binding.contentLayout.setPadding(
                        binding.contentLayout.paddingLeft,
                        binding.contentLayout.paddingTop,
                        binding.contentLayout.paddingRight,
                        insets.bottom
                    )
                }
            })
        } else {
            val insets = WindowInsetsCompat.toWindowInsetsCompat(view.rootWindowInsets)
                .getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(view.paddingLeft, insets.top, view.paddingRight, view.paddingBottom)
            binding.contentLayout.setPadding(
                binding.contentLayout.paddingLeft,
                binding.contentLayout.paddingTop,
                binding.contentLayout.paddingRight,
                insets.bottom
            )
        }
        // This runs on every insets dispatch. Padding is set to the inset values, not added, so
        // repeated dispatches don't stack. Returning compat unconsumed lets children still see the
        // insets.
        ViewCompat.setOnApplyWindowInsetsListener(view) { view, compat ->
            val insets = compat.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(view.paddingLeft, insets.top, view.paddingRight, view.paddingBottom)
            binding.contentLayout.setPadding(
                binding.contentLayout.paddingLeft,
                binding.contentLayout.paddingTop,
                binding.contentLayout.paddingRight,
                insets.bottom
            )
            compat
        }
        DAHelper.addEvent("newkctag", "Edu", "edu_0000003")
        binding.image.onClick(GiftActionHandler(this, 4))
        binding.button.onClick(GiftActionHandler(this, 0))
        binding.recyclerView.adapter = adapter
        // The title starts from the size of getTagList() at setup.
        updateSelectedCount(viewModel.getTagList().size)
        registerPageInOutDaWithSection("course", "gift", null)
    }

    /**
     * For count 2 the title reads "已选2/3个", with only the "2" tinted #2684FF.
     */
    fun updateSelectedCount(count: Int) {
        binding.title.text = SpannedString(SpannableStringBuilder().apply {
            append("已选")
            append(
                count.toString(),
                ForegroundColorSpan(Color.parseColor("#2684FF")),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            append("/3个")
        })
    }

}
