/*
 * Declares an empty class with no members or behavior.
 */
package com.quavoro.job.ui.company.campusrecruiting.viewbinder

class CampusRecruitingViewBinderHolder
