/*
 * Shows a bottom sheet asking the user to confirm or cancel, with its texts bound from an
 * AlertDialogData. The framework calls onCreateView first, which inflates the layout and binds the
 * data. Then onViewCreated hides any button whose text is empty and wires both buttons. Each
 * button runs its optional callback and then closes the sheet.
 */
package br.com.cybenia.obadialer.blocking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import br.com.cybenia.obadialer.data.model.AlertDialogData
import br.com.cybenia.obadialer.databinding.ConfirmationLayoutBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ConfirmationDialogFragment(
    private val confirmationMessage: AlertDialogData,
    private val onConfirm: (() -> Unit)? = null,
    private val onCancel: (() -> Unit)? = null
) : BottomSheetDialogFragment() {

    private var _binding: ConfirmationLayoutBinding? = null
    /**
     * Throws if read before onCreateView has set the binding.
     */
    private val binding get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // An empty button text hides that button, e.g. an empty cancel text leaves only confirm.
        if (confirmationMessage.confirmText.isEmpty())
            binding.positiveButton.visibility = View.GONE
        if (confirmationMessage.cancelText.isEmpty())
            binding.negativeButton.visibility = View.GONE

        // A null onConfirm only closes the sheet.
        binding.positiveButton.setOnClickListener {
            onConfirm?.invoke()
            dismiss()
        }

        binding.negativeButton.setOnClickListener {
            onCancel?.invoke()
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = ConfirmationLayoutBinding.inflate(inflater, container, false)
        binding.contact = confirmationMessage

        return binding.root
    }
}
