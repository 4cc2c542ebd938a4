package cc.ee.cc.message;

/**
 * check类的返回。
 */
public class CheckResult {

    /**
     * 是否通过。
     */
    public final boolean allowed;

    /**
     * message说明。
     */
    public final String message;

    /**
     * 构造函数。
     */
    public CheckResult(boolean allowed, String message) {
        // Both fields are final, so a result cannot change after construction.
        this.allowed = allowed;
        this.message = message;
    }
}
