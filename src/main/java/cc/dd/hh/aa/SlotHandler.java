package cc.dd.hh.aa;

/**
 * 插槽处理
 */
public class SlotHandler {
    /**
     * 基础实现未提供，调用即抛出 NullPointerException
     *
     * @param index 索引
     * @param slot 插槽内容
     */
    public void handleSlot(int index, final SlotData slot) {
        // Throwing a null reference raises NullPointerException, so subclasses override this to
        // handle slots.
        throw null;
    }
}
