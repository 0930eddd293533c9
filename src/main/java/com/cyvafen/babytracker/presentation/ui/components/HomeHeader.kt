package com.cyvafen.babytracker.presentation.ui.components

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.cyvafen.utilitiesandroid.R

object `ComposableSingletons$HomeHeaderKt` {

    internal var lambda_1: @Composable () -> Unit =
        composableLambdaInstance(
            key = -258375523,
            tracked = false,
            block = @Composable {

                // AutoMirrored flips the arrow in right-to-left layouts; the null
                // contentDescription makes screen readers skip it.
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = null,
                    tint = colorResource(R.color.newCyvafenBlue),
                )

            },
        ) as @Composable () -> Unit

    internal var lambda_2: @Composable () -> Unit =
        composableLambdaInstance(
            key = -1193292802,
            tracked = false,
            block = @Composable {

                // Colours and the share drawable come from the utilitiesandroid module's R, not
                // this module's.
                Icon(
                    painter = painterResource(R.drawable.ic_round_share),
                    contentDescription = null,
                    modifier = Modifier.size(32.dp),
                    tint = colorResource(R.color.cyvafenMainShade5),
                )

            },
        ) as @Composable () -> Unit
}
