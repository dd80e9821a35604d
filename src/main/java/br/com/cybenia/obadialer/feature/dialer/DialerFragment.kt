/*
 * Drives a dialer screen: keypad cards feed key events into an EditText, and debounced text
 * changes become searches on DialerViewModel, whose contact list fills a RecyclerView once contact
 * permissions are granted. Dialpad calls and contact taps both go through confirmAndCall to
 * PhoneCaller, with an analytics label that marks where the call came from. The contact-add
 * actions open either the system insert-contact screen or ContactsSearchActivity, each with the
 * typed number. The dialpad sits in a bottom sheet that expands when the view opens and collapses
 * when the list is dragged. binding is set in onCreateView, and the setup steps read it with !!,
 * so they need that method to have run first.
 */
package br.com.cybenia.obadialer.feature.dialer

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.ContactsContract
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.cybenia.obadialer.R
import br.com.cybenia.obadialer.blocking.addDebouncedTextListener
import br.com.cybenia.obadialer.blocking.playDialpadKeyTone
import br.com.cybenia.obadialer.blocking.requestPermissionsFromFragment
import br.com.cybenia.obadialer.databinding.DialerFragmentBinding
import br.com.cybenia.obadialer.data.repository.AnalyticsApi
import br.com.cybenia.obadialer.feature.contacts.ContactsAdapter
import br.com.cybenia.obadialer.feature.search.ContactsSearchActivity
import br.com.cybenia.obadialer.phone.contract.VibrationController
import br.com.cybenia.obadialer.phone.contract.PhoneCaller
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
@Suppress("TooManyFunctions")
class DialerFragment : DialerFragmentBase() {

    @Inject
    lateinit var vibrator: VibrationController

    @Inject
    lateinit var caller: PhoneCaller

    @Inject
    lateinit var firebaseAnalyticsRepository: AnalyticsApi

