/*
 * Renders the Jetpack Compose screen for editing one baby profile, driven by a view model's
 * UiState flow. EditBabyScreen collects state and one-shot effects from the view model, shows the
 * delete confirmation dialog and the loading indicator, and hands layout to EditBabyScreenContent.
 * EditBabyScreenContent stacks the avatar and name, gender, birthday, gestation week and
 * profile-switch sections. Each edit travels back up as a UiAction given to model.dispatchAction;
 * the sections only read uiState, apart from the date picker's open flag and Calendar, which
 * EditBabyScreenContent remembers locally. When userRol is 3, inputs are disabled, labels fade to
 * half alpha, the save/delete bar becomes a switch-profile bar and a no-permissions note replaces
 * the switch button.
 */
package com.cyvafen.menu.myEditBaby

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import com.cyvafen.menu.editmember.MemberRoleChip
import com.cyvafen.model.myFamily.BabyData
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.common.BasicToolbar
import com.cyvafen.utilitiesandroid.compose.BottomBar
import com.cyvafen.utilitiesandroid.compose.BottomBarSwitchBabyProfile
import com.cyvafen.utilitiesandroid.compose.DateOfBirth
import com.cyvafen.utilitiesandroid.compose.GestationWeeks
import com.cyvafen.utilitiesandroid.compose.Loading
import com.cyvafen.utilitiesandroid.compose.Typography
import java.util.Calendar

@Composable
fun EditBabyScreen(
    model: EditBabyViewModel = hiltViewModel(),
    navigateToUpdateProgress: () -> Unit,
    onBackPress: () -> Unit,
    onReminderClick: () -> Unit,
    onChangePicture: () -> Unit
) {
  // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, and each
  // new UiState recomposes everything below.
  val uiState by model.uiState.collectAsStateWithLifecycle()

  // The dialog's visibility lives in uiState rather than in local state. The bottom bar opens it
  // by dispatching OnDeleteBabyClicked(true), and it is closed through onDeleteBabyClicked(false)
  // on dismiss or on confirm.
  if (uiState.showDeleteDialog) {
    // On confirm, deleteBabyOrPregnancy is called first and the dialog flag is cleared right after
    // it returns, within the same click.
    DeleteBabyDialog(
      title = stringResource(R.string.delete_baby_title),
      confirmText = stringResource(R.string.undone_action),
      deleteText = stringResource(R.string.delete_baby),
      onDismiss = { model.onDeleteBabyClicked(false) },
      onDelete = {
        model.deleteBabyOrPregnancy()
        model.onDeleteBabyClicked(false)
      },
    )
  }

  // The Unit key starts this effect once when the screen enters composition and never restarts it
  // on recomposition, so the effect flow has a single collector for the screen's lifetime. That
  // collector is cancelled when the screen leaves composition.
  LaunchedEffect(Unit) {
    model.uiEffect.collect { effect ->
      when (effect) {
        is UiEffect.NavigateToUpdateProgress -> navigateToUpdateProgress()
        // After a successful update, the screen leaves through the same onBackPress callback that
        // the toolbar's back arrow uses.
        UiEffect.UserHasUpdateInfo -> onBackPress()
      }
    }
  }

  // Every UiAction raised by the content is forwarded unchanged to dispatchAction.
  EditBabyScreenContent(
    uiState = uiState,
    onBackPress = onBackPress,
    onReminderClick = onReminderClick,
    uiAction = { model.dispatchAction(it) },
    onChangePicture = onChangePicture
  )

  // Loading is emitted alongside the content, not in place of it, for as long as isLoading is
  // true.
  if (uiState.isLoading) {
    Loading()
  }
}

/**
 * Adds 20dp side padding around DateOfBirth and fixes bornBaby to true. The picker flag and the
 * Calendar are owned by EditBabyScreenContent and passed in, so they outlive this composable's
 * recompositions.
 */
@Composable
private fun DateOfBirthSection(
  state: UiState,
  showFirstBabyDatePickerDialog: MutableState<Boolean>,
  babyBirthday: MutableState<Calendar>,
  date: String,
  onDateSelected: (date: String) -> Unit
) {
  Box(modifier = Modifier.padding(horizontal = 20.dp)) {
    DateOfBirth(
      title = R.string.baby_birthday,
      userRol = state.userRol,
      bornBaby = true,
      showDatePickerDialog = showFirstBabyDatePickerDialog,
      babyBirthday = babyBirthday,
      date = date,
      onDateSelected = onDateSelected
    )
  }
}

/**
 * The label fades to 50% alpha when userRol is 3. week is null when babyData has no
 * weeksBeforeBirth, and GestationWeeks receives it unchanged.
 */
