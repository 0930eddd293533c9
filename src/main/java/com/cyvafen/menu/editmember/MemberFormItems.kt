/*
 * Draws the separate pieces of the edit-member form as small composables that share the app's
 * typography and color resources. MemberInfoHeader and CyvafenAlertBannerError only display. The
 * two name fields wrap EditNameTextField, take their text as caller-owned MutableState plus a
 * FocusRequester, and work out whether they are enabled from currentUserRole and selectedMember.
 * Nothing here keeps its own state.
 */
package com.cyvafen.menu.editmember

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cyvafen.menu.R
import com.cyvafen.model.myFamily.response.Member
import com.cyvafen.utilitiesandroid.R as UtilitiesR
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * The items of the edit-member form (see MemberLazyColumnContent). Role 3 (caregiver) may only
 * edit their own name.
 */

/**
 * The member's email after a heavier "Email: " label; a missing member or email leaves only the
 * label.
 */
@Composable
internal fun MemberInfoHeader(selectedMember: Member?) {
    Text(
        text = buildAnnotatedString {
            // Two spans in one Text that differ only in weight, W600 for the label and W400 for
            // the address, so they flow as one paragraph.
            withStyle(
                SpanStyle(
                    fontFamily = Typography.proximaNovaFontFamily(),
                    fontWeight = FontWeight.W600,
                    color = colorResource(id = UtilitiesR.color.tundora),
                    fontSize = 14.sp
                )
            ) {
                append("Email: ")
            }
            withStyle(
                SpanStyle(
                    fontFamily = Typography.proximaNovaFontFamily(),
                    fontWeight = FontWeight.W400,
                    color = colorResource(id = UtilitiesR.color.tundora),
                    fontSize = 14.sp
                )
            ) {
                append(selectedMember?.user?.email ?: "")
            }
        }
    )
}

/**
 * Shown while the member has not accepted the invitation yet; such a member can't be saved.
 */
@Composable
internal fun CyvafenAlertBannerError() {
    // Padding comes after background, so the red tint at 10% alpha also covers the 12dp inset
    // behind the full-strength red text.
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(UtilitiesR.color.cyvafenRed).copy(alpha = 0.1f))
            .padding(12.dp),
        text = stringResource(UtilitiesR.string.pending),
        color = colorResource(UtilitiesR.color.cyvafenRed),
        style = Typography.proximaNovaSemiBold(14)
    )
}

@Composable
internal fun FirstNameField(
    firstName: MutableState<String>,
    focusRequester: FocusRequester,
    currentUserRole: Int,
    selectedMember: Member?
) {
    // Enabled for every role but 3; role 3 gets it only when the member is the user. E.g. role 3
    // editing another member (self false) or with no member (null) gets a disabled field.
    EditNameTextField(
        title = stringResource(R.string.subtitle_name),
        label = stringResource(R.string.edit_name),
        textState = firstName,
        focusRequester = focusRequester,
        enabled = currentUserRole != 3 || selectedMember?.user?.self == true
    )
}

@Composable
internal fun LastNameField(
    lastName: MutableState<String>,
    focusRequester: FocusRequester,
    currentUserRole: Int,
    selectedMember: Member?
) {
    // Same enabled rule as FirstNameField; isLastField is set only here.
    EditNameTextField(
        title = stringResource(R.string.subtitle_last_name),
        label = stringResource(R.string.edit_last_name),
        textState = lastName,
        focusRequester = focusRequester,
        isLastField = true,
        enabled = currentUserRole != 3 || selectedMember?.user?.self == true
    )
}

/**
 * A regular-weight subhead line, such as the note telling caregivers who can change roles.
 */
@Composable
internal fun CyvafenSubheadRegular(text: Int) {
    // text is a string resource id, resolved here.
    Text(
        text = stringResource(text),
        color = colorResource(UtilitiesR.color.tundora),
        style = Typography.proximaNovaNormal(14)
    )
}

/**
 * The clear ("x") icon of a name field.
 */
@Composable
internal fun ClearTextIcon() {
    // A null contentDescription leaves the icon unannounced by accessibility services, as a
    // decorative image.
    androidx.compose.material3.Icon(
        painter = androidx.compose.ui.res.painterResource(UtilitiesR.drawable.ic_clear_round),
        contentDescription = null,
        modifier = Modifier.padding(2.dp)
    )
}
