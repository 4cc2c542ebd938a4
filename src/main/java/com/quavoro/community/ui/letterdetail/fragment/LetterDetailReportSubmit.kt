/*
 * Sends the report, then toasts; a thrown request skips the toast.
 */
package com.quavoro.community.ui.letterdetail.fragment

import com.quavoro.community.api.privateApi
import com.quavoro.community.model.request.PrivateReportRequest

suspend fun LetterDetailFragmentVM.submitReport(request: PrivateReportRequest) {
    privateApi.reportLetter(request)
    showToast("已举报，树洞执法小队收到后会尽快处理")
}
