/*
 * Hosts ContactsSearchFragment and copies the PARAM_ADD_FAVORITE, phone and ADD_TO extras into its
 * arguments. Missing boolean extras become false, and a missing phone is stored as null.
 */
package br.com.cybenia.obadialer.feature.search

import android.os.Bundle
import br.com.cybenia.obadialer.R
import br.com.cybenia.obadialer.databinding.ContactsSearchActivityBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ContactsSearchActivity : HiltSearchActivityBase() {

    private lateinit var binding: ContactsSearchActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ContactsSearchActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Pass intent extras as fragment arguments
        val fragmentArgs = Bundle().apply {
            putBoolean("PARAM_ADD_FAVORITE", intent.getBooleanExtra("PARAM_ADD_FAVORITE", false))
            putString("phone", intent.getStringExtra("phone"))
            putBoolean("ADD_TO", intent.getBooleanExtra("ADD_TO", false))
        }

        // On recreation the fragment manager restores the fragment with its saved arguments, so
        // adding it again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, ContactsSearchFragment().apply { arguments = fragmentArgs })
                .commit()
        }
    }
}
