package com.xiaojinzi.component.impl;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.quavoro.question.ui.answer.AnswerActivity;
import com.quavoro.question.ui.answerdetail.AnswerContainerActivity;
import com.quavoro.question.ui.home.QAHomeActivity;
import com.quavoro.question.ui.internquestion.InternQuestionActivity;
import com.quavoro.question.ui.question.CompleteUserNameInterceptor;
import com.quavoro.question.ui.question.QuestionActivity;
import com.quavoro.question.ui.questiondetail.QuestionDetailActivity;
import com.quavoro.question.ui.topic.TopicActivity;
import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.bean.PageInterceptorBean;
import com.xiaojinzi.component.bean.RouterBean;

import java.util.ArrayList;
import java.util.List;

/**
 * [模块qa]中的路由表管理器，不要手动修改此文件，因为这是自动生成的
 */
@Keep
@ComponentGeneratedAnno
final public class QaRouterGenerated extends ModuleRouterImpl {

    public QaRouterGenerated() {

    }

    @Override
    @NonNull
    public String getHost() {
        // This matches the host literal used in every key below, though the keys are built from
        // their own literals rather than from this method.
        return "qa";
    }

    @Override
    public void initMap() {
        // The parent's setup runs before these puts.
        super.initMap();

        // 当前 app 默认的 schme
        String schme = Component.getConfig().getDefaultScheme();

        {
            RouterBean bean = new RouterBean();
            bean.setTargetClass(QAHomeActivity.class);
            bean.setDesc("\u95ee\u7b54\u9996\u9875");
            {
                List<PageInterceptorBean> interceptors = new ArrayList(0);
                bean.setPageInterceptors(interceptors);
            }
            routerBeanMap.put(schme + "://" + "qa" + "/" + "main",
                    bean);
        }

        {
            RouterBean bean = new RouterBean();
            bean.setTargetClass(QuestionActivity.class);
            bean.setDesc("\u5199\u63d0\u95ee\u9875");
            {
                // Capacity 1 fits the single entry added next. That entry is a PageInterceptorBean
                // built from the integer 0 and CompleteUserNameInterceptor, attached only to the
                // publish_question route.
                List<PageInterceptorBean> interceptors = new ArrayList(1);
                interceptors.add(new PageInterceptorBean(0, CompleteUserNameInterceptor.class));
                bean.setPageInterceptors(interceptors);
            }
            routerBeanMap.put(schme + "://" + "qa" + "/" + "publish_question",
                    bean);
        }

        {
            RouterBean bean = new RouterBean();
            bean.setTargetClass(InternQuestionActivity.class);
            bean.setDesc("\u95ee\u5927\u5bb6\u9875\uff1a\u804c\u4f4d\u5173\u8054\u95ee\u9898");
            {
                List<PageInterceptorBean> interceptors = new ArrayList(0);
                bean.setPageInterceptors(interceptors);
            }
            routerBeanMap.put(schme + "://" + "qa" + "/" + "intern_question",
                    bean);
        }

        {
            RouterBean bean = new RouterBean();
            bean.setTargetClass(AnswerActivity.class);
            bean.setDesc("\u5199\u56de\u7b54\u9875");
            {
                List<PageInterceptorBean> interceptors = new ArrayList(0);
                bean.setPageInterceptors(interceptors);
            }
            // publish_answer and answer below are distinct keys that lead to different activities.
            routerBeanMap.put(schme + "://" + "qa" + "/" + "publish_answer",
                    bean);
        }

        {
            RouterBean bean = new RouterBean();
            bean.setTargetClass(TopicActivity.class);
            bean.setDesc("\u8bdd\u9898\u8be6\u60c5\u9875");
            {
                List<PageInterceptorBean> interceptors = new ArrayList(0);
                bean.setPageInterceptors(interceptors);
            }
            routerBeanMap.put(schme + "://" + "qa" + "/" + "topic",
                    bean);
        }

        {
            RouterBean bean = new RouterBean();
            bean.setTargetClass(AnswerContainerActivity.class);
            bean.setDesc("\u95ee\u7b54\u8be6\u60c5\u9875");
            {
                List<PageInterceptorBean> interceptors = new ArrayList(0);
                bean.setPageInterceptors(interceptors);
            }
            routerBeanMap.put(schme + "://" + "qa" + "/" + "answer",
                    bean);
        }

        {
            RouterBean bean = new RouterBean();
            bean.setTargetClass(QuestionDetailActivity.class);
            bean.setDesc("\u95ee\u9898\u8be6\u60c5\u9875\u9762");
            {
                List<PageInterceptorBean> interceptors = new ArrayList(0);
                bean.setPageInterceptors(interceptors);
            }
            // question and publish_question are likewise separate keys with different targets and
            // interceptor lists.
            routerBeanMap.put(schme + "://" + "qa" + "/" + "question",
                    bean);
        }
    }
}
