/*
 * Bottom sheet offering three actions: close, add all and delete. Its name and two callbacks are
 * kept in plain fields, set by the factory or the setters after construction. The binding's icon,
 * title and subtitle views act as the three buttons. Add all runs its callback and closes; delete
 * hands the callback and name to a ConfirmDialog, then closes.
 */
package ui.music

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.ItemLinearBinding
import app.dialog.ConfirmDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class OptionsBottomSheet : BottomSheetDialogFragment() {

    private var name: String? = null
    /**
     * Assigned in onCreateView and read in onViewCreated, which runs after it.
     */
    private lateinit var binding: ItemLinearBinding

    private var onDelete: (() -> Unit)? = null

    private var onAddAll: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callbacks and name live only in fields, so a sheet recreated by the system has none
        // and closes.
        if (onDelete == null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = ItemLinearBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Icon closes, title adds all, subtitle asks for delete confirmation.
        binding.iconView.setOnClickListener(this::onCloseClick)
        binding.titleView.setOnClickListener(this::onAddAllClick)
        binding.subtitleView.setOnClickListener(this::onDeleteClick)
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onAddAllClick(view: View) {
        onAddAll?.invoke()
        dismiss()
    }

    private fun onDeleteClick(view: View) {
        // When the fragment has no activity no confirmation is shown, yet the sheet still closes.
        activity?.supportFragmentManager?.let {
            // The delete callback runs only from the confirmation dialog, not here; name must be
            // set, which create ensures.
            ConfirmDialog.Factory.newInstance(onDelete, name!!).show(it, "sad")
        }
        dismiss()
    }

    fun setName(name: String?) {
        this.name = name
    }

    fun setOnAddAll(onAddAll: (() -> Unit)?) {
        this.onAddAll = onAddAll
    }

    fun setOnDelete(onDelete: (() -> Unit)?) {
        this.onDelete = onDelete
    }

    companion object OptionsBottomSheetFactory {
        /**
         * The only path that sets name and both callbacks together.
         */
        fun create(name: String, onAddAll: () -> Unit, onDelete: () -> Unit): OptionsBottomSheet {
            val instance = OptionsBottomSheet()
            instance.onDelete = onDelete
            instance.onAddAll = onAddAll
            instance.name = name

            return instance
        }
    }
}
