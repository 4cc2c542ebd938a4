/*
 * Registers the single route of the module with host "calendar". initMap adds a RouterBean that
 * opens CalendarHomeActivity, keyed by the configured default scheme plus "://calendar/main".
 */
package com.xiaojinzi.component.impl;

import androidx.annotation.Keep;

import com.quavoro.calendar.ui.home.CalendarHomeActivity;
import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.bean.RouterBean;

import java.util.ArrayList;

/**
 * Don't modify this
 */
@Keep
@ComponentGeneratedAnno
public final class CalendarRouterGenerated extends ModuleRouterImpl {


    @Override
    public String getHost() {
        return "calendar";
    }

    @Override
    public void initMap() {
        super.initMap();

        // The scheme is read from the global Component config each time initMap runs, so the key
        // follows whatever scheme that config holds then.
        String defaultScheme = Component.getConfig().getDefaultScheme();

        {
            RouterBean routerBean = new RouterBean();
            routerBean.setDesc("日历主页");
            routerBean.setTargetClass(CalendarHomeActivity.class);
            routerBean.setPageInterceptors(new ArrayList<>(0));
            routerBeanMap.put(defaultScheme + "://calendar/main", routerBean);
        }
    

    }

    

}
