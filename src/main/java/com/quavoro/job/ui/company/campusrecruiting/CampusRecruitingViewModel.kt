/*
 * Holds the campus recruiting page state (selected tab, keyword, job list and total count
 * LiveData) and defines the paging source for a company's campus jobs. The source requests pages
 * from 1 upward through companyApi.getCompanyInterns with a fixed category. It passes each
 * response's total to onTotalCount and keeps a running count of loaded items to decide when paging
 * stops. A failed response or any thrown error becomes a LoadResult.Error.
 */
package com.quavoro.job.ui.company.campusrecruiting

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.httplibrary.ApiException
import com.quavoro.job.api.companyApi
import com.quavoro.job.model.CompanyCampusJob

/**
 * 校招ViewModel
 */
class CampusRecruitingViewModel : BaseViewModel() {
    var selectedTab = 0
    var keyword = ""
    var campusJobs = listOf<String>()
    val totalCount = MutableLiveData<Int>()

    /**
     * 校园招聘岗位分页数据源
     */
    class InternPositionPagingSource(
        private val uuid: String,
        private val keyword: String?,
    ) : PagingSource<Int, CompanyCampusJob.Data>() {
        // The same fixed category is sent with every request.
        private val category: String = "全部"
        // This running count spans all pages and is reset on page 1, so a refresh starts over from
        // zero.
        private var loadedCount: Int = 0
        var onTotalCount: ((Int) -> Unit)? = null

        // A refresh always restarts at page 1, whatever the scroll position.
        override fun getRefreshKey(state: PagingState<Int, CompanyCampusJob.Data>): Int? {
            return 1
        }

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, CompanyCampusJob.Data> {
            val page = params.key ?: 1
            if (page == 1) {
                loadedCount = 0
            }
            return try {
                val response = companyApi.getCompanyInterns(
                    uuid,
                    keyword,
                    category,
                    1,
                    page,
                    params.loadSize
                )
                // A response that should not continue is turned into an exception, so the catch
                // below returns it as a load error.
                if (!response.isContinue()) {
                    throw ApiException(response.code, response.errorMsg)
                }
                val result = response.msg

                if (result == null) {
                    // A null body gives an empty page with no next key, which ends paging.
                    LoadResult.Page(listOf(), null, null)
                } else {
                    val total = result.total
                    onTotalCount?.invoke(total)
                    val list = result.list
                    loadedCount += list.size
                    // Example: total 25 with loadSize 10. Pages 1 and 2 bring loadedCount to 20,
                    // which is below 25, so the next key is 3. Page 3 returns 5 items, loadedCount
                    // reaches 25, and the next key is null. An empty list also stops paging even
                    // when the count is below total.
                    val nextPage = if (list.isNotEmpty() && loadedCount < total) {
                        page + 1
                    } else {
                        null
                    }
                    // The previous key is always null, so this source only pages forward.
                    LoadResult.Page(list, null, nextPage)
                }
            } catch (e: Throwable) {
                LoadResult.Error(e)
            }
        }
    }
}
