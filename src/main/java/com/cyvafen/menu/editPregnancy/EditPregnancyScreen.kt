/*
 * Renders the pregnancy profile editor in Jetpack Compose. EditPregnancyScreen reads UiState from
 * a Hilt-provided EditPregnancyViewModel, shows the delete dialog and the loading indicator, then
 * hands the state and the view model's dispatchAction to EditPregnancyScreenContent. The content
 * builds a scrolling column with the avatar and name, gender chips, expected due date, the
 * baby-is-here banner and a profile-switch button. Each edit goes back to the view model as a
 * UiAction instead of changing local state. A userRol of 3 makes the screen read-only: inputs are
 * disabled, images and labels are dimmed, the bottom bar changes to a profile switcher, and a
 * no-permissions note appears.
 */
package com.cyvafen.menu.editPregnancy

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.cyvafen.menu.editmember.MemberRoleChip
import com.cyvafen.menu.myEditBaby.DeleteBabyDialog
import com.cyvafen.model.myFamily.BabyData
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.common.BasicToolbar
import com.cyvafen.utilitiesandroid.compose.BottomBar
import com.cyvafen.utilitiesandroid.compose.BottomBarSwitchBabyProfile
import com.cyvafen.utilitiesandroid.compose.DateOfBirth
import com.cyvafen.utilitiesandroid.compose.Loading
import com.cyvafen.utilitiesandroid.compose.Typography
import java.util.Calendar
import androidx.compose.material3.Icon

@Composable
fun EditPregnancyScreen(
    viewModel: EditPregnancyViewModel = hiltViewModel(),
    onBack: () -> Unit,
    onChangePicture: () -> Unit,
    myBabyWasBornClicked: () -> Unit
) {
    // Collection is lifecycle-aware, so state is gathered only while the screen is at least
    // started. Every composable below reads this snapshot and recomposes when it changes.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // The dialog is driven only by showDeleteDialog. Both dismiss and delete reset it through
    // onDeleteBabyClicked(false); on delete, the delete request is sent first and the flag is
    // cleared right after it.
    if (uiState.showDeleteDialog) {
        DeleteBabyDialog(
            title = stringResource(R.string.delete_pregnancy_title),
            confirmText = stringResource(R.string.undone_action),
            deleteText = stringResource(R.string.confirm_delete_pregnancy),
            onDismiss = { viewModel.onDeleteBabyClicked(false) },
            onDelete = {
                viewModel.deletePregnancy()
                viewModel.onDeleteBabyClicked(false)
            }
        )
    }

    // Loading is composed alongside the content, not instead of it, so the form stays in the tree
    // while isLoading is true.
    if (uiState.isLoading) {
        Loading()
    }

    // Keyed on Unit, the collector starts once when the screen enters composition and is not
    // restarted by recomposition. It ignores the emitted value, so any emission on uiEffect closes
    // the screen through onBack.
    LaunchedEffect(Unit) {
        viewModel.uiEffect.collect {
            onBack.invoke()
        }
    }

    // The method reference is the single action sink, which keeps the content composables free of
    // the view model so the preview can supply plain lambdas.
    EditPregnancyScreenContent(
        uiState = uiState,
        uiAction = viewModel::dispatchAction,
        onBack = onBack,
        onChangePicture = onChangePicture,
        myBabyWasBornClicked = myBabyWasBornClicked
    )
}

/**
 * Wraps the shared DateOfBirth picker with the expected-due-date label. The dialog flag and
 * Calendar are owned by EditPregnancyScreenContent and passed in, and uiState.userRol is forwarded
 * unchanged, so any role handling for the date happens inside DateOfBirth.
 */
@Composable
private fun DateOfBirthSection(
    uiState: UiState,
    showFirstBabyDatePickerDialog: MutableState<Boolean>,
    babyBirthday: MutableState<Calendar>,
    expectedBirthday: String,
    onDateSelected: (String) -> Unit
) {
    Box(
        modifier = Modifier
            .padding(horizontal = 20.dp),
        contentAlignment = Alignment.TopStart
    ) {
        DateOfBirth(
            R.string.expected_due_date,
            uiState.userRol,
            false,
            showFirstBabyDatePickerDialog,
            babyBirthday,
            expectedBirthday,
            onDateSelected
        )
    }
}

