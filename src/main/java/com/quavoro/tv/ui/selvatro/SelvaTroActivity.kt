/*
 * Shows a hall's companies as a pager beside a planet-style selector, and routes view-model live
 * data, clicks, fragment results and insets to small handler objects. Those handlers and
 * SelvaTroPageChangeCallback receive the activity and use its public fields (viewModel, binding,
 * adapters, handler). The hall detail is reloaded on every onStart. The calendar methods read
 * viewModel.hallDetail and planetAdapter.currentIndex on the IO dispatcher, so they do nothing
 * until detail has loaded, and they post their success toast back to Main.
 */
package com.quavoro.tv.ui.selvatro

import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.CalendarContract
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowInsets
import android.widget.Toast
import androidx.activity.SystemBarStyle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import com.quavoro.baselibrary.dialog.TipsCommonDialog
import com.quavoro.baselibrary.extension.viewBinding
import androidx.activity.enableEdgeToEdge
import androidx.lifecycle.ViewModelProvider
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.toastCompat.ToastCompat
import com.quavoro.ktutils.view.onClick
import com.quavoro.shape.widget.ShapeTextView
import com.quavoro.tv.R
import com.quavoro.tv.databinding.TvActivitySelvaTroBinding
import com.quavoro.tv.model.CompanyInfoModel
import com.quavoro.tv.model.MeetingUserInfo
import com.quavoro.tv.ui.sxhbase.BottomSheetActivity
import com.quavoro.tv.ui.selvatro.widget.PlanetGroupContainer
import com.quavoro.tv.utils.SystemCalendarHandler
import com.xiaojinzi.component.anno.RouterAnno
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@RouterAnno(
    host = "live",
    path = "double_select_live/hall",
    desc = "双选会直播详情页面"
)
class SelvaTroActivity : BottomSheetActivity() {
    var subscribeRequested = false
    /**
     * The factory result is cast, so selector 0 must yield a ViewModelProvider.Factory or the
     * first access throws ClassCastException.
     */
    val viewModel: SelvaTroVM by viewModels(factoryProducer = { SelvaTroFactory(this, 0)() as ViewModelProvider.Factory })
    val binding by viewBinding(TvActivitySelvaTroBinding::inflate)
    /**
     * This is created without synchronization, so its first access has to happen on the main
     * thread, as the pager and selection callbacks do.
     */
    val companyAdapter by lazy(LazyThreadSafetyMode.NONE) { SelvaTroFactory(this, 1)() as CompanyPageAdapter }
    /**
     * This uses default synchronized lazy because currentIndex is also read from the IO coroutines
     * in the calendar methods.
     */
    val planetAdapter: PlanetGroupContainer.PlanetDataAdapter by lazy { SelvaTroFactory(this, 3)() as PlanetGroupContainer.PlanetDataAdapter }
    /**
     * The launcher is registered as a field initializer because registerForActivityResult must run
     * before the activity reaches STARTED.
     */
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        SelvaTroResultHandler(this)
    )
    /**
     * The page-change callback posts its edge scrollers on this main-looper handler and cancels
     * them through it.
     */
    val handler = Handler(Looper.getMainLooper())

    companion object {
        const val INITIAL_VALUE = 0

        // The id travels as the Long extra "id".
        fun start(context: Context, id: Long) {
            val intent = Intent(context, SelvaTroActivity::class.java)
            intent.putExtra("id", id)
            context.startActivity(intent)
        }
    }

    /**
     * Each observer is a SelvaTroEventHandler told apart only by its integer code. All of them are
     * bound to this activity's lifecycle, so they stop delivering once it is destroyed.
     */
    override fun initView() {
        super.initView()
        planetAdapter.setSelectListener(HallMeetingSelectListener(this))
        viewModel.detailLiveData.observe(this, SelvaTroEventHandler(this, 9))
        // (event 10, a text for the bottom bar, has no live data in this view model)
        viewModel.liveState.observe(this, SelvaTroEventHandler(this, 11))
        viewModel.watchNum.observe(this, SelvaTroEventHandler(this, 12))
        viewModel.nearestLiveData.observe(this, SelvaTroEventHandler(this, 13))
        // A result sent under "key_refresh_date" by any fragment on this manager reaches the
        // handler only while this activity is at least STARTED.
        supportFragmentManager.setFragmentResultListener(
            /* requestKey = */ "key_refresh_date",
            /* lifecycleOwner = */ this,
            /* listener = */ SelvaTroResultHandler(this)
        )
        viewModel.reserveStatusLiveData.observe(this, SelvaTroEventHandler(this, 0))
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // Transparent bar scrims with edge-to-edge mean the insets listener on the root must add
        // its own padding.
        enableEdgeToEdge(SystemBarStyle.auto(0, 0))
        ViewCompat.setOnApplyWindowInsetsListener(
            binding.root,
            SelvaTroResultHandler(this)
        )

        binding.roundImageView.setDataAdapter(planetAdapter, PlanetGroupContainer.ShowState.Hide2Half)
        binding.roundImage0.onClick(SelvaTroEventHandler(this, 1))
        binding.roundImage1.onClick(SelvaTroEventHandler(this, 2))
        binding.shapeText2.onClick(SelvaTroEventHandler(this, 3))
        binding.viewPager2.apply {
            // This keeps one page on each side of the current one built, so neighbouring company
            // pages are ready when swiped.
            offscreenPageLimit = 1
            adapter = companyAdapter
        }

        binding.shapeText0.onClick(SelvaTroEventHandler(this, 4))
        binding.shapeText1.onClick(SelvaTroEventHandler(this, 5))
        binding.imageView.onClick(SelvaTroEventHandler(this, 6))
    }

    override val sheetContainer get() = binding.shapeFrameLayout

    override val maskView get() = binding.overlayBackground

    override val rootLayout get() = binding.rootView

    /**
     * The params are rebuilt on every read, so they always carry the current companyId.
     */
    override val recentlyUserParams: BottomSheetActivity.RecentlyUserParams get() {
        return BottomSheetActivity.RecentlyUserParams(companyId, 0, "")
    }

    override fun onInternSelected(internUuid: String, internName: String) {
        // A circular adapter shifts pager positions by one from company indices, so currentItem 3
        // posts company index 2.
        val current = if (companyAdapter.circular) binding.viewPager2.currentItem - 1
        else binding.viewPager2.currentItem
        viewModel.postRequestInput(current, internUuid = internUuid, internName = internName)
    }

    override fun onSelectionChanged(pair: Pair<String, Boolean>) {
        viewModel.updateFocusStatus(pair)
    }

    override fun onCompanyLoaded(company: CompanyInfoModel) {
        showCompanyPanel()
    }

    override fun onDialogDismissed() {
        showCompanyPanel()
    }

    override fun onUserSelected(user: MeetingUserInfo) {
        val current = if (companyAdapter.circular) binding.viewPager2.currentItem - 1
        else binding.viewPager2.currentItem
        viewModel.postRequestInput(current, atUserUuid = user.uuid, atUserName = user.username)
    }

    /**
     * Only the agree button carries the subscribe flag to SelvaTroCalendarHandler. The cancel
     * button just closes the dialog.
     */
    fun showCalendarPermissionDialog(subscribe: Boolean) {
        val dialog = TipsCommonDialog(this)
        dialog.setTitleText("职友汇想访问您的日历")
        dialog.setMessage("为了方便您关注开播提醒，职友汇申请获取您的手机日历权限，并将您预约的直播设置手机日历提醒")
        dialog.setPrimaryButton(
            "同意",
            listener = SelvaTroCalendarHandler(this, subscribe)
        )
        dialog.setCancelButton("不允许")
        dialog.show()
    }

    /**
     * The method scans every calendar event because the query has no selection. It deletes each
     * event whose title and start/end match the selected company's live, so duplicates are removed
     * too.
     */
    fun deleteLiveCalendar() {
        lifecycleScope.launch(Dispatchers.IO) {
            val info = viewModel.hallDetail ?: return@launch
            // If the selector index is past the list, getOrNull ends the coroutine quietly and
            // nothing is deleted.
            val currentCompany = info.companyList.getOrNull(planetAdapter.currentIndex) ?: return@launch
            val liveInfo = currentCompany.liveInfo ?: return@launch
            val eventName = "${currentCompany.lawName}直播招聘提醒"
            val cursor = contentResolver.query(
                CalendarContract.Events.CONTENT_URI,
                SystemCalendarHandler.eventProjection,
                null,
                null,
                null
            )

            // use closes the cursor even if a delete throws.
            cursor?.use {
                while (it.moveToNext()) {
                    // Columns are read by position, so they must follow the order of
                    // SystemCalendarHandler.eventProjection: id, title, start, end.
                    val title = it.getString(1)
                    // Calendar times are milliseconds and liveInfo times are compared in seconds.
                    // The integer division truncates, so 5999 ms matches a beginTime of 5.
                    val dtStart = it.getLong(2) / 1000
                    val dtEnd = it.getLong(3) / 1000

                    if (title == eventName && dtStart == liveInfo.beginTime && dtEnd == liveInfo.endTime) {
                        val eventId = it.getLong(0)
                        val deleteUri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId)
                        contentResolver.delete(deleteUri, null, null)
                    }
                }
            }
        }
    }

    /**
     * The calendar id is fetched before the hall detail is checked. A missing detail therefore
     * still runs getOrCreateCalendarId, while an id of -1 ends the coroutine with no event and no
     * toast.
     */
    fun subscribeLiveCalendar() {
        lifecycleScope.launch(Dispatchers.IO) {
            val calendarId = SystemCalendarHandler.getOrCreateCalendarId(this@SelvaTroActivity)

            if (calendarId == -1L) {
                return@launch
            }

            val hallId = viewModel.hallDetail?.id ?: 0
            val info = viewModel.hallDetail ?: return@launch
            val currentCompany = info.companyList.getOrNull(planetAdapter.currentIndex) ?: return@launch
            val liveInfo = currentCompany.liveInfo ?: return@launch
            val lawName = currentCompany.lawName
            SystemCalendarHandler.addCalendarEvent(
                this@SelvaTroActivity,
                calendarId,
                "${lawName}直播招聘提醒",
                "${lawName}直播即将开始，别忘了打开职友汇APP观看",
                liveInfo.beginTime,
                liveInfo.endTime
            )

            // The company is marked as selected only after the event has been added, and this
            // still runs on the IO dispatcher.
            selectCompany(hallId.toString(), currentCompany.uuid)

            // Toast construction and show need the main thread, hence the switch.
            lifecycleScope.launch(Dispatchers.Main) {
                val activity = this@SelvaTroActivity
                ToastCompat(activity, Toast(activity)).apply {
                    val view = LayoutInflater.from(activity).inflate(R.layout.tv_toast_subscribe, null, false) as ShapeTextView
                    view.text = "预约成功"
                    setView(view)
                    // Before API 30, getRealSize gives the full display size, matching the newer
                    // window bounds.
                    val bounds = if (Build.VERSION.SDK_INT >= 30) {
                        windowManager.currentWindowMetrics.bounds
                    } else {
                        val point = Point()
                        windowManager.defaultDisplay.getRealSize(point)
                        Rect(0, 0, point.x, point.y)
                    }
                    // The toast sits about a fifth of the way down the screen. With a height of
                    // 2000, dpToPx giving 180 and a status bar of 60, the y offset is 400 − 180 −
                    // 60 = 160.
                    val offset = bounds.height() * .2f - dpToPx(60, activity)
                    val statusBarHeight = if (Build.VERSION.SDK_INT >= 30) {
                        windowManager.currentWindowMetrics.windowInsets
                            .getInsets(WindowInsets.Type.statusBars()).top
                    } else {
                        // getIdentifier returns 0 when the resource is absent, and the height then
                        // counts as 0.
                        val identifier = resources.getIdentifier("status_bar_height", "dimen", "android")
                        if (identifier > 0) resources.getDimensionPixelSize(identifier) else 0
                    }
                    setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL, 0, (offset - statusBarHeight).toInt())
                    show()
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // (this view model has no refresh or watch timers: the hall's live states and user count come through the IM)
    }

    override fun onResume() {
        super.onResume()
        // (no timers to resume, see onPause)
    }

    override fun onStart() {
        super.onStart()
        // Reloading on every start refreshes the hall after returning from settings, the calendar
        // or other screens, not just on first launch.
        viewModel.loadHallDetail()
    }

}
