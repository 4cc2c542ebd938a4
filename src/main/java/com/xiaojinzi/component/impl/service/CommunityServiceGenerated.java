/*
 * The "community" module registers a factory for CommunityServiceImpl with ServiceManager, keyed
 * by the CommunityService interface, when it is created. It unregisters that key when it is
 * destroyed, so the service is available only between the two callbacks.
 */
package com.xiaojinzi.component.impl.service;

import android.app.Application;

import androidx.annotation.Keep;

import com.quavoro.community.service.CommunityServiceImpl;
import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.support.SingletonCallable;

import community_export.CommunityService;

/**
 * Module Service interface implementation class
 * 各个模块内部功能通信的实现类，从这里可以看到服务的信息。
 */
@ComponentGeneratedAnno
@Keep
public final class CommunityServiceGenerated extends ModuleServiceImpl {

    @Override
    public String getHost() {
        return "community";
    }

    @Override
    public void onCreate(Application application) {
        super.onCreate(application);
        // Callers look the service up by CommunityService.class, not by the impl type. The impl is
        // built only when the wrapper calls getRaw.
        ServiceManager.register(CommunityService.class, new SingletonCallable<CommunityServiceImpl>() {
            @Override
            protected CommunityServiceImpl getRaw() {
                return new CommunityServiceImpl();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The key must match the one registered in onCreate.
        ServiceManager.unregister(CommunityService.class);
    }

}
