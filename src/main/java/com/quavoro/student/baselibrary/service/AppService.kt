/*
 * Interface declaring app-level entry points for other modules: building intents to pick expected
 * jobs and cities, reading a multi-city result from an Intent, and opening post details, ad links,
 * link-helper pages and resume details. It only declares signatures. Several of them have
 * defaulted parameters, so callers can omit those arguments.
 */
package com.quavoro.student.baselibrary.service

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.quavoro.baselibrary.bean.AdResponse
import com.quavoro.baselibrary.model.AdBean
import org.json.JSONObject

/**
 * app 模块的一些功能
 */
interface AppService {

    /**
     * 选择意向岗位的
     */
    fun getChooseExpectJobActIntent(context: Context, dataList: ArrayList<*>, type: Int): Intent

    /**
     * 多选城市页面的
     */
    fun getChooseCityResult(data: Intent?): List<*>?

    /**
     * 单选城市
     */
    fun getSingleChooseCityIntent(context: Context): Intent?

    /**
     * 帖子详情
     */
    fun startPostDetail(context: Context, postId: String)

    /**
     * 跳转广告的
     */
    fun adJump(context: Context, adBean: AdResponse.AdBean, link: String, st: String = "click", spm: String? = null)

    /**
     * This overload takes AdBean rather than AdResponse.AdBean, and adds the optional spmType and
     * positionId to st and spm.
     */
    fun adJump(
        context: Context,
        bean: AdBean,
        link: String,
        st: String = "click",
        spm: String? = null,
        spmType: Int? = null,
        positionId: Int? = null
    )

    /**
     * This overload takes no bean and has no defaults, so st must always be passed.
     */
    fun adJump(context: Context, link: String, st: String)

    fun refreshHaveLive(activity: Activity?)

    /**
     * @param name 跳转 page
     * @param value click action value
     */
    fun linkHelperJump(context: Context, name: String, value: String,
                       termAll: JSONObject? = null, groupId: String? = null, page_param: String? = null)

    /**
     * 去简历详情
     */
    fun startResumeDetailWithDelivery(context: Context?, resumeId: String?, deliveryTx: String?)
}
