/*
 * Shows a heading and a row of chips that let the user pick a baby's gender, writing each tap
 * straight into a caller-owned MutableState. The heading uses first-baby or second-baby wording.
 * The girl and boy chips always appear, while a third "undefined" chip appears only for prenatal
 * profiles. Each chip is marked selected by comparing the state's value with its own Gender, so an
 * UNKNOWN value leaves no chip selected.
 */
package com.cyvafen.onboarding.createbaby.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.model.common.Gender
import com.cyvafen.onboarding.R
import com.cyvafen.onboarding.createuser.UserRoleChip
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * Starts from UNKNOWN with isPrenatal true, so it shows the second-baby heading and all three
 * chips, none of them selected.
 */
@Preview
@Composable
private fun BabyGenderPreview() {
    // remember keeps the same state object across recompositions, so a tap in the interactive
    // preview stays selected.
    val state = remember {
        mutableStateOf(Gender.UNKNOWN)
    }
    BabyGender(
        isFirstBaby = false,
        babyGender = state, isPrenatal = true
    )
}

/**
 * Reading babyGender.value below ties this composable to recomposition, so the highlighted chip
 * follows every change made here or by the caller.
 */
@Composable
internal fun BabyGender(
    isFirstBaby: Boolean,
    babyGender: MutableState<Gender>,
    isPrenatal: Boolean
) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Text(
            text = if (isFirstBaby) {
                stringResource(id = R.string.ob_create_user_profile_first_baby_is_a)
            } else {
                stringResource(id = R.string.ob_create_user_profile_second_baby_is_a)
            },
            modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
            color = colorResource(id = com.cyvafen.utilitiesandroid.R.color.tundora),
            style = Typography.proximaNovaBold(14)
        )
        // IntrinsicSize.Max together with each chip's fillMaxHeight makes every chip as tall as
        // the tallest one when a label wraps.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Max),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // weight(1f) on both the girl and boy chips splits the width they share evenly between
            // them.
            UserRoleChip(
                modifier = Modifier
                    .padding(4.dp)
                    .weight(1f)
                    .fillMaxHeight(),
                label = stringResource(id = R.string.ob_create_profile_girl),
                isSelected = babyGender.value == Gender.FEMALE,
                onRoleClick = { babyGender.value = Gender.FEMALE }
            )

            UserRoleChip(
                modifier = Modifier
                    .padding(4.dp)
                    .weight(1f)
                    .fillMaxHeight(),
                label = stringResource(id = R.string.ob_create_profile_boy),
                isSelected = babyGender.value == Gender.MALE,
                onRoleClick = { babyGender.value = Gender.MALE }
            )

            // The undefined chip has no weight, so the Row measures it at its own width first and
            // the two weighted chips divide what is left.
            if (isPrenatal) {
                UserRoleChip(
                    modifier = Modifier
                        .padding(4.dp)
                        .fillMaxHeight(),
                    label = stringResource(id = R.string.ob_create_profile_undefined),
                    isSelected = babyGender.value == Gender.UNDEFINED,
                    onRoleClick = { babyGender.value = Gender.UNDEFINED }
                )
            }
        }
    }
}
