/*
 * Backs a screen for picking foods: it loads food groups from the repository into one
 * `SelectFoodsUiState` flow, turns each UI action into a new copy of that state, and sends one-off
 * effects such as errors and create/update confirmations through a separate flow. Creating the
 * instance starts the load and logs a list-view analytics event. Creating or updating a custom
 * food goes through the repository, clears the search, closes the sheet and then calls `getFoods`
 * again so the list reloads. Selected foods are matched by id and type together, and an initial
 * selection that arrives before the foods have loaded is held in `initialSelectedFoods` until the
 * load resolves it.
 */
package com.cyvafen.babytracker.presentation.ui.solids.selectfoods

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.babytracker.data.repository.IBabyTrackerRepositoryV2
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.track.v2.FoodResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * `ioDispatcher` runs repository collection, and `mainDispatcher` is used only to emit effects.
 */
class SelectFoodsViewModel(
    private val eventLogger: IEventLogger,
    private val babyTrackerRepository: IBabyTrackerRepositoryV2,
    private val mainDispatcher: CoroutineDispatcher,
    private val ioDispatcher: CoroutineDispatcher,
) : ViewModel() {

    /**
     * Every write goes through `update`, which retries its copy against the latest value, so
     * coroutines on the IO dispatcher and action handlers on the caller's thread do not overwrite
     * each other's changes.
     */
    private val _uiState = MutableStateFlow(SelectFoodsUiState())
    internal val uiState: StateFlow<SelectFoodsUiState> = _uiState.asStateFlow()

    /**
     * Created with no replay, so an effect emitted while nothing is collecting is not kept for a
     * later collector.
     */
    private val _effect = MutableSharedFlow<SelectFoodsEffect>()
    internal val effect: SharedFlow<SelectFoodsEffect> = _effect.asSharedFlow()

    /**
     * `getFoods` runs first, so `isLoading` is already true before the screen reads the state; the
     * view event is logged once per ViewModel instance.
     */
    init {
        getFoods()
        foodListViewEvent()
    }

    /**
     * Most branches copy state synchronously; only creating and updating a custom food start
     * coroutines.
     */
    internal fun dispatchUiAction(action: SelectFoodsUiAction) {
        when (action) {
            is SelectFoodsUiAction.OnSearchQueryChanged ->
                _uiState.update { it.copy(searchQuery = action.query) }

            is SelectFoodsUiAction.OnGroupSelected ->
                _uiState.update { it.copy(selectedGroupId = action.groupId) }

            is SelectFoodsUiAction.OnSearchFocusChanged -> {
                // Analytics fire only when the field gains focus, so losing focus logs nothing.
                if (action.isFocused) {
                    foodSearchEvent()
                }
                _uiState.update { it.copy(isSearchActive = action.isFocused) }
            }

            is SelectFoodsUiAction.OnSearchCleared ->
                _uiState.update { it.copy(searchQuery = "") }

            is SelectFoodsUiAction.OnAddFoodClick -> {
                // A default `AddFoodSheetData` with no `foodItem` is the add case, unlike the edit
                // branch below, which fills in the item.
                addCustomFoodEvent(action.place)
                _uiState.update {
                    it.copy(
                        addFoodSheetData = AddFoodSheetData()
                    )
                }
            }

            is SelectFoodsUiAction.OnEditFoodClick -> {
                editCustomFoodEvent()
                // Looks for the group holding the item by id and type; the result is null if the
                // foods have not loaded or no group contains the item.
                val groupId = _uiState.value.foods?.groups
                    ?.firstOrNull { group ->
                        group.items.any {
                            it.id == action.foodItem.id && it.type == action.foodItem.type
                        }
                    }?.id

                // Selected and original group start out equal, so later changes in the sheet can
                // be compared against where the food was.
                _uiState.update {
                    it.copy(
                        addFoodSheetData = AddFoodSheetData(
                            foodItem = action.foodItem,
                            customFoodName = action.foodItem.name,
                            selectedGroupId = groupId,
                            originalGroupId = groupId
                        )
                    )
                }
            }

            is SelectFoodsUiAction.OnAddFoodSheetDismissed ->
                _uiState.update { it.copy(addFoodSheetData = null) }

            is SelectFoodsUiAction.OnCustomFoodNameChanged ->
                _uiState.update {
                    // Copying through `?.` keeps a null sheet null, so name changes arrive with no
                    // sheet open are dropped.
                    it.copy(addFoodSheetData = it.addFoodSheetData?.copy(customFoodName = action.name))
                }

            is SelectFoodsUiAction.OnCustomFoodGroupSelected ->
                _uiState.update {
                    // As above, a group change is ignored while `addFoodSheetData` is null.
                    it.copy(addFoodSheetData = it.addFoodSheetData?.copy(selectedGroupId = action.groupId))
                }

            is SelectFoodsUiAction.OnCreateCustomFood ->
                createCustomFood(action.name, action.foodGroupId)

            is SelectFoodsUiAction.OnUpdateCustomFood ->
                updateCustomFood(action.customFoodId, action.name, action.foodGroupId)

            is SelectFoodsUiAction.OnFoodToggled ->
                _uiState.update { state ->
                    val updated = state.selectedFoodItems.toMutableSet()
                    // Matching uses id and type rather than object equality, so an instance kept
                    // from before a reload still toggles off; the same id with a different type
                    // counts as another food and is added.
                    if (updated.any { it.id == action.foodItem.id && it.type == action.foodItem.type }) {
                        // `removeAll` drops every matching entry, not just the first.
                        updated.removeAll { it.id == action.foodItem.id && it.type == action.foodItem.type }
                    } else {
                        updated.add(action.foodItem)
                    }
                    state.copy(selectedFoodItems = updated)
                }

            is SelectFoodsUiAction.OnInitialSelectedFoods -> {
                // Once the foods are loaded, the incoming selection is resolved against them right
                // away; otherwise it is parked for `getFoods` to resolve.
                _uiState.update {
                    val foods = it.foods
                    if (foods != null) {
                        it.copy(
                            selectedFoodItems = resolveSelectedFoods(foods, action.foods)
                        )
                    } else {
                        it.copy(initialSelectedFoods = action.foods)
                    }
                }
            }
        }
    }

    private fun getFoods() {
        // Sets the loading flag and clears any earlier error before the coroutine starts, so a
        // retry never shows a stale error.
        _uiState.update { it.copy(isLoading = true, error = null) }
        viewModelScope.launch(ioDispatcher) {
            // Each emission from the repository is handled independently, and `fold` sends it to
            // the success or the failure branch.
            babyTrackerRepository.getFoods().collect {
                it.fold(
                    { foods ->
                        val allItems = foods.groups.flatMap { it.items }
                        _uiState.update { state ->
                            // Pending initial selection wins; otherwise swap current selection for fresh instances
                            val updatedSelection = if (state.initialSelectedFoods.isNotEmpty()) {
                                resolveSelectedFoods(foods, state.initialSelectedFoods)
                            } else {
                                // Each kept selection is swapped for the freshly loaded instance
                                // with the same id and type; an entry missing from the new list
                                // stays selected as the old instance.
                                state.selectedFoodItems
                                    .map { sel ->
                                        allItems.firstOrNull { it.id == sel.id && it.type == sel.type }
                                            ?: sel
                                    }
                                    .toSet()
                            }
                            // Keeps the group the user chose and falls back to the first group, or
                            // null if there are none; clearing `initialSelectedFoods` makes the
                            // pending selection apply only once.
                            state.copy(
                                isLoading = false,
                                foods = foods,
                                selectedGroupId = state.selectedGroupId
                                    ?: foods.groups.firstOrNull()?.id,
                                selectedFoodItems = updatedSelection,
                                initialSelectedFoods = emptyList()
                            )
                        }
                    },
                    { error ->
                        Timber.e(error, "Error getting foods")
                        // State stores the raw message, which may be null, while the effect below
                        // gets a fallback text.
                        _uiState.update {
                            it.copy(isLoading = false, error = error.message)
                        }
                        updateEffect(SelectFoodsEffect.ShowError(error.message ?: "Unknown error"))
                    }
                )
            }
        }
    }

    /**
     * On success the screen returns to browsing inside the food's group, and the list is reloaded.
     */
    private fun updateCustomFood(customFoodId: Int, name: String, foodGroupId: Int) {
        viewModelScope.launch(ioDispatcher) {
            babyTrackerRepository.updateCustomFood(customFoodId, name, foodGroupId).collect {
                it.fold(
                    { food ->
                        Timber.d("Custom food updated: ${food.name}")
                        _uiState.update {
                            it.copy(
                                searchQuery = "",
                                isSearchActive = false,
                                selectedGroupId = foodGroupId,
                                addFoodSheetData = null
                            )
                        }
                        // The reload comes after the state reset; because `selectedGroupId` is now
                        // non-null, `getFoods` keeps `foodGroupId` instead of defaulting to the
                        // first group.
                        getFoods()
                        updateEffect(SelectFoodsEffect.CustomFoodUpdated)
                    },
                    { error ->
                        Timber.e(error, "Error updating custom food")
                        updateEffect(SelectFoodsEffect.ShowError(error.message ?: "Unknown error"))
                    }
                )
            }
        }
    }

    /**
     * Follows the same success path as `updateCustomFood` and also logs a creation event.
     */
    private fun createCustomFood(name: String, foodGroupId: Int) {
        viewModelScope.launch(ioDispatcher) {
            babyTrackerRepository.createCustomFood(name, foodGroupId).collect {
                it.fold(
                    { food ->
                        Timber.d("Custom food created: ${food.name}")
                        _uiState.update {
                            it.copy(
                                searchQuery = "",
                                isSearchActive = false,
                                selectedGroupId = foodGroupId,
                                addFoodSheetData = null
                            )
                        }

                        // Logged only after the repository reports success, with the name and
                        // group id as the caller passed them.
                        createCustomFoodEvent(name, foodGroupId)

                        getFoods()

                        updateEffect(SelectFoodsEffect.CustomFoodCreated)
                    },
                    { error ->
                        Timber.e(error, "Error creating custom food")
                        updateEffect(SelectFoodsEffect.ShowError(error.message ?: "Unknown error"))
                    }
                )
            }
        }
    }

    /**
     * Logs the list-view event to both providers with a fixed source; it is called only from
     * `init`.
     */
    private fun foodListViewEvent() {
        eventLogger.logView(
            event = AnalyticEvent.S_FOOD_LIST_VIEW,
            providers = setOf(
                AnalyticProvider.MIXPANEL,
                AnalyticProvider.FIREBASE
            ),
            params = mapOf(
                EventParam.SOURCE to EventParam.NEW_ENTRY.value
            )
        )
    }

    /**
     * Logged each time the search field gains focus, so repeated focusing logs repeatedly.
     */
    private fun foodSearchEvent() {
        eventLogger.logView(
            event = AnalyticEvent.FOOD_SEARCH,
            providers = setOf(
                AnalyticProvider.MIXPANEL,
                AnalyticProvider.FIREBASE
            ),
            params = mapOf(
                EventParam.SOURCE to EventParam.NEW_ENTRY.value
            )
        )
    }

    /**
     * Unlike the other events, the source here is the `place` value passed with the add-food
     * action.
     */
    private fun addCustomFoodEvent(place: String) {
        eventLogger.logView(
            event = AnalyticEvent.ADD_CUSTOM_FOOD,
            providers = setOf(
                AnalyticProvider.MIXPANEL,
                AnalyticProvider.FIREBASE
            ),
            params = mapOf(
                EventParam.SOURCE to place
            )
        )
    }

    /**
     * The event carries the food name as entered and the numeric group id.
     */
    private fun createCustomFoodEvent(foodName: String, groupId: Int) {
        eventLogger.logView(
            event = AnalyticEvent.CREATE_CUSTOM_FOOD,
            providers = setOf(
                AnalyticProvider.MIXPANEL,
                AnalyticProvider.FIREBASE
            ),
            params = mapOf(
                EventParam.FOOD_NAME to foodName,
                EventParam.FOOD_GROUP to groupId,
            )
        )
    }

    /**
     * Sends no params, only the event and its providers.
     */
    private fun editCustomFoodEvent() {
        eventLogger.logView(
            event = AnalyticEvent.EDIT_CUSTOM_FOOD,
            providers = setOf(
                AnalyticProvider.MIXPANEL,
                AnalyticProvider.FIREBASE
            )
        )
    }

    private fun resolveSelectedFoods(
        foods: FoodResponse,
        selected: List<SelectedFood>
    ): Set<FoodResponse.FoodItem> {
        // Walks the catalog and keeps each item that matches any selected entry by id and type, so
        // the result holds catalog instances in catalog order; selected entries with no catalog
        // match are dropped. For example, a selection of ids 3 and 9 against a catalog that holds
        // only id 3 yields just item 3.
        return foods.groups
            .flatMap { it.items }
            .filter { item -> selected.any { it.id == item.id && it.type == item.type } }
            .toSet()
    }

    private fun updateEffect(effect: SelectFoodsEffect) {
        // Launches a separate coroutine on the main dispatcher, so callers on the IO dispatcher do
        // not suspend while a collector receives the effect.
        viewModelScope.launch(mainDispatcher) {
            _effect.emit(effect)
        }
    }
}
