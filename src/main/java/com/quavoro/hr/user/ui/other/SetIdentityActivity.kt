/*
 * Lets the user switch between the recruiting and job-seeking roles. It registers a logout
 * listener and pads the root view by the system bar insets. It then picks the status text, icon
 * and confirm action from whether an HR token is stored. Each click goes to a
 * SetIdentityClickHandler, whose flag selects going back, switching to job seeker, or switching to
 * recruiter.
 */
package com.quavoro.hr.user.ui.other

import android.graphics.Color
import android.os.Bundle
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.activity.enableEdgeToEdge
import com.quavoro.hr.baselibrary.view.activity.HRBindingActivity
import com.quavoro.hr.user.R
import com.quavoro.hr.user.databinding.HrLoginActivitySetIdentityBinding
import com.quavoro.hr.user.ui.home.HrLoginHomeLogoutListener
import com.quavoro.hr.user.user.HrUserManager
import com.quavoro.httplibrary.hr.HRHttpManager
import com.quavoro.ktutils.core.setBackgroundColor
import com.quavoro.ktutils.view.onClick
import com.xiaojinzi.component.anno.RouterAnno

@RouterAnno(
    host = "user" ,
    path = "switch_identities", desc = "切换身份"
)
 class SetIdentityActivity : HRBindingActivity<HrLoginActivitySetIdentityBinding>(true) {

    override fun initView() {
        HrUserManager.addLogoutListener(HrLoginHomeLogoutListener(this,1))
    }

    override fun initData(savedInstanceState: Bundle?) {
        setBackgroundColor(Color.WHITE)
        enableEdgeToEdge()
        viewBinding.root.apply {
            // Insets can still be null before the view is attached, so the padding is retried once
            // in a posted runnable; if they are still null it is skipped, and the listener below
            // covers later insets.
            if(this.rootWindowInsets == null){
                this.post {
                    if(this.rootWindowInsets == null){
                        return@post
                    }
                    val systemBars = WindowInsetsCompat.toWindowInsetsCompat(this.rootWindowInsets)
                        .getInsets(WindowInsetsCompat.Type.systemBars())
                    this.setPadding(this.paddingLeft, systemBars.top, this.paddingRight, systemBars.bottom)
                }
            }else{
                val systemBars = WindowInsetsCompat.toWindowInsetsCompat(this.rootWindowInsets)
                    .getInsets(WindowInsetsCompat.Type.systemBars())
                this.setPadding(this.paddingLeft, systemBars.top, this.paddingRight, systemBars.bottom)
            }
        }
        // Reapplies the top and bottom bar insets whenever new ones arrive, while left and right
        // padding keep their layout values; returning the insets unconsumed lets child views see
        // them too.
        ViewCompat.setOnApplyWindowInsetsListener(viewBinding.root){ v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(v.paddingLeft, systemBars.top, v.paddingRight, systemBars.bottom)
            insets
        }
        viewBinding.titleBar.addBackButton().onClick(SetIdentityClickHandler(this,0))
        // A non-empty token means the user is in recruiter mode, so the button gets flag 1 (switch
        // to job seeker); otherwise it gets flag 2 (open the HR login).
        if(HRHttpManager.getToken().isNotEmpty()){
            //hr
            viewBinding.infoText.text = "当前状态：我要招人"
            viewBinding.iconImage.setBackgroundResource(R.drawable.hr_user_icon_worker)
            viewBinding.confirmButton.text = "切换至我要找工作"
            viewBinding.confirmButton.onClick(SetIdentityClickHandler(this,1))
        }else{
            //worker
            viewBinding.infoText.text = "当前状态：我要找工作"
            viewBinding.iconImage.setBackgroundResource(R.drawable.hr_user_icon_hr)
            viewBinding.confirmButton.text = "切换至我要招人"
            viewBinding.confirmButton.onClick(SetIdentityClickHandler(this,2))
        }
    }

    override fun inflateViewBinding(): HrLoginActivitySetIdentityBinding {
        return HrLoginActivitySetIdentityBinding.inflate(layoutInflater)
    }

    companion object
}
