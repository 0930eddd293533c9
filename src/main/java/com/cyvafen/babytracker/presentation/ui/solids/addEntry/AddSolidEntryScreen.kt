/*
 * Builds the form for adding or editing a solid-food entry. The stateful entry point collects the
 * ViewModel's state and turns navigation inputs into UiActions: the entry to edit, and foods
 * returned from the food-selection screen. It also listens for the save-success effect. A
 * stateless content composable draws the form from UiState and reports every user change back as a
 * UiAction. Data therefore flows one way: from the ViewModel state into the widgets, and from the
 * widgets through dispatchUiAction back to the ViewModel.
 */
package com.cyvafen.babytracker.presentation.ui.solids.addEntry

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cyvafen.babytracker.domain.dto.SolidEntryDetail
import com.cyvafen.babytracker.presentation.ui.components.AllergicSelector
import com.cyvafen.babytracker.presentation.ui.components.DateTimePicker
import com.cyvafen.babytracker.presentation.ui.components.FoodList
import com.cyvafen.babytracker.presentation.ui.components.FoodReactionComponent
import com.cyvafen.babytracker.presentation.ui.components.NotesInputField
import com.cyvafen.babytracker.presentation.ui.components.SelectFoodButton
import com.cyvafen.babytracker.presentation.ui.solids.selectfoods.SelectedFood
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.BottomSectionTwiceButton
import com.cyvafen.utilitiesandroid.compose.Loading
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The ViewModel defaults to the Hilt-scoped instance. Navigation supplies the optional entryDetail
 * and selectedFoods arguments, which are fed in through the effects below.
 */
@Composable
fun AddSolidEntryScreen(
    model: AddSolidEntryViewModel = hiltViewModel(),
    onBackPress: () -> Unit,
    onEntrySaved: () -> Unit,
    onSelectFoods: (List<SelectedFood>) -> Unit,
    selectedFoods: List<SelectedFood>? = null,
    entryDetail: SolidEntryDetail? = null,
) {
    // Collection pauses while the lifecycle is below STARTED, so state updates are not collected
    // while the screen is off-screen.
    val uiState by model.uiState.collectAsStateWithLifecycle()

    // Keyed on entryDetail, so the edit data is dispatched again only when a different entry
    // arrives, not on each recomposition. A null entry means add mode and sends nothing.
    LaunchedEffect(entryDetail) {
        entryDetail?.let {
            model.dispatchUiAction(UiAction.OnLoadEntryForEdit(it))
        }
    }

    // An empty or null list sends nothing, so coming back from selection with no foods leaves the
    // ViewModel's current selection as it is.
    LaunchedEffect(selectedFoods) {
        selectedFoods?.let {
            if (it.isNotEmpty()) {
                model.dispatchUiAction(UiAction.OnFoodsReceived(it))
            }
        }
    }

    // Keyed on Unit, so one collector runs for as long as this screen stays in composition and is
    // not restarted by recompositions.
    LaunchedEffect(Unit) {
        model.effect.collect { effect ->
            when (effect) {
                // The only effect handled is a successful save, which hands control back to the
                // caller through onEntrySaved.
                Effect.AddSolidEntrySuccess -> onEntrySaved()
            }
        }
    }

    // The content gets the state plus one lambda that routes every action to the ViewModel, which
    // lets it be previewed without a ViewModel.
    AddSolidEntryScreenContent(
        onBackPress = onBackPress,
        onSelectFoods = onSelectFoods,
        uiState = uiState,
        uiAction = { model.dispatchUiAction(it) }
    )

}

/**
 * Stateless. It reads only uiState and reports changes through uiAction, except Cancel and food
 * selection, which go straight to the navigation callbacks.
 */
@Composable
fun AddSolidEntryScreenContent(
    onBackPress: () -> Unit,
    onSelectFoods: (List<SelectedFood>) -> Unit,
    uiState: UiState,
    uiAction: (UiAction) -> Unit
) {
    // Remembered so a single formatter survives recompositions. The pattern gives day, short month
    // name, year and 24-hour time, with the month name in the device's locale.
    val datePattern = remember { SimpleDateFormat("dd MMM yyyy, HH:mm", Locale.getDefault()) }
    // Save is enabled only when uiState.enableButton is true, and Cancel bypasses the ViewModel by
    // calling onBackPress directly.
    Scaffold(
        topBar = {},
        bottomBar = {
            BottomSectionTwiceButton(
                primaryButtonText = R.string.save,
                enabled = uiState.enableButton,
                onPrimaryButtonClick = {
                    uiAction(UiAction.OnSaveClick)
                },
                secondaryButtonText = R.string.cancel,
                onSecondaryButtonClick = onBackPress

            )
        }
    ) { paddingValues ->
        if (uiState.isLoading) {
            // There is no else branch, so the list below is still composed while loading.
            Loading()
        }

        // The Scaffold's padding keeps the list clear of the bottom button bar.
        LazyColumn(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .background(Color.White),
            verticalArrangement = Arrangement.spacedBy(20.dp)
        ) {
            /*Date picker*/
            item {
                DateTimePicker(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 20.dp, top = 10.dp, end = 20.dp),
                    babyBirthday = uiState.babyBirthday,
                    label = stringResource(id = com.cyvafen.babytracker.R.string.date_time_label),
                    date = uiState.selectedDate,
                    onDateChange = { date ->
                        uiAction(UiAction.OnDateChange(date))
                    },
                    dateFormatter = datePattern,
                    isDateAndTime = true,
                    isStartDate = true
                )
            }

            /**Select food button*/
            item {
                // The current selection is passed along so the selection screen can start from the
                // foods already chosen.
                SelectFoodButton(
                    onSelectFoods = {
                        onSelectFoods(uiState.selectedFoods)
                    }
                )
            }

            /*List of selected foods*/
            item {
                // Deletion is allowed, and the raw uiAction lambda is handed over so the list can
                // dispatch its own actions.
                FoodList(
                    modifier = Modifier,
                    canDelete = true,
                    list = uiState.selectedFoods,
                    uiAction = uiAction
                )
            }

            /*Food reaction*/
            item {
                // The tapped reaction is dispatched and shown again only once it comes back
                // through uiState.foodReaction.
                FoodReactionComponent(
                    modifier = Modifier.fillMaxWidth(),
                    reaction = uiState.foodReaction,
                    onTypeSelected = { reaction ->
                        uiAction(UiAction.OnFoodReactionClick(reaction))
                    }
                )
            }

            /*Allergic selection*/
            item {
                AllergicSelector(
                    modifier = Modifier.fillMaxWidth(),
                    selectedOption = uiState.allergic,
                    onOptionChange = { isAllergic ->
                        uiAction(UiAction.OnSelectAllergicClick(isAllergic))
                    }
                )
            }

            /*Notes input*/
            item {
                // The bottom padding leaves space below the last item above the button bar.
                NotesInputField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 20.dp, end = 20.dp, bottom = 20.dp),
                    notes = uiState.notes,
                    onNotesChange = { notes ->
                        uiAction(UiAction.OnEntryNotes(notes = notes))
                    }
                )
            }
        }
    }
}

@Preview
@Composable
fun AddSolidEntryScreenPreview() {
    // A default UiState renders the empty form with no ViewModel, and every callback does nothing.
    val uiState = UiState()
    AddSolidEntryScreenContent(
        uiState = uiState,
        onBackPress = {},
        onSelectFoods = {},
        uiAction = {}
    )
}
