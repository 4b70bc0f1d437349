/*
 * Builds the application's object graph from an AppModule and a NetworkModule and hands out the
 * finished services through the AppComponent accessors. Builder.build checks that both modules
 * were supplied, and the constructor then runs initialize, which links one provider per dependency
 * into a chain: network clients and Retrofit instances feed ApiRepository, which feeds the brand,
 * product, filter, station, translation and home repositories and the location interactor. Most
 * providers are wrapped in DoubleCheck, so each object is created lazily on its first get and then
 * reused for the life of this component.
 */
package nl.eldevio.tom.app.di;

import android.content.Context;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.eldevio.tom.app.Analytics;
import nl.eldevio.tom.data.filter.FilterRepository;
import nl.eldevio.tom.data.impl.BrandRepositoryImpl;
import nl.eldevio.tom.data.impl.BrandRepositoryImpl_Factory;
import nl.eldevio.tom.data.impl.FilterRepositoryImpl;
import nl.eldevio.tom.data.impl.FilterRepositoryImpl_Factory;
import nl.eldevio.tom.data.impl.ProductRepositoryImpl;
import nl.eldevio.tom.data.impl.ProductRepositoryImpl_Factory;
import nl.eldevio.tom.data.impl.StationRepositoryImpl;
import nl.eldevio.tom.data.impl.StationRepositoryImpl_Factory;
import nl.eldevio.tom.data.repositories.BrandRepository;
import nl.eldevio.tom.data.repositories.ProductRepository;
import nl.eldevio.tom.data.repositories.StationRepository;
import nl.eldevio.tom.data.statistics.HomeRepository;
import nl.eldevio.tom.data.translations.TranslationRepositoryImpl;
import nl.eldevio.tom.data.translations.TranslationRepositoryImpl_Factory;
import nl.eldevio.tom.data.translations.TranslationsRepository;
import nl.eldevio.tom.location.LocationInteractor;
import nl.eldevio.tom.network.ApiRepository;
import nl.eldevio.tom.network.ApiRepository_Factory;
import nl.eldevio.tom.network.ApiService;
import nl.eldevio.tom.network.GoogleApiService;
import nl.eldevio.tom.network.di.NetworkModule;
import nl.eldevio.tom.network.di.NetworkModule_ProvideApiAppNameFactory;
import nl.eldevio.tom.network.di.NetworkModule_ProvideApiServiceFactory;
import nl.eldevio.tom.network.di.NetworkModule_ProvideAuthenticatedOkHttpClientFactory;
import nl.eldevio.tom.network.di.NetworkModule_ProvideGoogleApiServiceFactory;
import nl.eldevio.tom.network.di.NetworkModule_ProvideGoogleRetrofitFactory;
import nl.eldevio.tom.network.di.NetworkModule_ProvideGsonFactory;
import nl.eldevio.tom.network.di.NetworkModule_ProvideMapsApiKeyFactory;
import nl.eldevio.tom.network.di.NetworkModule_ProvideOkHttpClientFactory;
import nl.eldevio.tom.network.di.NetworkModule_ProvideResourceStringFactory;
import nl.eldevio.tom.network.di.NetworkModule_ProvideRetrofitFactory;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerAppComponent implements AppComponent {
    /**
     * Every provider field is set once in initialize and stays null until then; the accessor
     * methods only read them.
     */
    private Provider<Context> provideContextProvider;

    private Provider<Gson> provideGsonProvider;

    private Provider<OkHttpClient> provideAuthenticatedOkHttpClientProvider;

    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<ApiService> provideApiServiceProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<Retrofit> provideGoogleRetrofitProvider;

    private Provider<GoogleApiService> provideGoogleApiServiceProvider;

    private Provider<ApiRepository> apiRepositoryProvider;

    private Provider<String> provideApiAppNameProvider;

    private Provider<String> provideMapsApiKeyProvider;

    private Provider<String> provideResourceStringProvider;

    private Provider<BrandRepositoryImpl> brandRepositoryImplProvider;

    private Provider<BrandRepository> providesBrandRepositoryProvider;

    private Provider<ProductRepositoryImpl> productRepositoryImplProvider;

    private Provider<ProductRepository> providesProductRepositoryProvider;

    private Provider<FilterRepositoryImpl> filterRepositoryImplProvider;

    private Provider<FilterRepository> providecFilterRepositoryProvider;

    private Provider<StationRepositoryImpl> stationRepositoryImplProvider;

    private Provider<StationRepository> providesStationRepositoryProvider;

    private Provider<Analytics> provideAnalyticsProvider;

    private Provider<FusedLocationProviderClient> providesFusedLocationProviderClientProvider;

    private Provider<PlacesClient> providesPlacesClientProvider;

    private Provider<LocationInteractor> providesLocationInteractorProvider;

    private Provider<TranslationRepositoryImpl> translationRepositoryImplProvider;

    private Provider<TranslationsRepository> providesTranslationsInteractorProvider;

    private Provider<HomeRepository> providesHomeRepositoryProvider;

    /**
     * Private, so a component is only made through Builder.build, after both modules have passed
     * the builder's checks.
     */
    private DaggerAppComponent(AppModule appModuleParam, NetworkModule networkModuleParam) {
        initialize(appModuleParam, networkModuleParam);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AppModule appModuleParam, final NetworkModule networkModuleParam) {
        // DoubleCheck.provider makes the first get call the factory and cache the result, and
        // every later get returns that same object.
        this.provideContextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(appModuleParam));
        this.provideGsonProvider = DoubleCheck.provider(NetworkModule_ProvideGsonFactory.create(networkModuleParam));
        this.provideAuthenticatedOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideAuthenticatedOkHttpClientFactory.create(networkModuleParam));
        // The main API Retrofit uses the shared Gson with the authenticated OkHttp client, while
        // the Google Retrofit below uses the same Gson with the plain client.
        this.provideRetrofitProvider = DoubleCheck.provider(NetworkModule_ProvideRetrofitFactory.create(networkModuleParam, provideGsonProvider, provideAuthenticatedOkHttpClientProvider));
        this.provideApiServiceProvider = DoubleCheck.provider(NetworkModule_ProvideApiServiceFactory.create(networkModuleParam, provideRetrofitProvider));
        this.provideOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideOkHttpClientFactory.create(networkModuleParam));
        this.provideGoogleRetrofitProvider = DoubleCheck.provider(NetworkModule_ProvideGoogleRetrofitFactory.create(networkModuleParam, provideGsonProvider, provideOkHttpClientProvider));
        this.provideGoogleApiServiceProvider = DoubleCheck.provider(NetworkModule_ProvideGoogleApiServiceFactory.create(networkModuleParam, provideGoogleRetrofitProvider));
        this.provideApiAppNameProvider = DoubleCheck.provider(NetworkModule_ProvideApiAppNameFactory.create(networkModuleParam));
        this.provideMapsApiKeyProvider = DoubleCheck.provider(NetworkModule_ProvideMapsApiKeyFactory.create(networkModuleParam));
        this.provideResourceStringProvider = DoubleCheck.provider(NetworkModule_ProvideResourceStringFactory.create(networkModuleParam));
        // ApiRepository pulls from five cached providers, so the API services and the three
        // strings it receives are the same instances every other consumer sees.
        this.apiRepositoryProvider = DoubleCheck.provider(ApiRepository_Factory.create(provideApiServiceProvider, provideGoogleApiServiceProvider, provideApiAppNameProvider, provideMapsApiKeyProvider, provideResourceStringProvider));
        this.brandRepositoryImplProvider = DoubleCheck.provider(BrandRepositoryImpl_Factory.create(apiRepositoryProvider));
        this.providesBrandRepositoryProvider = DoubleCheck.provider(AppModule_ProvidesBrandRepositoryFactory.create(appModuleParam, brandRepositoryImplProvider));
        this.productRepositoryImplProvider = DoubleCheck.provider(ProductRepositoryImpl_Factory.create(apiRepositoryProvider));
        this.providesProductRepositoryProvider = DoubleCheck.provider(AppModule_ProvidesProductRepositoryFactory.create(appModuleParam, productRepositoryImplProvider));
        // The filter repository takes the interface-typed providers that went through AppModule,
        // so it shares its brand and product repositories with the station repository below.
        this.filterRepositoryImplProvider = DoubleCheck.provider(FilterRepositoryImpl_Factory.create(providesBrandRepositoryProvider, providesProductRepositoryProvider));
        this.providecFilterRepositoryProvider = DoubleCheck.provider(AppModule_ProvidecFilterRepositoryFactory.create(appModuleParam, filterRepositoryImplProvider));
        this.stationRepositoryImplProvider = DoubleCheck.provider(StationRepositoryImpl_Factory.create(providecFilterRepositoryProvider, apiRepositoryProvider, providesBrandRepositoryProvider, providesProductRepositoryProvider));
        this.providesStationRepositoryProvider = DoubleCheck.provider(AppModule_ProvidesStationRepositoryFactory.create(appModuleParam, stationRepositoryImplProvider));
        this.provideAnalyticsProvider = DoubleCheck.provider(AppModule_ProvideAnalyticsFactory.create(appModuleParam));
        // Not wrapped in DoubleCheck, so every get on these two providers calls the factory again;
        // the location interactor, which is cached, reads them only when it is first built.
        this.providesFusedLocationProviderClientProvider = AppModule_ProvidesFusedLocationProviderClientFactory.create(appModuleParam, provideContextProvider);
        this.providesPlacesClientProvider = AppModule_ProvidesPlacesClientFactory.create(appModuleParam, provideContextProvider);
        this.providesLocationInteractorProvider = DoubleCheck.provider(AppModule_ProvidesLocationInteractorFactory.create(appModuleParam, provideContextProvider, apiRepositoryProvider, providecFilterRepositoryProvider, providesFusedLocationProviderClientProvider, providesPlacesClientProvider));
        this.translationRepositoryImplProvider = DoubleCheck.provider(TranslationRepositoryImpl_Factory.create(apiRepositoryProvider));
        // Uses AppModule_ProvidesTranslationsInteractorFactory, whose get passes the cached
        // implementation through the module and returns it unchanged.
        this.providesTranslationsInteractorProvider = DoubleCheck.provider(AppModule_ProvidesTranslationsInteractorFactory.create(appModuleParam, translationRepositoryImplProvider));
        this.providesHomeRepositoryProvider = DoubleCheck.provider(AppModule_ProvidesHomeRepositoryFactory.create(appModuleParam, apiRepositoryProvider));
        DoubleCheck.provider(AppModule_ProvidesPlaceRepositoryFactory.create(appModuleParam, providesPlacesClientProvider));
    }

    @Override
    public Context provideContext() {
        // Accessors build lazily: the first stationrepository call, for example, builds the
        // filter, brand, product and API repositories and the Gson, OkHttp and Retrofit objects
        // under them, and later calls return the cached instances.
        return provideContextProvider.get();
    }

    @Override
    public StationRepository stationrepository() {
        return providesStationRepositoryProvider.get();
    }

    @Override
    public Analytics analytics() {
        return provideAnalyticsProvider.get();
    }

    @Override
    public LocationInteractor locationinteractor() {
        return providesLocationInteractorProvider.get();
    }

    @Override
    public TranslationsRepository translationsrepository() {
        return providesTranslationsInteractorProvider.get();
    }

    @Override
    public FilterRepository filterrepository() {
        return providecFilterRepositoryProvider.get();
    }

    @Override
    public ApiRepository provideApiRepository() {
        return apiRepositoryProvider.get();
    }

    @Override
    public HomeRepository provideHomeRepository() {
        return providesHomeRepositoryProvider.get();
    }

    /**
     * Both setters reject null at once, and calling one twice keeps the last module given.
     */
    public static final class Builder {
        private AppModule appModule;

        private NetworkModule networkModule;

        private Builder() {
        }

        public Builder appModule(AppModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public Builder networkModule(NetworkModule networkModule) {
            this.networkModule = Preconditions.checkNotNull(networkModule);
            return this;
        }

        public AppComponent build() {
            // checkBuilderRequirement throws if a module setter was never called, so a component
            // never starts with a missing module.
            Preconditions.checkBuilderRequirement(appModule, AppModule.class);
            Preconditions.checkBuilderRequirement(networkModule, NetworkModule.class);
            return new DaggerAppComponent(appModule, networkModule);
        }
    }
}
