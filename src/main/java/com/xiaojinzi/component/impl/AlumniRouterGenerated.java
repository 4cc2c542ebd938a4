/*
 * Registers one route for the module whose host is "alumni". initMap builds a RouterBean that
 * opens AlumniActivity with no page interceptors and stores it in the inherited routerBeanMap.
 */
package com.xiaojinzi.component.impl;

import androidx.annotation.Keep;

import com.quavoro.alumni.ui.alumni.AlumniActivity;
import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.bean.RouterBean;

import java.util.ArrayList;

/**
 * Don't modify this
 */
@Keep
@ComponentGeneratedAnno
public final class AlumniRouterGenerated extends ModuleRouterImpl {


    @Override
    public String getHost() {
        return "alumni";
    }

    @Override
    public void initMap() {
        super.initMap();

        String defaultScheme = Component.getConfig().getDefaultScheme();

        {
            RouterBean routerBean = new RouterBean();
            routerBean.setDesc("");
            routerBean.setTargetClass(AlumniActivity.class);
            routerBean.setPageInterceptors(new ArrayList<>(0));
            routerBeanMap.put(defaultScheme + "://job/alumni_pilotage", routerBean);
        }
    

    }

    

}
