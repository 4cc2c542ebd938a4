package cc.ee.cc.handler.channel;

/**
 * alog命令处理.
 */
public class AlogHandler extends BaseLogHandler {

    @Override
    public final String getChannelName() {
        return "alog";
    }
}
