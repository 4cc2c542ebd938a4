/*
 * Supplies the paged list of a company's intern positions, filtered by city and category. The
 * Pager calls its factory for every new paging source, so each refresh reads the current keyword,
 * city and category, and callers must set them before refreshing. Each source requests numbered
 * pages from companyApi and counts the items received so far. Loading stops when that count
 * reaches the server's total or a page comes back empty.
 */
package com.quavoro.job.ui.company.internposition

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.cachedIn
import androidx.paging.PagingState
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.httplibrary.ApiException
import com.quavoro.job.api.companyApi
import com.quavoro.job.model.CompanyCampusJob

class InternPositionViewModel : BaseViewModel() {
    var city: String? = null
    var category: String? = null
    var keyword = ""

    /** The company's positions ([keyword] is the company's uuid), paged by the filters. */
    val dataFlow = Pager(PagingConfig(pageSize = 10)) {
        InternPositionPagingSource(keyword, city, category)
    }.flow.cachedIn(viewModelScope)

    class InternPositionPagingSource(
        private val internPositionUuid: String,
        private val city: String?,
        private val category: String?
    ) : PagingSource<Int, CompanyCampusJob.Data>() {
        // Every refresh restarts from page 1.
        override fun getRefreshKey(state: PagingState<Int, CompanyCampusJob.Data>) = 1
        private var realDataSize = 0;
        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, CompanyCampusJob.Data> {
            val currentPage = params.key ?: 1 // 页码范围为1-n
            val pageSize = params.loadSize

            // 刷新清零
            if (currentPage == 1) {
                // Resets the running count whenever page 1 is loaded.
                realDataSize = 0
            }
            return try {
                val response =
                    companyApi.getCompanyInterns(
                        internPositionUuid,
                        city,
                        category.orEmpty(),
                        0,
                        currentPage,
                        pageSize
                    )
                if (response.isContinue()) {
                    // A missing body is treated as an empty final page rather than as an error.
                    val page = response.msg ?: return LoadResult.Page(
                        data = emptyList(),
                        prevKey = null,
                        nextKey = null
                    )
                    realDataSize += page.list.size
                    LoadResult.Page(
                        data = page.list,
                        prevKey = null,
                        nextKey = if (page.list.isNotEmpty() && realDataSize < page.total) {
                            currentPage + 1
                        } else {
                            null
                        }
                    )
                } else {
                    // Failures reported by the server are thrown, so the catch below turns them
                    // into LoadResult.Error the same way it handles any other exception.
                    throw ApiException(response.code, response.errorMsg)
                }
            } catch (e: Throwable) {
                LoadResult.Error(e)
            }
        }
    }
}
