package com.xiaojinzi.component.impl;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.quavoro.setting.ui.account.AccountSettingActivity;
import com.quavoro.setting.ui.home.SettingActivity;
import com.quavoro.setting.ui.msgnotify.MsgNotifySettingActivity;
import com.quavoro.setting.ui.push.PushSettingActivity;
import com.quavoro.setting.ui.shieldcompany.ShieldCompanyActivity;
import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.bean.PageInterceptorBean;
import com.xiaojinzi.component.bean.RouterBean;

import java.util.ArrayList;
import java.util.List;

/**
 * [模块setting]中的路由表管理器，不要手动修改此文件，因为这是自动生成的
 */
@Keep
@ComponentGeneratedAnno
final public class SettingRouterGenerated extends ModuleRouterImpl {

    public SettingRouterGenerated() {

    }

    @Override
    @NonNull
    public String getHost() {
        // This matches the host literal that every key in initMap uses.
        return "setting";
    }

    @Override
    public void initMap() {
        // The parent's setup runs first, before these entries are put.
        super.initMap();

        // 当前 app 默认的 schme
        String schme = Component.getConfig().getDefaultScheme();

        {
            RouterBean bean = new RouterBean();
            bean.setTargetClass(SettingActivity.class);
            bean.setDesc("\u8bbe\u7f6e\u9996\u9875");
            {
                List<PageInterceptorBean> interceptors = new ArrayList(0);
                bean.setPageInterceptors(interceptors);
            }
            routerBeanMap.put(schme + "://" + "setting" + "/" + "main",
                    bean);
        }

        {
            RouterBean bean = new RouterBean();
            bean.setTargetClass(PushSettingActivity.class);
            bean.setDesc("\u63a8\u9001\u8bbe\u7f6e");
            {
                List<PageInterceptorBean> interceptors = new ArrayList(0);
                bean.setPageInterceptors(interceptors);
            }
            routerBeanMap.put(schme + "://" + "setting" + "/" + "push",
                    bean);
        }

        {
            RouterBean bean = new RouterBean();
            bean.setTargetClass(ShieldCompanyActivity.class);
            bean.setDesc("\u516c\u53f8\u5c4f\u853d");
            {
                List<PageInterceptorBean> interceptors = new ArrayList(0);
                bean.setPageInterceptors(interceptors);
            }
            routerBeanMap.put(schme + "://" + "setting" + "/" + "shielding_company",
                    bean);
        }

        {
            RouterBean bean = new RouterBean();
            bean.setTargetClass(AccountSettingActivity.class);
            // This route's description is the empty string.
            bean.setDesc("");
            {
                List<PageInterceptorBean> interceptors = new ArrayList(0);
                bean.setPageInterceptors(interceptors);
            }
            routerBeanMap.put(schme + "://" + "setting" + "/" + "account_setting",
                    bean);
        }

        {
            RouterBean bean = new RouterBean();
            bean.setTargetClass(MsgNotifySettingActivity.class);
            bean.setDesc("\u6d88\u606f\u901a\u77e5");
            {
                List<PageInterceptorBean> interceptors = new ArrayList(0);
                bean.setPageInterceptors(interceptors);
            }
            routerBeanMap.put(schme + "://" + "setting" + "/" + "notify",
                    bean);
        }
    }
}
