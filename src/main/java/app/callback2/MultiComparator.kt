/*
 * Orders values by one of five rules chosen by type, casting both arguments first, so a value of
 * the wrong type throws ClassCastException. Type 0 compares strings naturally, 1 and 2 delegate to
 * t6.a and MapController.OooO00o, 3 puts "全部" first, and every other type compares phoneme text.
 */
package app.callback2

import com.huawei.hms.maps.bek
import com.huawei.hms.network.embedded.t6
import com.huawei.map.MapController
import org.apache.commons.codec.language.bm.Rule

@Suppress("UNCHECKED_CAST")
class MultiComparator(val type: Int) : Comparator<Any> {
    override fun compare(left: Any, right: Any): Int {
        return when (type) {
            0 -> (left as String).compareTo(right as String)
            1 -> t6.a(left as String, right as String)
            2 -> MapController.OooO00o(left as bek, right as bek)
            3 -> {
                val lhs = left as String
                val rhs = right as String
                when {
                    lhs == "全部" -> if (rhs == "全部") 0 else -1
                    // Without "全部", only first characters count: "Beta" vs "Apple" gives 'B' - 'A'
                    // = 1, while "Apple" vs "Avocado" gives 0.
                    rhs == "全部" -> 1
                    else -> lhs.first() - rhs.first()
                }
            }
            else -> {
                val lRule = left as Rule.Phoneme
                val rRule = right as Rule.Phoneme
                val lchars = lRule.phonemeText
                val rchars = rRule.phonemeText
                var i = 0
                // Compares char codes up to the end of the left text: "ab" vs "ac" returns 'b' -
                // 'c' = -1, and "abc" vs "ab" returns 1 at index 2.
                while (i < lchars.length) {
                    if (i >= rchars.length) {
                        return 1
                    } else {
                        val diff = lchars[i] - rchars[i]
                        if (diff != 0) {
                            return diff
                        }
                        i++
                    }
                }
                // Reached only when every checked character matched; "ab" vs "abc" gives -1,
                // identical texts give 0.
                return if (lchars.length < rchars.length) {
                    -1
                } else {
                    0
                }
            }
        }
    }
}
