/*
 * Builds the add/edit contact screen on top of AddEditContactViewModel: a data-bound layout, an
 * account dropdown, a phone number list and a photo card. Arguments start the view model as either
 * a new or an existing contact. Photos go through an oval cropper and the resulting file path is
 * stored on the view model; removing a photo needs confirmation and stores an empty URI. The
 * accounts, saving and phone number observers are attached only after the sync-settings permission
 * is granted; if it is denied, only the loading flag is cleared.
 */
package br.com.cybenia.obadialer.feature.contact

import android.Manifest
import android.accounts.AccountManager
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import br.com.cybenia.obadialer.R
import br.com.cybenia.obadialer.blocking.ConfirmationDialogFragment
import br.com.cybenia.obadialer.blocking.requestPermissionsFromFragment
import br.com.cybenia.obadialer.phone.contract.VibrationController
import br.com.cybenia.obadialer.data.model.AccountInfo
import br.com.cybenia.obadialer.data.model.AlertDialogData
import br.com.cybenia.obadialer.data.repository.AnalyticsApi
import br.com.cybenia.obadialer.databinding.AddEditContactFragmentBinding
import br.com.cybenia.obadialer.databinding.AddEditContactPhotoMenuBinding
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The only permission asked for; its grant is what lets the screen attach its observers.
 */
private val REQUIRED_PERMISSIONS = arrayOf(Manifest.permission.READ_SYNC_SETTINGS)

@AndroidEntryPoint
class AddEditContactFragment : BaseAddEditContactFragment() {

    @Inject
    lateinit var vibrator: VibrationController

    private var _binding: AddEditContactFragmentBinding? = null
    // Throws if it is read before onCreateView assigns _binding.
    private val binding get() = _binding!!

    @Inject
    lateinit var firebaseAnalyticsRepository: AnalyticsApi

    private val viewModel: AddEditContactViewModel by viewModels()

    private lateinit var phoneNumbersAdapter: PhoneNumbersAdapter

