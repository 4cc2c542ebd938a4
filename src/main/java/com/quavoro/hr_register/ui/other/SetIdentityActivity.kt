/*
 * Screen, also reachable through the user/switch_identities route, that shows the current role
 * from RoleSwitcher and offers a switch to the other role. A recruiter clears the stored role and
 * moves to the general login, while a job seeker moves to the HR login. In both branches the
 * screen finishes after starting the next screen.
 */
package com.quavoro.hr_register.ui.other

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.quavoro.authentication.ui.login.LoginActivity
import com.quavoro.baselibrary.view.activity.BaseActivity
import com.quavoro.hr_register.R
import com.quavoro.hr_register.ui.login.HrLoginActivity
import com.quavoro.ktutils.core.StatusBarUtils
import com.quavoro.ktutils.view.onClick
import com.xiaojinzi.component.anno.RouterAnno
import role.RoleSwitcher
import databinding.ActivitySetIdentityBinding

@RouterAnno(
    path = "switch_identities",
    host = "user",
    desc = "切换身份"
)
class SetIdentityActivity : BaseActivity<ActivitySetIdentityBinding>(true) {

    companion object {
        fun start(context: Context) {
            val starter = Intent(context, SetIdentityActivity::class.java)
            context.startActivity(starter)
        }
    }
    override fun inflateBinding() = ActivitySetIdentityBinding.inflate(layoutInflater)

    override fun initData() {
        // finish is handed to RoleSwitcher as a callback rather than run now, so the screen stays
        // open until RoleSwitcher calls it.
        RoleSwitcher.runOnBack {
           finish()
        }
    }


    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtils.setStatusBarTransparent(this)
        StatusBarUtils.setStatusBarPadding(this)
        binding.titleBar.root.onClick {
            finish()
        }
        //是否是 招聘端
        if (RoleSwitcher.isRecruiter()) {
            //我要招人
            binding.tvCurrentStatus.text = "当前状态：我要招人"
            binding.llIdentity.setBackgroundResource(R.drawable.bg_identity_hire)
            binding.btnConform.text = "切换至我要找工作"

            binding.btnConform.onClick {
                // Only the recruiter branch clears the role; the job-seeker branch keeps it while
                // the HR login opens.
                RoleSwitcher.clearRole()
                LoginActivity.start(this)
                finish()
            }
        } else {
            //我要找工作
            binding.tvCurrentStatus.text = "当前状态：我要找工作"
            binding.llIdentity.setBackgroundResource(R.drawable.bg_identity_job)
            binding.btnConform.text = "切换至我要招人"

            binding.btnConform.onClick {
                HrLoginActivity.start(this)
                finish()
            }
        }

    }
}