@Composable
private fun GestationWeeksSection(
  state: UiState,
  week: Int?,
  onWeekSelected: (week: Int) -> Unit
) {

  Box(modifier = Modifier.padding(horizontal = 20.dp)) {
    Column(
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
    ) {
      Text(
        modifier = Modifier.padding(bottom = 8.dp),
        text = stringResource(
          id = com.cyvafen.onboarding.R.string.ob_create_baby_profile_wog
        ),
        color = if (state.userRol != 3) colorResource(id = R.color.tundora) else colorResource(
          id = R.color.tundora
        ).copy(alpha = 0.50f),
        style = Typography.proximaNovaSemiBold(14),
      )
      GestationWeeks(
        userRol = state.userRol,
        week = week,
        onWeekChange = onWeekSelected
      )
    }
  }
}


/**
 * The preview uses userRol 3, so it shows the disabled layout with the switch-profile bar and the
 * no-permissions text. canChangeToThisProfile has no visible effect here, because
 * SwitchBabyProfileButton is only composed when userRol is not 3.
 */
@Composable
@Preview(locale = "pt", showSystemUi = true)
fun EditBabyScreenPreview() {
  EditBabyScreenContent(
    uiState = UiState(userRol = 3, babyData = BabyData(1, "Cris"), canChangeToThisProfile = true),
    onBackPress = {},
    onReminderClick = {},
    uiAction = {},
    onChangePicture = {}
  )
}


@Composable
fun AvatarWithIcon(
  uiState: UiState,
  onChangePicture: () -> Unit
) {
  Box(
    modifier = Modifier.size(80.dp),
    contentAlignment = Alignment.Center
  ) {
    // This is null when babyData has no avatar.
    val avatar = uiState.babyData.avatar?.size1

    val baseShape = CircleShape

    // The card is white behind a loaded image and air_force_blue behind the initial-letter
    // fallback.
    Card(
      modifier = Modifier
        .fillMaxSize()
        .aspectRatio(1f),
      shape = baseShape,
      colors = CardDefaults.cardColors(
        containerColor = if (!avatar.isNullOrEmpty() && avatar != "missing")
          Color.White
        else
          colorResource(id = R.color.air_force_blue)
      ),
      elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
      // An avatar counts as present only when it is non-null, non-empty and not the literal
      // "missing". This is the same test as the container colour above, so the two always agree.
      if (!avatar.isNullOrEmpty() && avatar != "missing") {
        AsyncImage(
          model = avatar,
          contentDescription = null,
          modifier = Modifier.fillMaxSize(),
          contentScale = ContentScale.Crop
        )
      } else {
        // The fallback background is air_force_blue normally, or translucent light grey when
        // userRol is 3.
        Box(
          modifier = Modifier
            .fillMaxSize()
            .background(
              if (uiState.userRol != 3) colorResource(id = R.color.air_force_blue)
              else Color.LightGray.copy(alpha = 0.5f)
            ), contentAlignment = Alignment.Center
        ) {
          // Shows the first character of the name, upper-cased. For example, "cris" shows "C"; a
          // null or empty name shows empty text.
          Text(
            text = (uiState.babyData.name ?: "").take(1).uppercase(),
            color = Color.White, style = Typography.proximaNovaExtraBold(40)
          )
        }
      }
    }

    // Edit button drawn over the top-end corner of the avatar
    Box(
      modifier = Modifier
        .align(Alignment.TopEnd)
        .size(24.dp)
        .background(
          color = Color.White, shape = CircleShape
        )
        .shadow(1.dp, shape = CircleShape),
      contentAlignment = Alignment.Center
    ) {
      // When userRol is 3 the button is disabled, so onChangePicture cannot fire.
      IconButton(
        onClick = onChangePicture,
        modifier = Modifier.fillMaxSize(),
        enabled = uiState.userRol != 3
      ) {
        Icon(
          painter = painterResource(id = R.drawable.ic_picker_close),
          contentDescription = "Edit image / image",
          tint = colorResource(R.color.dark_blue)
        )
      }
    }
  }
}

/**
 * Shown instead of the switch-profile button when userRol is 3.
 */
@Composable
fun NoPermissionsText() {
  Box(
    modifier = Modifier
      .padding(horizontal = 22.dp)
      .fillMaxWidth()
      .padding(vertical = 8.dp), contentAlignment = Alignment.Center
  ) {
    Text(
      text = stringResource(id = R.string.no_edit_permissions_text),
      style = Typography.proximaNovaItalic(14).copy(
        color = colorResource(id = R.color.tundora)
      ),
      textAlign = TextAlign.Center
    )
  }
}

