/*
 * When the "app" module is created, it registers a factory for AppServiceImpl under the AppService
 * interface with ServiceManager, and it removes that registration when the module is destroyed.
 * onCreate must run before lookups of AppService can find this entry.
 */
package com.xiaojinzi.component.impl.service;

import android.app.Application;

import androidx.annotation.Keep;

import com.quavoro.service.AppServiceImpl;
import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.support.SingletonCallable;

import app_export.AppService;

/**
 * Module Service interface implementation class
 * 各个模块内部功能通信的实现类，从这里可以看到服务的信息。
 */
@ComponentGeneratedAnno
@Keep
public final class AppServiceGenerated extends ModuleServiceImpl {

    @Override
    public String getHost() {
        return "app";
    }

    @Override
    public void onCreate(Application application) {
        super.onCreate(application);
        // The impl is constructed only inside getRaw, so registering creates no AppServiceImpl;
        // the SingletonCallable wrapper decides when getRaw is invoked.
        ServiceManager.register(AppService.class, new SingletonCallable<AppServiceImpl>() {
            @Override
            protected AppServiceImpl getRaw() {
                return new AppServiceImpl();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This uses the same AppService.class key as the register call above, and the two keys
        // must stay identical for the entry to be removed.
        ServiceManager.unregister(AppService.class);
    }

}
