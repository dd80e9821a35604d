/*
 * Favorites screen: shows the user's favorite contacts in a list and turns taps into calls, number
 * choices, detail sheets and navigation to add more. onCreateView inflates the data-bound layout,
 * then onViewCreated finds the NavController and builds the adapter before asking for the view
 * model's permissions; only once they are granted are the view model's LiveData streams observed,
 * each one-shot event being routed to a helper here. Calls go through the injected PhoneCaller,
 * which can fall back to a CALL_PHONE request, and most actions vibrate and are logged to the
 * analytics repository under the favorites label. The detail sheet offers removing the favorite or
 * pinning it as a launcher shortcut.
 */
package br.com.cybenia.obadialer.feature.favorites

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.Navigation
import br.com.cybenia.obadialer.R
import br.com.cybenia.obadialer.blocking.EventObserver
import br.com.cybenia.obadialer.blocking.requestPermissionsFromFragment
import br.com.cybenia.obadialer.core.ui.OptionsBottomSheet
import br.com.cybenia.obadialer.data.model.Contact
import br.com.cybenia.obadialer.data.model.RawContact
import br.com.cybenia.obadialer.data.repository.AnalyticsApi
import br.com.cybenia.obadialer.databinding.FavoriteDetailBinding
import br.com.cybenia.obadialer.databinding.FavoritesFragmentBinding
import br.com.cybenia.obadialer.phone.contract.VibrationController
import br.com.cybenia.obadialer.phone.contract.PhoneCaller
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class FavoritesFragment : FavoritesFragmentBase() {
    @Inject
    lateinit var caller: PhoneCaller

    @Inject
    lateinit var vibrator: VibrationController

    @Inject
    lateinit var firebaseAnalyticsRepository: AnalyticsApi
    private var _binding: FavoritesFragmentBinding? = null
    /**
     * Set in setupList only when context is non-null; the observer that submits lists to it is
     * attached later, in subscribeUi.
     */
    private lateinit var adapter: FavoritesAdapter
    /**
     * Throws if used before onCreateView has set _binding.
     */
    private val binding get() = _binding!!
    private lateinit var navController: NavController
    /**
     * Scoped to this fragment, so the favorites state survives configuration changes but is
     * cleared when the fragment is finally destroyed.
     */
    private val viewModel: FavoritesViewModel by viewModels()

    // The permission result is ignored, so granting CALL_PHONE does not redial by itself.
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FavoritesFragmentBinding.inflate(inflater, container, false)
        // Setting viewModel and lifecycleOwner lets the layout's bindings read and observe the
        // view model's LiveData, including the add button's click handler.
        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Looked up here rather than in onCreateView because findNavController walks the view's
        // parents, which exist only once the view is attached.
        navController = Navigation.findNavController(view)

        // setupList must run before subscribeUi, because the filteredFavorites observer submits to
        // adapter, which would otherwise still be uninitialized.
        setupList()
        subscribeUi()
    }

    private fun subscribeUi() {
        // Observers are attached only after the permissions are granted, and they are bound to
        // viewLifecycleOwner so they are removed with the view.
        requestPermissionsFromFragment(
            permissions = viewModel.permissions,
            grantedCallback = {
                viewModel.setProgressVisible(true)
                // The add button and the empty state are offered only once contacts can be read.
                viewModel.enableAddFavorites()
                viewModel.filteredFavorites.observe(viewLifecycleOwner) {
                    // The progress indicator is hidden on every new list, an empty one included.
                    adapter.submitList(it)
                    viewModel.setProgressVisible(false)
                }
                // A favorite with one number, or with a remembered default, is called directly.
                viewModel.numberToCall.observe(viewLifecycleOwner, EventObserver {
                    placeCall(it)
                })
                viewModel.numberChoice.observe(viewLifecycleOwner, EventObserver {
                    showNumberChoice(it)
                })
                viewModel.contactEvents.observe(viewLifecycleOwner, EventObserver {
                    // context is null while the fragment is detached, in which case the event is
                    // dropped and no sheet is shown.
                    context?.showDetailSheet(it)
                })
                // The add button's click reaches the view model through the layout, which answers
                // with this event.
                viewModel.addFavoriteEvent.observe(viewLifecycleOwner, EventObserver {
                    openAddFavorite()
                })
            },
            deniedCallback = { viewModel.disableAddFavorites() },
        )
    }

    private fun setupList() {
        // The grid layout manager comes from the layout.
        context?.let {
            adapter = FavoritesAdapter(it, viewModel)
            binding.favoritesList.adapter = adapter
        }
    }

    private fun placeCall(number: String) {
        // Vibrates before dialing, so the tap is felt even when the call then has to wait for the
        // CALL_PHONE permission.
        vibrator.vibrate()
        // PhoneCaller answers through two callbacks: onPermissionRequired asks for CALL_PHONE
        // through permissionLauncher, and only onCallStarted logs the CALL event, so calls that
        // never start are not counted.
        caller.call(
            number = number,
            onPermissionRequired = {
                permissionLauncher.launch(arrayOf(Manifest.permission.CALL_PHONE))
            },
            onCallStarted = {
                firebaseAnalyticsRepository.logEvent(
                    getString(R.string.analytics_favorites_label),
                    "CALL"
                )
            }
        )
    }

    private fun showNumberChoice(rawContact: RawContact) {
        val choose = getString(R.string.choose_call_number_dialog_question, rawContact.firstName)
        // Picking a number calls it. With the remember box checked, the number is first saved as
        // the favorite's default, so the next tap calls it without asking.
        OptionsBottomSheet(
            choose, rawContact.phoneNumberValues, R.drawable.ic_round_call_24dp, ::placeCall
        ) { number ->
            viewModel.addDefaultNumber(number, rawContact)
        }.show(parentFragmentManager, "ChooseActionBottomSheetDialog")
    }

    private fun openAddFavorite() {
        vibrator.vibrate()
        // The action opens the search in add-favorite mode.
        navController.navigate(FavoritesNavigation.actionToContactsSearch())
    }

    private fun removeFavorite(contact: Contact) {
        vibrator.vibrate()
        firebaseAnalyticsRepository.logEvent(
            getString(R.string.analytics_favorites_label),
            "FAVORITE_REMOVE"
        )
        viewModel.removeFavorite(contact)
    }

    private fun sendToLauncher(contact: Contact) {
        // Nothing happens while the fragment has no context; otherwise the analytics event is
        // logged before the pin request, whether or not the launcher then accepts it.
        context?.let {
            firebaseAnalyticsRepository.logEvent(
                getString(R.string.analytics_favorites_label),
                "FAVORITE_SEND_TO_LAUNCHER"
            )
            // The shortcut calls the favorite's number, built as PhoneCaller builds it. Its id is
            // fixed per contact, so pinning the same favorite again updates the shortcut instead
            // of adding another.
            val uri = Uri.fromParts("tel", contact.number, null)
            val shortcut = ShortcutInfoCompat.Builder(it, "favorite_${contact.id}")
                .setShortLabel(contact.name)
                .setIcon(IconCompat.createWithResource(it, R.drawable.ic_round_account_circle_24))
                .setIntent(Intent(Intent.ACTION_CALL, uri))
                .build()
            // With a null callback nothing comes back when the user confirms; requestPinShortcut
            // returns false on launchers without pinning support, and that result goes unused
            // here.
            ShortcutManagerCompat.requestPinShortcut(it, shortcut, null)
        }
    }

    /**
     * Declared on Context so the caller's null-safe context?.showDetailSheet supplies the context
     * for both the inflater and the BottomSheetDialog.
     */
    private fun Context.showDetailSheet(contact: Contact) {
        vibrator.vibrate()
        firebaseAnalyticsRepository.logEvent(
            getString(R.string.analytics_favorites_label),
            "CONTACT_DETAILS"
        )
        val bindingDetail = inflateDetailBinding(this).apply {
            // Fills the detail layout's contact binding before the sheet is shown.
            contactInfo.contact = contact
        }
        BottomSheetDialog(this).apply {
            setContentView(bindingDetail.root)
            // Each action dismisses the sheet before acting, so it never stays open behind the
            // next screen.
            bindingDetail.favoriteItemDetailRemovFav.setOnClickListener {
                dismiss()
                removeFavorite(contact)
            }
            bindingDetail.favoriteItemDetailSendToLauncher.setOnClickListener {
                dismiss()
                sendToLauncher(contact)
            }
        }.show()
    }

    /**
     * Inflated with no parent because the bottom sheet's setContentView supplies the container.
     */
    private fun inflateDetailBinding(context: Context): FavoriteDetailBinding =
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.favorite_item_detail,
            null,
            false
        )
}
