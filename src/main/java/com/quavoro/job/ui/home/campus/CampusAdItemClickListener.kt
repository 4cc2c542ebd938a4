/*
 * Implements CampusAdapter's ad item click listener for the given campus fragment.
 */
package com.quavoro.job.ui.home.campus

import com.quavoro.job.ui.home.campus.paging.CampusAdapter

internal class CampusAdItemClickListener(override val fragment: CampusRecruitmentFragment) : CampusAdapter.OnAdItemClickListener
