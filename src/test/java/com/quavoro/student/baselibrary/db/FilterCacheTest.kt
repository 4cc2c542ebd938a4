package com.quavoro.student.baselibrary.db

import com.quavoro.run.AppProcess
import com.quavoro.student.baselibrary.db.filter.company.CompanyFilterV2Model
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The students' filter cache (the company and intern filter options the filter popups list): a
 * refresh replaces the stored options in one go, and the stored lists come back as they were sent.
 */
@RunWith(RobolectricTestRunner::class)
class FilterCacheTest {
    @Test
    fun aRefreshReplacesTheStoredFilterOptions() {
        AppProcess.start()
        val dao = StudentDatabase.instance.companyFilterDao()
        runBlocking {
            dao.refresh(arrayListOf(CompanyFilterV2Model(listOf("15-50人"), "公司规模", 0, "scale")))
            dao.refresh(arrayListOf(
                CompanyFilterV2Model(listOf("15-50人", "2000人以上"), "公司规模", 0, "scale"),
                CompanyFilterV2Model(null, "行业", 1, "industry"),
            ))
        }
        val stored = runBlocking { dao.observeAll().first() }
        assertEquals(listOf("scale", "industry"), stored.map { it.key })
        assertEquals(listOf("15-50人", "2000人以上"), stored[0].data)
    }
}
