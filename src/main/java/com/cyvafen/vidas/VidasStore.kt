/*
 * Keeps the user's remaining vidas count and the vidas banner data, loaded through the
 * interactors, and publishes changes through relays. fetchConfig loads life data on the io
 * scheduler and, on the ui scheduler, updates the count (emitting only when it changes), the
 * extra-vida flag and the banner resources, then signals a config change. unlockActivity feeds the
 * count from the consume result in the same way. Subscriptions started by fetchConfig are added to
 * the injected disposables. The relays do not replay, so a subscriber sees only values emitted
 * after it subscribes.
 */
package com.cyvafen.vidas

import com.jakewharton.rxrelay3.PublishRelay
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.interactors.vidas.ClaimExtraLifeInteractor
import com.cyvafen.interactors.vidas.ConsumeLifeInteractor
import com.cyvafen.interactors.vidas.GetCurrentDAPVidasConfigurationInteractor
import com.cyvafen.utilities.SchedulerProvider
import com.cyvafen.utilitiesandroid.leanplum.LeanPlumHelper
import com.cyvafen.vidas.bottombannerconfig.VidasBannerResources

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy

import timber.log.Timber

class VidasStore(
    private val configurationInteractor: GetCurrentDAPVidasConfigurationInteractor,
    private val claimExtraLifeInteractor: ClaimExtraLifeInteractor,
    private val consumeLifeInteractor: ConsumeLifeInteractor,
    private val leanPlumHelper: LeanPlumHelper,
    private val schedulerProvider: SchedulerProvider,
    private val disposables: CompositeDisposable,
    private val babyPrefs: IBabyPrefs
) : IVidasStore {

    /**
     * -1 means not loaded yet, so the first fetch that returns a real count always differs and is
     * emitted.
     */
    override var remainingVidas = -1
    private val configChangeRelay = PublishRelay.create<Unit>()
    private val remainingVidasRelay = PublishRelay.create<Int>()
    private val extraLifeClaimedRelay = PublishRelay.create<Unit>()
    private val vidasBannerResources = VidasBannerResources()
    /**
     * Updated on every fetch; it is passed to the banner resources only on the fallback path.
     */
    var extraVidaIsAvailable: Boolean = false



    /**
     * False for -1 (not loaded) and for 0.
     */
    override fun userHasRemainingActivities() = remainingVidas > 0
    override fun fetchConfig() {
        configurationInteractor.getLifeData()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribeBy(onError = {
                Timber.tag("fetchConfig").e(it)
            }) {
                // Emits only on change: a stored 3 followed by a fetched 3 emits nothing, while a
                // fetched 2 stores and emits 2.
                if (remainingVidas != it.remainingActivities) {
                    remainingVidas = it.remainingActivities
                    remainingVidasRelay.accept(it.remainingActivities)
                }
                extraVidaIsAvailable = it.extraVidaIsAvailable
                // When the LeanPlum data is ready, the prenatal (nby) variants are used if
                // babyPrefs.isPrenatal is true; every getter must then return non-null, or the !!
                // throws.
                if(leanPlumHelper.isAllVidasBannerDataReady){
                    vidasBannerResources.loadDataBySection(
                        tapData = if (babyPrefs.isPrenatal) leanPlumHelper.nbyTapVidasBannerData()!! else leanPlumHelper.tapVidasBannerData()!!,
                        catalogData = if (babyPrefs.isPrenatal) leanPlumHelper.nbyCatalogVidasBannerData()!! else leanPlumHelper.catalogVidasBannerData()!!,
                        progressData = if (babyPrefs.isPrenatal) leanPlumHelper.nbyProgressVidasBannerData()!! else leanPlumHelper.progressVidasBannerData()!!,
                        familyData = if (babyPrefs.isPrenatal) leanPlumHelper.nbyFamilyVidasBannerData()!! else leanPlumHelper.familyVidasBannerData()!!
                    )
                } else {
                    // Otherwise the banner is built from the fields of the backend response.
                    vidasBannerResources.loadStringMap(it.bannerTexts)
                    vidasBannerResources.setRemainingActivities(it.remainingActivities)
                    vidasBannerResources.setDaysUntilNewPlan(it.daysUntiNewPlan)
                    vidasBannerResources.setExtraVidaIsAvailable(extraVidaIsAvailable)
                    vidasBannerResources.setLockedSections(it.unlockedSections)
                }

                // Fired last, so listeners read the count and banner data that were just updated.
                configChangeRelay.accept(Unit)

            }.addTo(disposables)
    }
    /**
     * Gives no current value on subscribe, so callers that need it read remainingVidas.
     */
    override fun remainingVidasChanges(): Observable<Int> =
        remainingVidasRelay

    /**
     * Reads the count without changing remainingVidas or emitting on any relay, and each
     * subscription makes a new request.
     */
    override fun getLives(): Observable<Int> =
        configurationInteractor.getLifeData()
            .subscribeOn(schedulerProvider.ui())
            .observeOn(schedulerProvider.ui())
            .map { it.remainingActivities }
            .toObservable()

    /**
     * Spends a vida on the activity; the count the backend answers becomes the current one.
     */
    override fun unlockActivity(activityId: Int, source: Source): Single<Int> =
        consumeLifeInteractor.consumeLife(activityId, source)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .doOnSuccess { remaining ->
                if (remainingVidas != remaining) {
                    // For example, a stored 3 and an answered 2 store 2 and emit 2 to
                    // remainingVidasChanges subscribers.
                    remainingVidas = remaining
                    remainingVidasRelay.accept(remaining)
                }
            }

    override fun extraLifeClaimed(): Observable<Unit> = extraLifeClaimedRelay

    companion object
}
