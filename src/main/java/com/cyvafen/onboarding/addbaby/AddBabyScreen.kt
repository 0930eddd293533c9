/*
 * Builds the add-baby screen, where the user enters one baby or twins, either already born or
 * prenatal. AddBabyScreen collects the view model's state and effect flows and forwards the form's
 * values to viewModel.create, adding the source. AddBabyScreenContent keeps every form field as
 * local remembered state, works out when Continue is enabled, and hands nine values to its
 * callback. Of the view model's State, only the loading flag and the values passed to the
 * premature dialog are read. A NavigateToPremature effect opens that dialog, and a
 * NavigateToPaywall effect calls navigateToPaywall.
 */
package com.cyvafen.onboarding.addbaby

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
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
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.cyvafen.model.common.Gender
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.onboarding.R
import com.cyvafen.onboarding.createbaby.components.BabyInfoForm
import com.cyvafen.onboarding.createbaby.components.TwinsToggleButton
import com.cyvafen.onboarding.createbaby.dialogs.PrematureDialog
import com.cyvafen.onboarding.createuser.PregnancyType
import com.cyvafen.onboarding.createuser.components.BabyIsHere
import com.cyvafen.utilities.addfamilymember.AddBabyFlow
import com.cyvafen.utilitiesandroid.compose.ProgressButton
import com.cyvafen.utilitiesandroid.compose.Typography
import java.util.Calendar

/**
 * Renders the content with a default State, no flow and family id -1, and a callback that ignores
 * all nine arguments.
 */
@Preview(showBackground = true)
@Composable
fun AddBabyScreenPreview(){
    AddBabyScreenContent(
        state = State(),
        userCanAddANewPrenatal = true,
        addBabyFlow = null,
        selectedFamilyId = -1
    ) { _, _, _, _, _, _, _, _, _ -> }
}

@Composable
fun AddBabyScreen(
    viewModel: AddBabyViewModel,
    source: Source,
    userCanAddANewPrenatal: Boolean,
    addBabyFlow: AddBabyFlow?,
    selectedFamilyId: Int,
    onBackClick: () -> Unit = {},
    navigateToPaywall: () -> Unit = {},
) {
    val state = viewModel.state.collectAsState().value
    // Effect.Undefined is the starting value until the flow emits, and the LaunchedEffect below
    // ignores it.
    val effect = viewModel.effect.collectAsState(Effect.Undefined).value
    // The dialog flag lives only in this composable, not in the view model, so dismissing the
    // dialog just sets it back to false.
    var showPrematureDialog by remember { mutableStateOf(false) }

    if (showPrematureDialog) {
        Dialog(onDismissRequest = {  showPrematureDialog = false}) {
            // The dialog reads the latest state values on each recomposition and gets
            // navigateToPaywall as its only action.
            PrematureDialog(
                state.areTwins,
                state.firstBabyName,
                state.secondBabyName,
                state.firstBabyGender,
                state.developmentalAgeInMonths,
                navigateToPaywall
            )
        }
    }

    // Keyed on the effect value, so the block runs again only when a value not equal to the
    // previous one arrives.
    LaunchedEffect(key1 = effect ){
        when(effect){
            is Effect.NavigateToPaywall -> navigateToPaywall()
            // Setting the flag recomposes this screen, which then shows the Dialog above.
            Effect.NavigateToPremature -> showPrematureDialog = true
            Effect.Undefined -> {}
        }
    }

    // The content callback passes birth date before gender, while create takes gender before birth
    // date, so this lambda swaps those two when forwarding them.
    AddBabyScreenContent(
        state = state,
        userCanAddANewPrenatal = userCanAddANewPrenatal,
        addBabyFlow = addBabyFlow,
        selectedFamilyId = selectedFamilyId,
        onBackClick = onBackClick
    ) { isPrenatal, areTwins, firstBabyName, firstBabyBirthDate, firstBabyWeeksOfGestation, firstBabyGender, secondBabyName, secondBabyGender, familyId ->
        viewModel.create(
            isPrenatal,
            areTwins,
            firstBabyName,
            firstBabyGender,
            firstBabyBirthDate,
            firstBabyWeeksOfGestation,
            secondBabyName,
            secondBabyGender,
            source,
            familyId
        )
    }
}


