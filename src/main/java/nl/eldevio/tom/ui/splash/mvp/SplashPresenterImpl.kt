package nl.eldevio.tom.ui.splash.mvp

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

class SplashPresenterImpl(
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
        // Stops the first-run chain so its onNext and onError no longer fire after destroy.
        filterSubscription?.let { if (!it.isUnsubscribed) it.unsubscribe() }
    }

    override fun setView(view: SplashView) {
        this.view = view
    }

    override fun updateData(withAnimation: Boolean) {
        if (SplashUtils.checkInternetAndTranslations(
                        withAnimation, view, translationsRepository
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
        return filters.flatMap { completedEvent ->
            filterRepository.updateAllFiltersObservable()
                    .flatMap { filters ->
                        filterRepository.setFilterCategories(filters)
                        // An empty stream completes without onNext, and onCompleted does nothing,
                        // so this path never calls continueToNext.
                        if (homeRepository == null || completedEvent == null) return@flatMap Observable.empty<ProductStatisticsModel>()

                        homeRepository!!
                                .fetchStatisticsFromCloud(completedEvent, false)
                                .map { statisticsModel ->
                                    statisticsModel.productId = completedEvent
                                    statisticsModel
                                }
                    }
        }
    }

    internal inner class SplashSubscription : Subscriber<ProductStatisticsModel>() {
        override fun onError(e: Throwable) {
            // A failed fetch still moves on; true skips the filter refresh in continueToNext.
            continueToNext(true)
        }

        override fun onNext(productStatisticsModel: ProductStatisticsModel) {
            if (homeRepository != null) {
                // Navigation waits until the statistics are saved.
                homeRepository!!.saveStatisticsAsync(productStatisticsModel, object : HomeRepository.RealmFinishedListener {
                    override fun onFinished() {
                        continueToNext(true)
                    }
                })
            }
        }

        override fun onCompleted() {}
    }

    internal fun continueToNext(hasLoadedProducts: Boolean) {
        // Filters are refreshed only on the quick path, where the first-run chain did not load
        // them.
        if (!hasLoadedProducts) {
            filterRepository.updateAllFilters()
        }

        stationRepository.fetchClusters(0f)

        view!!.navigateToNext()
    }
}
