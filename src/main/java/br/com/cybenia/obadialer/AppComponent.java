/*
 * Wires the app's object graph for Hilt by hand. AppComponent is the application-wide scope, and
 * nested classes implement the activity-retained, activity, fragment and view-model scopes, each
 * created by a builder obtained from its parent. The application scope memoizes analytics, the
 * database and the favorites and recents live data in volatile fields, using double-checked
 * locking on a private sentinel; most other dependencies are built anew from the application
 * context on each request. Activity and fragment components fill fields through static injector
 * helpers, while view-model components expose a name-keyed map of providers whose get() builds a
 * new view model. AppComponentBuilder must receive an ApplicationContextModule before build().
 */
package br.com.cybenia.obadialer;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import br.com.cybenia.obadialer.data.local.database.helper.AppDatabase;
import br.com.cybenia.obadialer.di.module.DefaultAlertDialogHelper;
import br.com.cybenia.obadialer.di.module.DefaultPhoneCaller;
import br.com.cybenia.obadialer.di.module.DefaultSubscriptionProvider;
import br.com.cybenia.obadialer.di.module.DefaultVibrationController;
import br.com.cybenia.obadialer.di.module.DefaultAlertDialogHelperFieldInjector;
import br.com.cybenia.obadialer.di.module.AlertDialogHelperModule;
import br.com.cybenia.obadialer.di.AnalyticsModule;
import br.com.cybenia.obadialer.di.AnalyticsProvider;
import br.com.cybenia.obadialer.di.FavoritesLiveDataProvider;
import br.com.cybenia.obadialer.di.RecentsLiveDataProvider;
import br.com.cybenia.obadialer.di.ContactsModule;
import br.com.cybenia.obadialer.di.ContentResolverModule;
import br.com.cybenia.obadialer.di.DispatcherProvider;
import br.com.cybenia.obadialer.di.DataModule;
import br.com.cybenia.obadialer.di.DatabaseProvider;
import br.com.cybenia.obadialer.di.DefaultNumberDaoProvider;
import br.com.cybenia.obadialer.di.ContactsLiveDataProvider;
import br.com.cybenia.obadialer.contentresolver.AccountSourceResolver;
import br.com.cybenia.obadialer.contentresolver.ContactsContentResolver;
import br.com.cybenia.obadialer.contentresolver.FavoritesContentResolver;
import br.com.cybenia.obadialer.contentresolver.RecentsContentResolver;
import br.com.cybenia.obadialer.data.livedata.ContactsLiveData;
import br.com.cybenia.obadialer.data.livedata.FavoritesLiveData;
import br.com.cybenia.obadialer.data.livedata.RecentsLiveData;
import br.com.cybenia.obadialer.data.local.dao.FavoriteContactDefaultNumberDao;
import br.com.cybenia.obadialer.data.repository.ContextHolder;
import br.com.cybenia.obadialer.data.repository.RecordRepository;
import br.com.cybenia.obadialer.data.repository.impl.BlockedNumberRepository;
import br.com.cybenia.obadialer.data.repository.impl.CallLogRepository;
import br.com.cybenia.obadialer.data.repository.impl.ContactRepositoryImpl;
import br.com.cybenia.obadialer.data.repository.impl.ContextHolderImpl;
import br.com.cybenia.obadialer.data.repository.impl.FavoriteContactDefaultNumberRepositoryImpl;
import br.com.cybenia.obadialer.data.repository.impl.FirebaseEventTracker;
import br.com.cybenia.obadialer.data.repository.impl.PerformanceTracerImpl;
import br.com.cybenia.obadialer.feature.contact.AddEditContactActivity;
import br.com.cybenia.obadialer.feature.contact.AddEditContactFragment;
import br.com.cybenia.obadialer.feature.contact.AddEditContactFragmentMembersInjector;
import br.com.cybenia.obadialer.feature.contact.AddEditContactViewModel;
import br.com.cybenia.obadialer.feature.contact.AddEditContactViewModelKeyProvider;
import br.com.cybenia.obadialer.feature.contacts.BaseContactsFragment;
import br.com.cybenia.obadialer.feature.contacts.ContactsFragment;
import br.com.cybenia.obadialer.feature.contacts.ContactsFragmentMembersInjector;
import br.com.cybenia.obadialer.feature.contacts.ContactsViewModel;
import br.com.cybenia.obadialer.feature.contacts.ContactsViewModelKeyProvider;
import br.com.cybenia.obadialer.feature.dialer.DialerActivity;
import br.com.cybenia.obadialer.feature.dialer.DialerActivityFieldInjector;
import br.com.cybenia.obadialer.feature.dialer.DialerFragment;
import br.com.cybenia.obadialer.feature.dialer.DialerFragmentFieldInjector;
import br.com.cybenia.obadialer.feature.dialer.DialerViewModel;
import br.com.cybenia.obadialer.feature.dialer.DialerViewModelNameProvider;
import br.com.cybenia.obadialer.feature.favorites.FavoritesFragment;
import br.com.cybenia.obadialer.feature.favorites.FavoritesFragmentFieldInjector;
import br.com.cybenia.obadialer.feature.favorites.FavoritesViewModel;
import br.com.cybenia.obadialer.feature.favorites.FavoritesViewModelNameProvider;
import br.com.cybenia.obadialer.feature.home.HomeActivity;
import br.com.cybenia.obadialer.feature.home.HomeActivityFieldInjector;
import br.com.cybenia.obadialer.feature.recents.RecentsFragment;
import br.com.cybenia.obadialer.feature.recents.RecentsFragmentFieldInjector;
import br.com.cybenia.obadialer.feature.recents.RecentsViewModel;
import br.com.cybenia.obadialer.feature.recents.RecentsViewModelNameProvider;
import br.com.cybenia.obadialer.feature.search.ContactsSearchActivity;
import br.com.cybenia.obadialer.feature.search.ContactsSearchFragment;
import br.com.cybenia.obadialer.feature.search.ContactsSearchFragmentFieldInjector;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * Root of the graph. One instance is the singleton scope, so the four memoized fields below are
 * shared by every activity, fragment and view-model component built beneath it, and inner classes
 * reach them through the enclosing instance.
 */
