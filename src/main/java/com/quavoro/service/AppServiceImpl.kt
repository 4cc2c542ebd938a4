/*
 * Implements AppService by turning requests from other modules into Intents for this app's
 * screens, launches through ActivityResultLaunchers, or calls into AdLinkHelper and LinkHelper.
 * Extras are keyed by string constants such as "intent_default", "key_mode" and "key_language",
 * which the target screens must read under the same names. Methods that take an Activity act on
 * the home screen only when it implements HomeAction.
 */
package com.quavoro.service

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.quavoro.activity.home.HomeAction
import com.quavoro.activity.job.chooseexpectjob.ChooseExpectJobActivity
import com.quavoro.activity.home.widget.BottomNavigationView
import com.quavoro.baselibrary.bean.AdResponse
import com.quavoro.baselibrary.bean.AdvertisementEntity
import com.quavoro.baselibrary.config.CityConfig
import com.quavoro.baselibrary.model.AdBean
import com.quavoro.community.ui.post.PostDetailActivity
import com.quavoro.resume.ui.choosecity.ChooseCityActivity
import com.quavoro.resume.ui.detail.ResumeDetailActivity
import com.quavoro.resume.ui.educationexperience.editor.OneTextEditorActivity
import com.quavoro.resume.ui.major.MajorSelectActivity
import com.quavoro.student.baselibrary.service.AppService
import com.quavoro.util.AdLinkHelper
import com.quavoro.util.LinkHelper
import com.xiaojinzi.component.anno.ServiceAnno
import org.json.JSONObject

/**
 * Registered as the one shared AppService instance through the singleTon flag.
 */
@ServiceAnno(AppService::class, singleTon = true)
class AppServiceImpl : AppService {

    /**
     * A null Activity, or one not implementing HomeAction, is ignored.
     */
    override fun refreshHaveLive(activity: Activity?) {
        if (activity is HomeAction) {
            activity.onRefresh()
        }
    }


    /**
     * Works like refreshHaveLive but calls onRetry, and any other activity is ignored.
     */
    fun homeNavigatorToTvTab(activity: Activity?) {
        if (activity is HomeAction) {
            val type = BottomNavigationView.TabType.CHANCE
            activity.onRetry()
        }
    }

    /**
     * Returns null when the result Intent is null or has no list under "key_result_array".
     */
    override fun getChooseCityResult(result: Intent?): MutableList<String>? {
        return result?.getStringArrayListExtra("key_result_array")
    }

    fun getMultiChooseCityIntent(
        context: Context,
        selectedList: java.util.ArrayList<String>?
    ): Intent {
        // A null selection is replaced by an empty list, so the screen always receives a list.
        return ChooseCityActivity.createIntent(context, selectedList ?: ArrayList())
    }

    override fun getSingleChooseCityIntent(context: Context): Intent {
        return Intent(context, ChooseCityActivity::class.java).apply {
            // Preselects the current CityConfig.city as a one-element list, or the fixed text "全国"
            // when that is empty.
            putExtra("intent_default", arrayListOf(CityConfig.city.ifEmpty { "全国" }))
            putExtra("key_mode", 1)
        }
    }

    override fun getChooseExpectJobActIntent(context: Context, selected: ArrayList<*>, maxCount: Int): Intent {
        return Intent(context, ChooseExpectJobActivity::class.java).apply {
            // The cast checks only that selected is an ArrayList; because of erasure, the element
            // types are not checked.
            @Suppress("UNCHECKED_CAST")
            putStringArrayListExtra("intent_default", selected as ArrayList<String>)
            putExtra("count", maxCount)
        }
    }

    fun startMajorSelectActivity(
        context: Activity,
        launcher: ActivityResultLauncher<Intent>,
        major: String,
        language: String
    ) {
        val intent = Intent(context, MajorSelectActivity::class.java).apply {
            putExtra("key_language", language)
            putExtra("key_major", major)
        }
        // The transition override is issued right after the launch, so it applies to the screen
        // just started.
        launcher.launch(intent)
        context.overridePendingTransition(2130772053, 2130772052)
    }

    fun goOneTextEditorActivity(
        context: Activity, title: String, hint: String, content: String,
        requestCode: Int, language: String, maxContentLength: Int, maxContentLengthEn: Int,
        launcher: ActivityResultLauncher<Intent>
    ) {
        // The last two arguments are fixed to null and false for every caller.
        val intent = OneTextEditorActivity.createIntent(
            context, title, hint, content, requestCode, language, maxContentLength, maxContentLengthEn, null, false
        )
        launcher.launch(intent)
        context.overridePendingTransition(2130772053, 2130772052)
    }

    override fun adJump(context: Context, adBean: AdResponse.AdBean,
        page: String, actionType: String, daExt: String?
    ) {
        // Converts the bean to an AdvertisementEntity and passes no A/B test or group ids.
        AdLinkHelper.openAdvertisementWithParams(
            context,
            AdvertisementEntity.fromAdBean(adBean),
            page, actionType, daExt, null, null
        )
    }

    override fun adJump(
        context: Context,
        adBean: AdBean,
        page: String,
        actionType: String,
        daExt: String?,
        abTestId: Int?,
        abGroupId: Int?
    ) {
        // The nullable ids are turned into text with toString, so a null id is passed as the
        // string "null".
        AdLinkHelper.openAdvertisementWithParams(
            context,
            AdvertisementEntity.fromAdBean(adBean),
            page, actionType, daExt, abTestId.toString(), abGroupId.toString()
        )
    }

    override fun linkHelperJump(
        context: Context, type: String, target: String, jsonObject: JSONObject?,
        daPage: String?, daExt: String?
    ) {
        LinkHelper.openLinkWithParams(
            context,
            type,
            target,
            jsonObject, daPage, daExt
        )
    }

    /**
     * Builds a bare entity that holds only type and link, and passes page, action, extra and the
     * A/B fields as null.
     */
    override fun adJump(context: Context, type: String, link: String) {
        val adBean = AdvertisementEntity().also {
            it.type = type
            it.link = link
        }
        AdLinkHelper.openAdvertisementWithParams(
            context,
            adBean, null, null, null, null, null
        )
    }

    override fun startPostDetail(context: Context, puuid: String) {
        PostDetailActivity.start(context, puuid, null)
    }

    override fun startResumeDetailWithDelivery(
        context: Context?,
        guuid: String?,
        language: String?
    ) {
        // Without a context nothing is started, and past this check context is non-null.
        if (context == null) return
        val intent = Intent(context, ResumeDetailActivity::class.java)
        // The uuid extra is added only when it is present, while key_language is put even when it
        // is null.
        guuid?.let { intent.putExtra("key_uuid", guuid) }
        intent.putExtra("key_mode", 1)
        intent.putExtra("key_language", language)
        context?.startActivity(intent)
    }
}
