/*
 * Drives a paged category listing by fetching pages from the repository and publishing every
 * change through one state flow. loadSearchCategoryDetail resets the state and fetches page 1,
 * while loadNextPage requests the following page only when nothing is loading and more pages
 * remain. Both go through loadPage, which folds each emitted result into the state. A subscription
 * made at construction marks matching items as viewed, completed or favorite, and it is added to
 * the injected composite disposable. loadJob holds the latest fetch so that loading a new category
 * can cancel it.
 */
package com.cyvafen.catalog.v2.searchcategorydetail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.cyvafen.catalog.v2.home.repository.CatalogHomeRepository
import com.cyvafen.model.catalog.response.ContentItem
import com.cyvafen.utilitiesandroid.eventbus.TagType
import com.cyvafen.utilitiesandroid.eventbus.UpdateContentTagsEventBus

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SearchCategoryDetailViewmodel(
    private val catalogHomeRepository: CatalogHomeRepository,
    private val updateContentTagsEventBus: UpdateContentTagsEventBus,
    private val disposable: CompositeDisposable
) : ViewModel() {

    /**
     * Page size sent with every repository request.
     */
    private val pageSize = 10

    /**
     * Only loadSearchCategoryDetail cancels this job; loadNextPage overwrites it without
     * cancelling, and its isLoading guard keeps those fetches from overlapping.
     */
    private var loadJob: Job? = null

    private val _uiState = MutableStateFlow(SearchCategoryDetailUiState())
    val uiState: StateFlow<SearchCategoryDetailUiState> = _uiState.asStateFlow()

    init {
        // Reflect tag changes (viewed, done, favorite) made elsewhere in the loaded items.
        updateContentTagsEventBus.consume().subscribe { tagType ->
            _uiState.update { currentState ->
                currentState.copy(
                    content = currentState.content.map { item ->
                        when {
                            // Each branch copies only the item whose id matches the event and sets
                            // one flag to true; this subscription never clears a flag.
                            tagType is TagType.Viewed -> {
                                if (item.id == tagType.id) {
                                    item.copy(viewed = true)
                                } else {
                                    item
                                }
                            }

                            tagType is TagType.Done -> {
                                if (item.id == tagType.id) {
                                    item.copy(completed = true)
                                } else {
                                    item
                                }
                            }

                            tagType is TagType.Favorite -> {
                                if (item.id == tagType.id) {
                                    item.copy(faved = true)
                                } else {
                                    item
                                }
                            }

                            else -> item
                        }
                    }
                )
            }
        }.addTo(disposable)
    }

    fun loadSearchCategoryDetail(categoryId: Int) {
        // Cancelling first stops a slower response for the previous category from writing into the
        // new state.
        loadJob?.cancel()
        _uiState.update {
            // Clearing content and setting totalPages to 0 also makes canLoadMore false until page
            // 1 arrives.
            it.copy(
                isLoading = true,
                content = emptyList(),
                error = null,
                currentPage = 1,
                totalPages = 0,
                categoryId = categoryId
            )
        }
        loadPage(categoryId, 1)
    }

    fun loadNextPage() {
        val currentState = _uiState.value
        // Ignores repeated triggers: on page 2 of 5 this requests page 3, but a second call before
        // that page returns does nothing because isLoading is already true.
        if (!currentState.isLoading && currentState.canLoadMore) {
            _uiState.update { it.copy(isLoading = true) }
            loadPage(currentState.categoryId, currentState.currentPage + 1)
        }
    }

    private fun loadPage(categoryId: Int, page: Int) {
        loadJob = viewModelScope.launch {
            catalogHomeRepository
                .getSearchCategoryDetail(
                    categoryId,
                    pageSize,
                    page
                )
                .collect { result ->
                    result.fold(
                        onSuccess = { categoryDetail ->
                            if (categoryDetail != null) {
                                // Page 1 replaces the list and later pages append to it, so a
                                // reload never mixes in old items; totalPages and the name are
                                // refreshed from each response.
                                _uiState.update { currentState ->
                                    currentState.copy(
                                        isLoading = false,
                                        content = if (page == 1) {
                                            categoryDetail.content
                                        } else {
                                            currentState.content + categoryDetail.content
                                        },
                                        error = null,
                                        currentPage = page,
                                        totalPages = categoryDetail.meta.totalPages,
                                        categoryName = categoryDetail.name
                                    )
                                }
                            } else {
                                // A null body only ends loading and leaves the existing content,
                                // page and error unchanged.
                                _uiState.update { it.copy(isLoading = false) }
                            }
                        },
                        onFailure = { exception ->
                            _uiState.update {
                                // Content and currentPage stay as they were, so a later
                                // loadNextPage call asks for the same next page again.
                                it.copy(
                                    isLoading = false,
                                    error = exception.message
                                )
                            }
                        }
                    )
                }
        }
    }
}
