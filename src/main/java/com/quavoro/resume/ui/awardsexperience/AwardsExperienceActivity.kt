/*
 * This activity edits one award entry of an online resume inside the full list of entries. start
 * packs the list, uuid, position and language into the Intent, and the lazy properties read them
 * back. With a valid position the activity edits that entry in place. Otherwise it appends a fresh
 * Honor to the list. save copies the two items' text into product and hands the whole list to the
 * view model, whose saveResult is observed from initData. Clicks and back presses go to
 * AwardsExperienceEventHandler by number, and dataChanged is set by the date picker callback.
 */
package com.quavoro.resume.ui.awardsexperience

import com.quavoro.ktutils.view.onClick
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewbinding.ViewBindings
import androidx.activity.enableEdgeToEdge
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.core.setBackgroundColor
import com.quavoro.ktutils.core.showToast
import com.quavoro.resume.databinding.ResumeActivityAwardsExperienceBinding
import com.quavoro.resume.databinding.ResumeLayoutOnlineResumeBtnBinding
import com.quavoro.resume.databinding.ResumeViewTitleBarRightBtnBinding
import com.quavoro.resume.model.ResumeDetailResponse2.Info.Honor
import com.quavoro.resume.widget.TitleContentNextView
import com.quavoro.student.baselibrary.view.activity.StudentBindingActivity
import com.quavoro.ktutils.core.parseYearMonthToCalendar
import com.quavoro.resume.utils.showYearMonthPicker
import java.util.Calendar

class AwardsExperienceActivity : StudentBindingActivity<ResumeActivityAwardsExperienceBinding>() {

    companion object {
        const val DEFAULT_VALUE = 0

        fun start(
            context: Context,
            uuid: String,
            product: List<Honor>,
            position: Int,
            language: String
        ) {
            // The list is copied into an ArrayList because putParcelableArrayListExtra only
            // accepts that type.
            val honor = ArrayList<Honor>(product.size)
            honor.addAll(product)
            val intent = Intent(context, AwardsExperienceActivity::class.java).apply {
                putParcelableArrayListExtra("key_data", honor)
                putExtra("key_uuid", uuid)
                putExtra("key_position", position)
                putExtra("key_language", language)
            }
            context.startActivity(intent)
        }
    }

    /**
     * This is reset to false in initView and set to true by TimePickerResultCallback once a date
     * is picked.
     */
    var dataChanged = false
    val viewModel: AwardsExperienceVM by viewModels()
    /**
     * This is a mutable list that falls back to empty when the extra is absent. In add mode the
     * new entry is appended to it, and save sends the whole list.
     */
    val honorList by lazy(LazyThreadSafetyMode.NONE) {
        intent.getParcelableArrayListExtra<Honor>("key_data") ?: ArrayList()
    }
    val uuid by lazy(LazyThreadSafetyMode.NONE) { intent.getStringExtra("key_uuid") ?: "" }
    /**
     * The value -1 when the extra is absent. Together with an empty list it selects add mode in
     * initView.
     */
    val position by lazy(LazyThreadSafetyMode.NONE) { intent.getIntExtra("key_position", -1) }
    val language by lazy(LazyThreadSafetyMode.NONE) { intent.getStringExtra("key_language") }
    /**
     * product is assigned in both branches of initView before any click can call save. It is
     * always the same object held in honorList, so the writes in save reach the list that is sent.
     */
    lateinit var product: Honor
    /**
     * Any other language value, null included, gives the English texts.
     */
    val isChinese: Boolean get() = language == "chinese"

    /** The hint prefix of the name input. */
    val titleLazy = lazy(LazyThreadSafetyMode.NONE) { AwardsExperienceValueProvider(this, 6).invoke() as String }

    /**
     * This is built on first use, which happens only in add mode, where it becomes the title bar's
     * right text.
     */
    val rightBtnBinding by lazy(LazyThreadSafetyMode.NONE) {
        AwardsExperienceValueProvider(this, 7).invoke() as ResumeViewTitleBarRightBtnBinding
    }

    override fun initData() {
        // The back callback is tied to this activity's lifecycle, so it is removed when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(
            this,
            onBackPressed = AwardsExperienceEventHandler(
                this@AwardsExperienceActivity,
                6
            )
        )

