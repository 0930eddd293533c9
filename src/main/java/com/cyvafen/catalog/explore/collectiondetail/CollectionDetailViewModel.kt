package com.cyvafen.catalog.explore.collectiondetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.jakewharton.rxrelay3.PublishRelay
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.catalog.explore.OpenActivityEvent
import com.cyvafen.catalog.explore.home.CollectionsType
import com.cyvafen.catalog.v2.utils.handleExploreDoneTag
import com.cyvafen.catalog.v2.utils.handleExploreFavoriteTag
import com.cyvafen.catalog.v2.utils.handleExploreViewedTag
import com.cyvafen.interactors.catalog.LoadCollectionDetailInteractor
import com.cyvafen.interactors.catalog.LoadCollectionInteractor
import com.cyvafen.interactors.catalog.LoadCollectionItemsInteractor
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.utilities.SchedulerProvider
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.cyvafen.utilitiesandroid.eventbus.TagType
import com.cyvafen.utilitiesandroid.eventbus.UpdateContentTagsEventBus
import com.cyvafen.vidas.IVidasStore
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import timber.log.Timber

/**
 * Holds one collection screen's state: a single UI model in LiveData, paging counters shared by
 * two page loaders, and navigation requests sent through relays. The UI model must exist before
 * paging starts, because the paging code reads it through currentUiState, which throws when it is
 * null.
 */
