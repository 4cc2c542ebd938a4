package cc.ee.cc.handler.channel;

import cc.ee.cc.handler.AbstractHandler;
import cc.ee.cc.report.channel.ChannelHandler;
import cc.ee.cc.message.CloudMessage;

/**
 * 自定义命令处理.
 */
public class CustomHandler extends AbstractHandler implements ChannelHandler {

    @Override
    public final boolean sendMessage(CloudMessage message) {
        return false;
    }

    @Override
    public final String getChannelName() {
        return "custom";
    }
}
