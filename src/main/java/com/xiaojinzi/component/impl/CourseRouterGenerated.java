/*
 * Registers one route under the "course" host. initMap maps the configured default scheme plus
 * "://course/gift" to a RouterBean that opens GiftActivity without page interceptors.
 */
package com.xiaojinzi.component.impl;

import androidx.annotation.Keep;

import com.quavoro.course.ui.gift.GiftActivity;
import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.bean.RouterBean;

import java.util.ArrayList;

/**
 * Don't modify this
 */
@Keep
@ComponentGeneratedAnno
public final class CourseRouterGenerated extends ModuleRouterImpl {


    @Override
    public String getHost() {
        return "course";
    }

    @Override
    public void initMap() {
        // The base class's initMap runs first, before this module's entry is put into the
        // inherited routerBeanMap.
        super.initMap();

        String defaultScheme = Component.getConfig().getDefaultScheme();

        {
            RouterBean routerBean = new RouterBean();
            routerBean.setDesc("");
            routerBean.setTargetClass(GiftActivity.class);
            routerBean.setPageInterceptors(new ArrayList<>(0));
            routerBeanMap.put(defaultScheme + "://course/gift", routerBean);
        }
    

    }

    

}
