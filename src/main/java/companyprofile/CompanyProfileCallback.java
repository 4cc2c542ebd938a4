/*
 * Serves a company profile layout as one of two callbacks, chosen by type code. Code 0 forwards a
 * clicked View to the layout's expand handler. Any other code takes an item count and shows the
 * expand icon only when that count is above three.
 */
package companyprofile;

import android.view.View;

import com.quavoro.job.ui.company.v2.widget.CompanyProfileLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CompanyProfileCallback implements Function1 {
    public final int type;
    public final CompanyProfileLayout layout;

    public CompanyProfileCallback(CompanyProfileLayout companyProfileLayout, int i) {
        this.type = i;
        this.layout = companyProfileLayout;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                CompanyProfileLayout.onExpandClick(this.layout, (View) obj);
                return Unit.INSTANCE;
            default:
                int intValue = ((Integer) obj).intValue();
                CompanyProfileLayout companyProfileLayout2 = this.layout;
                // 0 is View.VISIBLE and 8 is View.GONE. For example, a count of 4 shows the icon,
                // while 3 hides it.
                companyProfileLayout2.expandIcon.setVisibility(intValue > 3 ? 0 : 8);
                return Unit.INSTANCE;
        }
    }
}