    // Registered as a field initializer because the Activity Result API requires registration
    // before the fragment starts.
    private val cropImageLauncher =
        registerForActivityResult(CropImageContract()) { result ->
            if (result.isSuccessful) {
                // If the fragment has no context, the result is dropped and no analytics event is
                // logged.
                context?.let {
                    // A successful result with no file path also logs nothing and leaves the photo
                    // unchanged; only unsuccessful results log the canceled event.
                    result.getUriFilePath(it)?.let { uriString ->
                        firebaseAnalyticsRepository.logEvent(
                            getString(R.string.analytics_task_success_label),
                            "CONTACT_ADD_PHOTO"
                        )

                        viewModel.setPhotoUri(uriString)
                    }
                }
            } else {
                firebaseAnalyticsRepository.logEvent(
                    getString(R.string.analytics_task_canceled_label),
                    "CONTACT_ADD_PHOTO"
                )
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Setting the lifecycle owner lets LiveData expressions in the layout refresh the views.
        _binding = AddEditContactFragmentBinding.inflate(inflater, container, false).apply {
            this.viewModel = this@AddEditContactFragment.viewModel
            lifecycleOwner = this@AddEditContactFragment
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
        // Observers attached in the grant callback still receive the accounts value loaded on the
        // next line, because LiveData delivers its latest value to new observers.
        requestContactsPermission()
        loadDeviceAccounts()
        // With no arguments, start is never called.
        arguments?.let {
            // getLong returns 0 for a missing key, so a missing, zero or negative id starts a new
            // contact (null), optionally prefilled with the "phone" argument.
            val id = it.getLong("contact_id")
            viewModel.start(if (id > 0) id else null, it.getString("phone"))
        }
    }

    private fun inflatePhotoMenu(context: Context): AddEditContactPhotoMenuBinding =
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.add_edit_contact_photo_menu,
            null,
            false
        )

    private fun setupViews() {

        phoneNumbersAdapter = PhoneNumbersAdapter { phoneNumberToRemove ->
            viewModel.removePhoneNumber(phoneNumberToRemove)
        }

        binding.contactsList.adapter = phoneNumbersAdapter

        // The clicked position indexes viewModel.accounts, the same list handed to
        // ContactAccountAdapter in onAccountsLoaded.
        binding.numberTypeInput.setOnItemClickListener { parent, view, position, id ->
            onAccountSelected(parent, view, position, id)
        }

        binding.photoCard.setOnClickListener { v -> onPhotoButtonClick(v) }

        binding.numberInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Clears a validation error as soon as the user edits the number, but only while
                // error display is enabled.
                if (binding.numberLayout.isErrorEnabled) {
                    binding.numberLayout.error = ""
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        binding.numberLayout.requestFocus()
    }

    // With an existing photo the user chooses between replacing and removing it; without one the
    // cropper opens directly.
    private fun onPhotoButtonClick(view: View) {
        context?.let { context ->
            if (viewModel.hasPhoto()) {
                showPhotoMenu(context)
            } else {
                launchCropper()
            }
        }
    }

    private fun onAccountSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        // Does nothing if the accounts have not been loaded yet.
        viewModel.accounts.value?.get(position)?.let { selectAccount(it) }
    }

    private fun loadDeviceAccounts() {
        context?.let { viewModel.loadAccounts(AccountManager.get(it)) }
    }

    private fun launchCropper() {
        // RESIZE_INSIDE scales the crop to fit within 512x512 while keeping its aspect ratio, so a
        // 2000x1000 crop comes out at 512x256.
        val cropImageContractOptions = CropImageContractOptions(null, CropImageOptions().apply {
            outputRequestWidth = 512
            outputRequestHeight = 512
            outputRequestSizeOptions = CropImageView.RequestSizeOptions.RESIZE_INSIDE
            cropShape = CropImageView.CropShape.OVAL
            guidelines = CropImageView.Guidelines.ON
        })
        cropImageLauncher.launch(cropImageContractOptions)
    }

    private fun showPhotoMenu(context: Context) {
        // The menu is bound to the same view model, so its contents can follow the photo state.
        val bottomSheetMenu = inflatePhotoMenu(context).apply {
            lifecycleOwner = this@AddEditContactFragment
            viewModel = this@AddEditContactFragment.viewModel
        }
        val bottomSheetDialog = BottomSheetDialog(context)

        bottomSheetDialog.setContentView(bottomSheetMenu.root)

        bottomSheetMenu.primaryButton.setOnClickListener { v ->
            onChoosePhotoClick(bottomSheetDialog, v)
        }

        bottomSheetMenu.secondaryButton.setOnClickListener { v ->
            onRemovePhotoClick(bottomSheetDialog, context, this, v)
        }

        bottomSheetDialog.show()
    }

    private fun onChoosePhotoClick(bottomSheetDialog: BottomSheetDialog, view: View) {
        launchCropper()
        bottomSheetDialog.dismiss()
    }

    private fun onRemovePhotoClick(
        bottomSheetDialog: BottomSheetDialog,
        context: Context,
        fragment: AddEditContactFragment,
        view: View
    ) {
        // The sheet is closed before the confirmation dialog opens. On confirm, the device
        // vibrates and an empty URI is passed to setPhotoUri.
        bottomSheetDialog.dismiss()
        val dialogData = AlertDialogData(
            title = context.getString(R.string.contact_fragment_remove_photo_confirmation_title),
            message = context.getString(R.string.contact_fragment_remove_photo_confirmation_message),
            cancelText = context.getString(R.string.back_label),
            confirmText = context.getString(R.string.remove_label)
        )

        val confirmationDialogFragment = ConfirmationDialogFragment(
            dialogData,
            onConfirm = {
                fragment.vibrator.vibrate()
                fragment.viewModel.setPhotoUri("")
            }
        )

        confirmationDialogFragment.show(fragment.parentFragmentManager, null)
    }

    // Both manual selection and the automatic first-account selection come through here, which
    // keeps the view model and the field icon matching.
    private fun selectAccount(account: AccountInfo) {
        viewModel.setAccount(account)
        updateAccountIcon(account)
    }

    private fun requestContactsPermission() {
        // On denial none of these observers exist, so the account list, the save result and the
        // phone rows never reach the view.
        requestPermissionsFromFragment(
            REQUIRED_PERMISSIONS,
            grantedCallback = {
                viewModel.accounts.observe(viewLifecycleOwner) {
                    if (it.isNullOrEmpty()) {
                        onAccountsEmpty()
                    } else {
                        onAccountsLoaded(it)
                    }
                }

                viewModel.isSaving.observe(viewLifecycleOwner) {
                    // Every value isSaving emits, whatever it is, finishes the host activity with
                    // RESULT_OK.
                    activity?.apply {
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }

                viewModel.phoneNumbers.observe(viewLifecycleOwner) {
                    phoneNumbersAdapter.submitList(it)
                    // ListAdapter ignores a resubmitted list if it is the same instance; the
                    // notify call forces every row to rebind anyway.
                    phoneNumbersAdapter.notifyDataSetChanged()
                }
            },
            deniedCallback = {
                viewModel.setLoading(false)
            }
        )
    }

    private fun onAccountsEmpty() {
        // With no accounts, the account picker is hidden.
        binding.nameLayout.visibility = View.GONE
    }

    private fun onAccountsLoaded(accounts: List<AccountInfo>) {
        val adapter = ContactAccountAdapter(requireContext(), R.layout.contact_account_item, accounts)

        binding.nameLayout.visibility = View.VISIBLE
        // The picker's enabled state changes only while submitting: one account disables it, two
        // or more enable it.
        if (viewModel.isSubmitting.value == true) {
            binding.nameLayout.isEnabled = accounts.size > 1
        }
        binding.numberTypeInput.setAdapter<ContactAccountAdapter>(adapter)

        // Never false when called from the observer, which routes empty lists to onAccountsEmpty.
        // The first account is preselected.
        if (accounts.isNotEmpty()) {
            // Passing false keeps the dropdown from filtering its items on this programmatic text.
            binding.numberTypeInput.setText(accounts.first().publicName, false)
            selectAccount(accounts.first())
        }
    }

    private fun updateAccountIcon(account: AccountInfo) {
        // Google accounts get the mail icon and all others get the phone icon.
        binding.nameLayout.startIconDrawable = ResourcesCompat.getDrawable(
            resources,
            if (account.isGoogleAccount) R.drawable.ic_round_mail_outline_24dp
            else R.drawable.ic_round_phone_android_24dp,
            null
        )
    }
}
