/*
 * Provides the navigation action from the favorites screen to contacts search, as NavDirections
 * with no arguments.
 */
package br.com.cybenia.obadialer.feature.favorites

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import br.com.cybenia.obadialer.R

class FavoritesNavigation {
    companion object {
        fun actionToContactsSearch(): NavDirections =
                    ActionOnlyNavDirections(R.id.action_favoritesFragment_to_contactsSearchActivity)
    }
}
