/*
 * Hosts the contact add/edit form. onCreate inflates the binding and sets the toolbar title from
 * the "contact_id" extra. On first creation it places an AddEditContactFragment in the container,
 * with the "phone" and "contact_id" extras copied into its arguments.
 */
package br.com.cybenia.obadialer.feature.contact

import android.os.Bundle
import br.com.cybenia.obadialer.R
import br.com.cybenia.obadialer.databinding.AddEditContactActivityBinding

class AddEditContactActivity : BaseAddEditContactActivity() {

    private lateinit var binding: AddEditContactActivityBinding

    /**
     * A missing extra reads as 0, which configureToolbar treats as a new contact; only ids above 0
     * get the edit title.
     */
    private fun readContactIdFromIntent() = configureToolbar(intent.getLongExtra("contact_id", 0))

    private fun configureToolbar(contactId: Long) {
        val toolbar = binding.topToolbar
        toolbar.setTitle(if (contactId > 0) R.string.edit_contact_label else R.string.save_contact_label)
        binding.topToolbar.setNavigationOnClickListener { finish() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AddEditContactActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val arguments =
            Bundle().apply {
                putString("phone", intent.getStringExtra("phone"))
                putLong("contact_id", intent.getLongExtra("contact_id", 0))
            }
        // Must run after binding is assigned above, since configureToolbar reads
        // binding.topToolbar.
        readContactIdFromIntent()

        // Skipped on recreation because the fragment manager restores the fragment already in the
        // container; replacing it again would discard the restored one.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(
                    R.id.contact_container,
                    AddEditContactFragment().apply { this.arguments = arguments },
                )
                .commit()
        }
    }
}
