/*
 * Holds the saved-content screen state and fills it page by page from MyFamilyRepository, ten
 * items per request, for the selected category. Every state change goes through the _uiState flow
 * that the UI observes. In init it loads the first page of All and subscribes to the content-tag
 * event bus, so that view, done and favorite changes made elsewhere are applied to the loaded
 * list. That subscription is disposed in onCleared.
 */
package com.cyvafen.menu.savedcontent

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvafen.menu.repository.MyFamilyRepository
import com.cyvafen.utilitiesandroid.eventbus.TagType
import com.cyvafen.utilitiesandroid.eventbus.UpdateContentTagsEventBus
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SavedContentViewModel(
    private val myFamilyRepository: MyFamilyRepository,
    private val updateContentTagsEventBus: UpdateContentTagsEventBus,
    private val disposable: CompositeDisposable
) : ViewModel() {

    private val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState

    /**
     * Keeps the running fetch so that a newer request can cancel it, and a slower older page
     * cannot later overwrite the newer state.
     */
    private var loadJob: Job? = null

    init {
        // Runs the first fetch as soon as the view model is created.
        onCategorySelected(ContentCategory.All)

        updateContentTagsEventBus.consume()
            .subscribe { tag ->
                val updatedList = _uiState.value.savedContent.map {
                    when (tag) {

                        is TagType.Viewed -> {
                            // Tag ids are Int, so each item id is converted to Int before
                            // comparing. Only the matching item is copied, and every other item
                            // passes through unchanged.
                            if (it.item.id.toInt() == tag.id)
                                it.copy(item = it.item.copy(view = true))
                            else it
                        }

                        is TagType.Done -> {
                            if (it.item.id.toInt() == tag.id)
                                it.copy(item = it.item.copy(completed = true))
                            else it
                        }

                        is TagType.Favorite -> {
                            if (it.item.id.toInt() == tag.id)
                                // Unlike Viewed and Done, which can only set their flag to true, a
                                // Favorite tag can also clear the flag.
                                it.copy(item = it.item.copy(faved = tag.isFavorite))
                            else it
                        }

                        else -> it
                    }

                }

                // Every item that is not faved is dropped here, not only the tagged one. For
                // example, Favorite with isFavorite false for id 7 removes item 7 from the list.
                val finalList = updatedList.filter { it.item.faved }
                updateState(_uiState.value.copy(savedContent = finalList))

            }.addTo(disposable)
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes the event bus subscription made in init.
        disposable.clear()
    }

    private fun updateState(update: UiState) {
        _uiState.update { update }
    }

    /**
     * Switching tabs empties the list and resets paging, so pages from the old category are never
     * mixed with the new one.
     */
    fun onCategorySelected(category: ContentCategory) {
        _uiState.update {
            it.copy(
                selectedCategory = category,
                savedContent = emptyList(), // Clear previous results
                isLoading = true,
                // Reset pagination for the new tab
                currentPage = 1,
                totalPages = 0
            )
        }
        loadContent(category = category, page = 1)
    }

    fun loadNextPage() {
        val currentState = _uiState.value
        // A second call while a page is loading returns here, and so does any call once
        // currentPage has reached totalPages.
        if (currentState.isLoading || !currentState.canLoadMore) return

        _uiState.update { it.copy(isLoading = true) }
        loadContent(currentState.selectedCategory, currentState.currentPage + 1)
    }

    private fun loadContent(category: ContentCategory, page: Int) {
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            myFamilyRepository.getSavedContent(category.value, 10, page)
                .collect { result ->
                    result.onSuccess { data ->
                        val newItems = data?.content ?: emptyList()
                        _uiState.update { currentState ->
                            val finalList = if (page == 1) newItems else currentState.savedContent + newItems
                            currentState.copy(
                                savedContent = finalList,
                                isLoading = false,
                                error = null,
                                currentPage = page,
                                totalPages = data?.metadata?.totalPages ?: 0
                            )
                        }
                    }.onFailure { error ->
                        _uiState.update {
                            // A failure keeps the items already loaded and only stores the
                            // message.
                            it.copy(
                                isLoading = false,
                                error = error.message,
                            )
                        }
                    }
                }
        }
    }
}
