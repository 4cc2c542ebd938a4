/*
 * When the "hrLogin" module is created, it registers a factory for HrLoginServiceImpl with
 * ServiceManager under the HrLoginService interface. It removes that registration in onDestroy,
 * keeping the service tied to the module's create/destroy span.
 */
package com.xiaojinzi.component.impl.service;

import android.app.Application;

import androidx.annotation.Keep;

import com.quavoro.hr_register.service.HrLoginServiceImpl;
import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.support.SingletonCallable;

import hrlogin_export.HrLoginService;

/**
 * Module Service interface implementation class
 * 各个模块内部功能通信的实现类，从这里可以看到服务的信息。
 */
@ComponentGeneratedAnno
@Keep
public final class HrLoginServiceGenerated extends ModuleServiceImpl {

    @Override
    public String getHost() {
        return "hrLogin";
    }

    @Override
    public void onCreate(Application application) {
        super.onCreate(application);
        // Only a factory is registered here; HrLoginServiceImpl is instantiated when the
        // SingletonCallable invokes getRaw, not at registration time.
        ServiceManager.register(HrLoginService.class, new SingletonCallable<HrLoginServiceImpl>() {
            @Override
            protected HrLoginServiceImpl getRaw() {
                return new HrLoginServiceImpl();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the entry by the interface key registered above.
        ServiceManager.unregister(HrLoginService.class);
    }

}
