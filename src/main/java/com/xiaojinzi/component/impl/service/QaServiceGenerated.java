/*
 * When the "qa" module is created, it registers a factory for QuestionServiceImpl keyed by the
 * QaService interface with ServiceManager. It unregisters that key on destroy, and both calls rely
 * on the same interface class.
 */
package com.xiaojinzi.component.impl.service;

import android.app.Application;

import androidx.annotation.Keep;

import com.quavoro.question.service.QuestionServiceImpl;
import com.quavoro.question_export.QaService;
import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.support.SingletonCallable;

/**
 * Module Service interface implementation class
 * 各个模块内部功能通信的实现类，从这里可以看到服务的信息。
 */
@ComponentGeneratedAnno
@Keep
public final class QaServiceGenerated extends ModuleServiceImpl {

    @Override
    public String getHost() {
        return "qa";
    }

    @Override
    public void onCreate(Application application) {
        super.onCreate(application);
        // The impl type is QuestionServiceImpl but the key is QaService.class; construction is
        // deferred to getRaw.
        ServiceManager.register(QaService.class, new SingletonCallable<QuestionServiceImpl>() {
            @Override
            protected QuestionServiceImpl getRaw() {
                return new QuestionServiceImpl();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The same QaService.class key as registered in onCreate.
        ServiceManager.unregister(QaService.class);
    }

}
