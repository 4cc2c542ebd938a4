/*
 * Under the "login" host, it registers a factory for AuthServiceImpl keyed by the LoginService
 * interface when the module is created, and it unregisters that key when the module is destroyed.
 * The key type and the impl name differ, so lookups must use LoginService.class.
 */
package com.xiaojinzi.component.impl.service;

import android.app.Application;

import androidx.annotation.Keep;

import com.quavoro.authentication.service.AuthServiceImpl;
import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.support.SingletonCallable;

import app_export.LoginService;

/**
 * Module Service interface implementation class
 * 各个模块内部功能通信的实现类，从这里可以看到服务的信息。
 */
@ComponentGeneratedAnno
@Keep
public final class LoginServiceGenerated extends ModuleServiceImpl {

    @Override
    public String getHost() {
        return "login";
    }

    @Override
    public void onCreate(Application application) {
        super.onCreate(application);
        // AuthServiceImpl is built only when getRaw is called by the wrapper, not here.
        ServiceManager.register(LoginService.class, new SingletonCallable<AuthServiceImpl>() {
            @Override
            protected AuthServiceImpl getRaw() {
                return new AuthServiceImpl();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Uses the same LoginService.class key as the registration.
        ServiceManager.unregister(LoginService.class);
    }

}
