/*
 * The "job" module registers a factory for JobServiceImpl under the JobService interface with
 * ServiceManager when it is created. It removes that entry when it is destroyed, and lookups in
 * between resolve JobService.class to the impl.
 */
package com.xiaojinzi.component.impl.service;

import android.app.Application;

import androidx.annotation.Keep;

import com.quavoro.job.service.JobServiceImpl;
import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.support.SingletonCallable;

import com.quavoro.job_export.JobService;

/**
 * Module Service interface implementation class
 * 各个模块内部功能通信的实现类，从这里可以看到服务的信息。
 */
@ComponentGeneratedAnno
@Keep
public final class JobServiceGenerated extends ModuleServiceImpl {

    @Override
    public String getHost() {
        return "job";
    }

    @Override
    public void onCreate(Application application) {
        super.onCreate(application);
        // Registering defers construction: JobServiceImpl is created only inside getRaw, when the
        // wrapper asks for it.
        ServiceManager.register(JobService.class, new SingletonCallable<JobServiceImpl>() {
            @Override
            protected JobServiceImpl getRaw() {
                return new JobServiceImpl();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The key must stay identical to the one in onCreate.
        ServiceManager.unregister(JobService.class);
    }

}
