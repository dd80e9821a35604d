/*
 * Shows the contacts screen. onCreateView inflates the binding and gives it the contacts view
 * model. onViewCreated then resolves the nav controller, turns on the options menu, attaches the
 * list adapter and calls observeState. From the top bar the user can finish the activity, open the
 * search activity or open the system blocked-numbers screen. That screen opens at once if the app
 * is already the default dialer; otherwise the dialer role is requested first and the screen opens
 * only on RESULT_OK.
 */
package br.com.cybenia.obadialer.feature.contacts

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.NavController
import androidx.navigation.Navigation
import br.com.cybenia.obadialer.R
import br.com.cybenia.obadialer.blocking.createBlockedNumbersIntent
import br.com.cybenia.obadialer.blocking.createDialerRoleIntent
import br.com.cybenia.obadialer.blocking.isDefaultDialer
import br.com.cybenia.obadialer.databinding.ContactsFragmentBinding

class ContactsFragment : HiltContactsFragment() {

    /**
     * Registered as a field initializer because AndroidX requires result launchers to be
     * registered before the fragment is created. A cancelled or refused role request leaves the
     * blocked-numbers screen closed.
     */
    private val blockedNumbersLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            openBlockedNumbers()
        }
    }
    private lateinit var navController: NavController
    private var _binding: ContactsFragmentBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView has set the binding.
     */
    private val binding get() = _binding!!

    override val screenName: String get() = getString(R.string.analytics_contacts_label)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = ContactsFragmentBinding.inflate(inflater, container, false)
        binding.viewModel = contactsViewModel
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // update the views.
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun onViewModelReady() {}

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.top_app_bar, menu)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        navController = Navigation.findNavController(view)

        // Needed for onCreateOptionsMenu and onOptionsItemSelected to be called for this fragment.
        setHasOptionsMenu(true)
        setupList()
        observeState()
    }

    private fun setupList() {
        // With no context, no adapter is built and the list is left without one.
        context?.let {
            adapter = ContactsAdapter(it, ::showContactDetails, ::addContact)

            binding.contactsList.adapter = adapter
            binding.contactsList.setHasFixedSize(true)
        }
    }

    /**
     * Returns true for the three handled items and false for any other item, so it can be handled
     * elsewhere.
     */
    override fun onOptionsItemSelected(item: MenuItem) =
        when (item.itemId) {
            android.R.id.home -> {
                trackAndFinish()
                true
            }
            R.id.blocked_numbers_manager_menu -> {
                // The item counts as handled even when the context is null and nothing opens.
                context?.let {
                    when {
                        it.isDefaultDialer() -> openBlockedNumbers()
                        else -> blockedNumbersLauncher.launch(it.createDialerRoleIntent())
                    }
                }
                true
            }
            R.id.search_menu -> {
                openSearch()
                true
            }
            else -> false
        }

    private fun openBlockedNumbers() {
        context?.let {
            firebaseAnalyticsRepository.logEvent(getString(R.string.analytics_contacts_label), "ANDROID_BLOCKED_NUMBERS_MANAGER_OPEN")
            startActivity(it.createBlockedNumbersIntent())
        }
    }

    private fun openSearch() {
        val action = ContactsFragmentDirections.actionContactsFragmentToContactsSearchActivity()
        navController.navigate(action)
    }

    private fun trackAndFinish() {
        firebaseAnalyticsRepository.logEvent(getString(R.string.analytics_contacts_label), "APP_ARROW_CLOSE")
        activity?.finish()
    }
}
