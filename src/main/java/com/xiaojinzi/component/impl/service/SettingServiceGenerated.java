/*
 * When the "setting" module is created, it registers a factory that builds SettingServiceImpl for
 * the SettingService interface with ServiceManager. It unregisters that interface on destroy,
 * pairing one registration with one removal per lifecycle.
 */
package com.xiaojinzi.component.impl.service;

import android.app.Application;

import androidx.annotation.Keep;

import com.quavoro.setting.service.SettingServiceImpl;
import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.support.SingletonCallable;

import setting_export.SettingService;

/**
 * Module Service interface implementation class
 * 各个模块内部功能通信的实现类，从这里可以看到服务的信息。
 */
@ComponentGeneratedAnno
@Keep
public final class SettingServiceGenerated extends ModuleServiceImpl {

    @Override
    public String getHost() {
        return "setting";
    }

    @Override
    public void onCreate(Application application) {
        super.onCreate(application);
        // Only the anonymous SingletonCallable is handed over; SettingServiceImpl is constructed
        // inside getRaw when the wrapper requests it.
        ServiceManager.register(SettingService.class, new SingletonCallable<SettingServiceImpl>() {
            @Override
            protected SettingServiceImpl getRaw() {
                return new SettingServiceImpl();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The key must be the same SettingService.class used in onCreate.
        ServiceManager.unregister(SettingService.class);
    }

}
