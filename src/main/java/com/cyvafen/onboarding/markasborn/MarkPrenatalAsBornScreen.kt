/*
 * Lets the user turn a prenatal profile into one born baby or twins, and hands the entered data to
 * the view model's create call. The screen collects the view model's state and one-shot effects.
 * One effect opens the paywall and the other opens a premature dialog, whose continue button also
 * goes to the paywall. The form content keeps its own local edit state, seeded from State, and
 * reports only the final values when Continue is clicked.
 */
package com.cyvafen.onboarding.markasborn

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

import com.cyvafen.model.common.Gender
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.onboarding.createbaby.components.BabyInfoForm
import com.cyvafen.onboarding.createbaby.components.TwinsToggleButton
import com.cyvafen.onboarding.createbaby.dialogs.PrematureDialog
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.ProgressButton

import java.util.Calendar

@Composable
fun MarkPrenatalAsBornScreen(
    viewModel: MarkPrenatalAsBornViewModel,
    navigateToPaywall: () -> Unit = {}
) {
    // State is read as a plain value, so every new emission recomposes the screen.
    val state = viewModel.state.collectAsState().value
    // Effect.Undefined is the starting value, so nothing navigates before the view model emits a
    // real effect.
    val effect by viewModel.effect.collectAsState(Effect.Undefined)
    // This flag is local UI state: only a NavigateToPremature effect sets it, and dismissing the
    // dialog clears it.
    var showPrematureDialog by remember { mutableStateOf(false) }

    // The block reruns only when the collected effect changes. An effect equal to the current one
    // does not fire navigation again.
    LaunchedEffect(key1 = effect) {
        when (effect) {
            is Effect.NavigateToPaywall -> navigateToPaywall()
            is Effect.NavigateToPremature -> showPrematureDialog = true
            else -> {}
        }
    }

    // The dialog takes its names, genders and developmental age from the view model state, not
    // from the form's local edits.
    if (showPrematureDialog) Dialog(onDismissRequest = { showPrematureDialog = false }) {
        with(state) {
            PrematureDialog(
                areTwins = areTwins,
                firstBabyName = firstBabyName,
                secondBabyName = secondBabyName,
                firstBabyGender = firstBabyGender,
                devAge = developmentalAgeInMonths,
                onContinueClickListener = navigateToPaywall
            )
        }
    }

    // The content reports birthday before gender, but create takes gender before birthday, so the
    // arguments are reordered here. The two names are both Strings, so swapping them would still
    // compile.
    MarkPrenatalAsBornContent(state = state) { areTwins, firstBabyName, firstBabyBirthday, firstBabyWeeksOfGestation, firstBabyGender, secondBabyName, secondBabyGender ->
        viewModel.create(
            areTwins,
            firstBabyName,
            firstBabyGender,
            firstBabyBirthday,
            firstBabyWeeksOfGestation,
            secondBabyName,
            secondBabyGender,
            Source.TAP
        )
    }
}

@Composable
@Preview(heightDp = 580, widthDp = 360, showBackground = true)
private fun MarkPrenatalAsBornScreenPreview() {
}

@Composable
private fun MarkPrenatalAsBornContent(
    state: State,
    onContinueClicked: (Boolean, String, Calendar, Int, Gender, String, Gender) -> Unit
) {
    // These remember calls have no keys, so they copy State only on first composition. Later
    // changes to names or genders in State do not reach the form.
    val firstBabyName = remember { mutableStateOf(state.firstBabyName) }
    val firstBabyGender = remember { mutableStateOf(state.firstBabyGender) }
    val secondBabyName = remember { mutableStateOf(state.secondBabyName) }
    val secondBabyGender = remember { mutableStateOf(state.secondBabyGender) }
    // Twins mode starts on only if State already holds a non-empty second baby name.
    val twinsToggle = remember { mutableStateOf(state.secondBabyName.isNotEmpty()) }
    // The birthday defaults to the current moment and gestation to 40 weeks.
    val birthday = remember { mutableStateOf(Calendar.getInstance()) }
    val weeksOfGestation = remember { mutableStateOf(40) }

    Box(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        val scrollState = rememberScrollState()
        Column(
            modifier = Modifier
                .verticalScroll(scrollState)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            BabyInfoForm(
                isFirstBaby = true,
                babyName = firstBabyName,
                dateBirthday = birthday,
                babyWeekOfGestation = weeksOfGestation,
                babyGender = firstBabyGender,
                isPrenatal = false
            )

            // The second baby shares the birthday and weeks of gestation of the first one
            AnimatedVisibility(visible = twinsToggle.value) {
                // The second form is bound to the same birthday and weeks states as the first, so
                // editing either form changes both.
                BabyInfoForm(
                    isFirstBaby = false,
                    babyName = secondBabyName,
                    dateBirthday = birthday,
                    babyWeekOfGestation = weeksOfGestation,
                    babyGender = secondBabyGender,
                    isPrenatal = false
                )
            }

            // The toggle writes twinsToggle, which shows or hides the second form and changes the
            // enable rule below.
            TwinsToggleButton(areTwins = twinsToggle)
        }

        // For prenatal state, only known genders are required. Otherwise both names must be
        // non-empty, weeks must be above zero and genders must be known. For example, twins off,
        // name "A", 40 weeks and Gender.UNKNOWN leaves the button disabled.
        val enabled by remember {
            derivedStateOf {
                if (twinsToggle.value) {
                    if (state.isPrenatal) firstBabyGender.value != Gender.UNKNOWN && secondBabyGender.value != Gender.UNKNOWN
                    else firstBabyName.value.isNotEmpty()
                            && weeksOfGestation.value > 0
                            && firstBabyGender.value != Gender.UNKNOWN
                            && secondBabyName.value.isNotEmpty()
                            && secondBabyGender.value != Gender.UNKNOWN
                } else {
                    if (state.isPrenatal) firstBabyGender.value != Gender.UNKNOWN
                    else firstBabyName.value.isNotEmpty() && weeksOfGestation.value > 0 && firstBabyGender.value != Gender.UNKNOWN
                }
            }
        }
        // A blank name is replaced by a localized placeholder, so create always receives non-empty
        // names. This also happens for the second baby when twins mode is off.
        val firstBabyRealName =
            firstBabyName.value.ifEmpty { stringResource(id = R.string.empty_baby_name) }
        val secondBabyRealName =
            secondBabyName.value.ifEmpty { stringResource(id = R.string.empty_baby_name) }

        // The spinner follows state.loading. The second baby's values are sent even when twins
        // mode is off, and the boolean flag tells create whether to use them.
        ProgressButton(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 16.dp)
                .height(50.dp)
                .fillMaxWidth(),
            label = stringResource(id = com.cyvafen.onboarding.R.string.ob_create_profile_continue),
            isLoading = state.loading,
            enabled = enabled,
            onClickListener = {
                onContinueClicked(
                    twinsToggle.value,
                    firstBabyRealName,
                    birthday.value,
                    weeksOfGestation.value,
                    firstBabyGender.value,
                    secondBabyRealName,
                    secondBabyGender.value,
                )
            },
        )
    }
}
