/*
 * Builds a share image for the position on the IO dispatcher. It asks the server for a mini-app
 * code image, falls back to a bundled default thumbnail if that fails, composes the share image
 * from the response and that bitmap, then posts the result to deliverOpinion.
 */
package com.quavoro.job.ui.position

import android.graphics.BitmapFactory
import com.quavoro.httplibrary.utils.catchIgnore
import com.quavoro.job.R
import com.quavoro.job.api.jobApi
import com.quavoro.job.model.PositionResponse
import com.quavoro.job.util.Utils
import com.quavoro.ktutils.KtUtilCode
import com.quavoro.job.util.currentStudentId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transform
import okio.ByteString.Companion.decodeBase64

internal suspend fun PositionInfoViewModel.createShareImage(response: PositionResponse) {
    flow {
        val minaUrl = response.minaUrl
        if (minaUrl.isBlank()) {
            throw Throwable("minaUrl is Null or Blank")
        }
        // Keeps only the part before the first '?', e.g. "pages/a?x=1" becomes "pages/a".
        val miniUrl = minaUrl.split("\\?".toRegex())[0]
        val jobId = uuid
        // A blank student id is sent as "share".
        val userId = currentStudentId().takeUnless { it.isBlank() }
            ?: "share"
        val sceneStr = "share_app_$uuid"
        val result = jobApi.createMiniAppCode(miniUrl, "common", jobId, userId, sceneStr)
        val decodeBase64 =
            result.msg?.decodeBase64()?.toByteArray() ?: throw Throwable("empty")
        emit(BitmapFactory.decodeByteArray(decodeBase64, 0, decodeBase64.size)!!)
    }.catch {
        it.printStackTrace()
        emit(
            BitmapFactory.decodeResource(
                KtUtilCode.getApplication().resources,
                R.drawable.bg_wx_thumb_default
            )!!
        )
    }.transform {
        emit(
            Utils.createShareImage(
                KtUtilCode.getApplication(),
                response, it
            )
        )
    }.catchIgnore().flowOn(Dispatchers.IO).collect {
        deliverOpinion.value = it
    }
}
