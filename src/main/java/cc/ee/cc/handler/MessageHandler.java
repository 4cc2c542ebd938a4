package cc.ee.cc.handler;

import cc.ee.cc.message.CloudMessage;

/**
 * 消息处理接口。
 */
public interface MessageHandler {

    /**
     * 处理一条消息。
     * @param message 消息
     * @return 是否已处理
     */
    boolean handle(CloudMessage message);
}