/**
 * The banner calls myBabyWasBornClicked only when userRol is not 3. For role 3 the box is still
 * clickable, but the click does nothing and the image is drawn at alpha 0.5.
 */
@Composable
fun MyBabyIsHereImage(
    uiState: UiState,
    myBabyWasBornClicked: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
            .clickable(
                onClick = {
                    if (uiState.userRol != 3)
                        myBabyWasBornClicked.invoke()
                }
            ),
        contentAlignment = Alignment.TopStart
    ) {
        val alpha = if (uiState.userRol != 3) {
            1f
        } else 0.5f
        Image(
            painter = painterResource(id = R.drawable.my_baby_is_here),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth(),
            contentScale = ContentScale.Crop,
            alpha = alpha
        )
        // The label sits over the cropped banner image, 55dp from the start and vertically centred
        // in the Box.
        Text(
            text = stringResource(id = R.string.my_baby_is_here),
            modifier = Modifier
                .padding(start = 55.dp)
                .align(Alignment.CenterStart),
            color = Color.White,
            style = Typography.proximaNovaBold(14)
        )
    }
}

/**
 * Draws an 80dp circular avatar with a small button in its top-end corner. That button calls
 * onChangePicture except when userRol is 3, in which case taps are ignored.
 */
@Composable
fun AvatarWithIcon(uiState: UiState, onChangePicture: () -> Unit) {
    Box(
        modifier = Modifier
            .size(80.dp),
        contentAlignment = Alignment.Center
    ) {
        Card(
            modifier = Modifier
                .fillMaxSize()
                .aspectRatio(1f),
            shape = CircleShape,
            colors = CardDefaults.cardColors(containerColor = Color.White),
            elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
        ) {
            // Falls back to the bundled prenatal icon when size1 is null, empty, or the literal
            // "missing". For example, a BabyData with no avatar gives null here, isNullOrEmpty is
            // true, and the drawable is loaded.
            if (uiState.babyData.avatar?.size1.isNullOrEmpty()
                || uiState.babyData.avatar?.size1 == "missing"
            ) {
                // Wrapping the drawable in an ImageRequest lets the same AsyncImage call load both
                // the local icon and a remote avatar.
                val imageUri = ImageRequest.Builder(LocalContext.current)
                    .data(R.drawable.icon_prenatal_baby)
                    .build()

                // Role-3 dimming is applied only to this fallback icon. An uploaded avatar in the
                // else branch is always drawn at full alpha.
                val alpha = if (uiState.userRol != 3) {
                    1f
                } else 0.5f

                AsyncImage(
                    model = imageUri,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop,
                    alpha = alpha
                )
            } else {
                // At this point size1 is a non-empty string other than "missing", and it is handed
                // straight to Coil as the model.
                AsyncImage(
                    model = uiState.babyData.avatar?.size1,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
            }
        }

        // A 24dp white circular badge is pinned to the top-end corner. Because it shares the 80dp
        // Box with the card, it overlaps the avatar's edge.
        Box(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .size(24.dp)
                .background(Color.White, CircleShape)
                .shadow(1.dp, CircleShape),
            contentAlignment = Alignment.Center,

            ) {
            IconButton(
                onClick = {
                    if (uiState.userRol != 3)
                        onChangePicture.invoke()
                },
                modifier = Modifier.fillMaxSize()
            ) {
                Icon(painter = painterResource(id = R.drawable.ic_picker_close), contentDescription = null)
            }
        }
    }
}

/**
 * A centred italic notice that the screen composes only when userRol is 3.
 */
@Composable
fun NoPermissionsText() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = stringResource(id = R.string.no_edit_permissions_text),
            style = Typography.proximaNovaItalic(14).copy(
                color = colorResource(R.color.tundora)
            )
        )
    }
}

/**
 * The preview uses role 2, so all controls render enabled. showDeleteDialog is set, but only
 * EditPregnancyScreen composes the dialog, so it does not appear here.
 */
@Preview
@Composable
fun EditPregnancyScreenPreview() {
    EditPregnancyScreenContent(
        uiState =
        UiState(
            userRol = 2,
            babyData = BabyData(name = "Cris"),
            showDeleteDialog = true
        ),
        uiAction = {},
        onBack = {},
        onChangePicture = {},
        myBabyWasBornClicked = {}
    )
}

/**
 * Three chips map to the exact gender strings "female", "male" and "undefined". A chip is selected
 * only when babyData.gender equals its string, so any other value, including null, leaves none
 * highlighted.
 */
