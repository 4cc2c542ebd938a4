/*
 * Runs the splash screen: a once-a-second countdown published through LiveData, and one ad fetch
 * that also refreshes the remote app config and decides whether ads may be shown. getAd starts the
 * config request on the IO dispatcher and requests the splash ad at the same time. It waits for
 * the config so that showAd is settled, then publishes the first ad or null, all within three
 * seconds.
 */
package com.quavoro.activity.start.splash

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.api.api as appApi
import com.quavoro.baselibrary.config.CityConfig
import com.quavoro.baselibrary.db.AppDatabase
import com.quavoro.baselibrary.model.AdBean
import com.quavoro.baselibrary.utils.RomUtils
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.ktutils.KtUtilCode
import com.quavoro.model.http.api.api as newApi
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import org.json.JSONArray
import org.json.JSONObject

class SplashViewModel : BaseViewModel() {

    /**
     * Holds the first ad for the splash position, or null when none came back, the request failed
     * or three seconds passed.
     */
    val adLiveData = MutableLiveData<AdBean?>()
    val countDownData = MutableLiveData<Int>()
    val splashVisible = MutableLiveData<Boolean>(true)
    var launchJob: Job? = null
    /**
     * Set by the config step in getAd, which ends before adLiveData gets its value; it stays false
     * if the config fetch fails.
     */
    var showAd: Boolean = false

    val firstStartPrefs: SharedPreferences =
        KtUtilCode.getApplication().getSharedPreferences("app_first_start", Context.MODE_PRIVATE)

    /**
     * Emits startSeconds and then each lower value once a second, ending with 0; for 3 that is 3,
     * 2, 1, 0 over about three seconds.
     */
    fun countDown(startSeconds: Int, countLiveData: MutableLiveData<Int>) {
        viewModelScope.launch {
            var seconds = startSeconds
            while (seconds > 0) {
                countLiveData.value = seconds
                delay(1000)
                seconds--
            }
            countLiveData.value = seconds
        }
    }

    fun getAd() {
        var mAdIds: JSONArray? = null
        try {
            // Asks for up to 10 ads at position P_10_7, the same key that is read back from the
            // response below.
            val jsonObject = JSONObject()
            jsonObject.put("ad_position", "P_10_7")
            jsonObject.put("max_num", "10")
            val jsArray = JSONArray()
            jsArray.put(jsonObject)
            mAdIds = jsArray
        } catch (e: Exception) {
        }

        viewModelScope.launch {
            try {
                // The timeout covers both requests; when it fires, the exception reaches the outer
                // catch.
                withTimeout(3000) {
                    // Its own catch keeps a config failure from cancelling the ad request.
                    val appConfigDeferred = async(Dispatchers.IO) {
                        try {
                            val response = appApi.fetchAppConfig(RomUtils.getRomInfo().name)
                            val appConfigV2DBModel = response.data
                            if (appConfigV2DBModel != null) {
                                AppDatabase.getInstance().appConfigV2Dao().insert(appConfigV2DBModel)
                                val appStartTime: Long = firstStartPrefs.getLong("app_first_start_time_key", 0)
                                //广告开关
                                var adFreeDay: Int = 0
                                var adOpenState: Boolean = false
                                var tpa = appConfigV2DBModel.globalConfig?.thirdPartyAd
                                if (tpa != null) {
                                    adOpenState = tpa.open ?: false
                                    adFreeDay = tpa.freeDay ?: 0
                                }
                                // With no saved first-start time, the remote switch alone decides,
                                // and now is stored as the first start.
                                if (appStartTime <= 0) {
                                    showAd = adOpenState
                                    firstStartPrefs.edit().putLong("app_first_start_time_key", now).apply()
                                } else {
                                    val diff = now - appStartTime
                                    // Counts whole days, rounded down; a clock set before the
                                    // saved time counts as zero days.
                                    val afterDays = if (diff > 0) {
                                        (diff / 86400000).toInt()
                                    } else {
                                        0
                                    }
                                    // With freeDay 3 and a first start 2.5 days ago, afterDays is
                                    // 2, so no ad is shown; from day 3 on, the switch decides.
                                    val isStartAd: Boolean = if (adFreeDay <= afterDays) {
                                        adOpenState //广告开关还是打开的，展示广告，否则广告不展示
                                    } else {
                                        false //新用户不展示广告
                                    }
                                    showAd = isStartAd
                                }
                            }
                        } catch (e: Exception) {
                            println("------>>> e: ${e.message}")
                        }
                    }

                    val adResponse = newApi.getSplashAd(
                        UUID.randomUUID().toString(),
                        mAdIds.toString(),
                        CityConfig.city.ifEmpty { "全国" },
                        "app",
                        "android-4.53.5",
                        "",
                        "SplashActivity",
                        "",
                        ""
                    )
                    val ad = adResponse.data

                    // Waiting here makes showAd final before adLiveData is set.
                    appConfigDeferred.await()

                    val mAd = ad?.P_10_7?.getOrNull(0)
                    adLiveData.value = mAd
                }
            } catch (e: Throwable) {
                // Also catches the timeout, so a failed or slow request still ends with null.
                adLiveData.postValue(null)
            }
        }
    }

    /**
     * Read on first use and then kept, so the stored start time and the day difference share one
     * instant.
     */
    val nowMillis = lazy {
        System.currentTimeMillis()
    }
    private val now by nowMillis
}
