/*
 * Runs the first onboarding step, where the user picks a graduation month and a degree level that
 * are stored in a GuideDataResponse. initView hooks up the view model and three handlers of one
 * type, told apart by mode codes. initData draws edge to edge with inset handling, swallows back
 * presses, seeds the graduation month and shows a non-cancellable month picker inside the content
 * layout. The degree selector falls back to the second entry when the stored value is not listed,
 * and it writes that choice back before the titles are set.
 */
package com.quavoro.student.user.ui.guide.step1

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.contrarywind.view.WheelView
import androidx.activity.enableEdgeToEdge
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.core.formatMillis
import com.quavoro.ktutils.core.parseToDate
import com.quavoro.ktutils.view.onClick
import com.quavoro.student.baselibrary.view.activity.StudentBindingActivity
import com.quavoro.student.user.R
import com.quavoro.student.user.databinding.StuActivityGuideStep1Binding
import com.quavoro.student.user.databinding.StuViewHrEntranceBinding
import com.quavoro.student.user_export.GuideDataResponse
import java.util.Calendar

class GuideStep1Activity : StudentBindingActivity<StuActivityGuideStep1Binding>() {

    internal val viewModel by viewModels<Step1ViewModel>()
    /**
     * Created on first access, one per activity. The picker's confirm callback and the degree
     * default both write into it.
     */
    val guideData by lazy {
        GuideDataResponse()
    }
    internal val daPage = DAHelper.DAPage().apply {
        pageName = "reg1"
    }
    /**
     * Inflated on first use. The same view is added to the title bar in initData and given a click
     * handler in initView.
     */
    private val binding3 by lazy(LazyThreadSafetyMode.NONE) { StuViewHrEntranceBinding.inflate(layoutInflater) }

    override fun initView() {
        viewModel.initUIStateObserver()
        // One handler type serves as the LiveData observer and as both click listeners; the second
        // argument tells them apart.
        viewModel.resultLiveData.observe(this, Step1ClickHandler(this, 1))
        viewBinding.submitButton.onClick(Step1ClickHandler(this, 0))
        binding3.entranceView.onClick(Step1ClickHandler(this, 2))
    }

    override fun initData(bundle: Bundle?) {
        window?.setBackgroundDrawableResource(R.drawable.img_guide_step1_bg)
        enableEdgeToEdge()
        ViewCompat.setOnApplyWindowInsetsListener(
            viewBinding.rootLayout,
            BottomInsetsListener(this)
        )
        viewBinding.titleBar.addRightText(binding3.entranceView, null)
        // An empty enabled callback consumes back presses, so back does nothing on this screen.
        onBackPressedDispatcher.addCallback(this) {
        }

        val date = Calendar.getInstance()
        val timeString = guideData.graduateTime
        // With no stored graduation time, the default is June. In March that is June of this year;
        // in September it is June of next year. Calendar.MONTH is zero-based, so 5 means June and
        // the +1 converts to 1..12. The day is set to 1 first, so on the 31st June does not roll
        // over into July.
        if (timeString == null || timeString.length == 0) {
            val currentMonth = date.get(Calendar.MONTH) + 1
            date.set(Calendar.DAY_OF_MONTH, 1)
            if (currentMonth >= 1 && currentMonth < 7) {
                date.set(Calendar.MONTH, 5)
            }else {
                date.add(Calendar.YEAR, 1)
                date.set(Calendar.MONTH, 5);
            }
            guideData.graduateTime = date.getTimeInMillis().formatMillis("yyyy-MM")
        }else {
            // A stored "yyyy-MM" value is parsed so the picker opens on that month.
            val timeString1 = guideData.graduateTime
            if (timeString1 != null) {
                val date2 = timeString1.parseToDate("yyyy-MM")
                date.setTimeInMillis(date2.getTime())
            }
        }

        // The range runs from January 2015 to December 2030. Only year and month are set, so the
        // other fields keep today's values.
        val startDate = Calendar.getInstance()
        startDate.set(Calendar.YEAR, 2015)
        startDate.set(Calendar.MONTH, 0)

        val endDate = Calendar.getInstance()
        endDate.set(Calendar.YEAR, 2030)
        endDate.set(Calendar.MONTH, 11)

        // The picker shows only the year and month wheels, stays within the range above, starts at
        // the computed date and is attached inside contentLayout.
        TimePickerBuilder(this) { selected, _ ->
            // The picker's confirm button stores the chosen month as the graduation time.
            guideData.graduateTime = selected.time.formatMillis("yyyy-MM")
        }
            .setLayoutRes(R.layout.stu_view_graduate_time, null)
            .setRangDate(startDate, endDate)
            .setType(booleanArrayOf(true, true, false, false, false, false))
            .setLabel("", "", "", "", "", "")
            .setTextSize(18)
            .setTitleSize(18)
            .setDate(date)
            .setTextColorCenter(Color.parseColor("#1F1F1F"))
            .setTextColorOut(Color.parseColor("#999999"))
            .setDecorView(viewBinding.contentLayout)
            .setContentGravity(0)
            .isCyclic(false)
            .setBackgroundColor(Color.WHITE)
            .setWheelDividerType(WheelView.DividerType.RANGE)
            .setIsItemShowCount(5)
            .setLabel(
                "年",
                "月",
                "日",
                "时",
                "分",
                "秒"
            )
            .setWheelLineSpacingMultiplier(2.6f)
            .setCenterLabel(true)
            .setTimeSelectChangeListener(BottomInsetsListener(this))
            .build()
            .apply {
                // Neither outside taps nor cancel requests dismiss the picker.
                setOutSideCancelable(false)
                setCancelable(false)
            }
            .show()

        val degree = guideData.degree
        val mList = degreeLevels
        // indexOf gives -1 for a null or unlisted degree, which falls back to index 1, the second
        // entry; a stored "硕士" keeps index 2.
        var index = mList.indexOf(degree)
        if (index == -1) {
            index = 1
        }
        // Writing the resolved entry back means guideData holds the same degree the selector
        // shows.
        guideData.degree = mList.getOrNull(index)
        viewBinding.chooseTypeView.setTitles(index, mList)

        viewBinding.chooseTypeView.setOnTitleClick(Step1TitleSetter(this))
        daPage.addEvent("reg_guide", "sxs_1000475")
    }

    override fun inflateBinding(): StuActivityGuideStep1Binding =
        StuActivityGuideStep1Binding.inflate(layoutInflater)

    companion object {
        // Order matters: the default selection is index 1 of this list.
        val degreeLevels = listOf("大专", "本科", "硕士", "博士", "其他")

        // The intent carries no extras, so the activity's data starts from a fresh
        // GuideDataResponse.
        fun start(context: Context) {
            context.startActivity(Intent(context, GuideStep1Activity::class.java))
        }
    }
}
