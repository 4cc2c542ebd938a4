/*
 * Registers fourteen routes for the module with host "app". initMap reads the default scheme once
 * and adds one RouterBean per path to the inherited routerBeanMap. Nine beans name a target
 * activity class directly. The other five carry a CustomerIntentCall that gets an Intent from a
 * HomeActivity.Companion factory, built from the RouterRequest, with a different factory for each
 * of the user, course, live, home and message main routes. Every bean gets an empty
 * page-interceptor list, and most keys use a host other than "app".
 */
package com.xiaojinzi.component.impl;

import android.content.Intent;

import androidx.annotation.Keep;

import com.quavoro.activity.home.HomeActivity;
import com.quavoro.activity.job.campusposition.CampusPositionActivity;
import com.quavoro.activity.job.chooseexpectjob.ChooseExpectJobActivity;
import com.quavoro.activity.mine.careerobjective.EditCareerObjectiveActivity;
import com.quavoro.activity.mine.careerstatus.CareerStatusActivity;
import com.quavoro.activity.mine.collection.MineCollectionActivity;
import com.quavoro.activity.mine.feedback.opinion.OpinionActivity;
import com.quavoro.activity.start.ChooseAreaActivity;
import com.quavoro.activity.webview.WebActivity;
import com.quavoro.routerproxy.RouterWxMinaActivity;
import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.bean.RouterBean;
import com.xiaojinzi.component.support.CustomerIntentCall;

import java.util.ArrayList;

/**
 * Don't modify this
 */
@Keep
@ComponentGeneratedAnno
public final class AppRouterGenerated extends ModuleRouterImpl {


    @Override
    public String getHost() {
        return "app";
    }

