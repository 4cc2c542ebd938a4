/*
 * Registers one shared CommunityService instance whose two methods each return a new fragment: one
 * for community notices and one for private notices.
 */
package com.quavoro.community.service

import androidx.fragment.app.Fragment
import com.quavoro.community.ui.notice.fragment.CommunityNoticeFragment
import com.quavoro.community.ui.notice.fragment.PrivateNoticeFragment
import com.quavoro.community_export.CommunityService
import com.xiaojinzi.component.anno.ServiceAnno

@ServiceAnno(
    value = [CommunityService::class],
    singleTon = true,
)
class CommunityServiceImpl : CommunityService {

    override fun getCommunityNoticeFragment(): Fragment {
        return CommunityNoticeFragment()
    }

    override fun getPrivateNoticeFragment(): Fragment {
        return PrivateNoticeFragment()
    }
}
