/*
 * Shows a confirmation dialog that names a playlist and runs the caller's delete action only when
 * the user presses delete. newInstance stores the name and the action in plain fields.
 * onCreateView formats the title and subtitle from string resources with that name and wires three
 * buttons: cancel and close only dismiss, while delete runs onDelete and then dismisses.
 */
package net.valralor.mornify.ui.playlists

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import net.valralor.mornify.R
import net.valralor.mornify.databinding.DeleteConfirmationLayoutBinding

class DeleteConfirmationDialog : DialogFragment() {

    var name: String? = null
    var onDelete: (() -> Unit)? = null

    /**
     * Assigned in onCreateView, so reading it before the view is created throws.
     */
    lateinit var binding: DeleteConfirmationLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog recreated by the system has lost name and onDelete, so it closes.
        if (name == null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?)
            : View? {

        // A transparent window background lets only the inflated layout's own drawing show around
        // the content.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        binding = DeleteConfirmationLayoutBinding.inflate(layoutInflater, container, false)

        binding.title.text = context?.getString(R.string.delete_playlist_confirmation_title, name)
        binding.subtitle.text = context?.getString(R.string.delete_playlist_confirmation_subtitle, name)
        binding.cancel.setOnClickListener {
            dismiss()
        }

        binding.close.setOnClickListener {
            dismiss()
        }

        binding.delete.setOnClickListener {
            // The action runs before dismiss; when onDelete is null, pressing delete only closes
            // the dialog.
            onDelete?.invoke()
            dismiss()
        }
        return binding.root
    }

    companion object{
        /**
         * name and onDelete are set only here, as plain fields rather than fragment arguments;
         * onCreate closes a dialog recreated without them.
         */
        fun newInstance (onDelete: (() -> Unit)?, name: String): DeleteConfirmationDialog {
            val fragment = DeleteConfirmationDialog()
            fragment.onDelete = onDelete
            fragment.name = name
            return fragment
        }
    }
}