public final class AppComponent extends SingletonC {

    /**
     * Passed to AnalyticsProvider when analytics is first built. AppComponentBuilder has no setter
     * for it, so build() always supplies a new AnalyticsModule.
     */
    private final AnalyticsModule analyticsModule;
    /**
     * Passed to both the recents and favorites live-data providers. Like the other optional
     * modules, it is defaulted by the builder.
     */
    private final ContentResolverModule contentResolverModule;

    /**
     * Used by DatabaseProvider to build the database and by DefaultNumberDaoProvider to derive the
     * DAO from it.
     */
    private final DataModule dataModule;

    /**
     * Always non-null, because build() throws if it was never set. Every context-taking dependency
     * gets its argument from
     * ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule).
     */
    private final ApplicationContextModule applicationContextModule;

    /**
     * Each memoized field holds a MemoizedSentinel until its getter builds the real object, then
     * keeps that instance for the component's lifetime. Because the field is volatile, a thread
     * that sees the built object also sees it fully constructed, without taking the lock.
     */
    private volatile Object firebaseAnalytics = new MemoizedSentinel();
    private volatile Object favoritesLiveData = new MemoizedSentinel();
    /**
     * The database is built at most once, and every FavoriteContactDefaultNumberDao from
     * createDefaultNumberDao() is derived from this same instance.
     */
    private volatile Object appDatabase = new MemoizedSentinel();

    private volatile Object recentsLiveData = new MemoizedSentinel();

    /**
     * Private, so AppComponentBuilder.build() is the only way in. By then applicationContextModule
     * is known to be non-null and the other three modules have been defaulted.
     */
    private AppComponent(ApplicationContextModule applicationContextModuleParam, DataModule dataModuleParam, AnalyticsModule analyticsModuleParam, ContentResolverModule contentResolverModuleParam) {

        this.analyticsModule = analyticsModuleParam;

        this.applicationContextModule = applicationContextModuleParam;

        this.contentResolverModule = contentResolverModuleParam;

        this.dataModule = dataModuleParam;
    }

    /**
     * Marks a memoized field that is not built yet. dagger-runtime 2.40 no longer ships
     * dagger.internal.MemoizedSentinel, so the component keeps its own.
     */
    private static final class MemoizedSentinel {
    }

