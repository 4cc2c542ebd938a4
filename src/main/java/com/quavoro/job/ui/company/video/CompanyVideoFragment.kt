package com.quavoro.job.ui.company.video

import androidx.fragment.app.Fragment

/**
 * The company page's video tab ("tv", shown when the company has recorded talks). A plain tab: the
 * talks' list and player belong to the tv part.
 */
class CompanyVideoFragment : Fragment()
