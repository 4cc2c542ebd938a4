/*
 * Gives each report target the string value stored with its constant.
 */
package com.quavoro.job.ui.report

enum class ReportType(val value: String) {
    INTERN("intern"),
    COMPANY("company")
}