@Composable
fun BabyGender(uiState: UiState, uiAction: (UiAction) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The label colour fades to half alpha for role 3 to match the disabled chips.
        val color = if (uiState.userRol != 3) {
            colorResource(R.color.tundora)
        } else {
            colorResource(R.color.tundora).copy(alpha = 0.5f)
        }
        Text(
            text = stringResource(R.string.my_baby_is),
            modifier = Modifier.padding(bottom = 8.dp),
            color = color,
            style = Typography.proximaNovaSemiBold(14)
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // This is the same role-3 check the other two chips pass inline as enabled; here it is
            // held in a local.
            val gestationRol = uiState.userRol != 3
            // The first two chips each take weight 1 and so split the width left over after the
            // third chip's fixed 130dp.
            MemberRoleChip(
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 8.dp),
                label = stringResource(R.string.girl),
                isSelected = uiState.babyData.gender == "female",
                enabled = gestationRol,
                onRoleClick = {
                    uiAction.invoke(UiAction.OnGenderSelected("female"))
                }
            )
            MemberRoleChip(
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 8.dp),
                label = stringResource(R.string.boy),
                isSelected = uiState.babyData.gender == "male",
                enabled = uiState.userRol != 3,
                onRoleClick = {
                    uiAction.invoke(UiAction.OnGenderSelected("male"))
                }
            )
            MemberRoleChip(
                modifier = Modifier
                    .width(130.dp),
                label = stringResource(com.cyvafen.menu.R.string.edit_baby_unknown),
                isSelected = uiState.babyData.gender == "undefined",
                enabled = uiState.userRol != 3,
                onRoleClick = {
                    uiAction.invoke(UiAction.OnGenderSelected("undefined"))
                }
            )
        }

    }
}

/**
 * Shows a name label and a single-line field. The field is controlled by uiState, so typed text
 * appears only after the view model applies OnEditBabyName to babyData.name.
 */
@Composable
fun BabyNameSection(uiState: UiState, uiAction: (UiAction) -> Unit) {
    // The remembered interaction source is shared with the text field, so isFocused follows the
    // field's focus and can gate the clear button.
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()
    Column(
        modifier = Modifier
            .padding(start = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val color = if (uiState.userRol != 3) {
            colorResource(R.color.tundora)
        } else {
            colorResource(R.color.tundora).copy(alpha = 0.5f)
        }
        Text(
            text = stringResource(com.cyvafen.menu.R.string.name),
            modifier = Modifier.padding(bottom = 8.dp),
            color = color,
            style = Typography.proximaNovaSemiBold(14)
        )

        // A null name is shown as an empty field, and the field is disabled for role 3.
        OutlinedTextField(
            value = uiState.babyData.name ?: "",
            onValueChange = { uiAction.invoke(UiAction.OnEditBabyName(it)) },
            modifier = Modifier
                .fillMaxWidth()
                .height(60.dp),
            enabled = uiState.userRol != 3,
            label = {
            },
            trailingIcon = {
                if (isFocused && uiState.babyData.name != null && uiState.babyData.name!!.isNotEmpty()) {
                    // The clear button exists only while the field is focused and the name is
                    // non-empty. Tapping it dispatches an empty name.
                    IconButton(
                        onClick = {
                            uiAction.invoke(UiAction.OnEditBabyName(""))
                        }
                    ) {

                    }
                }
            },
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Words,
                imeAction = ImeAction.Done
            ),
            singleLine = true,
            interactionSource = interactionSource,
            colors = OutlinedTextFieldDefaults.colors(
                focusedBorderColor = colorResource(R.color.cyvafenMainShade5),
                unfocusedBorderColor = colorResource(R.color.iron),
                focusedLabelColor = colorResource(R.color.cyvafenMainShade5),
                unfocusedLabelColor = colorResource(R.color.tundora).copy(alpha = 0.5f)
            )
        )
    }
}

/**
 * Places the avatar and the name field side by side in one row, with 20dp padding on the start,
 * top and end.
 */
@Composable
fun MainBabyNameSection(
    uiState: UiState,
    uiAction: (UiAction) -> Unit,
    onChangePicture: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 20.dp, top = 20.dp, end = 20.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        AvatarWithIcon(uiState, onChangePicture)
        BabyNameSection(uiState, uiAction)
    }
}

