/*
 * Checks under Robolectric that each data-binding layout inflates into the expected generated
 * binding class with every public view field set, and that the recent-call row shows the right
 * label and icon for each call type. Both tests use one HomeActivity, built when the test instance
 * is created, whose inflater backs the generic inflate helper. The first test walks each binding's
 * class hierarchy by reflection up to ViewDataBinding. The second sets a RecentCall on a fresh
 * binding, forces its bindings to run, then reads the text and the drawable's source resource.
 */
package br.com.cybenia.obadialer.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import br.com.cybenia.obadialer.R
import br.com.cybenia.obadialer.data.model.RecentCall
import br.com.cybenia.obadialer.data.model.RecentCallType
import br.com.cybenia.obadialer.feature.home.HomeActivity
import java.lang.reflect.Modifier
import java.time.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BindingsTest {
    // home_activity's NavHostFragment hosts Hilt fragments, which need the app's own activity
    private val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
    /**
     * Taken from the activity so inflated views get its context and theme.
     */
    private val inflater = LayoutInflater.from(activity)

    /**
     * The FrameLayout only supplies layout params; with attachToRoot false the root is never added
     * to it. T is chosen by the caller and not checked here, so a wrong choice fails only where
     * the result is used as that type.
     */
    private fun <T : ViewDataBinding> inflate(layout: Int): T =
        DataBindingUtil.inflate(inflater, layout, FrameLayout(activity), false)

    @Test
    fun everyLayoutInflatesIntoItsBindingWithItsViews() {
        // Most layouts expect a generated Impl subclass, but contact_item and recent_item name the
        // plain binding class, and the exact-class check below expects that class itself.
        val expected = mapOf(
            R.layout.add_edit_contact_activity to AddEditContactActivityBindingImpl::class,
            R.layout.add_edit_contact_fragment to AddEditContactFragmentBindingImpl::class,
            R.layout.add_edit_contact_number_item to AddEditContactNumberItemBindingImpl::class,
            R.layout.add_edit_contact_photo_menu to AddEditContactPhotoMenuBindingImpl::class,
            R.layout.choose_action_dialog_layout to ChooseActionDialogBindingImpl::class,
            R.layout.choose_action_item to ChooseActionItemBindingImpl::class,
            R.layout.confirmation_layout to ConfirmationLayoutBindingImpl::class,
            R.layout.contact_add_item to ContactAddItemBindingImpl::class,
            R.layout.contact_add_to_item to ContactAddToItemBindingImpl::class,
            R.layout.contact_info_container to ContactInfoContainerBindingImpl::class,
            R.layout.contact_item to ContactItemBinding::class,
            R.layout.contact_item_detail to ContactDetailBindingImpl::class,
            R.layout.contacts_fragment to ContactsFragmentBindingImpl::class,
            R.layout.contacts_search_activity to ContactsSearchActivityBindingImpl::class,
            R.layout.contacts_search_fragment to ContactsSearchFragmentBindingImpl::class,
            R.layout.dialer_activity to DialerActivityBindingImpl::class,
            R.layout.dialer_contact_item to DialerContactItemBindingImpl::class,
            R.layout.dialer_fragment to DialerFragmentBindingImpl::class,
            R.layout.favorite_item to FavoriteItemBindingImpl::class,
            R.layout.favorite_item_detail to FavoriteDetailBindingImpl::class,
            R.layout.favorites_fragment to FavoritesFragmentBindingImpl::class,
            R.layout.home_activity to HomeActivityBindingImpl::class,
            R.layout.recent_item to RecentItemBinding::class,
            R.layout.recent_item_detail to RecentsDetailBindingImpl::class,
            R.layout.recents_fragment to RecentsFragmentBindingImpl::class,
        )
        for ((layout, bindingClass) in expected) {
            // The resource entry name becomes the assertion message, so a failure names the
            // layout.
            val name = activity.resources.getResourceEntryName(layout)
            val binding = inflate<ViewDataBinding>(layout)
            // Compares exact classes, so a subclass of the expected binding also fails.
            assertEquals(name, bindingClass.java, binding.javaClass)
            // Climbs through the superclasses because declaredFields lists only a class's own
            // fields, not inherited ones. The loop stops before ViewDataBinding, so that class's
            // own fields are never checked.
            var type: Class<*>? = binding.javaClass
            while (type != ViewDataBinding::class.java) {
                for (field in type!!.declaredFields) {
                    // Only public fields typed as View or a subclass are checked, so a null means
                    // the binding exposes a view that was not bound after inflation.
                    if (Modifier.isPublic(field.modifiers) && View::class.java.isAssignableFrom(field.type)) {
                        assertNotNull("$name: ${field.name}", field.get(binding))
                    }
                }
                type = type.superclass
            }
        }
    }

    @Test
    fun recentItemShowsEachCallTypesIconAndText() {
        // Each call type maps to (label string, icon drawable); AnsweredExternallyCall is expected
        // to get the unknown label and the help icon.
        val expected = mapOf(
            RecentCallType.IncomingCall to (R.string.recent_item_type_incoming to R.drawable.ic_round_call_received_24),
            RecentCallType.OutgoingCall to (R.string.recent_item_type_outgoing to R.drawable.ic_round_call_made_24),
            RecentCallType.MissedCall to (R.string.recent_item_type_missed to R.drawable.ic_round_call_missed_24),
            RecentCallType.RejectedCall to (R.string.recent_item_type_rejected to R.drawable.ic_round_call_missed_outgoing_24),
            RecentCallType.BlockedCall to (R.string.recent_item_type_blocked to R.drawable.ic_round_block_24),
            RecentCallType.VoicemailCall to (R.string.recent_item_type_voice_mail to R.drawable.ic_round_voicemail_24),
            RecentCallType.AnsweredExternallyCall to (R.string.recent_item_type_unknown to R.drawable.ic_round_help_outline_24),
        )
        for ((type, shown) in expected) {
            // A fresh binding for each type, so nothing from an earlier iteration carries over.
            val binding = inflate<RecentItemBinding>(R.layout.recent_item)
            // Only the call type changes between iterations; the other constructor arguments stay
            // the same.
            binding.item = RecentCall(1, type, "5550100", 30, -1, LocalDateTime.now(), "Ana", null, null, false)
            // Data binding applies changes on a later frame; this runs them now so the views can
            // be read right away.
            binding.executePendingBindings()
            assertEquals(type.toString(), activity.getString(shown.first), binding.callTypeText.text.toString())
            // createdFromResId is Robolectric's record of the resource a drawable was loaded from,
            // so icons are compared without comparing pixels.
            assertEquals(type.toString(), shown.second, shadowOf(binding.callIcon.drawable).createdFromResId)
        }
    }
}
