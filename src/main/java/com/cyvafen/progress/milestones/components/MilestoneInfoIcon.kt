/*
 * Draws the milestone info icon from a drawable, keeping its own colours and giving no
 * accessibility description.
 */
package com.cyvafen.progress.milestones.components

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

import com.cyvafen.progress.R

@Composable
fun MilestoneInfoIcon() = Icon(
    painter = painterResource(R.drawable.ic_info_milestone),
    contentDescription = null,
    tint = Color.Unspecified
)
