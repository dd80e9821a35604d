package br.com.cybenia.obadialer.feature.recents

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import br.com.cybenia.obadialer.R

/**
 * Navigation directions from the recents screen.
 */
class RecentsNavigation private constructor() {
    /**
     * The class cannot be instantiated, so directions are only reached through this companion,
     * e.g. RecentsNavigation.toContactsSearch().
     */
    companion object {

        /**
         * Navigate to [br.com.cybenia.obadialer.feature.search.ContactsSearchActivity].
         * ActionOnlyNavDirections is used because this action has no arguments.
         */
        fun toContactsSearch(): NavDirections =
            ActionOnlyNavDirections(R.id.action_recentsFragment_to_contactsSearchActivity)
    }
}