/**
 * Gender is held as the strings "female" and "male". Any other value, including null, leaves both
 * chips unselected. Clicking a chip dispatches its literal again even when that chip is already
 * selected.
 */
@Composable
fun BabyGender(
  uiState: UiState,
  uiAction: (uiAction: UiAction) -> Unit
) {
  Column(
    modifier = Modifier
      .fillMaxWidth()
      .padding(horizontal = 20.dp),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    Text(
      modifier = Modifier.padding(bottom = 8.dp),
      text = stringResource(R.string.my_baby_is),
      color = if (uiState.userRol != 3) colorResource(id = R.color.tundora) else colorResource(
        id = R.color.tundora
      ).copy(alpha = 0.5f),
      style = Typography.proximaNovaSemiBold(14),
    )

    Row(
      modifier = Modifier.fillMaxWidth(),
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.Top
    ) {
      // Each chip has weight 1f, so the two chips split the row equally. The 10dp end and start
      // paddings add up to a 20dp gap between them.
      MemberRoleChip(
          modifier = Modifier
            .weight(1f)
            .padding(end = 10.dp),
          label = stringResource(R.string.girl),
          isSelected = uiState.babyData.gender == "female",
          enabled = uiState.userRol != 3,
          onRoleClick = { uiAction(UiAction.OnGenderSelected("female")) },
      )
      MemberRoleChip(
          modifier = Modifier
            .weight(1f)
            .padding(start = 10.dp),
          label = stringResource(R.string.boy),
          isSelected = uiState.babyData.gender == "male",
          enabled = uiState.userRol != 3,
          onRoleClick = { uiAction(UiAction.OnGenderSelected("male")) },
      )
    }
  }
}

@Composable
fun BabyNameSection(uiState: UiState, uiAction: (uiAction: UiAction) -> Unit) {
    // The interaction source is remembered and shared with the text field so that focus can be
    // observed. The clear icon appears only while the field is focused and the name is non-empty.
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()

    Column(
      modifier = Modifier
        .padding(start = 20.dp),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
    ) {
      Text(
        modifier = Modifier.padding(bottom = 8.dp),
        text = stringResource(id = com.cyvafen.menu.R.string.name),
        color = if (uiState.userRol != 3) colorResource(id = R.color.tundora) else colorResource(
          id = R.color.tundora
        ).copy(alpha = 0.50f),
        style = Typography.proximaNovaSemiBold(14),
      )

      // The field is controlled by uiState. Each keystroke dispatches OnEditBabyName and only
      // appears once the view model publishes the updated name, so an ignored action leaves the
      // typed text unshown.
      OutlinedTextField(
        value = uiState.babyData.name ?: "",
        onValueChange = { uiAction(UiAction.OnEditBabyName(it)) },
        modifier = Modifier
          .fillMaxWidth()
          .height(60.dp),
        enabled = uiState.userRol != 3,
        trailingIcon = {
          if (isFocused && uiState.babyData.name?.isNotEmpty() == true) {
            // Clearing sends an empty string, not null.
            IconButton(onClick = { uiAction(UiAction.OnEditBabyName("")) }) {
              Icon(
                Icons.Default.Close,
                contentDescription = "Clear name",
                tint = colorResource(id = R.color.cadet_grey)
              )
            }
          }
        },
        keyboardOptions = KeyboardOptions(
          capitalization = KeyboardCapitalization.Words,
          imeAction = ImeAction.Done
        ),
        interactionSource = interactionSource,
        colors = OutlinedTextFieldDefaults.colors(
          focusedBorderColor = colorResource(id = R.color.cyvafenMainShade5),
          unfocusedBorderColor = colorResource(id = R.color.iron),
          focusedLabelColor = colorResource(id = R.color.cyvafenMainShade5),
          unfocusedLabelColor = colorResource(id = R.color.tundora).copy(
            alpha = 0.5f
          )
        ),
        singleLine = true,
        maxLines = 1
      )
    }
}

/**
 * The Row measures the 80dp avatar first, so the name column's fillMaxWidth field takes the
 * remaining width, with its 20dp start padding acting as the gap.
 */
@Composable
fun MainBabyNameSection(uiState: UiState, uiAction: (uiAction: UiAction) -> Unit, onChangePicture: () -> Unit) {
  Row(
    modifier = Modifier
      .fillMaxWidth()
      .padding(start = 20.dp, top = 20.dp, end = 20.dp),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically
  ) {

    AvatarWithIcon(uiState, onChangePicture)
    BabyNameSection(uiState, uiAction)
  }
}


