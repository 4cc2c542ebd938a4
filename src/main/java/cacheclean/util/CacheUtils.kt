package cacheclean.util

import com.quavoro.cacheclean.CacheType
import com.quavoro.cacheclean.base.IModuleCacheMan
import com.tencent.mm.opensdk.utils.Log
import java.util.concurrent.Flow

/**
 * 缓存工具类，提供缓存相关的工具方法
 */
object CacheUtils {

    /**
     * 判断模块是否包含指定的任一缓存类型
     * @param module 模块缓存管理器
     * @param types 要检查的缓存类型列表
     * @return 如果包含任一指定类型则返回 true，否则返回 false
     */
    @JvmStatic
    fun containsAnyType(module: IModuleCacheMan, types: List<CacheType>): Boolean {
        // An empty list always gives false.
        return types.any { module.getTypes().contains(it) }
    }

    /**
     * 判断模块是否包含指定的任一缓存类型
     * @param module 模块缓存管理器
     * @param types 要检查的缓存类型（可变参数）
     * @return 如果包含任一指定类型则返回 true，否则返回 false
     */
    @JvmStatic
    fun containsAnyType(module: IModuleCacheMan, vararg types: CacheType): Boolean {
        return types.any { module.getTypes().contains(it) }
    }

    /**
     * 将集合转换为逗号分隔的字符串
     * @param set 要转换的集合
     * @return 逗号分隔的字符串
     */
    @JvmStatic
    fun joinWithComma(set: Set<CharSequence?>): String {
        // Null elements become "null", an empty set gives an empty string, and no space follows
        // the commas.
        return set.joinToString(",")
    }

    /**
     * 将异常消息追加到构造的消息后并记录错误日志
     * @param e 异常对象
     * @param builder 构造的消息
     * @param tag 日志标签
     */
    @JvmStatic
    fun logError(e: Exception, builder: StringBuilder, tag: String) {
        // A null message is appended as the text "null", and the caller's builder keeps the
        // appended text.
        builder.append(e.message)
        Log.e(tag, builder.toString())
    }

    /**
     * 抛出空指针异常
     * @param subscriber 订阅者
     */
    @JvmStatic
    fun throwNpe(subscriber: Flow.Subscriber<*>?): Nothing {
        // Always throws a NullPointerException with no message; the Nothing return type lets
        // callers use this call where a value is expected.
        throw NullPointerException()
    }
}
