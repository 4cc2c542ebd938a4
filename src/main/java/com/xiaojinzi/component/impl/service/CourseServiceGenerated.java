/*
 * The "course" module registers, under the CourseService interface, a factory that builds an
 * EduServiceImp when the module is created. It removes that registration on destroy, and the
 * interface class is the only key used in either call.
 */
package com.xiaojinzi.component.impl.service;

import android.app.Application;

import androidx.annotation.Keep;

import com.quavoro.course.service.EduServiceImp;
import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.support.SingletonCallable;

import course_export.CourseService;

/**
 * Module Service interface implementation class
 * 各个模块内部功能通信的实现类，从这里可以看到服务的信息。
 */
@ComponentGeneratedAnno
@Keep
public final class CourseServiceGenerated extends ModuleServiceImpl {

    @Override
    public String getHost() {
        return "course";
    }

    @Override
    public void onCreate(Application application) {
        super.onCreate(application);
        // The key is CourseService while the object built is EduServiceImp; lookups by
        // CourseService.class reach it, and construction waits for getRaw.
        ServiceManager.register(CourseService.class, new SingletonCallable<EduServiceImp>() {
            @Override
            protected EduServiceImp getRaw() {
                return new EduServiceImp();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The same CourseService.class key as in onCreate.
        ServiceManager.unregister(CourseService.class);
    }

}
