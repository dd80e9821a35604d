package br.com.cybenia.obadialer;

/**
 * AppComponent implements this through SingletonC, and BaseApplication.onCreate()
 * calls it.
 */
public interface ApplicationInjector {
    void inject(MainApplication mainApplication);
}
