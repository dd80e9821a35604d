/*
 * Declares the application-wide component type; AppComponent extends it, and BaseApplication uses
 * it as an ApplicationInjector.
 */
package br.com.cybenia.obadialer;

public abstract class SingletonC implements ApplicationInjector,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        dagger.hilt.internal.GeneratedComponent {
}
