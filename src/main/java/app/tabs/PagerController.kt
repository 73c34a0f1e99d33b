/*
 * Reads and sets the selected page of a ScrollableViewPager. selectTab passes true, so the page
 * change is a smooth scroll.
 */
package app.tabs

import com.yandex.div.internal.widget.tabs.ScrollableViewPager

class PagerController(private val scrollableViewPager: ScrollableViewPager) {

    val currentTab: Int
        get() {
            return scrollableViewPager.currentItem
        }

    fun selectTab(tabPosition: Int) {
        scrollableViewPager.setCurrentItem(tabPosition, true)
    }
}
