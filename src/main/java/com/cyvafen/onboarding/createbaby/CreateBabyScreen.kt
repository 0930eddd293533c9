/*
 * Renders the onboarding form that creates a profile for one baby or for twins, and sends the
 * entered data to the view model. CreateBabyScreen collects the view model's state and one-shot
 * effects, and reacts to those effects by opening the paywall or showing the premature dialog.
 * CreateBabyScreenContent keeps the form's values in local state, seeded from the State it first
 * receives. It enables Continue only when the required fields for the current twins and prenatal
 * mode are filled, and hands all eight values back through a callback that CreateBabyScreen
 * forwards to viewModel.create.
 */
package com.cyvafen.onboarding.createbaby

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

import com.cyvafen.model.common.Gender
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.onboarding.createbaby.components.BabyInfoForm
import com.cyvafen.onboarding.createbaby.components.TwinsToggleButton
import com.cyvafen.onboarding.createbaby.dialogs.PrematureDialog
import com.cyvafen.onboarding.createuser.PregnancyType
import com.cyvafen.onboarding.createuser.components.BabyIsHere
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.ProgressButton

import java.util.Calendar

@Preview(showBackground = true)
@Composable
private fun CreateBabyScreenPreview() {
    // Shows the loading state of the form in the preview, with a callback that ignores all eight
    // arguments.
    CreateBabyScreenContent(
        true, State(loading = true)
    ) { _, _, _, _, _, _, _, _ -> }
}

@Composable
fun CreateBabyScreen(
    showBabyType: Boolean,
    viewModel: CreateBabyProfileViewModel,
    source: Source,
    navigateToPaywall: () -> Unit = {}
) {
    val state = viewModel.state.collectAsState().value
    // Effect.Undefined is the starting value before anything is emitted, and it falls into the
    // no-op branch below.
    val effect = viewModel.effect.collectAsState(Effect.Undefined).value
    // Only a NavigateToPremature effect sets this flag, and only dismissing the dialog clears it.
    var showPrematureDialog by remember { mutableStateOf(false) }

    // The block reruns only when the collected effect value changes, not on every recomposition.
    LaunchedEffect(effect) {
        when (effect) {
            is Effect.NavigateToPaywall -> navigateToPaywall.invoke()
            is Effect.NavigateToPremature -> showPrematureDialog = true
            else -> { }
        }
    }
    
    if (showPrematureDialog) {
        // The dialog reads the latest state on each recomposition, and its callback leads to the
        // paywall like the NavigateToPaywall effect does.
        Dialog(onDismissRequest = { showPrematureDialog = false }) {
            PrematureDialog(
                state.areTwins,
                state.firstBabyName,
                state.secondBabyName,
                state.firstBabyGender,
                state.developmentalAgeInMonths,
                { navigateToPaywall() }
            )
        }
    }

    // The content gives birthday and gestation before the first gender, and this lambda reorders
    // them to match create's parameters and adds source.
    CreateBabyScreenContent(
        showBabyType,
        state
    ) { isTwins,
        firstBabyName,
        firstBabyBirthday,
        babyOneWeeksGestation,
        firstBabyGender,
        secondBabyName,
        secondBabyGender,
        isPrenatal ->
        viewModel.create(
            isTwins,
            firstBabyName,
            firstBabyGender,
            firstBabyBirthday,
            babyOneWeeksGestation,
            secondBabyName,
            secondBabyGender,
            source,
            isPrenatal)
    }
}

