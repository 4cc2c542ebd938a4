/*
 * Registers two routes, main and award, under the lowercase host task. After the parent's initMap,
 * each route is stored as a RouterBean with a target activity, an empty description and an empty
 * page-interceptor list.
 */
package com.xiaojinzi.component.impl;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.quavoro.tasksystem.ui.home.HomeActivity;
import com.quavoro.tasksystem.ui.myreward.MyRewardActivity;
import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.bean.PageInterceptorBean;
import com.xiaojinzi.component.bean.RouterBean;

import java.util.ArrayList;
import java.util.List;

/**
 * [模块Task]中的路由表管理器，不要手动修改此文件，因为这是自动生成的
 */
@Keep
@ComponentGeneratedAnno
final public class TaskRouterGenerated extends ModuleRouterImpl {

    public TaskRouterGenerated() {

    }

    @Override
    @NonNull
    public String getHost() {
        // Returns "Task" with a capital T, while the keys below are built from the literal "task".
        // The two strings differ only in case.
        return "Task";
    }

    @Override
    public void initMap() {
        super.initMap();

        // 当前 app 默认的 schme
        String schme = Component.getConfig().getDefaultScheme();

        {
            RouterBean bean = new RouterBean();
            bean.setTargetClass(HomeActivity.class);
            bean.setDesc("");
            {
                List<PageInterceptorBean> interceptors = new ArrayList(0);
                bean.setPageInterceptors(interceptors);
            }
            routerBeanMap.put(schme + "://" + "task" + "/" + "main",
                    bean);
        }

        {
            RouterBean bean = new RouterBean();
            bean.setTargetClass(MyRewardActivity.class);
            bean.setDesc("");
            {
                List<PageInterceptorBean> interceptors = new ArrayList(0);
                bean.setPageInterceptors(interceptors);
            }
            routerBeanMap.put(schme + "://" + "task" + "/" + "award",
                    bean);
        }
    }
}
