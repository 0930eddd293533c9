/*
 * Draws the settings screen's top bar: a white row with a back button and title on the left and
 * share and email buttons on the right, with Shadow() drawn underneath. SettingsTopBar owns the
 * layout and hands each click callback, unchanged, to TitleSection or IconsSection. Those two only
 * wire the callbacks to IconButtons and hold no state, so navigation, sharing and email are left
 * to the caller.
 */
package com.cyvafen.menu.settings.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.outlined.Email
import androidx.compose.material.icons.outlined.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.Shadow
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * Each of the three lambdas goes straight to one icon button, and the bar keeps no state of its
 * own.
 */
@Composable
fun SettingsTopBar(onBackClick: () -> Unit, onShareClick: () -> Unit, onEmailClick: () -> Unit) {
    Column(
        modifier = Modifier.background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // fillMaxWidth gives the spacer below room to grow; without it the row would wrap its
        // content and the icons would sit right next to the title.
        Row(
            modifier =
            Modifier
                .fillMaxWidth()
                .background(Color.White)
                .padding(start = 10.dp, top = 15.dp, end = 15.dp, bottom = 15.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            TitleSection(onBackClick)
            // Weight 1f takes all the width left after the title and icons are measured, which
            // pushes IconsSection to the right edge.
            Spacer(Modifier.weight(1f))
            IconsSection(onShareClick, onEmailClick)
        }
        // Shadow() comes after the row inside the column, so it is drawn below the bar rather than
        // within it.
        Shadow()
    }
}

@Composable
fun TitleSection(onBackClick: () -> Unit) {
    Row(
        modifier = Modifier.padding(end = 10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // tint = Color.Unspecified keeps the vector's own fill color instead of tinting it with
        // the current content color; the other icons in this file do the same.
        IconButton(
            onClick = onBackClick,
            content = {
                Icon(
                    modifier = Modifier.size(24.dp),
                    imageVector = Icons.AutoMirrored.Default.ArrowBack,
                    contentDescription = null,
                    tint = Color.Unspecified,
                )
            },
        )
        // The title is read from a string resource, so it follows the device locale.
        Text(
            text = stringResource(R.string.settings),
            style = Typography.proximaNovaWithWeight(16, FontWeight.W700),
        )
    }
}

@Composable
fun IconsSection(onShareClick: () -> Unit, onEmailClick: () -> Unit) {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconButton(
            onClick = onShareClick,
            content = {
                Icon(
                    modifier = Modifier.size(24.dp),
                    imageVector = Icons.Outlined.Share,
                    contentDescription = null,
                    tint = Color.Unspecified,
                )
            },
        )
        IconButton(
            onClick = onEmailClick,
            content = {
                Icon(
                    modifier = Modifier.size(24.dp),
                    imageVector = Icons.Outlined.Email,
                    contentDescription = null,
                    tint = Color.Unspecified,
                )
            },
        )
    }
}

/**
 * The callbacks are no-op lambdas because the preview only renders the layout.
 */
@Preview(showBackground = true)
@Composable
fun SettingsTopBarPreview() {
    SettingsTopBar(
        onBackClick = {},
        onShareClick = {},
        onEmailClick = {},
    )
}
