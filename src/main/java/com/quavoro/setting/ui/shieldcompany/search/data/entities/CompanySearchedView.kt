/*
 * Holds one searched company for display, with a mutable isChecked selection flag beside its fixed
 * shield status.
 */
package com.quavoro.setting.ui.shieldcompany.search.data.entities

data class CompanySearchedView(
    val companyUuid: String,
    val companyName: String,
    val simpleName: String,
    val isShield: Boolean,
    var isChecked: Boolean,
)
