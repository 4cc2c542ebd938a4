/*
 * Declares the company blacklist endpoints: a keyword search that returns matching companies, and
 * a POST that submits a BlockCompanyRequest to shield companies.
 */
package com.quavoro.setting.ui.shieldcompany.search.data

import com.quavoro.httplibrary.AppResponse
import com.quavoro.setting.ui.shieldcompany.search.data.entities.BlockCompanyRequest
import com.quavoro.setting.ui.shieldcompany.search.data.entities.CompanySearched
import zalletra.annotation.Body
import zalletra.annotation.GET
import zalletra.annotation.POST
import zalletra.annotation.Query

interface APIs {

    /**
     * The keyword is sent as a query parameter, and the results come wrapped in AppResponse.
     */
    @GET("/api/interns/v3.0/company/black_list/search")
    suspend fun searchCompany(@Query("keyword") keyWord: String):  AppResponse<List<CompanySearched>>

    @POST("/api/interns/v3.0/company/black_list/shield")
    suspend fun blockCompanies(@Body list: BlockCompanyRequest): AppResponse<Any?>
}
