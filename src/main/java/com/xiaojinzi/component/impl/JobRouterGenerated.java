/*
 * Registers five routes for the module with host "job". initMap builds a RouterBean per page and
 * stores it in the inherited routerBeanMap under the configured default scheme plus a path. Four
 * routes carry empty interceptor lists. The position details route is the only one with a page
 * interceptor attached: PositionInfoInterceptor.
 */
package com.xiaojinzi.component.impl;

import androidx.annotation.Keep;

import com.quavoro.job.ui.home.campus.morecompany.MoreCompanyActivity;
import com.quavoro.job.ui.company.v2.CompanyDetailV2Activity;
import com.quavoro.job.ui.position.PositionInfoActivity;
import com.quavoro.job.ui.position.router.PositionInfoInterceptor;
import com.quavoro.job.ui.search.SearchActivity;
import com.quavoro.job.ui.wiki.PositionWikiActivity;
import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.bean.PageInterceptorBean;
import com.xiaojinzi.component.bean.RouterBean;

import java.util.ArrayList;

/**
 * Don't modify this
 */
@Keep
@ComponentGeneratedAnno
public final class JobRouterGenerated extends ModuleRouterImpl {


    @Override
    public String getHost() {
        return "job";
    }

    @Override
    public void initMap() {
        super.initMap();

        String defaultScheme = Component.getConfig().getDefaultScheme();

        {
            RouterBean routerBean = new RouterBean();
            routerBean.setDesc("职位百科");
            routerBean.setTargetClass(PositionWikiActivity.class);
            routerBean.setPageInterceptors(new ArrayList<>(0));
            routerBeanMap.put(defaultScheme + "://job/encyclopedia", routerBean);
        }
    

        {
            RouterBean routerBean = new RouterBean();
            routerBean.setDesc("");
            routerBean.setTargetClass(CompanyDetailV2Activity.class);
            routerBean.setPageInterceptors(new ArrayList<>(0));
            // The company details route opens the V2 activity class for "://job/company/details".
            routerBeanMap.put(defaultScheme + "://job/company/details", routerBean);
        }
    

        {
            RouterBean routerBean = new RouterBean();
            routerBean.setDesc("职位详情页");
            routerBean.setTargetClass(PositionInfoActivity.class);
            // Capacity 1 fits the single PageInterceptorBean added next through
            // getPageInterceptors().
            routerBean.setPageInterceptors(new ArrayList<>(1));
            // The interceptor is attached by class, with 0 as the first constructor argument,
            // rather than as an instance.
            routerBean.getPageInterceptors().add(new PageInterceptorBean(0, PositionInfoInterceptor.class));
            routerBeanMap.put(defaultScheme + "://job/intern/details", routerBean);
        }
    

        {
            RouterBean routerBean = new RouterBean();
            routerBean.setDesc("职位搜索");
            routerBean.setTargetClass(SearchActivity.class);
            routerBean.setPageInterceptors(new ArrayList<>(0));
            // This route's host segment is "home", not "job", so its key is scheme +
            // "://home/search" even though it is registered here.
            routerBeanMap.put(defaultScheme + "://home/search", routerBean);
        }
    

        {
            RouterBean routerBean = new RouterBean();
            routerBean.setDesc("");
            routerBean.setTargetClass(MoreCompanyActivity.class);
            routerBean.setPageInterceptors(new ArrayList<>(0));
            // Shares the "job/company" prefix with the details route but is a distinct key.
            routerBeanMap.put(defaultScheme + "://job/company/more", routerBean);
        }
    

    }

    

}
