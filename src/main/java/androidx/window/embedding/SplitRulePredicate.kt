package androidx.window.embedding

import android.content.Context
import android.view.WindowMetrics
import androidx.window.extensions.core.util.function.Predicate

class SplitRulePredicate(val splitRule: SplitRule,val applicationContext: Context,val predicate:Int) : Predicate<Any?> {
    /**
     * Evaluates this predicate on the given argument.
     *
     * @param t the input argument
     * @return `true` if the input argument matches the predicate,
     * otherwise `false`
     */
    override fun test(t: Any?): Boolean {
        // Input must be a WindowMetrics, or this throws ClassCastException.
        val metrics = t as WindowMetrics
        // 0 selects the placeholder rule, any other value the pair rule
        if (predicate==0){
            EmbeddingAdapter.binder
            // splitRule must be the subclass that predicate selects, or the cast throws
            // ClassCastException.
            return (splitRule as SplitPlaceholderRule).matchesMetrics(
                metrics,
                applicationContext
            )
        }else{
            EmbeddingAdapter.binder
            return (splitRule as SplitPairRule).matchesMetrics(metrics,applicationContext)
        }
    }
}
