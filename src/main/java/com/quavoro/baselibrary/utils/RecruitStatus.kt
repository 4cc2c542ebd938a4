package com.quavoro.baselibrary.utils

/**
 * A position's pay line as the lists show it: "停止招聘" for an overdue or offline position, "已失效"
 * for a removed one; otherwise the given text when there is one, else the daily pay range
 * ("100-200/天", one value when both ends agree, "面议" when none is given).
 */
fun formatRecruitStatus(minPay: Int, maxPay: Int, status: String?, payText: String?): String =
    when (status) {
        "overdue", "offline" -> "停止招聘"
        "destroy" -> "已失效"
        else -> payText.takeIf { !it.isNullOrBlank() }
            ?: if (maxPay == 0) "面议"
            else if (minPay == maxPay) "$maxPay/天"
            else "$minPay-$maxPay/天"
    }