/**
 * Form values are held here, not in State. The state parameter only supplies the loading flag for
 * the button.
 */
@Composable
fun AddBabyScreenContent(
    state: State,
    userCanAddANewPrenatal: Boolean,
    addBabyFlow: AddBabyFlow?,
    selectedFamilyId: Int,
    onBackClick: () -> Unit = {},
    onContinueClicked: (Boolean, Boolean, String, Calendar, Int, Gender, String, Gender, Int) -> Unit
) {
    val pregnancyType = remember {
        mutableStateOf<PregnancyType>(PregnancyType.Normal)
    }

    // True when the BabyIsHere toggle is set to Prenatal or when the flow reports prenatal, so a
    // prenatal flow forces prenatal mode whatever the toggle says.
    val isPrenatal by remember {
        derivedStateOf {
            pregnancyType.value == PregnancyType.Prenatal || (addBabyFlow?.isPrenatal == true)
        }
    }

    val firstBabyName = remember { mutableStateOf("") }
    val firstBabyGender = remember { mutableStateOf(Gender.UNDEFINED) }
    val secondBabyName = remember { mutableStateOf("") }
    val secondBabyGender = remember { mutableStateOf(Gender.UNDEFINED) }
    val areTwins = remember { mutableStateOf(false) }
    // Keyed on the pregnancy type, so switching between Normal and Prenatal resets the date to a
    // new current Calendar.
    val dateOfBirthday = remember(pregnancyType.value) { mutableStateOf(Calendar.getInstance()) }
    // Defaults to 40 weeks. The born-baby check below requires a value above 0.
    val firstBabyWeeksOfGestation = remember { mutableStateOf(40) }

    val scrollState = rememberScrollState()

    // In prenatal mode a gender only has to differ from UNKNOWN, so UNDEFINED passes: a prenatal
    // single baby with UNDEFINED enables Continue. A born baby needs a non-empty name, weeks above
    // 0 and MALE or FEMALE, so UNDEFINED keeps it disabled.
    val enabledButton by remember {
        derivedStateOf {
            if (areTwins.value) {
                if (isPrenatal) {
                    firstBabyGender.value != Gender.UNKNOWN && secondBabyGender.value != Gender.UNKNOWN
                } else {
                    // For born twins both names must be filled and both genders must be MALE or
                    // FEMALE. The shared weeks value is checked once.
                    firstBabyName.value.isNotEmpty() && firstBabyWeeksOfGestation.value > 0
                            && firstBabyGender.value != Gender.UNKNOWN && (firstBabyGender.value == Gender.MALE || firstBabyGender.value == Gender.FEMALE)
                            && secondBabyName.value.isNotEmpty() && (secondBabyGender.value == Gender.MALE || secondBabyGender.value == Gender.FEMALE)
                }
            } else {
                if (isPrenatal) {
                    firstBabyGender.value != Gender.UNKNOWN
                } else {
                    firstBabyName.value.isNotEmpty() && firstBabyWeeksOfGestation.value > 0 &&
                            (firstBabyGender.value == Gender.MALE || firstBabyGender.value == Gender.FEMALE)
                }
            }
        }
    }

    // An empty name is replaced by the localized placeholder. It only reaches the callback for
    // born babies, because prenatal mode sends "".
    val rFirstBabyName = if (firstBabyName.value.isEmpty()) {
        stringResource(id = com.cyvafen.utilitiesandroid.R.string.empty_baby_name)
    } else {
        firstBabyName.value
    }

    val rSecondBabyName = if (secondBabyName.value.isEmpty()) {
        stringResource(id = com.cyvafen.utilitiesandroid.R.string.empty_baby_name)
    } else {
        secondBabyName.value
    }

    val rContinueButtonText = stringResource(id = R.string.ob_create_profile_continue)

    // The lambda is rebuilt when the placeholder-resolved names, the date state object, the
    // callback or the family id change. isPrenatal and the other .value reads are evaluated when
    // the lambda is called.
    val onContinue = remember(rFirstBabyName, dateOfBirthday, rSecondBabyName, onContinueClicked, selectedFamilyId) {
        {
            onContinueClicked(
                isPrenatal,
                areTwins.value,
                if (isPrenatal) {
                    ""
                } else {
                    rFirstBabyName
                },
                dateOfBirthday.value,
                firstBabyWeeksOfGestation.value,
                firstBabyGender.value,
                if (isPrenatal) {
                    ""
                } else {
                    rSecondBabyName
                },
                secondBabyGender.value,
                selectedFamilyId
            )
        }
    }

    // The shortcut-specific titles apply only when a flow is given and a new prenatal can't be
    // added. Born shortcut or menu, or the NBY shortcut, picks its own text, and every other case
    // uses the default title.
    val title = if (addBabyFlow != null && !userCanAddANewPrenatal) {
        when (addBabyFlow) {
            AddBabyFlow.TAP_SHORTCUT_BORN, AddBabyFlow.MENU_BORN -> stringResource(R.string.add_new_baby_shortcut_baby)
            AddBabyFlow.TAP_SHORTCUT_NBY -> stringResource(R.string.add_new_baby_shortcut_nby)
            else -> stringResource(R.string.add_new_baby_title)
        }
    } else {
        stringResource(R.string.add_new_baby_title)
    }

    // SpaceBetween keeps the Continue button at the bottom when the form is shorter than the
    // screen.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp)
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start
    ) {

        Column {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                IconButton(
                    onClick = onBackClick,
                    content = {
                        Icon(
                            modifier = Modifier.size(24.dp),
                            painter = painterResource(id = com.cyvafen.utilitiesandroid.R.drawable.ic_back),
                            contentDescription = "go back back"
                        )
                    }
                )
                Text(
                    modifier = Modifier.padding(start = 8.dp),
                    text = title,
                    color = colorResource
                        (id = com.cyvafen.utilitiesandroid.R.color.tundora),
                    style = Typography.proximaNovaWithWeight(20, FontWeight.W700)
                )
            }
            // The pregnancy-type toggle appears only when prenatal is allowed and there is no
            // flow. Otherwise pregnancyType stays Normal, and prenatal mode can only come from the
            // flow.
            if(userCanAddANewPrenatal && addBabyFlow == null) {
                BabyIsHere(pregnancyType)
            }
            // Both forms get the same date and weeks state, so twins always share one birth date
            // and one gestation value.
            BabyInfoForm(
                true,
                firstBabyName,
                dateOfBirthday,
                firstBabyWeeksOfGestation,
                firstBabyGender,
                isPrenatal
            )
            // When twins is turned off, the second baby's fields keep their values but are no
            // longer checked for enabling. The second gender is still sent to the callback.
            AnimatedVisibility(areTwins.value) {
                BabyInfoForm(
                    false,
                    secondBabyName,
                    dateOfBirthday,
                    firstBabyWeeksOfGestation,
                    secondBabyGender,
                    isPrenatal
                )
            }
            TwinsToggleButton(areTwins)
        }
        // The button is disabled until enabledButton holds and shows progress while state.loading
        // is true.
        ProgressButton(
            isLoading = state.loading,
            modifier = Modifier
                .padding(bottom = 16.dp)
                .height(50.dp)
                .fillMaxWidth(),
            label = rContinueButtonText,
            enabled = enabledButton,
            onClickListener = onContinue
        )
    }
}
