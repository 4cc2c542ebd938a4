/*
 * Registers one route for the module with host "hrLogin". initMap stores a RouterBean that opens
 * SetIdentityActivity, keyed by the default scheme plus "://user/switch_identities".
 */
package com.xiaojinzi.component.impl;

import androidx.annotation.Keep;

import com.quavoro.hr_register.ui.other.SetIdentityActivity;
import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.bean.RouterBean;

import java.util.ArrayList;

/**
 * Don't modify this
 */
@Keep
@ComponentGeneratedAnno
public final class HrLoginRouterGenerated extends ModuleRouterImpl {


    @Override
    public String getHost() {
        return "hrLogin";
    }

    @Override
    public void initMap() {
        super.initMap();

        String defaultScheme = Component.getConfig().getDefaultScheme();

        {
            RouterBean routerBean = new RouterBean();
            routerBean.setDesc("切换身份");
            routerBean.setTargetClass(SetIdentityActivity.class);
            routerBean.setPageInterceptors(new ArrayList<>(0));
            // The key uses host "user", not the getHost() value, so it sits beside the app
            // module's routes that also use "user".
            routerBeanMap.put(defaultScheme + "://user/switch_identities", routerBean);
        }
    

    }

    

}
