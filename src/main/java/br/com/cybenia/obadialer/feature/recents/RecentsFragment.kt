/*
 * Shows the device's recent calls as a paged list and a detail bottom sheet for the call the user
 * picks, with actions to call, save or edit the contact, block or unblock the number, and delete
 * one entry or the whole log. On each resume the fragment first asks for the default dialer role
 * if the view model still wants it. Otherwise it subscribes to the view model's LiveData, but only
 * when the app holds the role and the listed permissions are granted. The adapter's item callback
 * selects a call in the view model, whose one-shot event opens the sheet, and most user actions
 * also log an analytics event under the recents label.
 */
package br.com.cybenia.obadialer.feature.recents

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.view.menu.MenuBuilder
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.paging.LoadState
import br.com.cybenia.obadialer.R
import br.com.cybenia.obadialer.phone.contract.AlertDialogHelper
import br.com.cybenia.obadialer.phone.contract.VibrationController
import br.com.cybenia.obadialer.phone.contract.PhoneCaller
import br.com.cybenia.obadialer.blocking.ConfirmationDialogFragment
import br.com.cybenia.obadialer.blocking.EventObserver
import br.com.cybenia.obadialer.blocking.createBlockedNumbersIntent
import br.com.cybenia.obadialer.blocking.createDialerRoleIntent
import br.com.cybenia.obadialer.blocking.getColor
import br.com.cybenia.obadialer.blocking.getDrawable
import br.com.cybenia.obadialer.blocking.isDefaultDialer
import br.com.cybenia.obadialer.blocking.requestPermissionsFromFragment
import br.com.cybenia.obadialer.data.livedata.implementation.RecentsLiveDataImpl
import br.com.cybenia.obadialer.data.model.AlertDialogData
import br.com.cybenia.obadialer.data.model.Contact
import br.com.cybenia.obadialer.data.model.RecentCall
import br.com.cybenia.obadialer.data.model.RecentCallType
import br.com.cybenia.obadialer.data.repository.AnalyticsApi
import br.com.cybenia.obadialer.databinding.RecentsDetailBinding
import br.com.cybenia.obadialer.databinding.RecentsFragmentBinding
import br.com.cybenia.obadialer.feature.contact.AddEditContactActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class RecentsFragment : RecentsFragmentBase() {
    /**
     * Used only by requestCallPermissionAndCall, which supplies the permission and call-started
     * callbacks.
     */
    @Inject
    lateinit var caller: PhoneCaller

    @Inject
    lateinit var vibrator: VibrationController

    /**
     * Every event logged through this uses the recents analytics label string as its first
     * argument.
     */
    @Inject
    lateinit var firebaseAnalyticsRepository: AnalyticsApi

    @Inject
    lateinit var dialogMessenger: AlertDialogHelper
    /**
     * Set in onCreateView and cleared in onDestroyView, so the binding getter throws if it is read
     * outside the view's lifetime.
     */
    private var _binding: RecentsFragmentBinding? = null
    /**
     * Assigned in setupRecycler only when a context exists; the observers and refreshAdapter
     * assume it has been assigned.
     */
    private lateinit var adapter: RecentsAdapter
    private val binding get() = _binding!!
    /**
     * Assigned in onViewCreated; openSearch must not run before that.
     */
    private lateinit var navController: NavController
    /**
     * Scoped to this fragment, so state such as askForDefaultHandler survives configuration
     * changes.
     */
    private val viewModel: RecentsViewModel by viewModels()

    // The permission result is ignored.
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { }

    /**
     * Started from the menu when the app is not the default dialer. RESULT_OK from the role
     * request leads straight to the blocked-numbers screen, and any other result does nothing.
     */
    private val blockedNumbersLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            openBlockedNumbersManager()
        }
    }

    /**
     * Runs whatever the role result was: clearing the flag stops onResume from asking again, and
     * subscribeUi checks the role itself.
     */
    private val defaultDialerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        viewModel.askForDefaultHandler = false
        subscribeUi()
    }

    /**
     * MenuBuilder is a restricted AppCompat class, hence the lint suppression; the cast check lets
     * overflow items show their icons.
     */
    @SuppressLint("RestrictedApi")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.top_app_bar, menu)
        if (menu is MenuBuilder) {
            menu.setOptionalIconsVisible(true)
        }
    }

    /**
     * The clear-log item is made visible each time the menu is prepared, whatever the list holds.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        val clearCallLogsMenuButton = menu.findItem(R.id.delete_recents_calls_menu)
        clearCallLogsMenuButton.isVisible = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = RecentsFragmentBinding.inflate(inflater, container, false)
        // Giving the layout the view model lets its binding expressions read view model state
        // directly.
        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * setupRecycler touches the binding, so it must run after onCreateView has inflated it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = Navigation.findNavController(view)

        setHasOptionsMenu(true)
        setupRecycler()
    }

    /**
     * While the role is still wanted, subscription is deferred to defaultDialerLauncher's callback
     * instead of happening here.
     */
    override fun onResume() {
        super.onResume()
        if (viewModel.askForDefaultHandler) {
            context?.let {
                Log.i("BecomeDefaultDialer", "RecentsFragment -> onViewCreated()")
                val intent = it.createDialerRoleIntent()
                defaultDialerLauncher.launch(intent)
            }
        } else {
            subscribeUi()
        }
    }

    /**
     * When the app is not the default dialer, or the permissions are denied, initialLoad is set
     * false and nothing is observed. On grant, loading is shown and initialLoad set true before
     * the observers are attached again.
     */
    private fun subscribeUi() {
        val dialer = context?.isDefaultDialer() == true
        with(viewModel) {
            if (dialer) {
                requestPermissionsFromFragment(
                    permissions = permissions,
                    grantedCallback = {
                        showLoading()
                        initialLoad = true
                        // The first load may have run before the role was held, when the resolver
                        // returns no calls, so the calls are read again now.
                        (recentsDataSource as? RecentsLiveDataImpl)?.updateData()
                        // This runs on every resume, so the observers of the last one go first.
                        listOf(recentsPagingData, selectedCall, favoriteNumber, hasRecents)
                            .forEach { it.removeObservers(viewLifecycleOwner) }
                        recentsPagingData.observe(viewLifecycleOwner) {
                            // Each paging emission is handed to the adapter with the fragment's
                            // lifecycle; loading is hidden after it, and the load-state listener
                            // may show it again while pages load.
                            adapter.submitData(lifecycle, it)
                            hideLoading()
                        }
                        selectedCall.observe(viewLifecycleOwner) {
                            // getContentIfNotHandled yields a selection once, so observing again
                            // on a later resume does not reopen a sheet already shown.
                            it.getContentIfNotHandled()?.apply {
                                context?.showDetailSheet(this)
                            }
                        }
                        favoriteNumber.observe(viewLifecycleOwner, EventObserver {
                            // A favorite-number event is turned into a call through the same path
                            // as other calls.
                            requestCallPermissionAndCall(it)
                        })
                        hasRecents.observe(viewLifecycleOwner) {
                            // A null value is skipped; any known true or false value reloads the
                            // list.
                            if (it != null) {
                                adapter.refresh()
                            }
                        }
                    },
                    deniedCallback = { initialLoad = false },
                )
            } else {
                initialLoad = false
            }
        }
    }

    /**
     * Item taps go to selectCall, which reaches showDetailSheet through the selectedCall observer.
     * The load-state listener gives refresh priority: for example, refresh NotLoading with append
     * Loading still shows loading, and only both idle hides it.
     */
    private fun setupRecycler() {
        context?.let {
            adapter = RecentsAdapter(it, viewModel) { recentCall ->
                viewModel.selectCall(recentCall)
            }
            adapter.addLoadStateListener {
                when (it.refresh) {
                    is LoadState.Loading ->
                        viewModel.showLoading()

                    else -> when (it.append) {
                        is LoadState.Loading ->
                            viewModel.showLoading()

                        else ->
                            viewModel.hideLoading()
                    }
                }
            }
            binding.recentsList.adapter = adapter
            binding.recentsList.setHasFixedSize(true)
        }
    }

    /**
     * Vibrates first. When CALL_PHONE is missing, the request launches but its result is ignored,
     * so the user must tap again; analytics is logged only once the call actually starts.
     */
    private fun requestCallPermissionAndCall(number: String) {
        vibrator.vibrate()
        caller.call(
            number = number,
            onPermissionRequired = {
                permissionLauncher.launch(arrayOf(Manifest.permission.CALL_PHONE))
            },
            onCallStarted = {
                firebaseAnalyticsRepository.logEvent(
                    getString(R.string.analytics_recents_label),
                    "CALL"
                )
            }
        )
    }

    /**
     * The app-bar home arrow finishes the hosting activity instead of navigating back.
     */
    private fun onCloseArrowClicked() {
        firebaseAnalyticsRepository.logEvent(
            getString(R.string.analytics_recents_label),
            "APP_ARROW_CLOSE"
        )
        activity?.finish()
    }

    /**
     * A null hasRecents counts as empty, so the user only gets an informational dialog. When there
     * are entries, the log is cleared only after the user confirms, with the analytics event
     * logged first.
     */
    private fun onClearAllClicked() {
        context?.let { context ->
            if (viewModel.hasRecents.value != true) {
                val alertDialogData = AlertDialogData(
                    title = getString(R.string.recents_fragment_clear_all_call_log_empty_tittle),
                    message = getString(R.string.recents_fragment_clear_all_call_log_empty_message),
                    cancelText = "",
                    confirmText = getString(R.string.all_right_label)
                )
                ConfirmationDialogFragment(alertDialogData).show(parentFragmentManager, null)
            } else {
                val alertDialogData = AlertDialogData(
                    title = context.getString(R.string.recents_fragment_clear_all_calll_log_title),
                    message = context.getString(R.string.recents_fragment_clear_all_call_log_message),
                    cancelText = context.getString(R.string.back_label),
                    confirmText = context.getString(R.string.recents_fragment_clear_all_call_log_ok_button)
                )
                ConfirmationDialogFragment(
                    alertDialogData,
                    onConfirm = {
                        firebaseAnalyticsRepository.logEvent(
                            getString(R.string.analytics_recents_label),
                            "RECENTS_CLEAR_ALL"
                        )
                        viewModel.clearCallLog()
                    }
                ).show(parentFragmentManager, null)
            }
        }
    }

    /**
     * The same message template takes the contact's name when the call matched a contact, and the
     * raw number otherwise.
     */
    private fun confirmDeleteCall(callId: Long, recentCall: RecentCall) {
        context?.let { context ->
            val alertDialogData = AlertDialogData(
                title = context.getString(R.string.recents_fragment_clear_call_log_title),
                message = if (recentCall.contactLookup != null) context.getString(
                    R.string.recents_fragment_clear_call_log_message,
                    recentCall.contactLookup.name
                ) else context.getString(
                    R.string.recents_fragment_clear_call_log_message,
                    recentCall.number
                ),
                cancelText = context.getString(R.string.back_label),
                confirmText = context.getString(R.string.recents_fragment_clear_call_log_ok_button)
            )
            ConfirmationDialogFragment(
                alertDialogData,
                onConfirm = {
                    firebaseAnalyticsRepository.logEvent(
                        getString(R.string.analytics_recents_label),
                        "RECENTS_CLEAR_LOG"
                    )
                    viewModel.deleteCall(callId)
                }
            ).show(parentFragmentManager, null)
        }
    }

    /**
     * Adding and editing open the same activity; only the extra differs, the number here and the
     * contact id in openEditContact.
     */
    private fun openAddContact(number: String) {
        vibrator.vibrate()
        firebaseAnalyticsRepository.logEvent(getString(R.string.analytics_recents_label), "CONTACT_ADD")
        context?.let {
            startActivity(Intent(it, AddEditContactActivity::class.java).apply {
                putExtra("phone", number)
            })
        }
    }

    private fun openEditContact(contact: Contact) {
        vibrator.vibrate()
        firebaseAnalyticsRepository.logEvent(getString(R.string.analytics_recents_label), "CONTACT_EDIT")
        context?.let {
            startActivity(Intent(it, AddEditContactActivity::class.java).apply {
                putExtra("contact_id", contact.id)
            })
        }
    }

    /**
     * Reached directly when the app is already the default dialer, or from blockedNumbersLauncher
     * after the role is granted.
     */
    private fun openBlockedNumbersManager() {
        context?.let {
            firebaseAnalyticsRepository.logEvent(
                getString(R.string.analytics_recents_label),
                "ANDROID_BLOCKED_NUMBERS_MANAGER_OPEN"
            )
            startActivity(it.createBlockedNumbersIntent())
        }
    }

    /**
     * Declared on Context so the selectedCall observer can call it through the nullable context.
     * The flag is true only for incoming calls, and the three buttons are bound before the sheet
     * is shown.
     */
    private fun Context.showDetailSheet(recentCall: RecentCall) {
        val bindingDetail = inflateDetailBinding(this).apply {
            this.viewModel = this@RecentsFragment.viewModel
            flag = recentCall.typeRecent is RecentCallType.IncomingCall
            // Bound now, not on the next frame, so the flag's visibilities do not overwrite the
            // block button's, set below.
            executePendingBindings()
        }
        BottomSheetDialog(this).apply {
            setContentView(bindingDetail.root)
            bindDetailButton(recentCall, bindingDetail, this@showDetailSheet, this)
            bindBlockButton(
                recentCall.number,
                this@showDetailSheet.isDefaultDialer(),
                recentCall.numberBlocked,
                bindingDetail,
                this,
            )
            bindDeleteButton(recentCall.id, recentCall, bindingDetail, this)
        }.show()
    }

    /**
     * The button is hidden unless the app is the default dialer. After a block or unblock
     * completes, the sheet is dismissed and the list refreshed so the row's blocked state is read
     * again.
     */
    private fun bindBlockButton(
        number: String,
        dialer: Boolean,
        blocked: Boolean,
        bindingDetail: RecentsDetailBinding,
        bottomSheetDialog: BottomSheetDialog,
    ) {
        context?.let { context ->
            if (!dialer) {
                bindingDetail.recentsDetailBlockButton.visibility = View.GONE
            } else {
                bindingDetail.recentsDetailBlockButton.visibility = View.VISIBLE
                with(bindingDetail.recentsDetailBlockButton) {
                    setOnClickListener {
                        if (blocked) viewModel.unblockNumber(number) {
                            firebaseAnalyticsRepository.logEvent(
                                getString(R.string.analytics_recents_label),
                                "CONTACT_UNBLOCK"
                            )
                            bottomSheetDialog.dismiss()
                            refreshAdapter()
                        } else viewModel.blockNumber(number) {
                            firebaseAnalyticsRepository.logEvent(
                                getString(R.string.analytics_recents_label),
                                "CONTACT_BLOCK"
                            )
                            bottomSheetDialog.dismiss()
                            refreshAdapter()
                        }
                    }
                    // Each branch sets the tint and text color as side effects, then yields the
                    // resource id passed to getString. A blocked number gets the error color and
                    // the unblock label; any other number gets the primary color and the block
                    // label.
                    text = getString(
                        if (blocked) {
                            iconTint = ContextCompat.getColorStateList(context, R.color.color_error)
                            setTextColor(context.getColor(R.color.color_error))
                            R.string.unblock_label
                        } else {
                            iconTint = ContextCompat.getColorStateList(context, R.color.color_primary)
                            setTextColor(context.getColor(R.color.color_primary))
                            R.string.block_label
                        }
                    )
                }
            }
        }
    }

    /**
     * also returns the contact itself, so the elvis branch runs only when contactLookup is null,
     * and the button then offers to save the number as a new contact.
     */
    private fun bindDetailButton(
        recentCall: RecentCall,
        bindingDetail: RecentsDetailBinding,
        context: Context,
        bottomSheetDialog: BottomSheetDialog,
    ) {
        recentCall.contactLookup?.also { contact ->
            with(bindingDetail.recentsDetailContactButton) {
                icon = context.getDrawable(R.drawable.ic_round_edit_24dp)
                text = context.getString(R.string.edit_contact_label)
                setOnClickListener {
                    bottomSheetDialog.dismiss()
                    openEditContact(contact)
                }
            }
        } ?: with(bindingDetail.recentsDetailContactButton) {
            icon = context.getDrawable(R.drawable.ic_round_person_add_24dp)
            text = context.getString(R.string.save_contact_label)
            setOnClickListener {
                bottomSheetDialog.dismiss()
                openAddContact(recentCall.number)
            }
        }
    }

    private fun bindDeleteButton(
        callId: Long,
        recentCall: RecentCall,
        bindingDetail: RecentsDetailBinding,
        bottomSheetDialog: BottomSheetDialog,
    ) {
        // The sheet closes right after the confirmation dialog opens; the call is deleted only if
        // the user confirms there.
        bindingDetail.recentsDetailDeleteButton.setOnClickListener {
            confirmDeleteCall(callId, recentCall)
            bottomSheetDialog.dismiss()
        }
    }

    /**
     * Inflated with no parent and not attached, because the bottom sheet takes the root view as
     * its content.
     */
    private fun inflateDetailBinding(context: Context): RecentsDetailBinding =
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.recent_item_detail,
            null,
            false
        )

    private fun openSearch() = navController.navigate(RecentsNavigation.toContactsSearch())

    /**
     * Unknown item ids return false so other handlers can take them. The blocked-numbers item
     * first requests the role when the app is not the default dialer.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.blocked_numbers_manager_menu -> {
                context?.apply {
                    if (isDefaultDialer()) openBlockedNumbersManager()
                    else blockedNumbersLauncher.launch(createDialerRoleIntent())
                }
                true
            }
            R.id.search_menu -> {
                openSearch()
                true
            }
            R.id.delete_recents_calls_menu -> {
                onClearAllClicked()
                true
            }
            android.R.id.home -> {
                onCloseArrowClicked()
                true
            }
            else -> {
                false
            }
        }
    }

    /**
     * Makes the paging source load again, so changes made from the sheet appear in the list.
     */
    private fun refreshAdapter() = adapter.refresh()
}
