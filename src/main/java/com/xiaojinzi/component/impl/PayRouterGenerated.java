package com.xiaojinzi.component.impl;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.quavoro.pay.ui.PayActivity;
import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.bean.PageInterceptorBean;
import com.xiaojinzi.component.bean.RouterBean;

import java.util.ArrayList;
import java.util.List;

/**
 * [模块pay]中的路由表管理器，不要手动修改此文件，因为这是自动生成的
 */
@Keep
@ComponentGeneratedAnno
final public class PayRouterGenerated extends ModuleRouterImpl {

    public PayRouterGenerated() {

    }

    @Override
    @NonNull
    public String getHost() {
        return "pay";
    }

    @Override
    public void initMap() {
        // The base setup runs before the route below is added.
        super.initMap();

        // 当前 app 默认的 schme
        String schme = Component.getConfig().getDefaultScheme();

        {
            RouterBean bean = new RouterBean();
            bean.setTargetClass(PayActivity.class);
            bean.setDesc("\u652f\u4ed8");
            {
                List<PageInterceptorBean> interceptors = new ArrayList(0);
                bean.setPageInterceptors(interceptors);
            }
            routerBeanMap.put(schme + "://" + "unit" + "/" + "pay",
                    bean);
        }
    }
}
