package net.valralor.mornify.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import net.valralor.mornify.databinding.PlaylistBottomsheetBinding
import net.valralor.mornify.ui.playlists.DeleteConfirmationDialog

class PlaylistBottomSheetFragment : BottomSheetDialogFragment() {

    private lateinit var binding: PlaylistBottomsheetBinding
    /**
     * These fields are set only by newInstance. The name must be non-null when delete is tapped,
     * or the !! below throws; a sheet recreated by the system has lost them and closes in onCreate.
     */
    var name: String? = null
    var onAddAll: (() -> Unit)? = null
    var onDelete: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callbacks can't be kept in the arguments, so a recreated sheet has none.
        if (onDelete == null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PlaylistBottomsheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.close.setOnClickListener { dismiss() }
        // The callback runs before the sheet is dismissed.
        binding.addToAlarm.setOnClickListener { onAddAll?.invoke(); dismiss() }
        // The confirmation is shown on the activity's fragment manager. The sheet is dismissed
        // even when no activity is attached.
        binding.deletePlaylist.setOnClickListener { activity?.supportFragmentManager?.let {
            DeleteConfirmationDialog.newInstance(onDelete, name!!).show(it, "sad")
        }; dismiss() }
    }

    companion object {
        fun newInstance(name: String, onAddAll: () -> Unit, onDelete: () -> Unit): PlaylistBottomSheetFragment {
            val instance = PlaylistBottomSheetFragment()
            instance.onDelete = onDelete
            instance.onAddAll = onAddAll
            instance.name = name
            return instance
        }
    }
}
