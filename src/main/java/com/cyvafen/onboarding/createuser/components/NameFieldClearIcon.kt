/*
 * Holds a composable lambda that draws the round clear drawable as a 20dp icon with no content
 * description, usable wherever a `@Composable () -> Unit` slot is expected.
 */
package com.cyvafen.onboarding.createuser.components

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.cyvafen.utilitiesandroid.R.drawable

/**
 * Suppressed because this property uses a capitalized, function-style name.
 */
@Suppress("FunctionName")
val NameFieldClearIcon: @Composable () -> Unit = {
  Icon(
    painter = painterResource(
      id = drawable.ic_clear_round,
    ),
    null,
    Modifier.size(20.dp),
  )
}
