package net.valralor.sectionlistadapter

/**
 * One titled group of items in a [SectionListAdapter].
 */
class Section<T>(val id: Int, val header: SectionHeader, val items: List<T>) {
    class SectionHeader(val headerTitle: String?)
}
