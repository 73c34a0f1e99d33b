/*
 * Shows a confirmation dialog with a transparent window background, built from ActionRowBinding.
 * The Factory sets the callback and name. onCreateView fills two texts with name and wires the
 * clicks. Only actionButton runs the callback before closing. The setters must run before the
 * fragment is created, because onCreate dismisses the dialog when name is still null.
 */
package app.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.binding.ActionRowBinding
import callback.Callback

class ConfirmDialog : DialogFragment() {

    lateinit var binding: ActionRowBinding
    private var onConfirm: Callback<Unit?>? = null
    private var name: String? = null

    companion object Factory {
        fun newInstance(callback: Callback<Unit?>?, name: String): ConfirmDialog {
            val dialog = ConfirmDialog()
            dialog.setOnConfirm(callback)
            dialog.setName(name)
            return dialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // name and onConfirm live only in fields, so a dialog recreated by the system closes.
        if (name == null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = ActionRowBinding.inflate(layoutInflater, container, false)
        // Both texts come from format strings that take name as their argument. Without a context,
        // each text is set to null.
        binding.footerText.text = context?.getString(2131886309, name)
        binding.detailText.text = context?.getString(2131886308, name)
        binding.titleText.setOnClickListener {
            dismiss()
        }
        binding.iconImage.setOnClickListener {
            dismiss()
        }
        // Only this button invokes onConfirm, while titleText and iconImage just dismiss. A null
        // callback still closes the dialog.
        binding.actionButton.setOnClickListener {
            onConfirm?.invoke()
            dismiss()
        }
        return binding.rootView
    }

    fun setName(name: String?) {
        this.name = name
    }

    fun setOnConfirm(onConfirm: Callback<Unit?>?) {
        this.onConfirm = onConfirm
    }
}
