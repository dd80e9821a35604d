/*
 * Sets the analytics and vibration dependencies on an AddEditContactFragment by writing its
 * fields. Each method sets one field, and the two can be called in either order.
 */
package br.com.cybenia.obadialer.feature.contact;

import br.com.cybenia.obadialer.data.repository.AnalyticsApi;
import br.com.cybenia.obadialer.phone.contract.VibrationController;

/**
 * Assigns fields directly, so firebaseAnalyticsRepository and vibrator must stay visible from
 * this package.
 */
public final class AddEditContactFragmentMembersInjector {
    /**
     * No null check is made, so a null argument is stored as given.
     */
    public static void injectRepository(AddEditContactFragment addEditContactFragment, AnalyticsApi analyticsApi) {
        addEditContactFragment.firebaseAnalyticsRepository = analyticsApi;
    }

    public static void injectVibrationController(AddEditContactFragment addEditContactFragment, VibrationController vibrator) {
        addEditContactFragment.vibrator = vibrator;
    }
}
