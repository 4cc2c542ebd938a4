package com.quavoro.routerproxy;

import androidx.annotation.Keep;

import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.support.Inject;
import com.xiaojinzi.component.support.ParameterSupport;

/**
 * Don't modify this
 */
@Keep
@ComponentGeneratedAnno
public final class RouterWxMinaActivity_inject implements Inject<RouterWxMinaActivity> {

    @Override
    public void injectService(RouterWxMinaActivity target) {

    }

    @Override
    public void injectAttrValue(
            RouterWxMinaActivity target
    ) {
        // Passes the launching intent's extras, which may be null. The overload below handles the
        // null case.
        injectAttrValue(target, target.getIntent().getExtras());
    }

    @Override
    public void injectAttrValue(
            RouterWxMinaActivity target
            ,
            android.os.Bundle bundle    ) {
        if (bundle == null) {
            return;
        }
        
        // Both keys fall back to the current field value, so "id" and "path" are only overwritten
        // when present.
        target.userName = ParameterSupport.getString(bundle, "id", target.userName);
        target.encodedPath = ParameterSupport.getString(bundle, "path", target.encodedPath);

    }

}