    /**
     * Throws IllegalStateException when the field no longer holds its sentinel and holds another
     * instance than the one just built: building re-entered the getter. DoubleCheck.reentrantCheck
     * is private in dagger-runtime 2.40, so the component keeps its own.
     */
    private static void reentrantCheck(Object current, Object built) {
        // Passes in the normal case, where the field still holds its sentinel, and also when a
        // nested call already stored this very instance. Example: if building X re-enters getX,
        // which stores A, and the outer call then builds B, current is A and built is B, so it
        // throws.
        if (!(current instanceof MemoizedSentinel) && current != built) {
            throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + current + " & " + built + ". This is likely due to a circular dependency.");
        }
    }

    /**
     * Double-checked lazy initialization. The unlocked read returns at once after the first build.
     * Otherwise it locks on the sentinel object itself and reads again, so threads racing on first
     * use build only one FirebaseAnalytics, and a race on this field never contends with locks on
     * the other memoized fields.
     */
    private FirebaseAnalytics getFirebaseAnalytics() {

        // Reads the volatile field once into a local, so the check and the return see the same
        // value.
        Object local = firebaseAnalytics;

        if (local instanceof MemoizedSentinel) {
            // Locks the sentinel that was just read. Since every field has its own sentinel
            // object, only callers of this getter wait here.
            synchronized (local) {
                // Reads again under the lock. A thread that waited finds the instance stored by
                // the winner and skips building.
                local = firebaseAnalytics;

                if (local instanceof MemoizedSentinel) {
                    // Built from the analytics module and the application context, and only on the
                    // first call.
                    local = AnalyticsProvider.provideAnalytics(analyticsModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));

                    // Runs before the store, so a re-entrant build that already filled the field
                    // with a different object is reported instead of being silently overwritten.
                    reentrantCheck(firebaseAnalytics, local);

                    // Publishing through the volatile write lets later unlocked reads at the top
                    // of the method return without locking.
                    firebaseAnalytics = local;
                }
            }
        }
        return (FirebaseAnalytics) local;
    }

    /**
     * A new tracker on every call, but all of them wrap the one memoized FirebaseAnalytics.
     */
    private FirebaseEventTracker createEventTracker() {

        return new FirebaseEventTracker(getFirebaseAnalytics());
    }

    /**
     * Fills the helper's vibrator field with a new DefaultVibrationController and returns the same
     * instance.
     */
    private DefaultAlertDialogHelper injectAlertDialogHelper(DefaultAlertDialogHelper instance) {

        DefaultAlertDialogHelperFieldInjector.injectVibrator(instance, createVibrationController());

        return instance;
    }

    /**
     * Unscoped, so each call builds a new resolver with its own subscription provider,
     * PerformanceTracerImpl and BlockedNumberRepository.
     */
    private RecentsContentResolver createRecentsContentResolver() {

        return new RecentsContentResolver(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), createSubscriptionProvider(), new PerformanceTracerImpl(), createBlockedNumberRepository(), DispatcherProvider.provideDispatcher());
    }

    /**
     * Same double-checked pattern as getFirebaseAnalytics. RecentsViewModel receives this shared
     * live data, yet it gets a separate RecentsContentResolver from its own
     * createRecentsContentResolver() call.
     */
    private RecentsLiveData getRecentsLiveData() {

        Object local = recentsLiveData;

        if (local instanceof MemoizedSentinel) {
            synchronized (local) {
                local = recentsLiveData;

                if (local instanceof MemoizedSentinel) {
                    // The resolver built here is consumed only on the first call; later calls
                    // return the stored live data without building a resolver.
                    local = RecentsLiveDataProvider.provideRecentsLiveData(contentResolverModule, createRecentsContentResolver());

                    reentrantCheck(recentsLiveData, local);

                    recentsLiveData = local;
                }
            }
        }
        return (RecentsLiveData) local;
    }

    /**
     * A new instance per call, reading from the application context.
     */
    private DefaultSubscriptionProvider createSubscriptionProvider() {

        return new DefaultSubscriptionProvider(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * A new controller per call. Dialog helpers and several fragments each get their own instance.
     */
    private DefaultVibrationController createVibrationController() {

        return new DefaultVibrationController(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Same double-checked pattern. The first call, whether direct or through
     * createDefaultNumberDao(), builds the database.
     */
    private AppDatabase getAppDatabase() {

        Object local = appDatabase;

        if (local instanceof MemoizedSentinel) {
            synchronized (local) {
                local = appDatabase;

                if (local instanceof MemoizedSentinel) {
                    local = DatabaseProvider.provideDatabase(dataModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));

                    reentrantCheck(appDatabase, local);

                    appDatabase = local;
                }
            }
        }
        return (AppDatabase) local;
    }

    /**
     * Unscoped; the recents resolver and RecentsViewModel each receive a separate instance.
     */
    private BlockedNumberRepository createBlockedNumberRepository() {

        return new BlockedNumberRepository(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Entry point for creating the component. An ApplicationContextModule must be set on the
     * builder before build(), or build() throws.
     */
    public static AppComponentBuilder builder() {

        return new AppComponentBuilder();
    }

    /**
     * Like the phone caller, content-resolver and repository factories below, this is unscoped and
     * returns a new object built on the application context for each call.
     */
    private CallLogRepository createCallLogRepository() {

        return new CallLogRepository(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    private DefaultPhoneCaller createPhoneCaller() {

        return new DefaultPhoneCaller(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    private ContactRepositoryImpl createContactRepository() {

        return new ContactRepositoryImpl(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), DispatcherProvider.provideDispatcher());
    }

    private AccountSourceResolver createAccountSourceResolver() {

        return new AccountSourceResolver(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * The helper from AlertDialogHelperModule gets its vibration controller before it is returned,
     * so callers never see it without one.
     */
    private DefaultAlertDialogHelper createAlertDialogHelper() {

        return injectAlertDialogHelper(AlertDialogHelperModule.provideAlertDialogHelper());
    }

    /**
     * Not memoized itself, but every DAO comes from the shared database, so the first call here
     * may trigger the database build.
     */
    private FavoriteContactDefaultNumberDao createDefaultNumberDao() {

        return DefaultNumberDaoProvider.provideDefaultNumberDao(dataModule, getAppDatabase());
    }

    /**
     * A new resolver per call. getFavoritesLiveData() calls it only once, on its first build.
     */
    private FavoritesContentResolver createFavoritesContentResolver() {

        return new FavoritesContentResolver(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), new PerformanceTracerImpl());
    }

    /**
     * Same double-checked pattern. Every FavoritesViewModel shares this one live data, while the
     * record repository and context holder it also receives are shared only within one view-model
     * component.
     */
    private FavoritesLiveData getFavoritesLiveData() {

        Object local = favoritesLiveData;

        if (local instanceof MemoizedSentinel) {
            synchronized (local) {
                local = favoritesLiveData;

                if (local instanceof MemoizedSentinel) {
                    local = FavoritesLiveDataProvider.provideFavoritesLiveData(contentResolverModule, createFavoritesContentResolver());

                    reentrantCheck(favoritesLiveData, local);

                    favoritesLiveData = local;
                }
            }
        }
        return (FavoritesLiveData) local;
    }

    /**
     * The body is empty, so the call from BaseApplication.onCreate() injects nothing into the
     * application.
     */
    @Override
    public void inject(MainApplication arg0) {

    }

    /**
     * Returns a new builder on each call, and each build() on it yields a separate retained
     * component.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {

        return new ActivityRetainedComponentBuilderImpl();
    }

    /**
     * View-model scope. A new instance comes from each ViewModelComponentBuilderImpl.build() call.
     * recordRepository and contextHolder are shared only by view models from that one instance,
     * while the outer memoized fields are shared by all.
     */
    private final class ViewModelCImpl extends ViewModelC {

        /**
         * These provider fields are null until the matching getter first runs, which happens when
         * getHiltViewModelMap() is called; after that the same SwitchingProvider is reused.
         */
        private volatile Provider<AddEditContactViewModel> addEditContactViewModelProvider;

        private volatile Provider<ContactsViewModel> contactsViewModelProvider;

        /**
         * A new ContactsModule comes with each ViewModelCImpl. It is passed to
         * ContactsLiveDataProvider for every contacts live data this component builds.
         */
        private final ContactsModule contactsModule;

        private volatile Provider<DialerViewModel> dialerViewModelProvider;

        private volatile Provider<FavoritesViewModel> favoritesViewModelProvider;

        private volatile Provider<RecentsViewModel> recentsViewModelProvider;

        /**
         * Memoized per view-model component, so view models from the same ViewModelCImpl share one
         * record repository.
         */
        private volatile Object recordRepository = new MemoizedSentinel();

        /**
         * Memoized the same way as recordRepository, once per view-model component.
         */
        private volatile Object contextHolder = new MemoizedSentinel();

        private ViewModelCImpl(ContactsModule contactsModuleParam, SavedStateHandle savedStateHandleParam) {

            this.contactsModule = contactsModuleParam;
        }

        /**
         * Builds a five-entry map keyed by fully qualified view-model class names. No view model
         * is created here; each is built only when its provider's get() runs, and every get()
         * builds a new one.
         */
        @Override
        public Map<String, Provider<ViewModel>> getHiltViewModelMap() {

            // The raw Provider casts widen each typed provider to Provider<ViewModel> so that all
            // five fit one map type.
            return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(5).put("br.com.cybenia.obadialer.feature.contact.AddEditContactViewModel", (Provider) getAddEditContactViewModelProvider()).put("br.com.cybenia.obadialer.feature.contacts.ContactsViewModel", (Provider) getContactsViewModelProvider()).put("br.com.cybenia.obadialer.feature.dialer.DialerViewModel", (Provider) getDialerViewModelProvider()).put("br.com.cybenia.obadialer.feature.favorites.FavoritesViewModel", (Provider) getFavoritesViewModelProvider()).put("br.com.cybenia.obadialer.feature.recents.RecentsViewModel", (Provider) getRecentsViewModelProvider()).build();
        }

        private AddEditContactViewModel createAddEditContactViewModel() {

            return new AddEditContactViewModel(createAccountSourceResolver(), createContactRepository());
        }

        /**
         * No lock here. If two threads race, each may create its own SwitchingProvider(0), and the
         * two behave identically because each holds only the id.
         */
        private Provider<AddEditContactViewModel> getAddEditContactViewModelProvider() {

            Object local = addEditContactViewModelProvider;

            if (local == null) {

                // Id 0 selects createAddEditContactViewModel() in SwitchingProvider.get().
                local = new SwitchingProvider<>(0);

                addEditContactViewModelProvider = (Provider<AddEditContactViewModel>) local;
            }

            return (Provider) local;
        }

        private ContactsContentResolver createContactsContentResolver() {

            return new ContactsContentResolver(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), new PerformanceTracerImpl(), DispatcherProvider.provideDispatcher());
        }

        /**
         * Unscoped, so ContactsViewModel and DialerViewModel each get their own ContactsLiveData
         * and resolver, unlike the favorites and recents live data, which are shared app-wide.
         */
        private ContactsLiveData createContactsLiveData() {

            return ContactsLiveDataProvider.provideContactsLiveData(contactsModule, createContactsContentResolver());
        }

        /**
         * Gets a fresh contacts live data, a fresh contact repository and the dispatcher.
         */
        private ContactsViewModel createContactsViewModel() {

            return new ContactsViewModel(createContactsLiveData(), createContactRepository(), DispatcherProvider.provideDispatcher());
        }

        private Provider<ContactsViewModel> getContactsViewModelProvider() {

            Object local = contactsViewModelProvider;

            if (local == null) {

                // Id 1 selects createContactsViewModel().
                local = new SwitchingProvider<>(1);

                contactsViewModelProvider = (Provider<ContactsViewModel>) local;
            }

            return (Provider) local;
        }

        /**
         * Built only from a new ContactsLiveData; it shares no contacts data with
         * ContactsViewModel.
         */
        private DialerViewModel createDialerViewModel() {

            return new DialerViewModel(createContactsLiveData());
        }

        private Provider<DialerViewModel> getDialerViewModelProvider() {

            Object local = dialerViewModelProvider;

            if (local == null) {

                // Id 2 selects createDialerViewModel().
                local = new SwitchingProvider<>(2);

                dialerViewModelProvider = (Provider<DialerViewModel>) local;
            }

            return (Provider) local;
        }

        /**
         * Same double-checked pattern as the outer getters, but scoped to this ViewModelCImpl
         * rather than to the whole app.
         */
        private RecordRepository getRecordRepository() {

            Object local = recordRepository;

            if (local instanceof MemoizedSentinel) {
                synchronized (local) {
                    local = recordRepository;

                    if (local instanceof MemoizedSentinel) {
                        // The repository's DAO comes from the app-wide database, so building the
                        // repository may trigger the database build first.
                        local = createRecordRepository();

                        reentrantCheck(recordRepository, local);

                        recordRepository = local;
                    }
                }
            }
            return (RecordRepository) local;
        }

        /**
         * Combines a new DAO, derived from the shared database, with the dispatcher.
         */
        private FavoriteContactDefaultNumberRepositoryImpl createRecordRepository() {

            return new FavoriteContactDefaultNumberRepositoryImpl(createDefaultNumberDao(), DispatcherProvider.provideDispatcher());
        }

        /**
         * Mixes scopes. The live data is app-wide, the record repository and context holder are
         * per view-model component, and the contact repository is new for each call.
         */
        private FavoritesViewModel createFavoritesViewModel() {

            return new FavoritesViewModel(getFavoritesLiveData(), getRecordRepository(), createContactRepository(), getContextHolder(), DispatcherProvider.provideDispatcher());
        }

        private Provider<FavoritesViewModel> getFavoritesViewModelProvider() {

            Object local = favoritesViewModelProvider;

            if (local == null) {

                // Id 3 selects createFavoritesViewModel().
                local = new SwitchingProvider<>(3);

                favoritesViewModelProvider = (Provider<FavoritesViewModel>) local;
            }

            return (Provider) local;
        }

        /**
         * Same pattern as getRecordRepository; one ContextHolderImpl is created per view-model
         * component.
         */
        private ContextHolder getContextHolder() {

            Object local = contextHolder;

            if (local instanceof MemoizedSentinel) {
                synchronized (local) {
                    local = contextHolder;

                    if (local instanceof MemoizedSentinel) {
                        local = createContextHolder();

                        reentrantCheck(contextHolder, local);

                        contextHolder = local;
                    }
                }
            }
            return (ContextHolder) local;
        }

        private ContextHolderImpl createContextHolder() {

            return new ContextHolderImpl(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
        }

        /**
         * Receives a new resolver, block-list repository and call-log repository, together with
         * the app-wide recents live data.
         */
        private RecentsViewModel createRecentsViewModel() {

            return new RecentsViewModel(createRecentsContentResolver(), getRecentsLiveData(), createBlockedNumberRepository(), createCallLogRepository());
        }

        private Provider<RecentsViewModel> getRecentsViewModelProvider() {

            Object local = recentsViewModelProvider;

            if (local == null) {

                // Id 4 selects createRecentsViewModel().
                local = new SwitchingProvider<>(4);

                recentsViewModelProvider = (Provider<RecentsViewModel>) local;
            }

            return (Provider) local;
        }

        /**
         * One class stands in for all five view-model providers, with id choosing which factory
         * method get() calls. The getters above create it with ids 0 to 4 and nothing else.
         */
        private final class SwitchingProvider<T> implements Provider<T> {
            private final int id;

            SwitchingProvider(int id) {

                this.id = id;
            }

            @Override
            @SuppressWarnings("unchecked")
            public T get() {

                // Each call builds a new view model; the provider caches nothing.
                switch (id) {

                    case 0:

                        return (T) createAddEditContactViewModel();

                    case 1:

                        return (T) createContactsViewModel();

                    case 2:

                        return (T) createDialerViewModel();

                    case 3:

                        return (T) createFavoritesViewModel();

                    case 4:

                        return (T) createRecentsViewModel();

                    // Unreachable for the ids the getters use; any other id throws AssertionError.
                    default:

                        throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Holds no state; every build() call yields a separate ActivityRetainedCImpl with its own
     * memoized manager.
     */
    private final class ActivityRetainedComponentBuilderImpl implements ActivityRetainedComponentBuilder {

        private ActivityRetainedComponentBuilderImpl() {

        }

        @Override
        public ActivityRetainedC build() {

            return new ActivityRetainedCImpl();
        }
    }

    /**
     * Parent of the activity components. Its inner ViewModelComponentBuilderImpl is created from
     * ActivityCImpl, so view-model components also belong to this retained instance.
     */
    private final class ActivityRetainedCImpl extends ActivityRetainedC {

        /**
         * Created at most once per ActivityRetainedCImpl. getActivityRetainedLifecycle() casts it to
         * ActivityRetainedLifecycle, so any other type makes it throw ClassCastException.
         */
        private volatile Object activityRetainedComponentManager = new MemoizedSentinel();

        private ActivityRetainedCImpl() {

        }

        /**
         * The cast succeeds because the memoized object comes from
         * ActivityRetainedComponentManager_Lifecycle_Factory.newInstance().
         */
        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {

            return (ActivityRetainedLifecycle) getActivityRetainedComponentManager();
        }

        /**
         * Same double-checked pattern as the application-level getters, but per retained
         * component, so each retained component keeps one lifecycle object.
         */
        private Object getActivityRetainedComponentManager() {

            Object local = activityRetainedComponentManager;

            if (local instanceof MemoizedSentinel) {
                synchronized (local) {
                    local = activityRetainedComponentManager;

                    if (local instanceof MemoizedSentinel) {
                        // Built once per retained component, on the first
                        // getActivityRetainedLifecycle() call.
                        local = ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();

                        reentrantCheck(activityRetainedComponentManager, local);

                        activityRetainedComponentManager = local;
                    }
                }
            }
            return local;
        }

        /**
         * A new builder on each call, each holding its own activity reference.
         */
        @Override
        public ActivityComponentBuilder activityComponentBuilder() {

            return new ActivityComponentBuilderImpl();
        }

        /**
         * The activity must be supplied through activity(Activity) or setActivity() before
         * build(); otherwise build() throws.
         */
        private final class ActivityComponentBuilderImpl implements ActivityComponentBuilder {

            private Activity activity;

            private ActivityComponentBuilderImpl() {

            }

            /**
             * Goes through setActivity so that the null check applies to both entry points.
             */
            @Override
            public ActivityComponentBuilder activity(Activity arg0) {

                setActivity(arg0);

                return this;
            }

            /**
             * Rejects null with NullPointerException, so build() fails only when no activity was
             * ever set.
             */
            public ActivityComponentBuilderImpl setActivity(Activity arg0) {

                this.activity = Preconditions.checkNotNull(arg0);

                return this;
            }

            /**
             * Throws IllegalStateException when no activity was set. Each call otherwise returns a
             * new ActivityCImpl.
             */
            @Override
            public ActivityC build() {

                Preconditions.checkBuilderRequirement(activity, Activity.class);

                return new ActivityCImpl(activity);
            }
        }

        /**
         * Per-activity component. It injects HomeActivity and DialerActivity, hands out fragment
         * component builders and assembles the view-model factory.
         */
        private final class ActivityCImpl extends ActivityC {

            private ActivityCImpl(Activity activityParam) {

            }

            /**
             * Fields are filled with new objects on each call, so injecting again replaces them
             * rather than reusing the old ones.
             */
            @Override
            public void inject(HomeActivity arg0) {

                injectHomeFields(arg0);
            }

            @Override
            public void inject(DialerActivity arg0) {

                injectDialerFields(arg0);
            }

            /**
             * Sets a new event tracker and a new dialog helper whose vibrator has already been
             * injected.
             */
            private HomeActivity injectHomeFields(HomeActivity instance) {

                HomeActivityFieldInjector.injectEventTracker(instance, createEventTracker());

                HomeActivityFieldInjector.injectAlertDialogHelper(instance, createAlertDialogHelper());
                return instance;
            }

            private DialerActivity injectDialerFields(DialerActivity instance) {

                DialerActivityFieldInjector.injectEventTracker(instance, createEventTracker());
                return instance;
            }

            /**
             * Each call bundles the Application, a freshly built key set and a new
             * ViewModelComponentBuilderImpl, so no builder state carries over between calls.
             */
            public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {

                return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule), getViewModelKeys(), new ViewModelComponentBuilderImpl());
            }

            /**
             * Gathers the five names from the per-view-model key and name providers into one set.
             */
            public Set<String> getViewModelKeys() {

                // The 5 is the expected count and matches the five view models in
                // ViewModelCImpl.getHiltViewModelMap().
                return SetBuilder.<String>newSetBuilder(5).add(AddEditContactViewModelKeyProvider.provide()).add(ContactsViewModelKeyProvider.provide()).add(DialerViewModelNameProvider.getViewModelName()).add(FavoritesViewModelNameProvider.getViewModelName()).add(RecentsViewModelNameProvider.getViewModelName()).build();
            }

            /**
             * The body is empty, so ContactsSearchActivity receives no fields from this component.
             */
            @Override
            public void injectActivity(ContactsSearchActivity arg0) {

            }

            /**
             * The body is empty, so AddEditContactActivity receives no fields from this component.
             */
            @Override
            public void injectAddEditContactActivity(AddEditContactActivity arg0) {

            }

            /**
             * A new builder per call; each fragment component is built from its own builder.
             */
            @Override
            public FragmentComponentBuilder fragmentComponentBuilder() {

                return new FragmentComponentBuilderImpl();
            }

            private final class FragmentComponentBuilderImpl implements FragmentComponentBuilder {

                private Fragment fragment;

                /**
                 * Delegates to setFragment, so a null fragment throws NullPointerException right
                 * away rather than in build().
                 */
                @Override
                public FragmentComponentBuilder fragment(Fragment arg0) {

                    setFragment(arg0);

                    return this;
                }

                @Override
                public FragmentC build() {

                    // Throws IllegalStateException when fragment(Fragment) was never called; a null
                    // fragment is rejected earlier by setFragment.
                    Preconditions.checkBuilderRequirement(fragment, Fragment.class);

                    return new FragmentCImpl(fragment);
                }

                /**
                 * Stores only non-null fragments, which is what lets build() treat a null field as
                 * "never set".
                 */
                public FragmentComponentBuilderImpl setFragment(Fragment arg0) {

                    this.fragment = Preconditions.checkNotNull(arg0);

                    return this;
                }

                private FragmentComponentBuilderImpl() {

                }
            }

            /**
             * Per-fragment component. Each inject method fills fields with helpers built on
             * demand, so no two fragments share an event tracker, phone caller, vibration
             * controller or dialog helper.
             */
            private final class FragmentCImpl extends FragmentC {

                private FragmentCImpl(Fragment fragmentParam) {

                }

                @Override
                public void inject(FavoritesFragment arg0) {

                    injectFavoritesFields(arg0);
                }

                @Override
                public void inject(DialerFragment arg0) {

                    injectDialerFields(arg0);
                }

                @Override
                public void injectAddEditContactFragment(AddEditContactFragment arg0) {

                    injectAddEditContactFragmentFields(arg0);
                }

                @Override
                public void injectFragment(ContactsSearchFragment arg0) {

                    injectSearchFields(arg0);
                }

                /**
                 * BaseContactsFragment and ContactsFragment receive the same three fields through
                 * ContactsFragmentMembersInjector.
                 */
                @Override
                public void injectBaseContactsFragment(BaseContactsFragment arg0) {

                    injectBaseContactsFields(arg0);
                }

                @Override
                public void injectContactsFragment(ContactsFragment arg0) {

                    injectContactsFields(arg0);
                }

                @Override
                public void inject(RecentsFragment arg0) {

                    injectRecentsFields(arg0);
                }

                /**
                 * Shares its name with ActivityCImpl.injectDialerFields but takes a
                 * DialerFragment. A name declared in this inner class hides the outer one, so
                 * inject(DialerFragment) resolves here.
                 */
                private DialerFragment injectDialerFields(DialerFragment instance) {

                    DialerFragmentFieldInjector.injectEventTracker(instance, createEventTracker());

                    DialerFragmentFieldInjector.injectPhoneCaller(instance, createPhoneCaller());

                    DialerFragmentFieldInjector.injectVibrationController(instance, createVibrationController());
                    return instance;
                }

                /**
                 * Fills four fields, and the dialog helper brings its own second
                 * DefaultVibrationController, separate from the one injected directly.
                 */
                private RecentsFragment injectRecentsFields(RecentsFragment instance) {

                    RecentsFragmentFieldInjector.injectEventTracker(instance, createEventTracker());

                    RecentsFragmentFieldInjector.injectPhoneCaller(instance, createPhoneCaller());

                    RecentsFragmentFieldInjector.injectVibrationController(instance, createVibrationController());

                    RecentsFragmentFieldInjector.injectAlertDialogHelper(instance, createAlertDialogHelper());
                    return instance;
                }

                /**
                 * Calls injectRepository with a new FirebaseEventTracker, after injecting the
                 * vibration controller.
                 */
                private AddEditContactFragment injectAddEditContactFragmentFields(AddEditContactFragment instance) {

                    AddEditContactFragmentMembersInjector.injectVibrationController(instance, createVibrationController());

                    AddEditContactFragmentMembersInjector.injectRepository(instance, createEventTracker());
                    return instance;
                }

                /**
                 * Reuses ContactsFragmentMembersInjector for the three fields shared with the
                 * contacts fragments, then adds the dialog helper through its own injector.
                 */
                private ContactsSearchFragment injectSearchFields(ContactsSearchFragment instance) {

                    ContactsFragmentMembersInjector.injectEventTracker(instance, createEventTracker());

                    ContactsFragmentMembersInjector.injectVibrationController(instance, createVibrationController());

                    ContactsFragmentMembersInjector.injectPhoneCaller(instance, createPhoneCaller());

                    ContactsSearchFragmentFieldInjector.injectAlertDialogHelper(instance, createAlertDialogHelper());
                    return instance;
                }

                /**
                 * Same three fields as injectBaseContactsFields, each from a fresh factory call.
                 */
                private ContactsFragment injectContactsFields(ContactsFragment instance) {

                    ContactsFragmentMembersInjector.injectEventTracker(instance, createEventTracker());

                    ContactsFragmentMembersInjector.injectVibrationController(instance, createVibrationController());

                    ContactsFragmentMembersInjector.injectPhoneCaller(instance, createPhoneCaller());
                    return instance;
                }

                private BaseContactsFragment injectBaseContactsFields(BaseContactsFragment instance) {

                    ContactsFragmentMembersInjector.injectEventTracker(instance, createEventTracker());

                    ContactsFragmentMembersInjector.injectVibrationController(instance, createVibrationController());

                    ContactsFragmentMembersInjector.injectPhoneCaller(instance, createPhoneCaller());
                    return instance;
                }

                /**
                 * Delegates to the enclosing activity component, so fragments get the same
                 * Application and key set, though with a new view-model builder on each call.
                 */
                @Override
                public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
                    return ActivityCImpl.this.getHiltInternalFactoryFactory();
                }

                /**
                 * Three fields, each built fresh; a favorites fragment gets no dialog helper.
                 */
                private FavoritesFragment injectFavoritesFields(FavoritesFragment instance) {

                    FavoritesFragmentFieldInjector.injectEventTracker(instance, createEventTracker());

                    FavoritesFragmentFieldInjector.injectPhoneCaller(instance, createPhoneCaller());

                    FavoritesFragmentFieldInjector.injectVibrationController(instance, createVibrationController());
                    return instance;
                }
            }
        }

        /**
         * Holds the SavedStateHandle until build(). Each build() creates a new ViewModelCImpl with a
         * new ContactsModule.
         */
        private final class ViewModelComponentBuilderImpl implements ViewModelComponentBuilder {

            /**
             * Null until savedStateHandle(SavedStateHandle) or setSavedStateHandle() runs; build()
             * requires it to be set.
             */
            private SavedStateHandle savedStateHandle;

            private ViewModelComponentBuilderImpl() {

            }

            /**
             * Delegates to setSavedStateHandle, so null throws NullPointerException immediately.
             */
            @Override
            public ViewModelComponentBuilder savedStateHandle(SavedStateHandle arg0) {

                setSavedStateHandle(arg0);

                return this;
            }

            @Override
            public ViewModelC build() {

                // Throws IllegalStateException if savedStateHandle(SavedStateHandle) was never
                // called; setSavedStateHandle already rejects null.
                Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);

                // A new ContactsModule for each view-model component, so none of them share that
                // module.
                return new ViewModelCImpl(new ContactsModule(), savedStateHandle);
            }

            /**
             * The only path that assigns the field, and it rejects null.
             */
            public ViewModelComponentBuilderImpl setSavedStateHandle(SavedStateHandle savedStateHandle) {
                this.savedStateHandle = Preconditions.checkNotNull(savedStateHandle);
                return this;
            }
        }
    }

    /**
     * Only applicationContextModule can be set from outside. build() defaults the other three
     * modules.
     */
    public static final class AppComponentBuilder {

        private AnalyticsModule analyticsModule;

        private ApplicationContextModule applicationContextModule;

        private ContentResolverModule contentResolverModule;

        private DataModule dataModule;

        private AppComponentBuilder() {

        }

        /**
         * Required. Null throws NullPointerException here, and leaving it unset makes build()
         * throw.
         */
        public AppComponentBuilder applicationContextModule(ApplicationContextModule applicationContextModuleParam) {

            this.applicationContextModule = Preconditions.checkNotNull(applicationContextModuleParam);

            return this;
        }

        /**
         * Returns the SingletonC type, while the object built is an AppComponent.
         */
        public SingletonC build() {

            Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);

            // True on the first build(). A second build() on the same builder reuses the modules
            // created here, so two AppComponents would share module objects while each keeps its
            // own memoized instances.
            if (dataModule == null) {

                this.dataModule = new DataModule();
            }

            if (analyticsModule == null) {

                this.analyticsModule = new AnalyticsModule();
            }

            if (contentResolverModule == null) {

                this.contentResolverModule = new ContentResolverModule();
            }

            // The argument order matches the private constructor: context, data, analytics,
            // content resolver.
            return new AppComponent(applicationContextModule, dataModule, analyticsModule, contentResolverModule);
        }
    }
}
