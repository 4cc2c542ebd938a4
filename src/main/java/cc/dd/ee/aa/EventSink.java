package cc.dd.ee.aa;

/**
 * APM 事件消费者接口。
 */
public interface EventSink {

    /**
     * 处理单个事件
     *
     * @param event 待处理的事件
     */
    void handle(ApmEvent event);
}