        viewModel.saveResult.observe(this, AwardsExperienceEventHandler(
            this,
            7
        ))
    }

    override fun initView(savedInstanceState: Bundle?) {

        setBackgroundColor(Color.WHITE)

        enableEdgeToEdge()
        val root = viewBinding.root
        // rootWindowInsets is null before the view is attached. The post retries once after
        // attachment, and if the insets are still missing the listener below still pads on the
        // next inset dispatch.
        if (root.rootWindowInsets == null) {
            root.post {
                if (root.rootWindowInsets == null) return@post
                val systemBars = WindowInsetsCompat.toWindowInsetsCompat(root.rootWindowInsets, null)
                    .getInsets(WindowInsetsCompat.Type.systemBars())
                // Because enableEdgeToEdge draws behind the system bars, the top and bottom
                // padding is set to the bar heights while the left and right padding are kept.
                root.setPadding(root.paddingLeft, systemBars.top, root.paddingRight, systemBars.bottom)
            }
        } else {
            val systemBars = WindowInsetsCompat.toWindowInsetsCompat(root.rootWindowInsets, null)
                .getInsets(WindowInsetsCompat.Type.systemBars())
            root.setPadding(root.paddingLeft, systemBars.top, root.paddingRight, systemBars.bottom)
        }
        // The listener runs again on every inset change, such as rotation or bars appearing, and
        // returns the insets unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(root) { v, insets ->
            val controlInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(v.paddingLeft, controlInsets.top, v.paddingRight, controlInsets.bottom)
            insets
        }

        dataChanged = false

        viewBinding.titleBar.run {
            setTitle(if (isChinese) "获奖经历" else "Award")
            addBackButton().onClick(
                AwardsExperienceEventHandler(
                    this@AwardsExperienceActivity,
                    0
                )
            )
        }

        viewBinding.onlineResumeButton.primaryButton.onClick(
            AwardsExperienceEventHandler(
                this@AwardsExperienceActivity,
                5
            )
        )

        //初始化部分
        if (honorList.isNotEmpty() && position != -1) {
            //修改状态
            val honor = honorList[position]
            // In edit mode the chosen entry fills both items and the bottom button is shown.
            // product is the list element itself.
            viewBinding.firstItem.setContent(honor.name)
            viewBinding.secondItem.setContent(honor.date)
            product = honor
            viewBinding.onlineResumeButton.root.visibility = View.VISIBLE
        } else {
            //新增状态
            viewBinding.onlineResumeButton.root.visibility = View.GONE
            // In add mode the bottom button is hidden and the right button goes into the title
            // bar. A new Honor is appended, so a list of 2 with position -1 becomes 3, with the
            // new entry at index 2.
            viewBinding.titleBar.addRightText(rightBtnBinding.rootLayout, null)
            product = Honor()
            honorList.add(product)
        }

        // Each item click runs the value provider with that item's index. The result is discarded.
        initItem(viewBinding.firstItem, 0) { AwardsExperienceValueProvider(this, 0).invoke() }
        initItem(viewBinding.secondItem, 1) { AwardsExperienceValueProvider(this, 1).invoke() }

        viewBinding.onlineResumeButton.shapeText.onClick(
            AwardsExperienceEventHandler(
                this@AwardsExperienceActivity,
                1
            )
        )

    }

    // Index 0 is the award name item, index 1 the award date item
    fun initItem(view: TitleContentNextView, index: Int, onClick: () -> Unit) {
        val title: String
        val hint: String
        // Every branch assigns both vals, which keeps them definitely assigned for the call below.
        // Any index other than 0 or 1 gets empty texts.
        when (index) {
            0 -> if (isChinese) {
                title = "获奖名称"
                hint = "请输入"
            } else {
                title = "Award"
                hint = "Please enter"
            }
            1 -> if (isChinese) {
                title = "获奖时间"
                hint = "请选择（选填）"
            } else {
                title = "Date"
                hint = "Please select (Option)"
            }
            else -> {
                title = ""
                hint = ""
            }
        }
        view.setTitleAndHint(title, hint)
        view.onClick { onClick() }
    }

    override fun inflateBinding(): ResumeActivityAwardsExperienceBinding {
        val view = layoutInflater.inflate(2131559238, null, false)
        // id is updated before each lookup. When the first required child is missing, the
        // exception names that child's resource.
        var id = 2131362264
        val onlineResumeView = ViewBindings.findChildViewById<View>(view, id)
        if (onlineResumeView != null) {
            val onlineResumeButton = ResumeLayoutOnlineResumeBtnBinding.bind(onlineResumeView)
            id = 2131362600
            val titleBar = ViewBindings.findChildViewById<CustomTitleBar>(view, id)
            if (titleBar != null) {
                id = 2131364448
                val firstItem = ViewBindings.findChildViewById<TitleContentNextView>(view, id)
                if (firstItem != null) {
                    id = 2131364449
                    val secondItem = ViewBindings.findChildViewById<TitleContentNextView>(view, id)
                    if (secondItem != null) {
                        return ResumeActivityAwardsExperienceBinding(
                            view as LinearLayoutCompat,
                            onlineResumeButton,
                            titleBar,
                            firstItem,
                            secondItem
                        )
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /** Picks the award's month (optional) with the year-month wheels, up to this month. */
    fun showTimePicker() {
        val content = viewBinding.secondItem.content
        // Blank content preselects the current month. Otherwise the stored year-month text is
        // parsed. The picker range runs from the start date below up to now.
        val selected = if (content.isBlank()) Calendar.getInstance() else content.parseYearMonthToCalendar()
        // Calendar months are zero-based, so this sets January 1, 1970. The time-of-day fields
        // keep their current values.
        val start = Calendar.getInstance().apply { set(1970, 0, 1) }
        showYearMonthPicker(
            if (isChinese) "获奖时间" else "Date", start, Calendar.getInstance(), selected,
            TimePickerResultCallback(viewBinding.secondItem, this)
        )
    }

    fun save() {
        val prefix = if (isChinese) "请输入你的" else "Please enter your "
        val firstItem = viewBinding.firstItem
        val message = prefix + viewBinding.firstItem.title
        // The name is required and the date is optional. A blank name shows, for example, "Please
        // enter your Award" and returns without saving.
        if (firstItem.content.isBlank()) {
            showToast(message)
            return
        }
        product.name = viewBinding.firstItem.content
        product.date = viewBinding.secondItem.content
        // An analytics event is logged through DAHelper before the save request.
        DAHelper.addEvent("hjjl", "OL_Resume", "sxs_1000325")
        // The whole list is sent, not only product, together with a localized success text.
        viewModel.saveData(uuid, if (isChinese) "保存成功" else "save successfully", honorList)
    }

}
