/*
 * Declares TV and live operations with no implementation here: the suspend members fetch data,
 * typed through AppResponse except getCompanyTvApi, while the plain ones build a URL, hand out a
 * home Fragment, navigate from a Context or report picture-in-picture state.
 */
package com.quavoro.export_tv

import android.content.Context
import androidx.fragment.app.Fragment
import com.quavoro.export_tv.model.HasLiveModel
import com.quavoro.export_tv.model.TabloidDetailModel
import com.quavoro.httplibrary.PageResponse
import com.quavoro.httplibrary.AppResponse

interface TvService {
    fun buildWarmUpUrl(tabloidId: String): String
    /**
     * The suspend calls other than isHaveLive return Any, so callers must cast the result themselves.
     */
    suspend fun getCompanyTvApi(companyId: String, page: Int, pageSize: Int): Any
    fun getHomeFragment(): Fragment
    suspend fun getTabloidList(city: String, offset: Int): AppResponse<PageResponse<List<TabloidDetailModel>>>
    fun goLittleList(context: Context)
    /**
     * The only navigation call that accepts a null Context.
     */
    fun goLittleLive(context: Context?, data: Long)
    suspend fun isHaveLive(): AppResponse<HasLiveModel>
    fun navigateLive(context: Context, liveId: Long)
    fun navigateTv(context: Context, tvId: Long)
    fun isInPictureInPictureMode(): Boolean
}
