package com.xiaojinzi.component.impl;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.quavoro.tv.router.LittleInterceptor;
import com.quavoro.tv.router.LiveInterceptor;
import com.quavoro.tv.ui.little.LittleListActivity;
import com.quavoro.tv.ui.little.LittleLiveActivity;
import com.quavoro.tv.ui.live.LiveActivity;
import com.quavoro.tv.ui.search.TVSearchActivity;
import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.bean.PageInterceptorBean;
import com.xiaojinzi.component.bean.RouterBean;

import java.util.ArrayList;
import java.util.List;

/**
 * [模块tv]中的路由表管理器，不要手动修改此文件，因为这是自动生成的
 */
@Keep
@ComponentGeneratedAnno
final public class TvRouterGenerated extends ModuleRouterImpl {

    public TvRouterGenerated() {

    }

    @Override
    @NonNull
    public String getHost() {
        // Returns "tv", but every key below uses the literal host live.
        return "tv";
    }

    @Override
    public void initMap() {
        super.initMap();

        // 当前 app 默认的 schme
        String schme = Component.getConfig().getDefaultScheme();

        {
            RouterBean bean = new RouterBean();
            bean.setTargetClass(LiveActivity.class);
            bean.setDesc("\u76f4\u64ad");
            {
                // A one-slot list holding a single PageInterceptorBean built from 0 and
                // LiveInterceptor, attached only to the live/details route.
                List<PageInterceptorBean> interceptors = new ArrayList(1);
                interceptors.add(new PageInterceptorBean(0, LiveInterceptor.class));
                bean.setPageInterceptors(interceptors);
            }
            routerBeanMap.put(schme + "://" + "live" + "/" + "details",
                    bean);
        }

        {
            RouterBean bean = new RouterBean();
            bean.setTargetClass(LittleListActivity.class);
            bean.setDesc("\u79fb\u52a8\u76f4\u64ad\u5217\u8868\u9875");
            {
                List<PageInterceptorBean> interceptors = new ArrayList(0);
                bean.setPageInterceptors(interceptors);
            }
            // lite/main and lite/details are separate keys with different targets and interceptor
            // lists.
            routerBeanMap.put(schme + "://" + "live" + "/" + "lite/main",
                    bean);
        }

        {
            RouterBean bean = new RouterBean();
            bean.setTargetClass(LittleLiveActivity.class);
            bean.setDesc("\u79fb\u52a8\u76f4\u64ad\u9875");
            {
                // A one-slot list whose single PageInterceptorBean, built from 0 and
                // LittleInterceptor, applies only to the lite/details route.
                List<PageInterceptorBean> interceptors = new ArrayList(1);
                interceptors.add(new PageInterceptorBean(0, LittleInterceptor.class));
                bean.setPageInterceptors(interceptors);
            }
            routerBeanMap.put(schme + "://" + "live" + "/" + "lite/details",
                    bean);
        }

        {
            RouterBean bean = new RouterBean();
            bean.setTargetClass(TVSearchActivity.class);
            bean.setDesc("TV\u641c\u7d22");
            {
                List<PageInterceptorBean> interceptors = new ArrayList(0);
                bean.setPageInterceptors(interceptors);
            }
            routerBeanMap.put(schme + "://" + "live" + "/" + "search",
                    bean);
        }
    }
}
