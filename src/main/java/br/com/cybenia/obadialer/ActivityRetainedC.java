/*
 * Declares the activity-retained component type, which exposes the activity component builder and
 * the retained lifecycle; AppComponent's ActivityRetainedCImpl implements it.
 */
package br.com.cybenia.obadialer;

public abstract class ActivityRetainedC implements dagger.hilt.android.components.ActivityRetainedComponent,
        dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
        dagger.hilt.internal.GeneratedComponent {
}
