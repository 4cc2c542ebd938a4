/*
 * Loads paged company lists, from collections when the paging source's mode is 0 and from browse
 * history otherwise. Pages are keyed by page number from 1. Each non-empty page points to the next
 * number, and an empty or null list ends paging. A response that should not continue is thrown as
 * an ApiException, and that or any other thrown error becomes LoadResult.Error.
 */
package com.quavoro.student.user.ui.mine.company

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.quavoro.httplibrary.ApiException
import com.quavoro.student.user.api.loginApi
import com.quavoro.student.user.model.CompanyCollectionModel
import com.quavoro.student.user.ui.mine.collection.CollectionViewModel

class MineCompanyViewModel(val sourceType:Int): CollectionViewModel() {
    class CompanyPagingSource(private val pageMode:Int) : PagingSource<Int, CompanyCollectionModel>() {
        override fun getRefreshKey(state: PagingState<Int, CompanyCollectionModel>): Int {
            // Refresh always restarts at page 1 rather than near the anchor position.
            return 1
        }
        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, CompanyCollectionModel> {
            return try {
                val page = params.key?:1
                //公司收藏 mode = 0
                val response = if(pageMode == 0){
                    loginApi.listCompanyCollections("company", "v2", page)
                }else{
                    loginApi.browseCompanyHistory("company", page, "v2")
                }
                if (!response.isContinue()){
                    throw ApiException(response.code, response.errorMsg)
                }
                response.msg.let {
                    if(it != null){
                        // For example, page 3 with items gives next key 4, while page 3 empty
                        // gives null and stops further loads.
                        val nextPageKey = if (it.isNotEmpty()) page + 1 else null
                        // Null entries are dropped, and prevKey is null, so paging only moves
                        // forward.
                        LoadResult.Page(it.filterNotNull(), null, nextPageKey)
                    }else{
                        LoadResult.Page(emptyList(), null, null)
                    }
                }
            } catch (e: Throwable) {
                LoadResult.Error(e)
            }
        }
    }
}
