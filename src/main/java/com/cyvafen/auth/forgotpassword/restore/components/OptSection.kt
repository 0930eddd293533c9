/*
 * Compose field for the emailed reset code, with a heading above it. The typed text lives in
 * rememberSaveable state, so it survives recomposition and configuration changes. Each edit is
 * cleaned before it is both stored and passed to onChangeCode, so the caller never receives a
 * non-digit or more than CODE_LENGTH digits.
 */
package com.cyvafen.auth.forgotpassword.restore.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.Typography
import com.cyvafen.auth.R as AuthR

/**
 * The reset code mailed to the user: digits only, at most CODE_LENGTH of them. Every change is
 * handed to onChangeCode.
 */
@Composable
fun OptSection(
    onChangeCode: (String) -> Unit,
) {
    // Owned by this composable alone; the caller only receives values through onChangeCode and
    // cannot set or reset the field.
    var code by rememberSaveable { mutableStateOf("") }
    Column {
        Text(
            stringResource(AuthR.string.enter_the_code_sent_to_your_email),
            modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
            color = colorResource(id = R.color.tundora),
            style = Typography.proximaNovaWithWeight(14, FontWeight.W600)
        )
        // onValueChange filters before storing. Pasting 12a3-45 keeps the digits 12345, then
        // take(4) leaves 1234, and that is what is shown and reported. KeyboardType.NumberPassword
        // asks for a numeric keyboard, and ImeAction.Next offers a next action.
        OutlinedTextField(
            modifier = Modifier.fillMaxWidth(),
            value = code,
            onValueChange = { typed ->
                code = typed.filter { it.isDigit() }.take(CODE_LENGTH)
                onChangeCode(code)
            },
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword, imeAction = ImeAction.Next),
            colors = OutlinedTextFieldDefaults.colors(
                focusedBorderColor = colorResource(id = R.color.cyvafenMainShade5),
                unfocusedBorderColor = colorResource(id = R.color.iron),
                cursorColor = colorResource(id = R.color.newCyvafenBlue),
            ),
        )
    }
}

/**
 * Caps how many digits the field keeps; changing it changes the longest code the caller can
 * receive.
 */
private const val CODE_LENGTH = 4
