/*
 * Draws the top header of a feed screen: a white, full-width column holding one padded row with a
 * title and toggle arrow on the left and, pushed to the far edge, a cluster of streak counter,
 * lives badge and profile button. The public FeedHeader only forwards its arguments to the private
 * content function. No state is held here. The caller owns isBabyListOpen and showLivesDialog, and
 * taps go back through onBabyListClicked, onUiAction, or by setting showLivesDialog to true.
 */
package com.cyvafen.tapv2.item

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.tapv2.state.TapState
import com.cyvafen.tapv2.state.UiAction
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.Typography

@Composable
fun FeedHeader(
    tapState: TapState,
    title: String,
    isFreemiumUser: Boolean,
    remainingLives: Int,
    showLivesDialog: MutableState<Boolean>,
    isBabyListOpen: Boolean,
    onBabyListClicked: () -> Unit,
    onUiAction: (UiAction) -> Unit,
) {
    // Arguments are passed by position, so both parameter lists must stay in the same order;
    // isFreemiumUser and isBabyListOpen are both Boolean, so swapping them would still compile.
    FeedHeaderContent(
        tapState,
        title,
        isFreemiumUser,
        remainingLives,
        showLivesDialog,
        isBabyListOpen,
        onBabyListClicked,
        onUiAction
    )
}

@Composable
private fun FeedHeaderContent(
    tapState: TapState,
    title: String,
    isFreemiumUser: Boolean,
    remainingLives: Int,
    showLivesDialog: MutableState<Boolean>,
    isBabyListOpen: Boolean,
    onBabyListClicked: () -> Unit,
    onUiAction: (UiAction) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            TitleWithIcon(title, onBabyListClicked, isBabyListOpen)
            // The weighted spacer takes all leftover width, so the right-hand cluster stays
            // against the end edge whether the title is short or long.
            Spacer(modifier = Modifier.weight(1f))
            // spacedBy adds 20 dp only between children that are actually emitted, so when
            // LivesContainer draws nothing no empty gap is left.
            Row(
                horizontalArrangement = Arrangement.spacedBy(20.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The streak counter gets a plain Modifier plus the shared tapState and the same
                // action callback as the profile button.
                StreaksCounter(
                    Modifier,
                    tapState,
                    onUiAction
                )
                LivesContainer(isFreemiumUser, remainingLives, showLivesDialog)
                ProfileIcon(onUiAction)
            }
        }
    }
}

@Composable
private fun TitleWithIcon(title: String, onBabyListClicked: () -> Unit, isBabyListOpen: Boolean) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = title,
            modifier = Modifier.padding(end = 8.dp),
            color = colorResource(id = R.color.tundora),
            style = Typography.proximaNovaBold(18),
        )
        IconButton(
            onClick = onBabyListClicked,
        ) {
            // The rotation is applied in graphicsLayer, so it changes only how the arrow is drawn;
            // the icon keeps its measured 20 dp size and the row does not re-layout when the list
            // opens or closes.
            Icon(
                painter = painterResource(id = R.drawable.arrow_down),
                contentDescription = null,
                modifier = Modifier
                    .size(20.dp)
                    .graphicsLayer {
                        // Flip the arrow while the baby list is open
                        rotationZ = if (isBabyListOpen) 180f else 0f
                    },
                tint = colorResource(id = R.color.lochmara)
            )
        }
    }
}

@Composable
private fun LivesContainer(
    isFreemiumUser: Boolean,
    remainingLives: Int,
    showLivesDialog: MutableState<Boolean>
) {
    // The badge appears only when both checks pass, for example freemium with 3 lives.
    // Non-freemium users, or 0 or negative lives, get nothing. A tap only sets showLivesDialog to
    // true; resetting it is left to whoever reads that state.
    if (isFreemiumUser) {
        if (remainingLives > 0) RemainingLives(
            modifier = Modifier.size(40.dp),
            remainingLives, { showLivesDialog.value = true }
        )
    }
}

@Composable
private fun ProfileIcon(onUiAction: (UiAction) -> Unit) {
    // The button is sized to 40 dp to match the lives badge, and a tap sends OnOpenUserProfileMenu
    // through onUiAction rather than opening anything itself.
    IconButton(
        onClick = { onUiAction(UiAction.OnOpenUserProfileMenu) },
        modifier = Modifier.size(40.dp),
        content = {
            Image(
                painter = painterResource(id = R.drawable.ic_user_profile),
                contentDescription = null
            )
        }
    )
}

@Preview(showBackground = true)
@Composable
private fun FeedHeaderPreview() {
    // The preview uses a freemium user with 8 lives so the lives badge is visible, with a default
    // TapState and no-op callbacks.
    val tapState = TapState()

    val isBabyListOpen = remember { mutableStateOf(false) }

    FeedHeader(
        tapState = tapState,
        title = "Alex’s feed",
        isFreemiumUser = true,
        remainingLives = 8,
        showLivesDialog = isBabyListOpen,
        isBabyListOpen = false,
        onBabyListClicked = {

        },
        onUiAction = {}
    )
}
