/*
 * Builds a page-change callback bound to the given indicator view. Type code 0 creates one
 * callback class and any other code creates the other.
 */
package indicator;

import com.zhpan.indicator.base.BaseIndicatorView;
import com.zhpan.indicator.base.BaseIndicatorView$mOnPageChangeCallback$2$1;
import com.zhpan.indicator.base.BaseIndicatorView$mOnPageChangeCallback1$2$1;

import kotlin.jvm.functions.Function0;

public final class PageChangeCallbackFactory implements Function0 {
    public final int type;
    public final BaseIndicatorView view;

    public PageChangeCallbackFactory(BaseIndicatorView baseIndicatorView, int i) {
        this.type = i;
        this.view = baseIndicatorView;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        BaseIndicatorView baseIndicatorView = this.view;
        switch (this.type) {
            case 0:
                int i = BaseIndicatorView.OooOOo0;
                // Each invoke returns a new object, so a caller that needs a single shared
                // instance has to keep the first result.
                return new BaseIndicatorView$mOnPageChangeCallback$2$1(baseIndicatorView);
            default:
                int i2 = BaseIndicatorView.OooOOo0;
                return new BaseIndicatorView$mOnPageChangeCallback1$2$1(baseIndicatorView);
        }
    }
}
