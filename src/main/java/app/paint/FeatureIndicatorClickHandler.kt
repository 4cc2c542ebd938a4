/*
 * Tap callback that selects the indicator's first tab for type 0, or its second tab for any other
 * type, then always runs the given function.
 */
package app.paint

import android.view.View
import com.quavoro.alumni.ui.alumni.weiget.FeatureIndicator

class FeatureIndicatorClickHandler(
    val indicator: FeatureIndicator,
    val function: () -> Unit,
    val type: Int
) : (View) -> Unit {
    override fun invoke(value: View) {
        when (type) {
            0 -> {
                indicator.selectOneTab()
                function()
            }

            else -> {
                indicator.selectTwoTab()
                function()
            }
        }
    }
}