/**
 * Renders nothing when canChangeToThisProfile is false. Otherwise it shows a full-width text
 * button that dispatches OnChangeBabyProfile.
 */
@Composable
fun SwitchBabyProfileButton(
    uiState: UiState,
    uiAction: (UiAction) -> Unit
) {
    if (!uiState.canChangeToThisProfile)
        return
    TextButton(
        onClick = {
            uiAction.invoke(UiAction.OnChangeBabyProfile)
        },
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
            .clickable(onClick = { }),
        shape = ShapeDefaults.ExtraSmall
    ) {
        Text(text = stringResource(id = R.string.switch_to_pregnancy_profile))
    }
}

/**
 * The stateless body of the screen: everything is read from uiState, and user input leaves only
 * through uiAction or the navigation callbacks. This is what lets the preview call it with empty
 * lambdas.
 */
@Composable
fun EditPregnancyScreenContent(
    uiState: UiState,
    uiAction: (UiAction) -> Unit,
    onBack: () -> Unit,
    onChangePicture: () -> Unit,
    myBabyWasBornClicked: () -> Unit
) {
    // The picker visibility flag and the picked Calendar are remembered here rather than kept in
    // UiState, so they reset whenever this composable leaves composition.
    val showFirstBabyDatePickerDialog: MutableState<Boolean> = remember { mutableStateOf(false) }
    // The Calendar is created for the current time and then reset to epoch millisecond 0. The due
    // date shown comes from babyData.expectedBirthday.
    val babyBirthday: MutableState<Calendar> = remember {
        mutableStateOf(
            Calendar.getInstance()
                .apply {
                    timeInMillis = 0
                }
        )
    }

    // The bottom bar depends on role. Users other than role 3 get delete and save actions; role 3
    // gets only the switch-profile bar, which dispatches OnChangeBabyProfile.
    Scaffold(
        topBar = {
            BasicToolbar(
                toolbarTitle = stringResource(R.string.pregnancy_profile),
                onBackPress = onBack
            )
        },
        bottomBar =
        {
            if (uiState.userRol != 3) {
                // Save dispatches the babyData captured at the last recomposition, which is the
                // data the screen is showing. enable is taken from uiState.enableButton.
                BottomBar(
                    textButtonTitle = R.string.delete_pregnancy,
                    enable = uiState.enableButton,
                    onDeleteBaby = {
                        uiAction.invoke(UiAction.OnDeleteBabyClicked(true))
                    },
                    onSaveChanges = {
                        uiAction.invoke(UiAction.OnSaveChangesClicked(uiState.babyData))
                    }
                )
            } else {
                BottomBarSwitchBabyProfile {
                    uiAction.invoke(UiAction.OnChangeBabyProfile)
                }
            }
        }

    ) {
        // padding(it) applies the Scaffold's inner padding so the form is not drawn under the
        // toolbar or the bottom bar.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(it)
                .background(Color.White),
            contentAlignment = Alignment.TopStart
        ) {
            // The column scrolls vertically, so the whole form stays reachable on short screens or
            // with the keyboard open.
            Column(
                modifier = Modifier.verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                MainBabyNameSection(uiState, uiAction, onChangePicture)

                Spacer(modifier = Modifier.height(20.dp))

                BabyGender(uiState, uiAction)

                Spacer(modifier = Modifier.height(20.dp))


                // A null expectedBirthday is passed as an empty string. A picked date comes back
                // as a String and is dispatched as OnBirthdaySelected.
                DateOfBirthSection(
                    uiState = uiState,
                    showFirstBabyDatePickerDialog = showFirstBabyDatePickerDialog,
                    babyBirthday = babyBirthday,
                    expectedBirthday = uiState.babyData.expectedBirthday ?: "",
                    onDateSelected = { newDate ->
                        uiAction.invoke(UiAction.OnBirthdaySelected(newDate))
                    }
                )

                Spacer(modifier = Modifier.height(30.dp))
                MyBabyIsHereImage(uiState, myBabyWasBornClicked)
                Spacer(modifier = Modifier.height(20.dp))
                // These two conditions are complementary: role 3 gets the note, and every other
                // role gets the switch button call, which still renders nothing when
                // canChangeToThisProfile is false.
                if (uiState.userRol == 3) { NoPermissionsText() }
                if (uiState.userRol != 3) SwitchBabyProfileButton(uiState, uiAction)

            }

        }


    }
}
