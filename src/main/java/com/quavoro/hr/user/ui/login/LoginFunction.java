/*
 * Performs one of two login-screen actions by type code. Code 0 inflates the student-login view
 * and returns its binding, and any other code starts the login and returns Unit.
 */
package com.quavoro.hr.user.ui.login;

import android.view.View;

import com.quavoro.hr.user.R;
import com.quavoro.hr.user.databinding.HrLoginViewStudentLoginBinding;
import com.quavoro.ktutils.view.ViewExtKt;
import com.quavoro.shape.widget.ShapeTextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoginFunction implements Function0 {
    public final int type;
    public final HrLoginActivity activity;

    public LoginFunction(HrLoginActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        HrLoginActivity hrLoginActivity = this.activity;
        switch (this.type) {
            case 0:
                // Inflated against the title bar with attachToRoot false, so layout params come
                // from that parent but the view is not added to it; adding it is left to whoever
                // uses the binding.
                View rootView = hrLoginActivity.getLayoutInflater().inflate(R.layout.hr_login_view_student_login, hrLoginActivity.getViewBinding().titleBar, false);
                if (rootView == null) {
                    throw new NullPointerException("rootView");
                }
                ShapeTextView shapeTextView = (ShapeTextView) rootView;
                HrLoginViewStudentLoginBinding hrLoginViewStudentLoginBinding = new HrLoginViewStudentLoginBinding(shapeTextView);
                // Clicks on the view go to an HrLoginActionHandler of type 4 on the same activity.
                ViewExtKt.onClick(shapeTextView, new HrLoginActionHandler(hrLoginActivity, 4));
                return hrLoginViewStudentLoginBinding;
            default:
                hrLoginActivity.login();
                return Unit.INSTANCE;
        }
    }
}
