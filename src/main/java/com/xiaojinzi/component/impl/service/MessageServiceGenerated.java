/*
 * The "message" module registers, with ServiceManager, a factory producing MsgServiceImpl for the
 * MessageService interface when it is created. It removes that registration on destroy, so the
 * interface resolves to the impl only while the module is alive.
 */
package com.xiaojinzi.component.impl.service;

import android.app.Application;

import androidx.annotation.Keep;

import com.quavoro.message.service.MsgServiceImpl;
import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.support.SingletonCallable;

import message_export.MessageService;

/**
 * Module Service interface implementation class
 * 各个模块内部功能通信的实现类，从这里可以看到服务的信息。
 */
@ComponentGeneratedAnno
@Keep
public final class MessageServiceGenerated extends ModuleServiceImpl {

    @Override
    public String getHost() {
        return "message";
    }

    @Override
    public void onCreate(Application application) {
        super.onCreate(application);
        // Lookups go by MessageService.class; the MsgServiceImpl instance is constructed only when
        // getRaw runs.
        ServiceManager.register(MessageService.class, new SingletonCallable<MsgServiceImpl>() {
            @Override
            protected MsgServiceImpl getRaw() {
                return new MsgServiceImpl();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This key must match the one in onCreate for the entry to be removed.
        ServiceManager.unregister(MessageService.class);
    }

}
