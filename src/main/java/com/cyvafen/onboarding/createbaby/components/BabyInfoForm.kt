/*
 * Collects a baby's name, birth date, gestation weeks and gender by writing straight into
 * MutableState holders that the caller owns, so the caller reads the results from the same objects
 * it passed in. BabyInfoForm shows a heading and a name field. For the first baby only, it then
 * shows a birth date section chosen by isPrenatal, and for a first baby that is not prenatal, a
 * gestation-weeks section. BabyGender closes the form in every case. A local date-picker flag is
 * shared between the name field's Done action and the date section it is handed to.
 */
package com.cyvafen.onboarding.createbaby.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.cyvafen.model.common.Gender
import com.cyvafen.onboarding.R
import com.cyvafen.utilitiesandroid.R as UtilitiesR
import com.cyvafen.utilitiesandroid.compose.Typography

import java.util.Calendar

/**
 * Renders the form as a first baby that is prenatal, so the preview shows the name field,
 * PrenatalDateOfBirth and BabyGender, but no gestation-weeks section.
 */
@Preview(showBackground =  true)
@Composable
private fun BabyInfoFormPreview() {
    val babyName = remember { mutableStateOf("") }
    val dateBirthday = remember { mutableStateOf(Calendar.getInstance()) }
    // Forty weeks is only this preview's starting value; the real form uses whatever value the
    // caller's state holds.
    val babyWeekOfGestation = remember { mutableStateOf(40) }
    val babyGender = remember { mutableStateOf(Gender.UNKNOWN) }
    BabyInfoForm(
        true,
        babyName,
        dateBirthday,
        babyWeekOfGestation,
        babyGender,
        true
    )
}

/**
 * Returns nothing; every user choice lands in the passed-in states. isFirstBaby and isPrenatal
 * decide which sections appear, and they change only the heading and label text for the name
 * field.
 */
@Composable
fun BabyInfoForm(
    isFirstBaby: Boolean,
    babyName: MutableState<String>,
    dateBirthday: MutableState<Calendar>,
    babyWeekOfGestation: MutableState<Int>,
    babyGender: MutableState<Gender>,
    isPrenatal: Boolean
) {

    val focusManager = LocalFocusManager.current
    // Created with remember here rather than taken from the caller, so it survives recomposition
    // but starts again as false if the form leaves composition. It is passed to whichever birth
    // date section is shown.
    val showFirstBabyDatePickerDialog = remember { mutableStateOf(false) }

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            // The heading text follows isFirstBaby: first-baby wording when true, second-baby
            // wording otherwise.
            Text(
                text = if (isFirstBaby) stringResource(
                    id = R.string.ob_create_baby_profile_baby_name_is
                ) else stringResource(
                    id = R.string.ob_create_baby_profile_second_baby_name_is
                ),
                modifier = Modifier.padding(
                    start = 0.dp,
                    top = 16.dp,
                    end = 0.dp,
                    bottom = 8.dp,
                ),
                color = colorResource(id = UtilitiesR.color.tundora),
                style = Typography.proximaNovaBold(14)
            )

            // Pressing Done on the keyboard first sets the date-picker flag and then drops focus
            // from the name field. When the baby is not the first, no date section receives the
            // flag, so setting it has no visible effect.
            val keyboardActions = KeyboardActions(onDone = {
                showFirstBabyDatePickerDialog.value = true
                focusManager.clearFocus()
            })

            // A controlled field: it shows babyName.value and writes back every edit unchanged,
            // with no trimming or validation here.
            OutlinedTextField(
                value = babyName.value,
                onValueChange = { firstNameString -> babyName.value = firstNameString },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(64.dp),
                label = {
                    Text(
                        text = if (isFirstBaby) stringResource(id = R.string.ob_create_baby_profile_write_first_baby_name_is)
                        else stringResource(id = R.string.ob_create_baby_profile_write_second_baby_name_is),
                        fontSize = 14.sp,
                        style = Typography.proximaNovaNormal(14)
                    )
                },
                trailingIcon = {
                    if (babyName.value.isNotEmpty()) {
                        // The clear button appears only while the name is non-empty, and tapping
                        // it empties the caller's state directly.
                        IconButton(onClick = { babyName.value = "" }) {
                            Icon(
                                imageVector = Icons.Filled.Close,
                                tint = Color.Black.copy(alpha = 0.8f),
                                contentDescription = null,
                                modifier = Modifier.size(26.dp),
                            )
                        }
                    }
                },
                singleLine = true,
                maxLines = 1,
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Words,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = keyboardActions,
                colors = OutlinedTextFieldDefaults.colors(
                    focusedBorderColor = colorResource(id = UtilitiesR.color.cyvafenMainShade5),
                    unfocusedBorderColor = colorResource(id = UtilitiesR.color.iron),
                    focusedLabelColor = colorResource(id = UtilitiesR.color.cyvafenMainShade5),
                    unfocusedLabelColor = colorResource(id = UtilitiesR.color.tundora).copy(
                        alpha = 0.5f
                    ),
                )
            )

            // Only the first baby gets a birth date section. For any later baby, dateBirthday is
            // not passed to any child, so it keeps the caller's value.
            if (isFirstBaby) {
                if (isPrenatal) {
                    PrenatalDateOfBirth(
                        showDatePickerDialog = showFirstBabyDatePickerDialog,
                        babyBirthday = dateBirthday
                    )
                } else {
                    DateOfBirth(
                        showDatePickerDialog = showFirstBabyDatePickerDialog,
                        babyBirthday = dateBirthday,
                    )
                }
            }

            // Gestation weeks are asked only for a first baby who is not prenatal. In every other
            // case babyWeekOfGestation is not passed to any child and keeps its incoming value.
            if (isFirstBaby && !isPrenatal) {
                Text(
                    text = stringResource(
                        id = R.string.ob_create_baby_profile_wog
                    ),
                    modifier = Modifier.padding(
                        start = 0.dp,
                        top = 16.dp,
                        end = 0.dp,
                        bottom = 8.dp,
                    ),
                    color = colorResource(id = UtilitiesR.color.tundora),
                    style = Typography.proximaNovaBold(14),
                )
                GestationWeeks(
                    babyWeekOfGestation = babyWeekOfGestation,
                )
            }

            // BabyGender is shown for every combination of flags and receives both of them, so any
            // variation by case happens inside it.
            BabyGender(
                isFirstBaby = isFirstBaby,
                babyGender = babyGender,
                isPrenatal = isPrenatal
            )
        }
    }
}
