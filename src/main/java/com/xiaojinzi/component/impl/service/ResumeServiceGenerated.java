/*
 * The "resume" module registers a factory for ResumeServiceImpl under the ResumeService interface
 * with ServiceManager when it is created. It removes that entry when it is destroyed, so the
 * service can be resolved only between these callbacks.
 */
package com.xiaojinzi.component.impl.service;

import android.app.Application;

import androidx.annotation.Keep;

import com.quavoro.resume.service.ResumeServiceImpl;
import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.support.SingletonCallable;

import resume_export.ResumeService;

/**
 * Module Service interface implementation class
 * 各个模块内部功能通信的实现类，从这里可以看到服务的信息。
 */
@ComponentGeneratedAnno
@Keep
public final class ResumeServiceGenerated extends ModuleServiceImpl {

    @Override
    public String getHost() {
        return "resume";
    }

    @Override
    public void onCreate(Application application) {
        super.onCreate(application);
        // No ResumeServiceImpl exists until the SingletonCallable calls getRaw; registration
        // stores only the wrapper.
        ServiceManager.register(ResumeService.class, new SingletonCallable<ResumeServiceImpl>() {
            @Override
            protected ResumeServiceImpl getRaw() {
                return new ResumeServiceImpl();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes by the same interface key used for registration.
        ServiceManager.unregister(ResumeService.class);
    }

}
