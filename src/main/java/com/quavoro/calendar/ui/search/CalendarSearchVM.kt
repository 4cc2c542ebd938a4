/*
 * Loads calendar task search results for a keyword page by page and flags the first task dated
 * before today so the list can show a divider. The dividerShown flag is shared by every
 * SearchPageResource and is reset when a page is fetched without a cursor.
 */
package com.quavoro.calendar.ui.search

import com.quavoro.baselibrary.paging.AppResponsePagingSource
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.calendar.api.calendarApi
import com.quavoro.calendar.model.CalendarTaskResponse
import com.quavoro.httplibrary.AppResponse
import com.quavoro.httplibrary.PageResponse
import com.quavoro.ktutils.core.parseToCalendar
import java.util.Calendar

/**
 * Top-level, so one flag serves every search source; once an item is flagged, later pages flag
 * nothing more.
 */
private var dividerShown = false
private val today: Calendar = Calendar.getInstance()

class CalendarSearchVM : BaseViewModel() {

    class SearchPageResource(val keywords: String): AppResponsePagingSource<CalendarTaskResponse>() {

        override suspend fun fetchPage(
            cursor: String?,
            pageSize: Int
        ): AppResponse<PageResponse<List<CalendarTaskResponse>>> {
            // A null cursor means the first page, so the flag is cleared for the new search.
            if (cursor == null) {
                dividerShown = false
            }
            val response = calendarApi.searchCalendar(keywords, "20", cursor)
            // Only the first item dated before today is flagged, once per search
            if (!dividerShown) {
                (response.data as PageResponse<*>?)?.apply {
                    (items as List<CalendarTaskResponse>?)?.apply {
                        firstOrNull {
                            it.time.parseToCalendar("yyyy.MM.dd").time < today.time
                        }?.let {
                            dividerShown = true
                            it.isHistoricalDivider = true
                        }
                    }
                }
            }

            return response
        }

    }

}
