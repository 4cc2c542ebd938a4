package com.quavoro.tv.ui.selvatro.fragment

/**
 * What the hall asks the company page's input box to do (SelvaTroVM.postRequestInput): ask the
 * HR about an intern, @ a user, or just open the input.
 */
sealed class RequestInputInfo(val companyUuid: String) {
    class RequestAskHr(companyUuid: String, val internUuid: String, val internName: String) : RequestInputInfo(companyUuid)
    class RequestAtUser(companyUuid: String, val userUuid: String, val userName: String) : RequestInputInfo(companyUuid)
    class RequestInput(companyUuid: String, val isHr: Boolean) : RequestInputInfo(companyUuid)
}
