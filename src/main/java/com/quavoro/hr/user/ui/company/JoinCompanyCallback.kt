/*
 * Serves as one callback whose branch is picked by the type code, and target is cast differently
 * in each branch. Code 0 handles a successful join on JoinCompanyActivity, and code 1 shows an
 * UpperLimitTipDialog. Any other code treats target as a no-argument function and calls it after
 * casting the value to View.
 */
package com.quavoro.hr.user.ui.company

import android.content.Intent
import android.view.View
import com.quavoro.hr.user.model.NewCompanyModel
import com.quavoro.hr.user.ui.dialog.UpperLimitTipDialog
import com.quavoro.hr.user.ui.intern.PostJobActivity
import com.quavoro.hr.user.user.HrUserManager

class JoinCompanyCallback (private val target: Any, private val type: Int) : Function1<Any?, Unit> {
  override fun invoke(value: Any?) {
    when(type) {
      0 -> {
        val newCompany = value as NewCompanyModel?
        val joinCompanyActivity = target as JoinCompanyActivity
        if (newCompany != null) {
          // A roleType of 0 gives userStatus 5, and any other roleType gives 4. The company id and
          // the token are set after this.
          HrUserManager.getLoginUserInfo().userStatus = if (HrUserManager.getLoginUserInfo().roleType != 0) 4 else 5
          HrUserManager.getLoginUserInfo().companyId = joinCompanyActivity.companyInfo?.companyId.toString()
          HrUserManager.updateToken(newCompany.token)
          val intent = Intent(joinCompanyActivity, PostJobActivity::class.java)
          joinCompanyActivity.startActivity(intent)
        }
      }
      1 -> {
        val message = value as String?
        UpperLimitTipDialog(target as JoinCompanyActivity, message!!).show()
      }
      else -> {
        value as View
        @Suppress("UNCHECKED_CAST")
        (target as Function0<Unit>).invoke()
      }
    }
  }
}
