/*
 * Provides a shared divider for lazy lists: a 1dp line inset 8dp on each side, in tundora at 20%
 * alpha.
 */
package com.cyvafen.gpt.saved.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import com.cyvafen.utilitiesandroid.R

/**
 * Its LazyItemScope receiver lets it serve as a lazy item's content lambda.
 */
internal val savedMessageListDivider: @Composable LazyItemScope.() -> Unit = {
    Divider(
        modifier = Modifier
            .padding(horizontal = 8.dp),
        thickness = 1.dp,
        color = colorResource(id = R.color.tundora).copy(alpha = 0.2f)
    )
}
