package com.xiaojinzi.component.impl;

import android.content.Intent;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.quavoro.message.ui.SxsMQConversationActivity;
import com.quavoro.message.ui.assistant.AssistantsActivity;
import com.quavoro.message.ui.chat.MsgChatActivity;
import com.quavoro.message.ui.deliver.DeliverHistoryActivity;
import com.quavoro.message.ui.deliver.detail.DeliverDetailActivity;
import com.quavoro.message.ui.interation.InteractionNoticeActivity;
import com.quavoro.message.ui.invite.InviteAnswerActivity;
import com.quavoro.message.ui.notification.NotificationActivity;
import com.quavoro.message.ui.tabloid.TabloidActivity;
import com.quavoro.message.ui.todayopportunity.TodayOpportunityActivity;
import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.bean.PageInterceptorBean;
import com.xiaojinzi.component.bean.RouterBean;
import com.xiaojinzi.component.support.CustomerIntentCall;

import java.util.ArrayList;
import java.util.List;

/**
 * [模块message]中的路由表管理器，不要手动修改此文件，因为这是自动生成的
 */
@Keep
@ComponentGeneratedAnno
final public class MessageRouterGenerated extends ModuleRouterImpl {

    /**
     * The body is empty; none of the routes below exist until initMap runs.
     */
    public MessageRouterGenerated() {

    }

    /**
     * Returns the module host "message". The map keys below are built from their own string
     * literals, not from this value, so routes under community, other and job still belong to this
     * class.
     */
    @Override
    @NonNull
    public String getHost() {
        return "message";
    }

