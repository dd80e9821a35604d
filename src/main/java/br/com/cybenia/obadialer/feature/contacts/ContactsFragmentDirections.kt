/*
 * Supplies the navigation action from the contacts screen to contact search; the action carries no
 * arguments and only names its destination.
 */
package br.com.cybenia.obadialer.feature.contacts

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import br.com.cybenia.obadialer.R

class ContactsFragmentDirections {
    companion object {
        fun actionContactsFragmentToContactsSearchActivity(): NavDirections =
            ActionOnlyNavDirections(R.id.action_contactsFragment_to_contactsSearchActivity)
    }
}
