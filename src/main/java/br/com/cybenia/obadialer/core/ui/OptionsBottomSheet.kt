/*
 * Shows a titled bottom sheet listing the given options one per row, and runs a callback with the
 * option the user taps. The view is inflated in onCreateView. onViewCreated then fills the header,
 * builds the adapter and submits the options, in that order because the adapter is lateinit. When
 * a secondary callback is given, a remember checkbox is shown, and that callback also gets the
 * tapped option if the box is checked. Without one, the checkbox and its divider are hidden.
 */
package br.com.cybenia.obadialer.core.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import br.com.cybenia.obadialer.databinding.ChooseActionDialogBinding

class OptionsBottomSheet(
    private val title: String,
    private val options: ArrayList<String>,
    private val iconResource: Int? = null,
    private val onItemClickAction: (String) -> Unit,
    private val onSecondaryClickAction: ((String) -> Unit) ? = null
) : BottomSheetDialogFragment(){

    /**
     * The fragment manager re-creates a shown sheet with this constructor after a rotation or a
     * process restore. The actions can't be restored, so such a sheet closes at once.
     */
    constructor() : this("", arrayListOf(), null, {})

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    /**
     * Throws if used before onCreateView has set _binding.
     */
    private val binding get() = _binding!!
    private var _binding: ChooseActionDialogBinding? = null
    private lateinit var adapter: ItemAdapter
    private fun setupHeader() {
        isCancelable = true
        binding.title.text = title
        if(onSecondaryClickAction == null){
            binding.rememberCheckbox.visibility = View.GONE
            binding.divider.visibility = View.GONE
        }
    }

    private fun setupAdapter() {
        // On a tap, the secondary action runs first, only when one exists and the box is checked.
        // The primary action runs next, and then the sheet closes.
        adapter = ItemAdapter(iconResource){ item: String ->
            onSecondaryClickAction?.let {
                if(binding.rememberCheckbox.isChecked){
                    onSecondaryClickAction.invoke(item)
                }
            }
            onItemClickAction(item)
            dismiss()
        }
        // A grid with one span lays the options out in a single column.
        binding.options.layoutManager = GridLayoutManager(context, 1)
        binding.options.adapter = adapter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupHeader()
        setupAdapter()
        // ListAdapter diffs the list off the main thread and then shows it.
        adapter.submitList(options)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ChooseActionDialogBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }
}
