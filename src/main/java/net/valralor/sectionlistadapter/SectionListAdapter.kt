/*
 * Flattens sections into one row sequence for a RecyclerView: each section takes one header row
 * followed by one row per item. Subclasses create and bind the two holder kinds, while locate maps
 * a flat position back to its section and index for both view types and binding. addSection and
 * clear do not notify the adapter, so the caller must do that.
 */
package net.valralor.sectionlistadapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A list of sections, each shown as a header row followed by its item rows, in the order added.
 */
abstract class SectionListAdapter<T, VHI : RecyclerView.ViewHolder, VHS : RecyclerView.ViewHolder> :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val sections = ArrayList<Section<T>>()

    abstract fun createViewHolderForSectionItem(parent: ViewGroup?, viewType: Int): VHI
    abstract fun bindViewHolderForSectionItem(holder: VHI, item: T?, sectionId: Int)
    abstract fun createViewHolderForSectionHeader(parent: ViewGroup?, viewType: Int): VHS
    abstract fun bindViewHolderForSectionHeader(holder: VHS, header: Section.SectionHeader?, isFirst: Boolean)

    fun addSection(id: Int, name: String, list: List<T>) {
        sections.add(Section(id, Section.SectionHeader(name), list))
    }

    fun clear() {
        sections.clear()
    }

    /** The section holding the row and the row's index inside it, -1 for its header. */
    private fun locate(position: Int): Pair<Section<T>, Int> {
        // For example, sections of 2 and 3 items span rows 0-2 and 3-6. Position 4 gives the
        // second section at index 4 - 3 - 1 = 0, and position 3 gives -1, its header.
        var start = 0
        for (section in sections) {
            val end = start + 1 + section.items.size
            if (position < end) return section to position - start - 1
            start = end
        }
        throw IndexOutOfBoundsException("position $position")
    }

    /**
     * Each section counts its header row even when it has no items.
     */
    override fun getItemCount() = sections.sumOf { 1 + it.items.size }

    override fun getItemViewType(position: Int) = if (locate(position).second < 0) HEADER else ITEM

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == HEADER) createViewHolderForSectionHeader(parent, viewType)
        else createViewHolderForSectionItem(parent, viewType)

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val (section, index) = locate(position)
        // isFirst compares by identity with the first section, so only the top header is flagged.
        if (index < 0) bindViewHolderForSectionHeader(holder as VHS, section.header, section === sections.first())
        else bindViewHolderForSectionItem(holder as VHI, section.items[index], section.id)
    }

    companion object {
        private const val HEADER = 0
        private const val ITEM = 1
    }
}
