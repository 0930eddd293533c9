/*
 * Loads one article collection's title and its paged articles from the repository and keeps them
 * in a UiState that is republished through a StateFlow. setCollectionId starts loadData, which
 * zips the collection detail with the first page. loadMore then appends later pages through
 * loadArticleCollections. Every state change goes through updateState, which assigns uiState and
 * emits it on the main dispatcher. The two Rx subscriptions opened in init (the vidas count, which
 * resets and reloads, and the content-tag bus, which patches article flags) live in the shared
 * CompositeDisposable until onCleared.
 */
package com.cyvafen.catalog.v2.classes.explorearticles.articlecollectiondetails

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvafen.catalog.v2.classes.explorearticles.articlecollectiondetails.state.UiState
import com.cyvafen.catalog.v2.classes.repository.CatalogClassesRepository
import com.cyvafen.dto.catalog.Article
import com.cyvafen.utilities.mergeLists
import com.cyvafen.utilitiesandroid.eventbus.TagType
import com.cyvafen.utilitiesandroid.eventbus.UpdateContentTagsEventBus
import com.cyvafen.vidas.IVidasStore
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.zip
import kotlinx.coroutines.launch
import timber.log.Timber

class CatalogArticleCollectionsViewModel(
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
    private val vidasStore: IVidasStore,
    private val disposable: CompositeDisposable,
    private val repository: CatalogClassesRepository,
    private val updateContentTagsEventBus: UpdateContentTagsEventBus
) : ViewModel() {

    // region private vars
    private var collectionId: Int? = null
    // endregion

    // region public vars
    var isPrenatalCollection = false
    /**
     * Along with isPrenatalCollection, these are read each time a page is requested, so they must
     * be set before setCollectionId or loadMore for the request to use them.
     */
    var maxMonths: Int = 0
    var minMonths: Int = 0
    // endregion

    // region state

    public var uiState: UiState = UiState()
    /**
     * Seeded with the initial uiState; updateState keeps the flow and uiState in step, and the
     * loaders read uiState for the current page number and results.
     */
    private val _state: MutableStateFlow<UiState> = MutableStateFlow(uiState)
    val state: StateFlow<UiState> = _state.asStateFlow()

    // endregion

    // region initialization
    init {
        // When the remaining count reaches 0, the state is reset and the collection is reloaded
        // using the collectionId held in the reset state, which loadData stored there.
        vidasStore.remainingVidasChanges().subscribe {
            if (it == 0) {
                uiState = uiState.reset()
                updateState(uiState)
                loadData(uiState.collectionId)
            }
        }
            .addTo(disposable)

        updateContentTags()
    }
    // endregion

    // region internal
    fun setCollectionId(collectionId: Int?) {
        // A null id is ignored, keeping any earlier id and starting no load.
        if (collectionId != null) {
            this.collectionId = collectionId
            loadData(collectionId)
        }
    }

    fun loadMore() {
        // Needs an earlier non-null setCollectionId, otherwise the !! below throws.
        if (uiState.canLoadMore()) {
            loadArticleCollections(collectionId!!)
        }
    }

    private fun loadData(collectionId: Int) {
        // Storing collectionId in the state lets the vidas reset path reload the same collection.
        updateState(uiState.copy(isLoading = true, collectionId = collectionId))

        viewModelScope.launch(ioDispatcher) {
            // zip pairs the detail result with the page result, so the combined state is built
            // only after both have emitted.
            repository.loadCollectionDetailById(isPrenatalCollection, collectionId).zip(
                repository.loadArticleCollectionContentPaginated(
                    collectionId,
                    uiState.currentPageNumber,
                    isPrenatalCollection,
                    minMonths,
                    maxMonths
                )
            ) { detailResult, articlesResult ->
                // region map detail
                val detailModel = detailResult.getOrNull()?.let { detail ->
                    UiState(
                        title = detail.title,
                    )
                }

                // A failed detail is only logged; the else branch below then clears isLoading
                // without touching results.
                detailResult.exceptionOrNull()?.also { error ->
                    Timber.tag("CatalogSkillDetials").e(error)
                }
                // endregion

                // region map articles
                val articlesModel = articlesResult.getOrNull()?.let { result ->
                    val (temp, totalPages) = result
                    // Existing results come first and the new page's non-null articles second; a
                    // null page list counts as empty.
                    val list = arrayOf(uiState.results, temp.orEmpty().filterNotNull())
                    // Each successful page advances the counter by one, e.g. page 1 is requested
                    // and the state then holds 2 for the next loadMore.
                    val currentPageNumber = uiState.currentPageNumber + 1
                    UiState(
                        results = mergeLists(*list),
                        currentPageNumber = currentPageNumber,
                        totalPages = totalPages,
                    )
                }

                articlesResult.exceptionOrNull()?.also { error ->
                    Timber.tag("ArticlesCollection").e(error)
                }
                // endregion

                if (detailModel != null && articlesModel != null) {
                    // Results and title are replaced only when both requests succeed.
                    uiState.copy(
                        results = articlesModel.results,
                        currentPageNumber = articlesModel.currentPageNumber,
                        totalPages = articlesModel.totalPages,
                        title = detailModel.title,
                        isLoading = false
                    )
                } else {
                    uiState.copy(
                        isLoading = false
                    )
                }
            }.collect {
                updateState(it)
            }
        }
    }

    private fun loadArticleCollections(collectionId: Int) {
        updateState(uiState.copy(isLoading = true))

        viewModelScope.launch(ioDispatcher) {
            repository.loadArticleCollectionContentPaginated(
                collectionId,
                uiState.currentPageNumber,
                isPrenatalCollection,
                minMonths,
                maxMonths
            ).collect { result ->
                result.getOrNull()?.let {
                    val (articles, totalPages) = it
                    val list = arrayOf(uiState.results, articles.orEmpty().filterNotNull())
                    val currentPageNumber = uiState.currentPageNumber + 1

                    updateState(
                        uiState.copy(
                            results = mergeLists(*list),
                            currentPageNumber = currentPageNumber,
                            totalPages = totalPages,
                            isLoading = false
                        )
                    )
                }

                // On failure the page number is not advanced, so the next loadMore asks for the
                // same page again.
                result.exceptionOrNull()?.also { error ->
                    Timber.tag("ArticlesCollection").e(error)
                    updateState(uiState.copy(isLoading = false))
                }
            }
        }
    }

    private fun updateContentTags() {
        // For each tag event, only the article whose id matches is copied. Done and Viewed set
        // their flag to true, Favorite copies isFavorite, and other tag types leave every article
        // unchanged.
        updateContentTagsEventBus.consume()
            .subscribe { tagType ->
                val newList = uiState.results.map { article ->
                    when(tagType) {
                        is TagType.Done -> if(article.id == tagType.id) article.copy(completed = true) else article
                        is TagType.Favorite -> if(article.id == tagType.id) article.copy(favorite = tagType.isFavorite) else article
                        is TagType.Viewed -> if(article.id == tagType.id) article.copy(viewed = true) else article
                        else -> article
                    }
                }

                updateState(uiState.copy(results = newList))
            }.addTo(disposable)
    }
    // endregion

    // region private
    private fun updateState(state: UiState) {
        // uiState is assigned and then emitted inside a main-dispatcher coroutine, so the field
        // and the flow get the same value.
        viewModelScope.launch(mainDispatcher) {
            uiState = state
            _state.emit(uiState)
        }
    }
    // endregion

    override fun onCleared() {
        // Clearing the composite ends the vidas and tag subscriptions; coroutines launched in
        // viewModelScope are cancelled by the ViewModel itself.
        disposable.clear()
        super.onCleared()
    }

    companion object
}
