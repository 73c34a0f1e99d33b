/*
 * Pairs a DivModel with a View and a private tab index.
 */
package app.tabs

import android.view.View
import div.DivModel

internal class DivTabItem(
    private val index: Int,
    val div: DivModel,
    val view: View
)
