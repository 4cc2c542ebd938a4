/*
 * Runs the launch screen: on creation it records the first-start time, handles privacy consent and
 * deep links, then asks SplashViewModel for an ad. The view model's LiveData drives the rest: an
 * AdBean is shown as video through TXVodPlayer or as an image through Coil, a false splashVisible
 * hands over to the Beizi SDK ad, and a countdown reaching zero moves on. SplashImageListener,
 * SplashVodListener and the SDK listener call back into showInteractiveView, loadBeiziAd and
 * goToNextPage. onDestroy releases the player, the SDK ad and the sensor listener that these paths
 * create.
 */
package com.quavoro.activity.start.splash

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.graphics.Rect
import android.hardware.Sensor
import android.hardware.SensorManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup

import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible

import coil3.load

import com.beizi.fusion.SplashAd
import com.quavoro.activity.R
import com.quavoro.activity.databinding.ActivitySplashBinding
import com.quavoro.activity.home.HomeActivity
import com.quavoro.activity.start.guide.GuideActivity
import app.common.support.AppHelpers
import com.quavoro.baselibrary.config.AppConfig
import com.quavoro.baselibrary.config.InMemoryConfig
import com.quavoro.baselibrary.config.SimpleAd
import com.quavoro.baselibrary.config.TempRouterInfo
import com.quavoro.baselibrary.model.AdBean
import androidx.activity.enableEdgeToEdge
import com.quavoro.baselibrary.view.activity.BaseViewBindingActivity
import com.quavoro.dalibrary.DAHelper
import com.quavoro.export_tv.TvService
import com.quavoro.hr.user_export.HrLoginService
import com.quavoro.hr.user_export.HrUserManagerService
import com.quavoro.job_export.JobService
import com.quavoro.ktutils.KtUtilCode
import com.quavoro.ktutils.core.formatMillis
import com.quavoro.ktutils.view.onClick
import com.quavoro.setting_export.SettingService
import com.quavoro.student.user.ui.login.LoginActivity
import com.quavoro.student.user.user.StudentUserManager
import com.quavoro.util.ShakeUtils
import com.tencent.rtmp.TXVodPlayer
import com.xiaojinzi.component.impl.service.ServiceManager