    private val viewModel: DialerViewModel by viewModels()

    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
    ) {}

    private val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) {}

    private var binding: DialerFragmentBinding? = null

    private lateinit var adapter: ContactsAdapter
    /**
     * Order matters here: initialize and setupContactsList need the bound views, and
     * observeContacts needs the adapter that setupContactsList creates. The sheet expansion is
     * posted with a zero delay, so it runs on the main looper only after this method and the
     * current message return.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize()
        setupContactsList()
        observeContacts()
        Handler(Looper.getMainLooper()).postDelayed({
            expandBottomSheet()
        }, 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DialerFragmentBinding.inflate(inflater, container, false)
        binding!!.lifecycleOwner = this
        // An optional PARAM_TEL argument prefills the number with surrounding spaces trimmed; the
        // text is set before setupInputWatcher attaches its listener in onViewCreated.
        arguments?.getString(TEL)?.let {
            binding!!.inputNumber.setText(it.trim())
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        // Clears the query on the view model's ContactsLiveData as the view goes away; the next
        // view sets its own query again in initialize.
        viewModel.search("")
        super.onDestroyView()
    }

    private fun initialize() {
        setupKeypad()
        setupDeleteLongClick()
        setupInputWatcher()
        setupScrollListener()
        // Once the listeners are wired, the list starts from the PHONE_BLANK_SEARCH query rather
        // than an empty one, until the user types.
        viewModel.search(PHONE_BLANK_SEARCH)
    }

    private fun setupKeypad() {
        binding!!.key0Card.setOnClickListener { pressKey(KeyEvent.KEYCODE_0) }
        // Long-pressing 0 enters the plus sign, and returning true consumes the long click so the
        // click listener does not also add a 0.
        binding!!.key0Card.setOnLongClickListener {
            pressKey(KeyEvent.KEYCODE_PLUS)
            true
        }
        binding!!.key1Card.setOnClickListener { pressKey(KeyEvent.KEYCODE_1) }
        binding!!.key2Card.setOnClickListener { pressKey(KeyEvent.KEYCODE_2) }
        binding!!.key3Card.setOnClickListener { pressKey(KeyEvent.KEYCODE_3) }
        binding!!.key4Card.setOnClickListener { pressKey(KeyEvent.KEYCODE_4) }
        binding!!.key5Card.setOnClickListener { pressKey(KeyEvent.KEYCODE_5) }
        binding!!.key6Card.setOnClickListener { pressKey(KeyEvent.KEYCODE_6) }
        binding!!.key7Card.setOnClickListener { pressKey(KeyEvent.KEYCODE_7) }
        binding!!.key8Card.setOnClickListener { pressKey(KeyEvent.KEYCODE_8) }
        binding!!.key9Card.setOnClickListener { pressKey(KeyEvent.KEYCODE_9) }
        binding!!.keyStarCard.setOnClickListener { pressKey(KeyEvent.KEYCODE_STAR) }
        binding!!.keyHexCard.setOnClickListener { pressKey(KeyEvent.KEYCODE_POUND) }
        binding!!.deleteButton.setOnClickListener { backspace() }
        binding!!.openDialpadButton.setOnClickListener { expandBottomSheet() }
        binding!!.callButton.setOnClickListener {
            confirmAndCall(
                binding!!.inputNumber.getNumbers(),
                getString(R.string.analytics_dialpad_label),
            )
        }
    }

    /**
     * Order is haptic feedback, then the key tone (played by playKeyTone), then the key itself.
     */
    private fun pressKey(keyCode: Int) {
        vibrator.vibrate()
        playKeyTone(keyCode)
        sendKeyEvent(keyCode)
    }

    /**
     * The typed text, as the call and add-contact paths take it.
     */
    private fun EditText.getNumbers(): String = text.toString()

    private fun playKeyTone(keyCode: Int) {
        context?.playDialpadKeyTone(keyCode)
    }

    private fun sendKeyEvent(keyCode: Int) {
        val event = KeyEvent(KeyEvent.ACTION_DOWN, keyCode)
        // Sending the key through the EditText's own onKeyDown lets its key handling edit the text
        // at the cursor, as a hardware key would, instead of appending to the string.
        binding!!.inputNumber.onKeyDown(keyCode, event)
    }

    private fun backspace() {
        vibrator.vibrate()
        // Takes the same route as sendKeyEvent, but with KEYCODE_DEL and without a key tone.
        val event = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)
        binding!!.inputNumber.onKeyDown(KeyEvent.KEYCODE_DEL, event)
    }

    private fun setupDeleteLongClick() {
        binding!!.deleteButton.setOnLongClickListener { clearInput() }
    }

    private fun clearInput(): Boolean {
        vibrator.vibrate()
        binding!!.inputNumber.text?.clear()
        // Returning true marks the long click as handled, so the single-character backspace click
        // does not also fire.
        return true
    }

    private fun setupInputWatcher() {
        // Text changes reach viewModel.search only through the debounced listener, which gets
        // INPUT_DEBOUNCE_MS (200 ms) as its delay.
        binding!!.inputNumber.addDebouncedTextListener(INPUT_DEBOUNCE_MS) { text ->
            viewModel.search(text)
        }
    }

    private fun setupContactsList() {
        // The three lambdas are, in order: a contact tap that calls that contact's number under
        // the suggestion label, an action that opens the system insert screen, and one that opens
        // ContactsSearchActivity. The last two read the typed number at the moment of the tap.
        context?.let { context ->
            adapter = ContactsAdapter(context, {
                contact ->
                confirmAndCall(
                    contact.number,
                    getString(R.string.analytics_contacts_suggest_label),
                )
            }, {
                startInsertContact(binding!!.inputNumber.getNumbers())
            }, {
                openContactsSearch(binding!!.inputNumber.getNumbers())
            }, favoritesLayout = true)
        }
        // With SPAN_COUNT of 1, the grid has a single column.
        binding!!.contacts.layoutManager = GridLayoutManager(context, SPAN_COUNT)
        binding!!.contacts.adapter = adapter
    }

    private fun observeContacts() {
        val permissions = viewModel.getPermissions()

        // The contacts are observed only after these permissions are granted.
        // Observing with viewLifecycleOwner stops updates at onDestroyView.
        requestPermissionsFromFragment(permissions, {
            viewModel.getContacts().observe(viewLifecycleOwner) { list ->
                adapter.submitList(list)
            }
        })
    }

    /**
     * analyticsId tells dialpad calls apart from suggestion calls. The CALL event is logged only
     * through onCallStarted. The permission result callback is empty, so the call is not retried
     * after a grant.
     */
    private fun confirmAndCall(number: String, analyticsId: String) {
        vibrator.vibrate()
        caller.call(
            number,
            onPermissionRequired = { permissionLauncher.launch(Manifest.permission.CALL_PHONE) },
            onCallStarted = { firebaseAnalyticsRepository.logEvent(analyticsId, "CALL") },
        )
    }

    private fun startInsertContact(number: String) {
        trackContactAddEvent()
        // ACTION_INSERT with the raw-contact MIME type asks the contacts app for a new-contact
        // editor with the phone field prefilled; the launcher's result callback is empty, so
        // nothing happens on return.
        val intent = Intent().apply {
            action = Intent.ACTION_INSERT
            type = ContactsContract.RawContacts.CONTENT_TYPE
            putExtra(ContactsContract.Intents.Insert.PHONE, number)
        }
        activityResultLauncher.launch(intent)
    }

    private fun openContactsSearch(number: String) {
        trackContactAddEvent()
        // Unlike startInsertContact, this opens an in-app screen with plain startActivity and sets
        // ADD_TO to true next to the number.
        context?.let {
            val intent = Intent(
                it,
                ContactsSearchActivity::class.java,
            )
            intent.putExtra(ContactsContract.Intents.Insert.PHONE, number)
            intent.putExtra(ADD_TO_EXTRA, true)
            startActivity(intent)
        }
    }

    private fun trackContactAddEvent() {
        // Both add paths log CONTACT_ADD under the suggestion label, so these events do not tell
        // the insert screen and the search screen apart.
        firebaseAnalyticsRepository.logEvent(
            getString(R.string.analytics_contacts_suggest_label),
            "CONTACT_ADD",
        )
    }

    private fun setupScrollListener() {
        binding!!.contacts.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(
                recyclerView: RecyclerView,
                newState: Int,
            ) {
                super.onScrollStateChanged(recyclerView, newState)
                // Only the dragging state collapses the sheet; the idle and settling states leave
                // it alone, and openDialpadButton expands it again.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    collapseBottomSheet()
                }
            }
        },)
    }

    private fun expandBottomSheet() {
        // BottomSheetBehavior.from throws if dialpadContainer's layout params carry no
        // BottomSheetBehavior.
        val behavior = BottomSheetBehavior.from(binding!!.dialpadContainer)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // With isFitToContents true, the expanded height is the sheet's content height rather than
        // the parent's.
        behavior.isFitToContents = true
    }

    private fun collapseBottomSheet() {
        val behavior = BottomSheetBehavior.from(binding!!.dialpadContainer)
        behavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    companion object {
        /**
         * Argument key read in onCreateView for the prefilled number.
         */
        private const val TEL = "PARAM_TEL"
        private const val ADD_TO_EXTRA = "ADD_TO"
        private const val INPUT_DEBOUNCE_MS = 200L
        private const val SPAN_COUNT = 1
        private const val PHONE_BLANK_SEARCH = "9999999999999"
    }
}
