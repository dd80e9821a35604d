package br.com.cybenia.obadialer;

/**
 * ViewModelCImpl extends this and supplies the view-model provider map from getHiltViewModelMap().
 */
public abstract class ViewModelC implements dagger.hilt.android.components.ViewModelComponent, dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
