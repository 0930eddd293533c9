/*
 * Holds one prebuilt composable lambda that draws a round clear icon at 20dp.
 */
package com.cyvafen.auth.forgotpassword.reset.components

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.cyvafen.utilitiesandroid.R

/**
 * Because contentDescription is null, accessibility services skip the icon.
 */
internal val lambda1: @Composable () -> Unit = { Icon(
    painter = painterResource(id = R.drawable.ic_clear_round),
    contentDescription = null,
    modifier = Modifier.size(20.dp),
) }
