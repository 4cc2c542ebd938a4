/*
 * Registers four routes for the module with host "community". initMap reads the default scheme
 * once, then builds one RouterBean per page. Each bean has a target activity, a description string
 * and an empty interceptor list, and is put into the inherited routerBeanMap under scheme +
 * "://community/...".
 */
package com.xiaojinzi.component.impl;

import androidx.annotation.Keep;

import com.quavoro.community.ui.index.CommunityActivity;
import com.quavoro.community.ui.letterdetail.LetterDetailActivity;
import com.quavoro.community.ui.post.PostDetailActivity;
import com.quavoro.community.ui.treeholeletters.LettersActivity;
import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.bean.RouterBean;

import java.util.ArrayList;

/**
 * Don't modify this
 */
@Keep
@ComponentGeneratedAnno
public final class CommunityRouterGenerated extends ModuleRouterImpl {


    @Override
    public String getHost() {
        return "community";
    }

    @Override
    public void initMap() {
        super.initMap();

        String defaultScheme = Component.getConfig().getDefaultScheme();

        {
            RouterBean routerBean = new RouterBean();
            routerBean.setDesc("");
            routerBean.setTargetClass(LettersActivity.class);
            // An empty list with capacity 0, so no page interceptors are attached to this route.
            routerBean.setPageInterceptors(new ArrayList<>(0));
            routerBeanMap.put(defaultScheme + "://community/treehole/letters", routerBean);
        }
    

        {
            RouterBean routerBean = new RouterBean();
            routerBean.setDesc("求职社区首页");
            routerBean.setTargetClass(CommunityActivity.class);
            routerBean.setPageInterceptors(new ArrayList<>(0));
            routerBeanMap.put(defaultScheme + "://community/main", routerBean);
        }
    

        {
            RouterBean routerBean = new RouterBean();
            routerBean.setDesc("帖子详情");
            routerBean.setTargetClass(PostDetailActivity.class);
            routerBean.setPageInterceptors(new ArrayList<>(0));
            routerBeanMap.put(defaultScheme + "://community/details", routerBean);
        }
    

        {
            RouterBean routerBean = new RouterBean();
            routerBean.setDesc("");
            routerBean.setTargetClass(LetterDetailActivity.class);
            routerBean.setPageInterceptors(new ArrayList<>(0));
            // The two treehole paths share the "community/treehole" prefix but are separate keys,
            // so each maps to its own activity.
            routerBeanMap.put(defaultScheme + "://community/treehole/detail", routerBean);
        }
    

    }

    

}