class CollectionDetailViewModel(
    private val userExperienceHelper: UserExperienceHelper,
    private val loadCollectionInteractor: LoadCollectionInteractor,
    private val loadCollectionDetailInteractor: LoadCollectionDetailInteractor,
    private val loadCollectionItemsInteractor: LoadCollectionItemsInteractor,
    private val schedulerProvider: SchedulerProvider,
    private val vidasStore: IVidasStore,
    private val eventLogger: IEventLogger,
    private val disposables: CompositeDisposable,
    private val updateContentTagsEventBus: UpdateContentTagsEventBus
) : ViewModel() {

    /**
     * Set to true when a page request is subscribed and cleared when it ends. While it is true,
     * getCanLoadMore returns false, so a second page request can't start on top of one still
     * running.
     */
    private var pageIsCurrentlyLoading: Boolean = false
    /**
     * Stays -1 until loadCollectionDetail stores an id. The page loaders and the reload triggered
     * by the vidas store both read this value.
     */
    var currentCollectionId: Int = -1
    /**
     * PublishRelay replays nothing, so a request accepted while no one is subscribed is dropped.
     */
    private val navigateToActivityRequestRelay: PublishRelay<OpenActivityEvent> =
        PublishRelay.create()
    private val navigateToArticleRequestRelay: PublishRelay<Int> = PublishRelay.create()
    private val navigateToSearchRelay: PublishRelay<Unit> = PublishRelay.create()
    private val showPremiumProcessRequestRelay: PublishRelay<Unit> = PublishRelay.create()
    /**
     * Null until one of the load methods sets a model. Paging reads it through currentUiState,
     * which throws if it is still null.
     */
    private val uiStateLiveData: MutableLiveData<CollectionDetailUiModel?> = MutableLiveData()
    /**
     * A 1-based number for the next page to request, not the last page received. Only a Success
     * response increments it.
     */
    var currentPage: Int = 1
    /**
     * Taken from the last successful page response. Together with currentPage it decides whether
     * more pages exist.
     */
    private var totalPages: Int = 1
    /**
     * Its value is sent as the type parameter of startCollectionRequest, so it must be updated
     * before that request is built.
     */
    private var collectionDetailType: CollectionDetailType = CollectionDetailType.ACTIVITIES_ARTICLES
    /**
     * EDUCATORS_COLLECTIONS makes loadCollectionDetail return early and sends
     * loadCustomCollections = true with each typed page request.
     */
    private var collectionsType: CollectionsType = CollectionsType.ALL_COLLECTIONS
    val userIsPremiumUser: Boolean
        get() = userExperienceHelper.isPremiumUser

    init {
        // When the remaining count reaches 0, the list is cleared, paging restarts at page 1 of 1,
        // and the detail is fetched again for the stored id. Writing .value requires the main
        // thread, so this handler depends on the store emitting there.
        vidasStore.remainingVidasChanges().subscribe {
            if (it == 0) {
                val currentUIState = uiStateLiveData.value
                uiStateLiveData.value = currentUIState?.copy(showLoading = true, contentList = emptyList())
                setTotalPages(1)
                currentPage = 1
                loadCollectionDetail(currentCollectionId)
            }
        }.addTo(disposables)
        // Each tag event rebuilds the whole content list, passing every item through the handler
        // for that tag type with the tag's id. Items of other tag types are passed through
        // unchanged.
        updateContentTagsEventBus.consume()
            .subscribe { tag ->
                val currentUIState = uiStateLiveData.value
                // postValue can be called from any thread, and the value arrives on the main
                // thread later. If no model exists yet, the ?. call skips the copy and null is
                // posted.
                uiStateLiveData.postValue(
                    currentUIState?.copy(
                        contentList = uiStateLiveData.value!!.contentList.map { collectionItem ->
                            when (tag) {
                                is TagType.Viewed -> {
                                    handleExploreViewedTag(content = collectionItem, id = tag.id)
                                }
                                is TagType.Done -> {
                                    handleExploreDoneTag(content = collectionItem, id = tag.id)
                                }
                                is TagType.Favorite -> {
                                    handleExploreFavoriteTag(
                                        content = collectionItem,
                                        id = tag.id,
                                        isFavorite = tag.isFavorite
                                    )
                                }
                                else -> collectionItem
                            }
                        }
                    )
                )
            }
            .addTo(disposables)
    }

    fun setPageIsCurrentlyLoading(pageIsCurrentlyLoading: Boolean) {
        this.pageIsCurrentlyLoading = pageIsCurrentlyLoading
    }

    /**
     * Example: with totalPages = 3, a successful page 3 raises currentPage to 4, and 4 <= 3 is
     * false, so paging stops.
     */
    fun getCanLoadMore(): Boolean = if (pageIsCurrentlyLoading) {
        false
    } else {
        currentPage <= totalPages
    }

    /**
     * Throws IllegalStateException with this message when no model has been set. Callers therefore
     * need loadCollectionDetail or loadCustomCollectionDetail to run first.
     */
    private val currentUiState: CollectionDetailUiModel
        get() = checkNotNull(uiStateLiveData.value) {
            "Can't load more data without current content."
        }

    fun setTotalPages(totalPages: Int) {
        this.totalPages = totalPages
    }

    companion object {
        /**
         * The tab id that validateType sends to the items interactor instead of the typed
         * collection request.
         */
        private const val OLD_ACTIVITIES_TAB = 4
    }

    /**
     * Must be called before loadCollectionDetail for the educators case to take effect, because
     * that method checks the type as its first step.
     */
    fun setCollectionsType(collectionsType: CollectionsType) {
        this.collectionsType = collectionsType
    }

    /**
     * Each relay is exposed as a read-only Observable, so observers can subscribe but cannot push
     * events.
     */
    val navigateToActivityRequests: Observable<OpenActivityEvent>
        get() = navigateToActivityRequestRelay

    val navigateToArticleRequests: Observable<Int>
        get() = navigateToArticleRequestRelay

    val navigateToSearchRequests: Observable<Unit>
        get() = navigateToSearchRelay

    val showPremiumProcessRequests: Observable<Unit>
        get() = showPremiumProcessRequestRelay

    val uiState: LiveData<CollectionDetailUiModel?>
        get() = uiStateLiveData

    /**
     * Sets a model built only from the given name, with no tabs or items, and makes no request.
     */
    fun loadCustomCollectionDetail(collectionName: String?) {
        uiStateLiveData.value = CollectionDetailUiModel(
            showLoading = false,
            showError = false,
            updateTexts = true,
            contentList = listOf(),
            collectionDescription = collectionName,
            tabSections = listOf()
        )
    }

    /**
     * For educators collections this does nothing and leaves the id and state as they were.
     * Otherwise it shows loading, then replaces the whole model with the collection header and its
     * tabs. The content list stays empty; items arrive later through changeCollectionType or
     * validateType.
     */
    fun loadCollectionDetail(currentCollectionId: Int) {
        if (loadCustomCollections()) {
            return
        }
        this.currentCollectionId = currentCollectionId
        uiStateLiveData.value = CollectionDetailUiModel(
            showLoading = true
        )
        loadCollectionDetailInteractor.loadCollectionDetail(currentCollectionId)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .map {
                uiStateLiveData.value = CollectionDetailUiModel(
                    showLoading = false,
                    showError = false,
                    updateTexts = true,
                    contentList = listOf(),
                    collectionTitle = it.collection.title,
                    collectionBadge = it.collection.image,
                    titleColor = it.collection.titleColor,
                    collectionDescription = it.collection.description,
                    tabSections = transformTabSection(it.collection.items)
                )
            }
            .subscribe({
                Timber.v("Fetch detail and first page of activities")
            }, {
                Timber.tag("loadCollectionDetail(${this.currentCollectionId})").e(it)
                // On failure the whole model is replaced by one that only shows the error, so the
                // header and tabs are dropped.
                showError()
            })
            .addTo(disposables)
    }

    fun openActivity(itemId: Int, cyvafenArea: CyvafenArea, isActivityPremium: Boolean) {
        // A premium activity opened by a non-premium user asks for the premium flow instead of
        // navigating. Every other case navigates.
        if (!userIsPremiumUser && isActivityPremium) {
            showPremiumProcessRequestRelay.accept(Unit)
        } else {
            navigateToActivityRequestRelay.accept(
                OpenActivityEvent.Activity(itemId, cyvafenArea)
            )
        }
    }

    /**
     * Custom activities navigate with no premium check.
     */
    fun openCustomActivity(itemId: Int, cyvafenArea: CyvafenArea) {
        navigateToActivityRequestRelay.accept(
            OpenActivityEvent.CustomActivity(itemId, cyvafenArea)
        )
    }

    fun openArticle(articleId: Int) {
        navigateToArticleRequestRelay.accept(articleId)
    }

    fun openSearch() {
        navigateToSearchRelay.accept(Unit)
    }

    /**
     * Order matters here. The type must be set before validateType builds the request, since the
     * request reads collectionDetailType. The page counters must be reset before getCanLoadMore
     * runs. Example: after reading all 3 pages currentPage is 4, and without the reset nothing
     * more would load.
     */
    fun changeCollectionType(type: CollectionDetailType) {
        logCollectionTypeViewEvent(type)
        totalPages = 1

        val currentUIState = currentUiState
        uiStateLiveData.value = currentUIState.copy(
            showLoading = true,
            contentList = listOf()
        )
        this.collectionDetailType = type
        resetPageCounter()
        validateType(type.id)
    }


    /**
     * Type id 4 loads through the items interactor; every other id uses the typed request. Calling
     * this again without a reset fetches the next page for the current type.
     */
    fun validateType(typeId: Int) {
        if (typeId != OLD_ACTIVITIES_TAB) {
            loadCollectionTypeData()
        } else {
            loadOldCollectionData()
        }
    }

    private fun loadCollectionTypeData() {
        if (!getCanLoadMore()) {
            return
        }

        startCollectionRequest(currentCollectionId).subscribe({
            when (it) {
                is LoadCollectionInteractor.Result.Success -> {
                    // currentUiState is read when the response arrives, so new items are added to
                    // whatever list is shown at that moment.
                    val updatedItems = currentUiState.contentList + it.collection.items
                    // Header fields that are null in the response keep their current values, and
                    // the "more data" indicator is always hidden on this path.
                    uiStateLiveData.value = currentUiState.copy(
                        contentList = updatedItems,
                        showEmptyState = updatedItems.isEmpty(),
                        collectionBadge = it.collection.collectionImage
                            ?: currentUiState.collectionBadge,
                        collectionTitle = it.collection.collectionTitle
                            ?: currentUiState.collectionTitle,
                        titleColor = it.collection.collectionColor
                            ?: currentUiState.titleColor,
                        showMoreDataAvailableIndicator = false,
                        showLoading = false,
                    )
                }
                is LoadCollectionInteractor.Result.Failure -> {
                    uiStateLiveData.value = currentUiState.copy(
                        showError = true,
                        showLoading = false
                    )
                }
            }
        }, {
            // Errors from the stream itself are only logged, and the UI state is left as it was.
            Timber.tag("loadMoreData").e(it)
        }).addTo(disposables)
    }

    /**
     * Returns a cold Single: nothing is sent until it is subscribed. currentPage and the type are
     * read when this method is called.
     */
    fun startCollectionRequest(id: Int): Single<LoadCollectionInteractor.Result> = loadCollectionInteractor
        .loadCollectionByType(
            collectionId = id,
            page = currentPage,
            type = collectionDetailType.value,
            loadCustomCollections = loadCustomCollections()
        )
        .subscribeOn(schedulerProvider.io())
        .observeOn(schedulerProvider.ui())
        .doOnSubscribe {
            setPageIsCurrentlyLoading(true)
        }
        .doOnSuccess {
            // Only a Success result advances the page. The loading flag is cleared when the
            // request ends, whatever its outcome.
            if (it is LoadCollectionInteractor.Result.Success) {
                setTotalPages(it.totalPages)
                currentPage++
                setPageIsCurrentlyLoading(false)
            }
        }
        .doFinally { setPageIsCurrentlyLoading(false) }

    private fun resetPageCounter() {
        currentPage = 1
    }

    /**
     * Works like loadCollectionTypeData, except that it keeps the header text and computes the
     * "more data" flag.
     */
    private fun loadOldCollectionData() {
        if (!getCanLoadMore()) {
            return
        }
        collectionItemsRequest(currentCollectionId).subscribe({
            when (it) {
                is LoadCollectionItemsInteractor.Result.Success -> {
                    val updatedItems = currentUiState.contentList + it.collection.items
                    uiStateLiveData.value = currentUiState.copy(
                        contentList = updatedItems,
                        showEmptyState = updatedItems.isNullOrEmpty(),
                        updateTexts = false,
                        showLoading = false,
                        showMoreDataAvailableIndicator = currentPage <= it.totalPages
                    )
                }
                is LoadCollectionItemsInteractor.Result.Failure -> {
                    uiStateLiveData.value = currentUiState.copy(
                        showError = true,
                        showLoading = false
                    )
                }
            }
        }, {
            Timber.tag("loadMoreItemsData").e(it)
        }).addTo(disposables)
    }

    /**
     * Same paging and loading-flag handling as startCollectionRequest, but it sends no type or
     * custom-collection flag.
     */
    fun collectionItemsRequest(id: Int): Single<LoadCollectionItemsInteractor.Result> =
        loadCollectionItemsInteractor
            .loadCollectionItems(collectionId = id, page = currentPage)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .doOnSubscribe {
                setPageIsCurrentlyLoading(true)
            }
            .doOnSuccess {
                if (it is LoadCollectionItemsInteractor.Result.Success) {
                    setTotalPages(it.totalPages)
                    currentPage++
                    setPageIsCurrentlyLoading(false)
                }
            }
            .doFinally { setPageIsCurrentlyLoading(false) }

    /**
     * Converts each tab id from the response into a CollectionDetailType through fromId, keeping
     * the order of the ids.
     */
    private fun transformTabSection(tabSection: List<Int>): List<CollectionDetailType> =
        tabSection.map { CollectionDetailType.fromId(it) }

    private fun showError() {
        uiStateLiveData.value = CollectionDetailUiModel(
            showError = true
        )
    }

    private fun logCollectionTypeViewEvent(collectionType: CollectionDetailType) {
        // Types not listed here are logged as an articles view.
        val event = when (collectionType) {
            CollectionDetailType.PRODUCTS -> {
                AnalyticEvent.COLLECTION_PRODUCTS_VIEW
            }
            CollectionDetailType.ARTICLES -> {
                AnalyticEvent.COLLECTION_ARTICLES_VIEW
            }
            CollectionDetailType.ACTIVITIES -> {
                AnalyticEvent.COLLECTION_ACTIVITIES_VIEW
            }
            CollectionDetailType.ACTIVITIES_ARTICLES -> {
                AnalyticEvent.COLLECTION_ACTIVITIES_ARTICLES_VIEW
            }
            else -> {
                AnalyticEvent.COLLECTION_ARTICLES_VIEW
            }
        }

        // Each event is sent to both Mixpanel and Firebase.
        eventLogger.logEvent(event, setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE))
    }

    private fun loadCustomCollections(): Boolean {
        return collectionsType == CollectionsType.EDUCATORS_COLLECTIONS
    }

    override fun onCleared() {
        // clear disposes every subscription added here, so late responses no longer write state.
        // The container stays usable after clear.
        disposables.clear()
        super.onCleared()
    }
}
