package br.com.cybenia.obadialer.feature.contacts

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.ContactsContract
import android.view.LayoutInflater
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialog
import br.com.cybenia.obadialer.R
import br.com.cybenia.obadialer.blocking.ConfirmationDialogFragment
import br.com.cybenia.obadialer.blocking.EventObserver
import br.com.cybenia.obadialer.blocking.requestPermissionsFromFragment
import br.com.cybenia.obadialer.core.ui.OptionsBottomSheet
import br.com.cybenia.obadialer.data.model.AlertDialogData
import br.com.cybenia.obadialer.data.model.Contact
import br.com.cybenia.obadialer.data.repository.AnalyticsApi
import br.com.cybenia.obadialer.databinding.ContactDetailBinding
import br.com.cybenia.obadialer.feature.contact.AddEditContactActivity
import br.com.cybenia.obadialer.phone.contract.VibrationController
import br.com.cybenia.obadialer.phone.contract.PhoneCaller
import javax.inject.Inject

/**
 * Base for contact screens. Subclasses supply screenName, which tags every analytics event logged
 * here, and must assign adapter before observeState delivers the first list.
 */
abstract class BaseContactsFragment : HiltBaseContactsFragment() {
  @Inject lateinit var firebaseAnalyticsRepository : AnalyticsApi
  @Inject lateinit var vibrator: VibrationController
  @Inject lateinit var caller: PhoneCaller

  protected val contactsViewModel: ContactsViewModel by viewModels()
  protected abstract val screenName: String
  protected lateinit var adapter: ContactsAdapter
  private lateinit var contactItemDetailBinding: ContactDetailBinding

  /**
   * Registered as a field because launchers must be registered before the fragment is created. The
   * result callback is empty, so granting CALL_PHONE does not redial by itself.
   */
  private val permissionLauncher =
    registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {}

  /**
   * Callback chamado após as permissões essenciais serem concedidas e o ViewModel estar pronto.
   */
  protected abstract fun onViewModelReady()

  /**
   * Gerencia o clique de favorito.
   * Ele simplesmente avisa ao ViewModel que o usuário quer mudar o estado.
   * A UI será atualizada pelo observer que escuta o favoriteEvent.
   */
  private fun setupFavoriteButton(contact: Contact) {
    // A UI inicial (a imagem da estrela) já reflete o estado atual do contato.
    setFavoriteUi(contact.isStarred)

    // The button is re-enabled only in setFavoriteUi, so it stays disabled until a favoriteEvent
    // arrives.
    contactItemDetailBinding.favoriteButton.setOnClickListener { view ->
      // Desabilita o botão imediatamente para feedback visual e para evitar cliques duplicados.
      view.isEnabled = false
      firebaseAnalyticsRepository.logEvent(screenName,"FAVORITE_ADD")
      // Avisa o ViewModel que a ação de favoritar/desfavoritar foi iniciada.
      contactsViewModel.changeFavorite(contact)
    }
  }

  /**
   * Função auxiliar para atualizar a UI (imagem e texto) do botão de favorito.
   * O parâmetro `isFavorite` representa o NOVO estado que a UI deve refletir.
   */
  private fun setFavoriteUi(isFavorite: Boolean) {
    if (isFavorite) {
      contactItemDetailBinding.favoriteButton.setIconResource(R.drawable.ic_round_star_24)
      contactItemDetailBinding.favoriteButton.setText(R.string.remove_favorite_label)
    } else {
      contactItemDetailBinding.favoriteButton.setIconResource(R.drawable.ic_round_star_outline_24)
      contactItemDetailBinding.favoriteButton.setText(R.string.add_favorite_label)
    }
    // Reabilita o botão após a atualização.
    contactItemDetailBinding.favoriteButton.isEnabled = true
  }

  /**
   * Helper para iniciar Intents de forma consistente, usando o launcher apropriado.
   */
  private fun launchIntent(intent: Intent, launcher: ActivityResultLauncher<Intent>?) {
    // Without a launcher the activity starts with no result returned to this fragment.
    if (launcher == null) {
      startActivity(intent)
    } else {
      launcher.launch(intent)
    }
  }

  /**
   * Infla o layout (binding) do BottomSheet de detalhes do contato.
   */
  private fun inflateDetailBinding(context: Context): ContactDetailBinding {
    // No parent and no attach, because the root is handed to the BottomSheetDialog afterwards.
    return DataBindingUtil.inflate(
      LayoutInflater.from(context), R.layout.contact_item_detail, null, false
    )
  }

  private fun placeCall(number: String) {
    vibrator.vibrate()
    // The first callback requests CALL_PHONE and the second logs the call event.
    caller.call(number, {
      permissionLauncher.launch(arrayOf(Manifest.permission.CALL_PHONE))
    }) {
      firebaseAnalyticsRepository.logEvent(screenName,"CALL")
    }
  }

