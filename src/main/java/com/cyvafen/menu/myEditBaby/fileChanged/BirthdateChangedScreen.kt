/*
 * Shows a confirmation screen after a baby's profile data changed, choosing birthdate or
 * gestation-weeks artwork and wording from the view model's UI state. BirthdateChangedScreen
 * collects state and one-off effects from FileChangedViewModel, then hands the state and the
 * model's dispatchAction to the stateless BirthdateChangedScreenContent. The button only sends
 * UiAction.OnUpdateProgressClicked. The caller's onUpdateProgress runs when the model emits
 * UiEffect.OnUpdateProgress, so the action and the navigation are decoupled.
 */
package com.cyvafen.menu.myEditBaby.fileChanged

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.Typography

@Composable
fun BirthdateChangedScreen(
    onUpdateProgress: () -> Unit,
    model: FileChangedViewModel = hiltViewModel()
) {
    // Collection pauses while the lifecycle is below STARTED, and each new state value triggers
    // recomposition.
    val uiState by model.uiState.collectAsStateWithLifecycle()

    // Keyed on Unit, so collection starts once when the screen enters composition and is not
    // restarted on recomposition. It is cancelled when the screen leaves. Effects go through this
    // flow rather than state, so each emission fires the callback once.
    LaunchedEffect(Unit) {
        model.uiEffect.collect {
            when (it) {
                // Turns the model's effect into the caller's callback.
                UiEffect.OnUpdateProgress -> onUpdateProgress()
            }
        }
    }

    // The method reference forwards every UI action to the model without the content knowing about
    // the view model.
    BirthdateChangedScreenContent(
        uiState = uiState,
        uiAction = model::dispatchAction
    )
}

@Composable
fun BirthdateChangedScreenContent(
    uiState: UiState,
    uiAction: (UiAction) -> Unit
) {
    // The background is applied after the Scaffold padding, so the padded area keeps the
    // Scaffold's own color. Vertical scrolling lets the content fit short screens.
    Scaffold { paddingValues ->
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .verticalScroll(rememberScrollState())
                .background(Color.White)
        ) {
            // Only the exact string "BIRTH_DATE_UPDATED" selects the birthdate image. Any other
            // value falls back to the gestation-weeks image.
            Image(
                painter = painterResource(
                    if (uiState.fileUpdated == "BIRTH_DATE_UPDATED") {
                        R.drawable.image_update_birthdate
                    } else {
                        R.drawable.image_gestation_weeks
                    }
                ),
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .fillMaxWidth()
            )
            Spacer(modifier = Modifier.height(16.dp))
            // Uses the same check as the image so title and artwork always agree. Only the
            // birthdate title formats in babyName.
            Text(
                text = if (uiState.fileUpdated == "BIRTH_DATE_UPDATED") {
                    stringResource(
                        id = R.string.update_birthday_title,
                        uiState.babyName
                    )
                } else {
                    stringResource(id = R.string.gestation_weeks_title)
                },
                style = Typography.proximaNovaExtraBold(24),
                color = colorResource(id = R.color.cerise_red),
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 40.dp)
            )
            Spacer(modifier = Modifier.height(20.dp))
            // The comparison is case-sensitive: only "male" gives the male possessive. "Male",
            // null or any other value gets the female one.
            Text(
                text = stringResource(
                    id = R.string.update_birthday_desc,
                    if (uiState.gender == "male") {
                        stringResource(id = R.string.male_possessive)
                    } else {
                        stringResource(id = R.string.female_possessive)
                    }
                ),
                style = Typography.proximaNovaNormal(14),
                color = colorResource(id = R.color.tundora),
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 40.dp)
            )
            Spacer(modifier = Modifier.height(50.dp))
            // The click has no direct effect on navigation. It waits for the model to answer with
            // an effect.
            Button(
                onClick = { uiAction(UiAction.OnUpdateProgressClicked) },
                colors = ButtonDefaults.buttonColors(
                    containerColor = colorResource(id = R.color.newCyvafenBlue)
                ),
                shape = ShapeDefaults.ExtraSmall,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 40.dp)
                    .height(50.dp)
            ) {
                Text(
                    text = stringResource(id = R.string.update_progress),
                    color = Color.White,
                    style = Typography.proximaNovaBold(16)
                )
            }
        }
    }
}

/**
 * A default UiState and a no-op action let the preview render without Hilt or a view model.
 */
@Preview
@Composable
fun BirthdateChangedScreenPreview() {
    BirthdateChangedScreenContent(
        uiState = UiState(),
        uiAction = {}
    )
}