    @Override
    public void initMap() {
        super.initMap();

        String defaultScheme = Component.getConfig().getDefaultScheme();

        {
            RouterBean routerBean = new RouterBean();
            routerBean.setDesc("");
            // No target class is set for this route. The callback builds the Intent from the
            // incoming request, and any exception it throws is declared to propagate to whoever
            // calls get.
            routerBean.setCustomerIntentCall(new CustomerIntentCall() {
                @Override
                public Intent get(final RouterRequest customerIntentCallRequest) throws java.lang.Exception {
                    // createUserMainIntent receives the whole RouterRequest, so whatever the
                    // request carries is available to it.
                    return HomeActivity.Companion.createUserMainIntent(customerIntentCallRequest);
                }
            });
            // An empty list with capacity 0, so this route attaches no page interceptors.
            routerBean.setPageInterceptors(new ArrayList<>(0));
            routerBeanMap.put(defaultScheme + "://user/main", routerBean);
        }
    

        {
            RouterBean routerBean = new RouterBean();
            routerBean.setDesc("");
            routerBean.setTargetClass(ChooseAreaActivity.class);
            routerBean.setPageInterceptors(new ArrayList<>(0));
            // Here the host segment "app" matches getHost(), unlike most keys in this file.
            routerBeanMap.put(defaultScheme + "://app/ChooseArea", routerBean);
        }
    

        {
            RouterBean routerBean = new RouterBean();
            routerBean.setDesc("每日校招");
            routerBean.setTargetClass(CampusPositionActivity.class);
            routerBean.setPageInterceptors(new ArrayList<>(0));
            // A direct target-class route: the bean names CampusPositionActivity instead of
            // holding a callback that builds the Intent.
            routerBeanMap.put(defaultScheme + "://other/campus", routerBean);
        }
    

        {
            RouterBean routerBean = new RouterBean();
            routerBean.setDesc("");
            routerBean.setTargetClass(EditCareerObjectiveActivity.class);
            routerBean.setPageInterceptors(new ArrayList<>(0));
            routerBeanMap.put(defaultScheme + "://user/expect", routerBean);
        }
    

        {
            RouterBean routerBean = new RouterBean();
            routerBean.setDesc("");
            routerBean.setCustomerIntentCall(new CustomerIntentCall() {
                @Override
                public Intent get(final RouterRequest customerIntentCallRequest) throws java.lang.Exception {
                    // Same pattern as the user main route, but the intent comes from
                    // createCourseMainIntent for the "course/main" path.
                    return HomeActivity.Companion.createCourseMainIntent(customerIntentCallRequest);
                }
            });
            routerBean.setPageInterceptors(new ArrayList<>(0));
            routerBeanMap.put(defaultScheme + "://course/main", routerBean);
        }
    

        {
            RouterBean routerBean = new RouterBean();
            routerBean.setDesc("");
            routerBean.setTargetClass(RouterWxMinaActivity.class);
            routerBean.setPageInterceptors(new ArrayList<>(0));
            // RouterWxMinaActivity's injector fills its userName and encodedPath fields from the
            // "id" and "path" extras.
            routerBeanMap.put(defaultScheme + "://other/wxmina", routerBean);
        }
    

        {
            RouterBean routerBean = new RouterBean();
            routerBean.setDesc("");
            routerBean.setCustomerIntentCall(new CustomerIntentCall() {
                @Override
                public Intent get(final RouterRequest customerIntentCallRequest) throws java.lang.Exception {
                    // createLiveMainIntent builds the intent for the "live/main" path from the
                    // same kind of request object.
                    return HomeActivity.Companion.createLiveMainIntent(customerIntentCallRequest);
                }
            });
            routerBean.setPageInterceptors(new ArrayList<>(0));
            routerBeanMap.put(defaultScheme + "://live/main", routerBean);
        }
    

        {
            RouterBean routerBean = new RouterBean();
            routerBean.setDesc("我的收藏");
            routerBean.setTargetClass(MineCollectionActivity.class);
            routerBean.setPageInterceptors(new ArrayList<>(0));
            // The collection route opens MineCollectionActivity by class and shares host "user"
            // with the user/main and user/expect keys.
            routerBeanMap.put(defaultScheme + "://user/collect", routerBean);
        }
    

        {
            RouterBean routerBean = new RouterBean();
            routerBean.setDesc("");
            routerBean.setCustomerIntentCall(new CustomerIntentCall() {
                @Override
                public Intent get(final RouterRequest customerIntentCallRequest) throws java.lang.Exception {
                    // createHomeMainIntent serves "home/main"; the job module's search route also
                    // uses host "home".
                    return HomeActivity.Companion.createHomeMainIntent(customerIntentCallRequest);
                }
            });
            routerBean.setPageInterceptors(new ArrayList<>(0));
            routerBeanMap.put(defaultScheme + "://home/main", routerBean);
        }
    

        {
            RouterBean routerBean = new RouterBean();
            routerBean.setDesc("求职状态");
            routerBean.setTargetClass(CareerStatusActivity.class);
            routerBean.setPageInterceptors(new ArrayList<>(0));
            routerBeanMap.put(defaultScheme + "://user/job_status", routerBean);
        }
    

        {
            RouterBean routerBean = new RouterBean();
            routerBean.setDesc("期望职位");
            routerBean.setTargetClass(ChooseExpectJobActivity.class);
            routerBean.setPageInterceptors(new ArrayList<>(0));
            // The key's host is "unit" while the bean opens ChooseExpectJobActivity; the key
            // string alone selects the page.
            routerBeanMap.put(defaultScheme + "://unit/job_category", routerBean);
        }
    

        {
            RouterBean routerBean = new RouterBean();
            routerBean.setDesc("");
            routerBean.setCustomerIntentCall(new CustomerIntentCall() {
                @Override
                public Intent get(final RouterRequest customerIntentCallRequest) throws java.lang.Exception {
                    // createMessageMainIntent serves "message/main", the fifth route built by a
                    // HomeActivity.Companion factory.
                    return HomeActivity.Companion.createMessageMainIntent(customerIntentCallRequest);
                }
            });
            routerBean.setPageInterceptors(new ArrayList<>(0));
            routerBeanMap.put(defaultScheme + "://message/main", routerBean);
        }
    

        {
            RouterBean routerBean = new RouterBean();
            routerBean.setDesc("意见反馈");
            routerBean.setTargetClass(OpinionActivity.class);
            routerBean.setPageInterceptors(new ArrayList<>(0));
            routerBeanMap.put(defaultScheme + "://setting/feedback", routerBean);
        }
    

        {
            RouterBean routerBean = new RouterBean();
            routerBean.setDesc("");
            routerBean.setTargetClass(WebActivity.class);
            routerBean.setPageInterceptors(new ArrayList<>(0));
            // WebActivity is the target for "app/web"; no interceptor or callback is involved.
            routerBeanMap.put(defaultScheme + "://app/web", routerBean);
        }
    

    }

    

}