import java.util.Objects

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseViewBindingActivity<ActivitySplashBinding>() {
    /**
     * Kept so onPause, onResume and onDestroy can pause, resume and stop the video ad; it stays
     * null for image ads.
     */
    private var vodPlayer: TXVodPlayer? = null
    /**
     * Set by showInteractiveView; onDestroy clears its callback and unregisters it from the sensor
     * service.
     */
    internal var shakeUtils: ShakeUtils? = null
    /**
     * Set by loadBeiziAd so onDestroy can cancel the SDK ad.
     */
    internal var splashAd: SplashAd? = null
    private val splashViewModel: SplashViewModel by viewModels()
    
    override fun initListener() {
        // Skip button: the view model's launch job is cancelled first so it does not keep running
        // after this page hands off.
        viewBinding.shapeTextView.onClick {
            splashViewModel.launchJob?.cancel(null)
            goToNextPage()
        }
        // The countdown is started only from showInteractiveView on the image path; a value of
        // zero or below leaves the screen.
        splashViewModel.countDownData.observe(this) { count ->
            if (count <= 0) {
                goToNextPage()
            }
        }
        splashViewModel.adLiveData.observe(this) { bean ->
            // No ad (none served, an error or the time limit): straight on to the next page
            if (bean == null) {
                goToNextPage()
                return@observe
            }
            // Any materialType other than "video" is treated as an image, with bean.img used as
            // its URL.
            if (bean.materialType == "video") {
                val player = TXVodPlayer(this)
                player.setPlayerView(viewBinding.videoView)
                // The listener reports start, end and error events back to this activity.
                player.setVodListener(SplashVodListener(viewBinding, this, bean))
                player.startPlay(bean.img)
                vodPlayer = player
            } else {
                viewBinding.appImageView.load(bean.img) {
                    listener(SplashImageListener(this@SplashActivity, bean))
                }
            }
        }
        // A false value hands over to loadBeiziAd, which either shows the SDK ad or goes straight
        // to the next page.
        splashViewModel.splashVisible.observe(this) { visible ->
            if (!visible) {
                loadBeiziAd()
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        splashViewModel.apply {
            // The first-start timestamp is written only once; later launches find a non-zero value
            // and leave it unchanged.
            val sp = firstStartPrefs
            if (sp.getLong("app_first_start_time_key", 0) == 0L) {
                AppHelpers.putLongPref(sp, "app_first_start_time_key", nowMillis.value)
            }
        }
        
        // Publishes the stored first-start time as text in the "yyyy-MM-dd HH:mm" pattern through
        // InMemoryConfig.
        InMemoryConfig.cacheValue =
            splashViewModel.firstStartPrefs.getLong("app_first_start_time_key", 0L)
                .formatMillis("yyyy-MM-dd HH:mm")
        enableEdgeToEdge()
        // When an existing task is brought forward from the launcher icon, this extra instance
        // closes at once; the early return skips all setup below.
        if (!isTaskRoot) {
            val intent: Intent = intent
            val action: String? = intent.action
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN == action) {
                finish()
                return
            }
        }

        // With edge-to-edge drawing on, the root's bottom margin is set to the navigation bar
        // height so content stays above it; the insets are passed on unchanged.
        ViewCompat.setOnApplyWindowInsetsListener(viewBinding.root) { v, insets ->
            val margins = v.layoutParams as ViewGroup.MarginLayoutParams
            margins.bottomMargin = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            v.layoutParams = margins
            insets
        }
        
        // Tapping the ad area acts on whatever ad the view model currently holds; nothing happens
        // while that value is null.
        viewBinding.imageViewTwo.onClick {
            splashViewModel.adLiveData.value?.let { handleAdClick(this, it) }
        }
        // Three consent states: agreed goes on to deep links and then the ad or the guide, a
        // stored rejection opens the tourist page, and neither shows the privacy dialog.
        if (AppConfig.privacyConfig.isPrivacyAgreed) {
            // The launching intent goes through the deep-link handler, which may open HomeActivity
            // and finish this screen.
            onNewIntent(intent)
            // Only guide version 2 leads to the ad request; any other value shows GuideActivity
            // first.
            if (AppConfig.guideVersion == 2) {
                splashViewModel.getAd()
            } else {
                startActivity(Intent(this, GuideActivity::class.java))
                finish()
            }
        } else if (AppConfig.privacyConfig.preferences.getBoolean("key_user_reject_privacy", false)) {
            ServiceManager.get(JobService::class)?.gotoTouristMainAct(this)
            finish()
        } else {
            // Of the two callbacks, the first opens the guide and the second only finishes this
            // screen.
            ServiceManager.get(SettingService::class)?.showPrivacyDialog(
                this,
                {
                    startActivity(Intent(this, GuideActivity::class.java))
                    finish()
                },
                {
                    finish()
                }
            )
        }
    }
    
    /**
     * Builds the interactive layer over a loaded ad: a shake listener on the accelerometer
     * (skipped if the device has none), a clickable ad button and the skip button. isShake is true
     * only on the image path, so only image ads get a countdown of bean.materialTime into
     * countDownData; video ads move on through player events instead.
     */
    fun showInteractiveView(bean: AdBean, isShake: Boolean) {
        
        val utils = ShakeUtils()
        utils.shakeCallback = ShowInteractiveCallback(this, bean)
        val manager = KtUtilCode.getApplication().applicationContext
            .getSystemService(Context.SENSOR_SERVICE) as? SensorManager
        utils.sensorManager = manager
        val defaultSensor: Sensor? = manager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        if (defaultSensor != null) {
            // The same ShakeUtils instance is the listener that onDestroy later unregisters.
            utils.sensorManager?.registerListener(utils, defaultSensor, SensorManager.SENSOR_DELAY_UI)
        }
        shakeUtils = utils
        viewBinding.shapeTextViewTwo.isVisible = true
        viewBinding.shapeTextViewTwo.onClick {
            handleAdClick(this, bean)
        }
        viewBinding.shapeTextView.isVisible= true
        if(isShake) {
            splashViewModel.countDown(bean.materialTime, splashViewModel.countDownData)
        }
    }
    
    override fun createViewBinding(): ActivitySplashBinding {
        return ActivitySplashBinding.inflate(layoutInflater)
    }
    
    
    /**
     * Shows the SDK splash ad only when the view model allows ads and privacy is agreed, hiding
     * this screen's own image and ad button first; otherwise it goes straight to the next page.
     */
    fun loadBeiziAd() {
        if (splashViewModel.showAd && AppConfig.privacyConfig.isPrivacyAgreed) {
            viewBinding.appImageView.isVisible = false
            viewBinding.shapeTextViewTwo.isVisible = false
            val ad = SplashAd(
                this,
                null,
                "BEIZI_SPLASH_AD_ID",
                BeiziAdListener(this),
                5000
            )
            // Full screen size, including system bars
            val width = if (Build.VERSION.SDK_INT >= 30) {
                // API 30 and above read the window bounds from currentWindowMetrics; older
                // versions build a Rect at the origin from the display's real size, so both
                // branches give width and height the same way.
                windowManager.currentWindowMetrics.bounds
            } else {
                val point = Point()
                windowManager.defaultDisplay.getRealSize(point)
                Rect(0, 0, point.x, point.y)
            }.width()
            val height = if (Build.VERSION.SDK_INT >= 30) {
                windowManager.currentWindowMetrics.bounds
            } else {
                val point = Point()
                windowManager.defaultDisplay.getRealSize(point)
                Rect(0, 0, point.x, point.y)
            }.height()
            // The ad is requested at the full-screen pixel size measured above.
            ad.loadAd(
                width,
                height
            )
            splashAd = ad
        } else {
            goToNextPage()
        }
    }
    
    /**
     * Chooses the destination by login state: a student session wins over an HR session, and with
     * neither the login screen opens. This page finishes in every case, even when the HR service
     * lookup returns null and nothing is started.
     */
    fun goToNextPage() {
        if (StudentUserManager.isLoggedIn) {
            HomeActivity.start(this)
        } else {
            val isLoginHr =
                HrUserManagerService.getInstance()?.isLogin()?:false
            if (isLoginHr) {
                ServiceManager.get(HrLoginService::class)?.goHr(this)
            } else {
                LoginActivity.start(this)
            }
        }
        finish()
    }
    
    /**
     * Applies the exit animation to every finish, including the early ones in initData and
     * onNewIntent.
     */
    override fun finish() {
        overridePendingTransition(R.anim.hold, R.anim.activity_out)
        super.finish()
    }
    
    /**
     * Releases what the ad paths created: video playback and its view, the SDK ad, and the shake
     * listener, whose callback is cleared first so it no longer points at this activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        vodPlayer?.stopPlay(false)
        viewBinding.videoView.onDestroy()
        splashAd?.cancel(this)
        shakeUtils?.let {
            it.shakeCallback = null
            it.sensorManager?.unregisterListener(it)
        }
    }
    
    
    /**
     * Handles ACTION_VIEW links, both the launching one passed from initData and later intents.
     * Each link is reduced to a target type and target; when a type is found, the pair is stored
     * as InMemoryConfig.simpleAd and HomeActivity opens.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (Intent.ACTION_VIEW != intent.action) {
            return
        }
        val data = intent.data ?: return
        var targetType: String? = null
        var target = ""
        // companyapp links carry target and type as query parameters; without a type parameter
        // nothing is routed.
        if ("companyapp" == data.scheme) {
            target = data.getQueryParameter("target").orEmpty()
            targetType = data.getQueryParameter("type")
        } else if ("companyapplink" == data.scheme) {
            // companyapplink links are only stored with their scheme rewritten to internapp;
            // targetType stays null, so this path does not navigate from here.
            InMemoryConfig.tempRouterInfo = TempRouterInfo(data.buildUpon().scheme("internapp").build().toString())
        } else {
            // Any other scheme is routed by host; a link with no path segments opens as a plain
            // URL.
            val pathSegments = data.pathSegments
            if (pathSegments != null && pathSegments.isNotEmpty()) {
                // Any exception, such as a missing path segment or a null TvService, falls back to
                // opening the whole link as go_url.
                try {
                    when (data.host) {
                        "live.company.example" -> {
                            val path: String? = data.path
                            val lastPathSegment = data.lastPathSegment
                            path ?: return
                            if (path.contains("m/preview")) {
                                targetType = "app_router"
                                val tvService = ServiceManager.get(TvService::class)
                                target = Uri.Builder()
                                    .scheme("internapp")
                                    .authority("app")
                                    .appendPath("web")
                                    .appendQueryParameter(
                                        "url",
                                        tvService!!.buildWarmUpUrl(
                                            lastPathSegment.orEmpty()
                                        )
                                    ).build().toString()
                            } else if (path.contains("m/live")) {
                                targetType = "app_router"
                                target = Uri.Builder()
                                    .scheme("internapp")
                                    .authority("live")
                                    .appendPath("details")
                                    .appendQueryParameter("type", "live")
                                    .appendQueryParameter("id", lastPathSegment)
                                    .build().toString()
                            } else if (path.contains("m/review")) {
                                targetType = "app_router"
                                target = Uri.Builder()
                                    .scheme("internapp")
                                    .authority("live")
                                    .appendPath("details")
                                    .appendQueryParameter("type", "replay")
                                    .appendQueryParameter("id", lastPathSegment)
                                    .build().toString()
                            } else if (path.contains("wap/interact/detail")) {
                                targetType = "go_url"
                                // Interaction detail pages keep the original link and add
                                // hideNavigationBar=true and lockScreen=portrait.
                                target = data.buildUpon()
                                    .appendQueryParameter("hideNavigationBar", "true")
                                    .appendQueryParameter("lockScreen", "portrait")
                                    .build().toString()
                            } else {
                                targetType = "go_url"
                                target = data.toString()
                            }
                        }
                        
                        "www.company.example" -> {
                            // The first segment picks the type: /com/x and /intern/x use the
                            // second segment and /forum/a/b the third, giving go_forum with target
                            // b; /com alone throws on index 1 and is caught as go_url.
                            when (pathSegments[0]) {
                                "com" -> {
                                    targetType = "go_com"
                                    target = pathSegments[1]
                                }
                                
                                "intern" -> {
                                    targetType = "go_inn"
                                    target = pathSegments[1]
                                }
                                
                                "forum" -> {
                                    targetType = "go_forum"
                                    target = pathSegments[2]
                                }
                                
                                else -> {
                                    targetType = "go_url"
                                    target = data.toString()
                                }
                            }
                        }
                        
                        else -> {
                            targetType = "go_url"
                            target = data.toString()
                        }
                    }
                } catch (e: Exception) {
                    targetType = "go_url"
                    target = data.toString()
                }
            } else {
                targetType = "go_url"
                target = data.toString()
            }
        }
        Objects.toString(targetType)
        data.toString()
        // Navigation happens only when some branch set a type; the launch job is cancelled so the
        // ad flow stops once HomeActivity opens.
        if (targetType != null) {
            InMemoryConfig.simpleAd = SimpleAd(targetType, target)
            HomeActivity.start(this)
            splashViewModel.launchJob?.cancel(null)
            finish()
        }
    }
    
    override fun onPause() {
        super.onPause()
        // The video ad pauses and resumes with the activity; for image ads vodPlayer is null and
        // nothing happens.
        vodPlayer?.pause()
    }
    
    override fun onResume() {
        super.onResume()
        vodPlayer?.resume()
    }
    
    companion object {
        /**
         * Records the click event with the campaign id, stores the bean in InMemoryConfig.ad for
         * the next page, then stops the launch job and navigates as the skip button does.
         */
        fun handleAdClick(activity: SplashActivity, bean: AdBean) {
            DAHelper.addEvent(
                "startpage", "ads",
                "ads_1000001", bean.campaignUuid, extValue = "sxs_ads"
            )
            InMemoryConfig.ad = bean
            activity.splashViewModel.launchJob?.cancel(null)
            activity.goToNextPage()
        }
    }
}
