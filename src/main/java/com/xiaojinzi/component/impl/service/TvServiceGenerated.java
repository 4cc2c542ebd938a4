/*
 * The "tv" module registers, under the TvService interface, a factory for TvServiceImpl with
 * ServiceManager when it is created. It removes that registration on destroy, so TvService.class
 * resolves to the impl only in between.
 */
package com.xiaojinzi.component.impl.service;

import android.app.Application;

import androidx.annotation.Keep;

import com.quavoro.tv.service.TvServiceImpl;
import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.support.SingletonCallable;

import tv_export.TvService;

/**
 * Module Service interface implementation class
 * 各个模块内部功能通信的实现类，从这里可以看到服务的信息。
 */
@ComponentGeneratedAnno
@Keep
public final class TvServiceGenerated extends ModuleServiceImpl {

    @Override
    public String getHost() {
        return "tv";
    }

    @Override
    public void onCreate(Application application) {
        super.onCreate(application);
        // Registration stores the wrapper; TvServiceImpl is created only when getRaw is invoked.
        ServiceManager.register(TvService.class, new SingletonCallable<TvServiceImpl>() {
            @Override
            protected TvServiceImpl getRaw() {
                return new TvServiceImpl();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The same TvService.class key as registered in onCreate.
        ServiceManager.unregister(TvService.class);
    }

}
