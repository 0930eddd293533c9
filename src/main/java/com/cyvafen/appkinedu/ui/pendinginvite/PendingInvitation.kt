/*
 * Renders a screen that shows a pending family-membership invitation and lets the user accept or
 * decline it. PendingInvite works out once whether the membership role equals the primary
 * caregiver role id. That flag then picks the illustration, the title colour, the role label and
 * the permission list. ButtonsBottomBar is the Scaffold's bottom bar: accept is wired to the
 * filled button and decline to the underlined text button. Both actions are only passed on as
 * callbacks, so the caller owns any state change or navigation.
 */
package com.cyvafen.appkinedu.ui.pendinginvite

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.appkinedu.R as AppR
import com.cyvafen.model.membership.Avatar
import com.cyvafen.model.membership.Membership
import com.cyvafen.model.membership.User
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.RoleMemberResources
import com.cyvafen.utilitiesandroid.compose.ProgressButton
import com.cyvafen.utilitiesandroid.compose.Shadow
import com.cyvafen.utilitiesandroid.compose.ShadowType
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * Stateless bar with a main progress button and a secondary text button. enabled and isLoading
 * reach only the ProgressButton. The TextButton takes no enabled flag, so the secondary action
 * stays clickable even while the main button shows progress.
 */
@Composable
fun ButtonsBottomBar(
    modifier: Modifier = Modifier,
    onButtonClick: () -> Unit,
    onTextButtonClick: () -> Unit,
    buttonText: String,
    textButtonText: String,
    enabled: Boolean,
    isLoading: Boolean,
) {
    Column(modifier = modifier) {
        // The shadow sits in the outer column above the white panel, so it marks the edge between
        // the content and the bar.
        Shadow(type = ShadowType.BottomToTop)
        // Vertical padding of 16dp on each side, plus two 50dp buttons and one 8dp gap, makes the
        // white panel 16+50+8+50+16 = 140dp tall.
        Column(
            modifier = Modifier
                .background(Color.White)
                .padding(horizontal = 32.dp, vertical = 16.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Both colours come from the shared utilities resources, not from the app module,
            // which is why R here is the utilities R.
            ProgressButton(
                modifier = Modifier
                    .height(50.dp)
                    .fillMaxWidth(),
                label = buttonText,
                isLoading = isLoading,
                enabled = enabled,
                enabledColor = colorResource(R.color.newCyvafenBlue),
                disabledColor = colorResource(R.color.gull_gray),
                onClickListener = onButtonClick
            )
            TextButton(
                onClick = onTextButtonClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp),
                shape = ShapeDefaults.ExtraSmall
            ) {
                // The base style is copied so the 16sp bold font is kept while only the colour and
                // the underline are overridden.
                Text(
                    text = textButtonText,
                    style = Typography.proximaNovaWithWeight(16, FontWeight.Bold)
                        .copy(
                            color = colorResource(R.color.tundora),
                            textDecoration = TextDecoration.Underline,
                        )
                )
            }
        }
    }
}

/**
 * Builds the whole invitation screen from one Membership. It keeps no state of its own, so every
 * change in appearance comes from the role check below.
 */
@Composable
fun PendingInvite(
    modifier: Modifier = Modifier,
    member: Membership,
    onAccept: () -> Unit,
    onDecline: () -> Unit
) {
    // Any role that does not equal the PRIMARY id, including an unknown one, gets the secondary
    // caregiver illustration, colour, label and permissions.
    val isPrimary = member.role == RoleMemberResources.PRIMARY.id
    // The bar is always passed enabled = true and isLoading = false, so on this screen the accept
    // button never shows progress and never greys out.
    Scaffold(
        modifier = modifier,
        bottomBar = {
            ButtonsBottomBar(
                onButtonClick = onAccept,
                onTextButtonClick = onDecline,
                buttonText = stringResource(AppR.string.accept),
                textButtonText = stringResource(AppR.string.decline),
                enabled = true,
                isLoading = false,
            )
        },
        containerColor = Color.White
    ) { paddingValues ->
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = paddingValues,
        ) {
            // The LazyColumn receives the Scaffold's padding as contentPadding, so the last
            // permission entry can scroll clear of the bottom bar rather than ending up hidden
            // behind it.
            item {
                val image = if (isPrimary)
                    R.drawable.primary_caregiver_invite_illustration
                else R.drawable.caregiver_invite_illustration
                // A null contentDescription marks the illustration as decorative for
                // accessibility. FillWidth scales it to the screen width and keeps its aspect
                // ratio.
                Image(
                    painter = painterResource(id = image),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth(),
                    contentScale = ContentScale.FillWidth,
                )
                Spacer(modifier = Modifier.height(16.dp))
            }
            item {
                // The title format string takes the family owner's first name and then the family
                // name, in that order. Swapping them would put the names in the wrong
                // placeholders.
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp),
                    text = stringResource(
                        id = R.string.pending_invite_title_new,
                        member.familyOwner.name,
                        member.familyName
                    ),
                    color = colorResource(
                        id = if (isPrimary) R.color.air_force_blue else R.color.cerise_red
                    ),
                    textAlign = TextAlign.Center,
                    style = Typography.proximaNovaWithWeight(20, FontWeight.Bold),
                )
                Spacer(modifier = Modifier.height(20.dp))
            }
            item {
                // The intro string is formatted with a second resolved string: the primary or
                // secondary caregiver label, chosen by the same role flag.
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp),
                    text = stringResource(
                        id = R.string.invite_permissions_intro,
                        if (isPrimary) stringResource(AppR.string.pending_invite_primary_caregiver) else stringResource(
                            AppR.string.pending_invite_secondary_caregiver
                        )
                    ),
                    color = colorResource(R.color.charleston_green),
                    style = Typography.proximaNovaBold(14),
                )
                Spacer(modifier = Modifier.height(20.dp))
            }
            item {
                // The permission list is picked by role. An empty array leaves the column empty
                // but still adds its side padding.
                val caregiverArray = if (isPrimary)
                    stringArrayResource(id = R.array.invite_primary_caregiver_permissions)
                else stringArrayResource(id = R.array.invite_caregiver_permissions)
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 28.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // All permissions are composed inside a single lazy item, so they appear
                    // together as one block instead of being loaded row by row.
                    caregiverArray.forEach {
                        Text(
                            modifier = Modifier.fillMaxWidth(),
                            text = it,
                            color = colorResource(R.color.charleston_green),
                            style = Typography.proximaNovaWithWeight(14, FontWeight.Normal),
                        )
                    }
                }
            }
        }
    }
}

@Preview(locale = "EN")
@Composable
private fun PendingInvitePreview() {
    // The sample membership uses empty avatar fields and no babies, so the preview needs only the
    // plain user data.
    PendingInvite(
        member = Membership(
            id = 1,
            familyId = 1,
            familyName = "Castell",
            status = "pending",
            relationship = 1,
            role = 1,
            defaultAccount = false,
            user = User(
                id = 3,
                name = "Marta",
                lastName = "Castell",
                email = "marta@example.com",
                avatar = Avatar("", "", ""),
                self = true
            ),
            familyOwner = User(
                id = 2,
                name = "Juan",
                lastName = "Pérez",
                email = "juan@example.com",
                avatar = Avatar("", "", ""),
                self = false
            ),
            newUserData = null,
            babies = emptyList(),
            twins = false,
        ),
        onAccept = {},
        onDecline = {}
    )
}
