package com.xiaojinzi.component.impl;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.quavoro.resume.ui.attachmentresume.AttachmentResumeActivity;
import com.quavoro.resume.ui.choosecity.ChooseCityActivity;
import com.quavoro.resume.ui.chooseindustry.ChooseIndustryActivity;
import com.quavoro.resume.ui.detail.ResumeDetailActivity;
import com.quavoro.resume.ui.detail.ResumeDiscoverActivity;
import com.quavoro.resume.ui.editPersonalInfo.EditPersonalInfoActivity;
import com.quavoro.resume.ui.preview.PreviewResumeActivity;
import com.quavoro.resume.ui.preview.snap.PreviewSnapResumeActivity;
import com.quavoro.resume.ui.resolve.ResolveResumeActivity;
import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.bean.PageInterceptorBean;
import com.xiaojinzi.component.bean.RouterBean;

import java.util.ArrayList;
import java.util.List;

/**
 * [模块resume]中的路由表管理器，不要手动修改此文件，因为这是自动生成的
 */
@Keep
@ComponentGeneratedAnno
final public class ResumeRouterGenerated extends ModuleRouterImpl {

    public ResumeRouterGenerated() {

    }

    @Override
    @NonNull
    public String getHost() {
        // Returns "resume". The keys are built from their own literals, so the industry and city
        // routes sit under unit even though this class adds them.
        return "resume";
    }

    @Override
    public void initMap() {
        // The parent's initMap completes before any route below is put.
        super.initMap();

        // 当前 app 默认的 schme
        String schme = Component.getConfig().getDefaultScheme();

        {
            RouterBean bean = new RouterBean();
            bean.setTargetClass(ResumeDiscoverActivity.class);
            bean.setDesc("\u7b80\u5386\u68c0\u6d4b\u754c\u9762");
            {
                List<PageInterceptorBean> interceptors = new ArrayList(0);
                bean.setPageInterceptors(interceptors);
            }
            routerBeanMap.put(schme + "://" + "resume" + "/" + "online/detection",
                    bean);
        }

        {
            RouterBean bean = new RouterBean();
            bean.setTargetClass(PreviewResumeActivity.class);
            // The description is set to the empty string rather than left unset.
            bean.setDesc("");
            {
                List<PageInterceptorBean> interceptors = new ArrayList(0);
                bean.setPageInterceptors(interceptors);
            }
            routerBeanMap.put(schme + "://" + "resume" + "/" + "online/preview",
                    bean);
        }

        {
            RouterBean bean = new RouterBean();
            bean.setTargetClass(ChooseIndustryActivity.class);
            bean.setDesc("\u671f\u671b\u884c\u4e1a");
            {
                List<PageInterceptorBean> interceptors = new ArrayList(0);
                bean.setPageInterceptors(interceptors);
            }
            routerBeanMap.put(schme + "://" + "unit" + "/" + "industry",
                    bean);
        }

        {
            RouterBean bean = new RouterBean();
            bean.setTargetClass(ResolveResumeActivity.class);
            bean.setDesc("\u89e3\u6790\u7b80\u5386\u9875");
            {
                List<PageInterceptorBean> interceptors = new ArrayList(0);
                bean.setPageInterceptors(interceptors);
            }
            routerBeanMap.put(schme + "://" + "resume" + "/" + "online/ocr",
                    bean);
        }

        {
            RouterBean bean = new RouterBean();
            bean.setTargetClass(EditPersonalInfoActivity.class);
            bean.setDesc("\u7f16\u8f91\u4e2a\u4eba\u4fe1\u606f");
            {
                List<PageInterceptorBean> interceptors = new ArrayList(0);
                bean.setPageInterceptors(interceptors);
            }
            routerBeanMap.put(schme + "://" + "resume" + "/" + "online/user_info",
                    bean);
        }

        {
            RouterBean bean = new RouterBean();
            bean.setTargetClass(AttachmentResumeActivity.class);
            bean.setDesc("");
            {
                List<PageInterceptorBean> interceptors = new ArrayList(0);
                bean.setPageInterceptors(interceptors);
            }
            // attachment is a single-segment path under resume, separate from the online/...
            // group.
            routerBeanMap.put(schme + "://" + "resume" + "/" + "attachment",
                    bean);
        }

        {
            RouterBean bean = new RouterBean();
            bean.setTargetClass(ResumeDetailActivity.class);
            bean.setDesc("\u5728\u7ebf\u7b80\u5386");
            {
                List<PageInterceptorBean> interceptors = new ArrayList(0);
                bean.setPageInterceptors(interceptors);
            }
            routerBeanMap.put(schme + "://" + "resume" + "/" + "online",
                    bean);
        }

        {
            RouterBean bean = new RouterBean();
            bean.setTargetClass(PreviewSnapResumeActivity.class);
            bean.setDesc("");
            {
                List<PageInterceptorBean> interceptors = new ArrayList(0);
                bean.setPageInterceptors(interceptors);
            }
            routerBeanMap.put(schme + "://" + "resume" + "/" + "snap",
                    bean);
        }

        {
            RouterBean bean = new RouterBean();
            bean.setTargetClass(ChooseCityActivity.class);
            bean.setDesc("\u9009\u62e9\u57ce\u5e02");
            {
                List<PageInterceptorBean> interceptors = new ArrayList(0);
                bean.setPageInterceptors(interceptors);
            }
            routerBeanMap.put(schme + "://" + "unit" + "/" + "city",
                    bean);
        }
    }
}
