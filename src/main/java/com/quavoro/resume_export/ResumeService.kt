/*
 * Declares the resume feature's operations as one contract: starting screens, showing school and
 * major edit dialogs that return the edited text through a callback, building intents for industry
 * and city pickers, and suspend calls that load major advice, parse tips and the summary. Only
 * gotoAttachmentResume has a body, so every other member needs an implementation.
 */
package com.quavoro.resume_export

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.quavoro.httplibrary.AppResponse
import com.quavoro.httplibrary.BaseResponse
import com.quavoro.resume_export.model.ParseTipsModel
import com.quavoro.resume_export.model.ResumeSummaryResponse

interface ResumeService {

    fun gotoResolveResumeActivity(context: Context, type: Int)

    fun gotoResumeDetailActivity(context: Context)

    fun gotoAttachmentResumeActivity(context: Context, response: ResumeSummaryResponse?)

    /**
     * Passes a null response, so implementations of gotoAttachmentResumeActivity must accept null.
     */
    fun gotoAttachmentResume(activity: FragmentActivity) =
        gotoAttachmentResumeActivity(activity, null)

    fun showEditSchoolDialog(context: Context, schoolName: String, callback: ((String) -> Unit))

    fun showEditMajorDialog(context: Context, keyword: String, callback: ((String) -> Unit))

    /**
     * This is a suspend function, so call it from a coroutine; the outcome comes back wrapped in
     * BaseResponse.
     */
    suspend fun getMajorAdvice(keyword: String): BaseResponse<List<String>>

    suspend fun loadParseResumeTips(): AppResponse<ParseTipsModel>

    fun getChooseIndustryActIntent(
        context: Context,
        selected: ArrayList<String>?,
        maxCount: Int,
    ): Intent

    fun getChooseCityActIntent(context: Context, selectedCities: ArrayList<String>?): Intent

    fun startChooseAttachmentFromMine(context: Context)

    /**
     * Here the wrapper itself is nullable, so callers must check for null before reading the
     * outcome.
     */
    suspend fun getResumeSummary(): BaseResponse<ResumeSummaryResponse>?

}
