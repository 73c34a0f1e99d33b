/*
 * Picks the drawer for the shape kind that the style's a() returns.
 */
package indicator.draw

import I4.d_2
import I4.e_2

fun createDrawer(style: e_2): IndicatorDrawer {
    return when (style.a()) {
        is d_2.b_2 -> RoundedRectIndicatorDrawer(style)
        is d_2.a_2 -> CircleIndicatorDrawer(style)
    }
}