@Composable
private fun CreateBabyScreenContent(
    showBabyType: Boolean,
    state: State,
    onContinueClicked: (Boolean, String, Calendar, Int, Gender, String, Gender, Boolean) -> Unit
) {
    // remember has no keys, so these fields take the first State's values only, and later state
    // emissions do not overwrite what the user typed.
    val firstBabyName = remember { mutableStateOf(state.firstBabyName) }
    val firstBabyGender = remember { mutableStateOf(state.firstBabyGender) }
    val secondBabyName = remember { mutableStateOf(state.secondBabyName) }
    val secondBabyGender = remember { mutableStateOf(state.secondBabyGender) }
    // Twins mode starts on only when the incoming state already has a second baby name.
    val areTwins = remember { mutableStateOf(state.secondBabyName.isNotEmpty()) }
    val dateOfBirthday = remember { mutableStateOf(Calendar.getInstance()) }
    // Gestation starts at 40 weeks, which already passes the greater-than-zero check below.
    val firstBabyWeeksOfGestation = remember { mutableIntStateOf(40) }
    val pregnancyType = remember { mutableStateOf<PregnancyType>(PregnancyType.Normal) }
    // With the baby type selector hidden, prenatal mode comes from the view model state instead of
    // the user's choice.
    val isPrenatal =
        if(showBabyType) pregnancyType.value == PregnancyType.Prenatal
        else state.isPrenatal

    val scrollState = rememberScrollState()

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp)
            .background(Color.White)
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.SpaceBetween,
    ) {
        Column {
            if (showBabyType) {
                BabyIsHere(pregnancyType)
            }

            BabyInfoForm(
                isFirstBaby = true,
                babyName = firstBabyName,
                dateBirthday = dateOfBirthday,
                babyWeekOfGestation = firstBabyWeeksOfGestation,
                babyGender = firstBabyGender,
                isPrenatal = isPrenatal
            )

            // Twins share the first baby's birth date and weeks of gestation
            AnimatedVisibility(areTwins.value) {
                BabyInfoForm(
                    isFirstBaby = false,
                    babyName = secondBabyName,
                    dateBirthday = dateOfBirthday,
                    babyWeekOfGestation = firstBabyWeeksOfGestation,
                    babyGender = secondBabyGender,
                    isPrenatal = isPrenatal
                )
            }

            TwinsToggleButton(areTwins)
        }

        // In prenatal mode only genders are required, and otherwise names and a positive gestation
        // are required too. For example, twins not prenatal with an empty second name leaves
        // Continue disabled.
        val buttonEnabled = derivedStateOf {
            when {
                areTwins.value && isPrenatal -> {
                    firstBabyGender.value != Gender.UNKNOWN &&
                            secondBabyGender.value != Gender.UNKNOWN
                }
                areTwins.value && !isPrenatal -> {
                    firstBabyName.value.isNotEmpty() && firstBabyWeeksOfGestation.intValue > 0 &&
                            firstBabyGender.value != Gender.UNKNOWN &&
                            secondBabyName.value.isNotEmpty() &&
                            secondBabyGender.value != Gender.UNKNOWN
                }
                !areTwins.value && isPrenatal -> {
                    firstBabyGender.value != Gender.UNKNOWN
                }
                else -> {
                    firstBabyName.value.isNotEmpty() && firstBabyWeeksOfGestation.intValue > 0 &&
                            firstBabyGender.value != Gender.UNKNOWN
                }
            }
        }

        // An empty name is replaced by the shared placeholder string before it is sent.
        val firstBabyRealName =
            firstBabyName.value.ifEmpty { stringResource(R.string.empty_baby_name) }
        val secondBabyRealName =
            secondBabyName.value.ifEmpty { stringResource(R.string.empty_baby_name) }
        val continueText =
            stringResource(id = com.cyvafen.onboarding.R.string.ob_create_profile_continue)

        // While state.loading is true the button shows progress, and its enabled state still
        // follows buttonEnabled.
        ProgressButton(
            modifier = Modifier
                .padding(bottom = 16.dp)
                .height(50.dp)
                .fillMaxWidth(),
            label = continueText,
            isLoading = state.loading,
            enabled = buttonEnabled.value,
            enabledColor = colorResource(id = R.color.newCyvafenBlue),
            disabledColor = colorResource(id = R.color.iron)
        ) {
            // In prenatal mode both names go out as empty strings, while birthday, gestation and
            // both genders are still sent.
            onContinueClicked(
                areTwins.value,
                if (isPrenatal) "" else firstBabyRealName,
                dateOfBirthday.value,
                firstBabyWeeksOfGestation.intValue,
                firstBabyGender.value,
                if (!isPrenatal) secondBabyRealName else "",
                secondBabyGender.value,
                isPrenatal)
        }
    }
}
