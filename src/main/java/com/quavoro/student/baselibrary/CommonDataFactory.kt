/*
 * Fetches the version-2 company and intern filter lists from the search-filter endpoint on the IO
 * dispatcher and replaces the matching Room table with each. Each call launches its own coroutine
 * in the caller's scope. A null message body ends that job without touching the database.
 */
package com.quavoro.student.baselibrary

import kotlinx.coroutines.CoroutineScope
import com.quavoro.ktutils.core.launchCatch
import com.quavoro.student.baselibrary.api.api
import com.quavoro.student.baselibrary.db.StudentDatabase
import com.quavoro.student.baselibrary.db.filter.company.CompanyFilterV2Model
import com.quavoro.student.baselibrary.db.filter.intern.InternFilterV2Model
import kotlinx.coroutines.Dispatchers

object CommonDataFactory {
    fun refreshCompanyFilterV2(scope: CoroutineScope) {
        scope.launchCatch(Dispatchers.IO) {
            val models = api.searchFilter("company", 2).msg ?: return@launchCatch
            // Copies each network model into a table entity, into a list presized to the response
            // length.
            val entities = models.mapTo(ArrayList(models.size)) { model ->
                CompanyFilterV2Model(model.data, model.desc, model.intention, model.key)
            }
            StudentDatabase.instance.companyFilterDao().refresh(entities)
        }
    }

    fun refreshInternFilterV2(scope: CoroutineScope) {
        scope.launchCatch(Dispatchers.IO) {
            val models = api.searchFilter("intern", 2).msg ?: return@launchCatch
            val entities = models.mapTo(ArrayList(models.size)) { model ->
                InternFilterV2Model(model.data, model.desc, model.intention, model.key)
            }
            StudentDatabase.instance.internFilterDao().refresh(entities)
        }
    }
}