    @Override
    public void initMap() {
        // The parent's initMap runs before any put here, so this module's entries are added after
        // whatever the parent sets up.
        super.initMap();

        // 当前 app 默认的 schme
        String schme = Component.getConfig().getDefaultScheme();

        {
            RouterBean bean = new RouterBean();
            bean.setTargetClass(NotificationActivity.class);
            bean.setDesc("\u7cfb\u7edf\u901a\u77e5");
            {
                // An empty list with initial capacity 0 is set rather than leaving the field
                // unset, so the bean always holds a non-null interceptor list.
                List<PageInterceptorBean> interceptors = new ArrayList(0);
                bean.setPageInterceptors(interceptors);
            }
            routerBeanMap.put(schme + "://" + "message" + "/" + "notice",
                    bean);
        }

        {
            RouterBean bean = new RouterBean();
            bean.setTargetClass(TodayOpportunityActivity.class);
            bean.setDesc("\u4eca\u65e5\u673a\u9047");
            {
                List<PageInterceptorBean> interceptors = new ArrayList(0);
                bean.setPageInterceptors(interceptors);
            }
            routerBeanMap.put(schme + "://" + "message" + "/" + "opportunity",
                    bean);
        }

        {
            RouterBean bean = new RouterBean();
            bean.setTargetClass(TabloidActivity.class);
            bean.setDesc("\u7a7a\u5ba3\u5c0f\u62a5");
            {
                List<PageInterceptorBean> interceptors = new ArrayList(0);
                bean.setPageInterceptors(interceptors);
            }
            routerBeanMap.put(schme + "://" + "message" + "/" + "tabloid",
                    bean);
        }

        {
            RouterBean bean = new RouterBean();
            // No target class is set on this bean. The Intent comes from
            // InteractionNoticeActivity.Navigator.createIntent applied to the request, and any
            // exception it throws passes straight out of get.
            bean.setCustomerIntentCall(new CustomerIntentCall() {
                @Override
                public Intent get(
                        @NonNull final RouterRequest request
                ) throws Exception {
                    return com.quavoro.message.ui.interation.InteractionNoticeActivity.Navigator.createIntent(
                            request
                    );
                }
            });
            bean.setDesc("");
            {
                List<PageInterceptorBean> interceptors = new ArrayList(0);
                bean.setPageInterceptors(interceptors);
            }
            // The host in this key is community, not message. InteractionNoticeActivity is also
            // registered below at message/interaction by target class, so two keys reach it in two
            // different ways.
            routerBeanMap.put(schme + "://" + "community" + "/" + "treehole/notice",
                    bean);
        }

        {
            {
                RouterBean bean = new RouterBean();
                bean.setTargetClass(InviteAnswerActivity.class);
                bean.setDesc("\u9080\u8bf7\u56de\u7b54");
                {
                    List<PageInterceptorBean> interceptors = new ArrayList(0);
                    bean.setPageInterceptors(interceptors);
                }

                routerBeanMap.put(schme + "://" + "message" + "/" + "qa/invite", bean);
            }
        }


        {
            RouterBean bean = new RouterBean();
            bean.setTargetClass(AssistantsActivity.class);
            bean.setDesc("\u5c0f\u52a9\u624b\u9875");
            {
                List<PageInterceptorBean> interceptors = new ArrayList(0);
                bean.setPageInterceptors(interceptors);
            }
            routerBeanMap.put(schme + "://" + "message" + "/" + "helper",
                    bean);
        }

        {
            RouterBean bean = new RouterBean();
            bean.setTargetClass(MsgChatActivity.class);
            bean.setDesc("\u4f1a\u8bdd\u8be6\u60c5\u9875");
            {
                List<PageInterceptorBean> interceptors = new ArrayList(0);
                bean.setPageInterceptors(interceptors);
            }
            routerBeanMap.put(schme + "://" + "message" + "/" + "details",
                    bean);
        }

        {
            RouterBean bean = new RouterBean();
            // This bean also uses a custom intent call, here delegating to
            // SxsMQConversationActivity.Navigator.createIntent. It is stored under the host other,
            // with the path service.
            bean.setCustomerIntentCall(new CustomerIntentCall() {
                @Override
                public Intent get(
                        @NonNull final RouterRequest request
                ) throws Exception {
                    return com.quavoro.message.ui.SxsMQConversationActivity.Navigator.createIntent(
                            request
                    );
                }
            });
            bean.setDesc("\u7f8e\u6d3d\u5ba2\u670d");
            {
                List<PageInterceptorBean> interceptors = new ArrayList(0);
                bean.setPageInterceptors(interceptors);
            }
            routerBeanMap.put(schme + "://" + "other" + "/" + "service",
                    bean);
        }

        {
            RouterBean bean = new RouterBean();
            bean.setTargetClass(DeliverHistoryActivity.class);
            bean.setDesc("\u6295\u9012\u53cd\u9988\u9875");
            {
                List<PageInterceptorBean> interceptors = new ArrayList(0);
                bean.setPageInterceptors(interceptors);
            }
            // The keys job/deliver and job/deliver/details are two separate entries. The second
            // extends the first's path but is stored independently, with its own target class.
            routerBeanMap.put(schme + "://" + "job" + "/" + "deliver",
                    bean);
        }

        {
            RouterBean bean = new RouterBean();
            bean.setTargetClass(DeliverDetailActivity.class);
            bean.setDesc("\u6295\u9012\u53cd\u9988\u8be6\u60c5");
            {
                List<PageInterceptorBean> interceptors = new ArrayList(0);
                bean.setPageInterceptors(interceptors);
            }
            routerBeanMap.put(schme + "://" + "job" + "/" + "deliver/details",
                    bean);
        }

        {
            RouterBean bean = new RouterBean();
            bean.setTargetClass(InteractionNoticeActivity.class);
            bean.setDesc("\u4e92\u52a8\u6d88\u606f\u754c\u9762");
            {
                List<PageInterceptorBean> interceptors = new ArrayList(0);
                bean.setPageInterceptors(interceptors);
            }
            // This registers InteractionNoticeActivity directly by class, in contrast to the
            // custom-call entry under community/treehole/notice.
            routerBeanMap.put(schme + "://" + "message" + "/" + "interaction",
                    bean);
        }
    }
}
