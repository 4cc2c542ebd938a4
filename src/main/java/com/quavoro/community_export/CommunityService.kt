/*
 * Contract for handing out two notice screens as fragments: community and private.
 */
package com.quavoro.community_export

import androidx.fragment.app.Fragment

interface CommunityService {
    fun getCommunityNoticeFragment(): Fragment

    fun getPrivateNoticeFragment(): Fragment
}
