package nl.eldevio.tom.ui.splash.mvp

import javax.inject.Inject

import nl.eldevio.tom.data.filter.FilterRepository
import nl.eldevio.tom.data.repositories.StationRepository
import nl.eldevio.tom.data.statistics.HomeRepository
import nl.eldevio.tom.data.statistics.ProductStatisticsModel
import nl.eldevio.tom.data.translations.TranslationModel
import nl.eldevio.tom.data.translations.TranslationsRepository
import nl.eldevio.tom.network.ApiRepository
import nl.eldevio.tom.ui.splash.SplashUtils
import nl.eldevio.tom.utils.SharedPreferencesUtil

import rx.Observable
import rx.Subscriber
import rx.Subscription
import rx.schedulers.Schedulers

class SplashPresenterImpl @Inject constructor(
    apiRepository: ApiRepository,
    private val translationsRepository: TranslationsRepository,
    private val filterRepository: FilterRepository,
    private val stationRepository: StationRepository
) : SplashPresenter {

    private var view: SplashView? = null
    private var filterSubscription: Subscription? = null
    private var homeRepository: HomeRepository? = null

    fun setApiRepository(apiRepository: ApiRepository) {
        // Keeps the first repository; later calls with another ApiRepository have no effect.
        homeRepository = homeRepository ?: HomeRepository(apiRepository)
    }

    init {
        setApiRepository(apiRepository)
    }

    override fun onDestroy() {
        // Stops the first-run chain so its onNext and onError no longer fire after destroy, and a
        // save still running no longer navigates.
        filterSubscription?.let { if (!it.isUnsubscribed) it.unsubscribe() }
        view = null
    }

    override fun setView(view: SplashView) {
        this.view = view
    }

    override fun updateData(isConnected: Boolean) {
        if (SplashUtils.checkInternetAndTranslations(
                        isConnected, view, translationsRepository
                )) {
            return
        }

        // Non-null here because the init block sets homeRepository during construction.
        val productStatistics = homeRepository!!.productStatistics

        // First launch or no cached statistics: translations, then filters, then statistics, each
        // step starting only after the previous one emits.
        if (SharedPreferencesUtil.isFirstRun() || productStatistics == null) {
            // Cleared before the chain runs, so a failed first fetch leaves the flag false.
            SharedPreferencesUtil.setFirstRun(false)
            val translations = fetchTranslations()
            val filters = fetchFilters(translations)
            val stats = fetchStatistics(filters)
            filterSubscription = stats.subscribe(SplashSubscription())
        } else {
            // not the first run: refresh in the background and continue right away
            translationsRepository.fetchTranslationsFromCloud()
                    .subscribeOn(Schedulers.io())
                    .subscribe({ }, { })
            val productId = filterRepository.getSelectedValue("productId")
            if (productId != null) homeRepository?.fetchStatisticsFromCloud(productId)?.subscribe({ }, { })
            continueToNext(false)
        }
    }

    private fun fetchTranslations(): Observable<List<TranslationModel>> =
            translationsRepository.fetchTranslationsFromCloud()

    private fun fetchFilters(translations: Observable<List<TranslationModel>>): Observable<Int?> {
        return translations
                .flatMap { filterRepository.fetchFilters() }
    }

    private fun fetchStatistics(filters: Observable<Int?>): Observable<ProductStatisticsModel> {
        return filters.flatMap { productId ->
            filterRepository.updateAllFiltersObservable()
                    .flatMap { filters ->
                        filterRepository.setFilterCategories(filters)
                        // An empty stream completes without onNext; onCompleted then goes on.
                        if (homeRepository == null || productId == null) return@flatMap Observable.empty<ProductStatisticsModel>()

                        homeRepository!!
                                .fetchStatisticsFromCloud(productId, false)
                                .map { statisticsModel ->
                                    statisticsModel.productId = productId
                                    statisticsModel
                                }
                    }
        }
    }

    internal inner class SplashSubscription : Subscriber<ProductStatisticsModel>() {
        private var hasStatistics = false

        override fun onError(e: Throwable) {
            // A failed fetch still moves on; false refreshes the filters it may not have loaded.
            continueToNext(false)
        }

        override fun onNext(productStatisticsModel: ProductStatisticsModel) {
            hasStatistics = true
            if (homeRepository != null) {
                // Navigation waits until the statistics are saved.
                homeRepository!!.saveStatisticsAsync(productStatisticsModel, object : HomeRepository.RealmFinishedListener {
                    override fun onFinished() {
                        continueToNext(true)
                    }
                })
            }
        }

        // Without a product id there are no statistics, and the start goes on without them.
        override fun onCompleted() {
            if (!hasStatistics) continueToNext(false)
        }
    }

    internal fun continueToNext(hasLoadedProducts: Boolean) {
        // Filters are refreshed where the first-run chain did not load them: on the quick path,
        // and after a failed chain or one without statistics.
        if (!hasLoadedProducts) {
            filterRepository.updateAllFilters()
        }

        stationRepository.fetchClusters(0f)

        view?.navigateToNext()
    }
}