@Composable
fun SwitchBabyProfileButton(
  uiState: UiState,
  uiAction: (UiAction) -> Unit
) {
  // Returns early and emits nothing when the profile cannot be switched to.
  if (!uiState.canChangeToThisProfile) return

  // A click dispatches OnChangeBabyProfile, the same action as BottomBarSwitchBabyProfile.
  TextButton(
    onClick = { uiAction(UiAction.OnChangeBabyProfile) },
    modifier = Modifier
      .fillMaxWidth()
      .padding(horizontal = 20.dp)
      .clickable(
        onClick = {
        }
      ),
    enabled = uiState.userRol != 3,
    shape = ShapeDefaults.ExtraSmall // Round corners
  ) {
    Text(
      text = stringResource(id = R.string.switch_to_baby_profile),
      color =
        if (uiState.userRol != 3) colorResource(R.color.cyvafenMain)
      else colorResource(id = R.color.tundora).copy(alpha = 0.5f),
      style = Typography.proximaNovaBold(16).copy(
        textDecoration = TextDecoration.Underline
      )
    )
  }
}

/**
 * Stateless with respect to the baby data; it only reads uiState and emits UiActions, which lets
 * the preview drive it directly without a view model.
 */
@Composable
fun EditBabyScreenContent(
  uiState: UiState,
  onBackPress: () -> Unit,
  onReminderClick: () -> Unit,
  uiAction: (uiAction: UiAction) -> Unit,
  onChangePicture: () -> Unit
) {

  // remember keeps these values across recompositions but not across configuration changes, since
  // rememberSaveable is not used.
  val showFirstBabyDatePickerDialog = remember {mutableStateOf(false)}
  // The Calendar starts at 0 ms since the epoch instead of the current time.
  val babyBirthday = remember {mutableStateOf(Calendar.getInstance().apply { timeInMillis = 0 })}

  // The toolbar's right icon opens reminders. Save sends the babyData held in the uiState of the
  // latest composition.
  Scaffold(
    topBar = {
      BasicToolbar(
        toolbarTitle = stringResource(R.string.baby_profile),
        rightIcon = R.drawable.add_reminder,
        onRightIconClick = { onReminderClick() },
        onBackPress = { onBackPress() }
      )
    },
    bottomBar = {
      if(uiState.userRol != 3) {
        // The save button follows enableButton; delete first asks for confirmation.
        BottomBar(
          textButtonTitle = R.string.delete_baby,
          enable = uiState.enableButton,
          onDeleteBaby = { uiAction(UiAction.OnDeleteBabyClicked(true)) },
          onSaveChanges = { uiAction(UiAction.OnSaveChangesClicked(uiState.babyData)) }
        )
      } else{
        // This bar does not check canChangeToThisProfile, unlike SwitchBabyProfileButton.
        BottomBarSwitchBabyProfile(onChangeBabyProfile = { uiAction(UiAction.OnChangeBabyProfile) })
      }
    },
  ) { contentPadding ->

    Box(
      modifier = Modifier
        .fillMaxSize()
        .padding(contentPadding)
        .background(Color.White)
    ) {

      // The column scrolls vertically so that every section stays reachable on short screens,
      // inside the Scaffold's padding and the white background.
      Column(
        modifier = Modifier
          .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
      ){

        MainBabyNameSection(uiState, uiAction, onChangePicture)

        Spacer(modifier = Modifier.height(20.dp))

        BabyGender(uiState, uiAction)

        Spacer(modifier = Modifier.height(20.dp))

        // A null birthday is passed as an empty string. The chosen date string returns as
        // OnBirthdaySelected.
        DateOfBirthSection(
          state = uiState,
          showFirstBabyDatePickerDialog = showFirstBabyDatePickerDialog,
          babyBirthday = babyBirthday,
          date = uiState.babyData.birthday ?: "",
          onDateSelected = { uiAction(UiAction.OnBirthdaySelected(it)) }
        )

        Spacer(modifier = Modifier.height(20.dp))

        // A selected week returns as OnWeeksOfGestationSelected.
        GestationWeeksSection(
          state = uiState,
          week = uiState.babyData.weeksBeforeBirth,
          onWeekSelected = { uiAction(UiAction.OnWeeksOfGestationSelected(it)) }
        )

        Spacer(modifier = Modifier.height(15.dp))



        // This uses the same userRol test as the bottom bar, so the switch-profile button and the
        // no-permissions note are never shown together.
        if(uiState.userRol != 3) {
          SwitchBabyProfileButton(uiState = uiState, uiAction = uiAction)
        } else {
          // Advice text
          NoPermissionsText()
        }
      }
    }
  }
}
