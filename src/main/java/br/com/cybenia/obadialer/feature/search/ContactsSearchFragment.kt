/*
 * Lets the user search contacts and pick one, then acts on the pick by mode: add it to favorites,
 * open its details, or edit it with the current query. onCreate reads the mode flags and an
 * optional phone query from the fragment arguments and pushes them into the shared
 * contactsViewModel before any view exists. onCreateView builds the adapter and list, and
 * onViewCreated wires the search box. The host activity is finished when the edit screen returns
 * RESULT_OK, when contactChanged emits, or when the already-favorite dialog is confirmed.
 */
package br.com.cybenia.obadialer.feature.search

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SearchView
import br.com.cybenia.obadialer.R
import br.com.cybenia.obadialer.blocking.ConfirmationDialogFragment
import br.com.cybenia.obadialer.data.model.AlertDialogData
import br.com.cybenia.obadialer.data.model.Contact
import br.com.cybenia.obadialer.databinding.ContactsSearchFragmentBinding
import br.com.cybenia.obadialer.feature.contacts.ContactsAdapter
import br.com.cybenia.obadialer.phone.contract.AlertDialogHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ContactsSearchFragment : HiltSearchFragmentBase() {

    override val screenName: String
        get() = getString(R.string.analytics_search_label)

    @Inject
    lateinit var dialogMessenger: AlertDialogHelper

    private var _binding: ContactsSearchFragmentBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!

    private var addFavorite = false
    private var addTo = false

    /**
     * Registered as a property, so it exists before the fragment is created, as the Activity
     * Result API requires. Any result other than RESULT_OK leaves the search open.
     */
    private val activityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            activity?.finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // A missing arguments bundle and a missing key both give false.
        addFavorite = arguments?.getBoolean("PARAM_ADD_FAVORITE") ?: false
        addTo = arguments?.getBoolean("ADD_TO") ?: false
        
        contactsViewModel.setFromSearch(addTo || addFavorite)
        
        // The phone extra is optional, and searchQuery is left empty when it is absent.
        arguments?.getString("phone")?.let { phone ->
            contactsViewModel.searchQuery = phone
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ContactsSearchFragmentBinding.inflate(inflater, container, false)
        // Lets LiveData bound in the layout update while this fragment is alive.
        binding.lifecycleOwner = this
        
        setupContactList()
        
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupSearchView()
        observeState()
    }

    override fun onViewModelReady() {
        // Observed with the view lifecycle, so nothing is delivered after the view is destroyed.
        // Any emission, whatever its value, closes the screen.
        contactsViewModel.contactChanged.observe(viewLifecycleOwner) {
            finishActivity()
        }
    }

    private fun finishActivity() {
        activity?.finish()
    }

    private fun setupSearchView() {
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                query?.let { contactsViewModel.search(it) }
                // Returning false lets SearchView run its own submit handling after the search.
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                newText?.let { contactsViewModel.search(it) }
                // Every keystroke reruns the search, and so does clearing the box, which arrives
                // as the empty string.
                return true
            }
        })
        focusSearchField()
    }

    private fun focusSearchField() {
        // A zero delay still defers the focus request until the work already queued on the main
        // thread has run.
        Handler(Looper.getMainLooper()).postDelayed({
            binding.searchView.requestFocusFromTouch()
        }, 0L)
    }

    /**
     * Row clicks follow a fixed priority. With PARAM_ADD_FAVORITE set, every pick goes to the
     * favorite dialogs. With no flags and an empty query, the pick opens the contact's details.
     * With ADD_TO set or a non-empty query, the contact is edited with that query, and the result
     * goes to activityLauncher.
     */
    private fun setupContactList() {
        context?.let { ctx ->
            adapter = ContactsAdapter(
                ctx,
                { contact ->
                    if (addFavorite) {
                        handleFavoriteContact(contact)
                    } else if (contactsViewModel.searchQuery.isEmpty() && !addTo) {
                        showContactDetails(contact)
                    } else {
                        editContact(contact.id, contactsViewModel.searchQuery, activityLauncher)
                    }
                },
                { addContact() }
            )
        }

        binding.searchContacts.adapter = adapter
        binding.searchContacts.setHasFixedSize(true)

        binding.backButton.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    /**
     * Nothing is shown if the fragment has no context.
     */
    private fun handleFavoriteContact(contact: Contact) {
        context?.let { ctx ->
            if (contact.isStarred) {
                showAlreadyFavoriteDialog(ctx, contact.name)
            } else {
                showAddFavoriteDialog(ctx, contact)
            }
        }
    }

    private fun showAddFavoriteDialog(context: Context, contact: Contact) {
        val dialogData = AlertDialogData(
            title = context.getString(R.string.add_favorite_title),
            message = context.getString(R.string.add_favorite_message, contact.name),
            cancelText = context.getString(R.string.back_label),
            confirmText = context.getString(R.string.add_favorite_ok)
        )

        // Both buttons vibrate, but only the positive one logs FAVORITE_ADD and calls
        // addFavorite(contact).
        ConfirmationDialogFragment(
            confirmationMessage = dialogData,
            onCancel = {
                vibrator.vibrate()
            },
            onConfirm = {
                vibrator.vibrate()
                firebaseAnalyticsRepository.logEvent(getString(R.string.analytics_favorites_label), "FAVORITE_ADD")
                contactsViewModel.addFavorite(contact)
            }
        ).show(parentFragmentManager, null)
    }

    /**
     * Only the positive button is given an action here, and it finishes the host activity.
     */
    private fun showAlreadyFavoriteDialog(context: Context, name: String?) {
        val acceptButton = getString(R.string.all_right_label)
        val negativeButton = getString(R.string.back_label)
        val title = getString(R.string.contacts_search_fragment_add_already_favorite_title)
        val message = getString(R.string.contacts_search_fragment_add_already_favorite_message, name)

        dialogMessenger.showAlertDialog(
            context = context,
            isCancelable = true,
            title = title,
            message = message,
            positiveMessage = acceptButton,
            negativeMessage = negativeButton,
            onPositiveClick = {
                requireActivity().finish()
            }
        )
    }
}