  private fun openContactInfo(contactId: Long, launcher: ActivityResultLauncher<Intent>? = null) {
    firebaseAnalyticsRepository.logEvent(screenName,"CONTACT_VIEW")
    val uri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, contactId.toString())
    val intent = Intent(Intent.ACTION_VIEW, uri)
    launchIntent(intent, launcher)
  }

  protected fun addContact(launcher: ActivityResultLauncher<Intent>? = null) {
    vibrator.vibrate()
    val intent = Intent(Intent.ACTION_INSERT).apply {
      // Inserting this raw contact type opens the system editor for a new contact.
      type = ContactsContract.RawContacts.CONTENT_TYPE
    }
    firebaseAnalyticsRepository.logEvent(screenName,"CONTACT_ADD")
    launchIntent(intent, launcher)
  }

  protected fun editContact(contactId: Long,
                            phone: String? = null,
                            launcher: ActivityResultLauncher<Intent>? = null
  ) {
    firebaseAnalyticsRepository.logEvent(screenName,"CONTACT_ADD_EDIT")
    // When the fragment is detached, context is null and nothing is launched, although the event
    // was already logged.
    context?.let {
      val intent = Intent(it, AddEditContactActivity::class.java)
      intent.putExtra("contact_id", contactId)
      // The "phone" extra is set only when a number is given.
      phone?.let { intent.putExtra("phone", phone) }
      launchIntent(intent, launcher)
    }
  }

  /**
   * Vincula todos os observers do ViewModel aos seus respectivos eventos e estados.
   */
  protected fun observeState() =
    requestPermissionsFromFragment(
      contactsViewModel.permissions,
      grantedCallback = {
        // Quando a permissão é concedida, continua a lógica normal
        contactsViewModel.showProgress()
        contactsViewModel.setLoading(true)
        // Observer da lista: atualiza o adapter. A UI de loading já foi controlada acima.
        contactsViewModel.contacts.observe(viewLifecycleOwner) {
          // Observers attach only after permissions are granted. Loading is switched off by
          // onFinish, not by this observer.
          adapter.submitList((it))
          contactsViewModel.hideProgress()
        }

        contactsViewModel.multipleContacts.observe(viewLifecycleOwner, EventObserver {
          val choose =
            getString(R.string.choose_call_number_dialog_question, it.firstName)
          // Picking one of the listed numbers calls it through placeCall.
          OptionsBottomSheet(choose, it.phoneNumberValues, R.drawable.ic_round_call_24dp, ::placeCall
          ).show(
            parentFragmentManager, "ChooseActionBottomSheetDialog"
          )
        })

        contactsViewModel.callEvent.observe(viewLifecycleOwner, EventObserver {
          placeCall(it)
        })

        // Observador para atualizar a UI do botão de favorito.
        contactsViewModel.favoriteEvent.observe(viewLifecycleOwner, EventObserver { isFavorite ->
          setFavoriteUi(isFavorite)
        })

        onViewModelReady()
      },
    resultCallback = { contactsViewModel.setLoading(false) }
    )

  protected fun showContactDetails(contact: Contact) {
    vibrator.vibrate()
    context?.let {
      firebaseAnalyticsRepository.logEvent(screenName,"CONTACT_DETAILS")
      // The binding is replaced on every open. setFavoriteUi, including the one reached through
      // favoriteEvent, reads this field, so it must be assigned before setupFavoriteButton runs.
      contactItemDetailBinding = inflateDetailBinding(it)
      contactItemDetailBinding.contactInfo.contact = contact

      val dialog = BottomSheetDialog(it)
      dialog.setContentView(contactItemDetailBinding.root)

      // Each action dismisses the sheet before acting, so it never stays open behind the next
      // screen or dialog.
      contactItemDetailBinding.detailsButton.setOnClickListener {
        dialog.dismiss()
        openContactInfo(contact.id)
      }

      contactItemDetailBinding.editButton.setOnClickListener {
        dialog.dismiss()
        editContact(contact.id)
      }

      contactItemDetailBinding.callButton.setOnClickListener {
        dialog.dismiss()
        contactsViewModel.callContact(contact.id)
      }

      // Configura o botão de favorito.
      setupFavoriteButton(contact)

      contactItemDetailBinding.deleteButton.setOnClickListener {
        dialog.dismiss()
        val alert = AlertDialogData(
          dialog.context.getString(R.string.contacts_delete_message_title),
          dialog.context.getString(R.string.contacts_delete_message, contact.name),
          dialog.context.getString(R.string.back_label),
          dialog.context.getString(R.string.remove_label),
        )
        // Only the confirm callback logs and deletes. The cancel callback only vibrates.
        ConfirmationDialogFragment(
          alert,
          onCancel = { vibrator.vibrate() },
          onConfirm = {
            firebaseAnalyticsRepository.logEvent(screenName,"CONTACT_DELETE")
            vibrator.vibrate()
            contactsViewModel.deleteContact(contact.id)
          }).show(parentFragmentManager, null)
      }
      dialog.show()
    }
  }
}
