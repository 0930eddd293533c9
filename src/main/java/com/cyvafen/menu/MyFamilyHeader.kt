/*
 * Builds a header bar with a back button, a tappable family title and a settings button, with a
 * Shadow composable placed directly beneath the row. MyFamilyHeader keeps no state of its own: the
 * caller supplies the title text, whether the down arrow shows, and the three click callbacks, and
 * each tap just invokes the matching lambda. The private preview renders the header on two device
 * profiles in the Spanish locale.
 */
package com.cyvafen.menu

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.utilitiesandroid.compose.Shadow
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * Two preview annotations render the same header on a large and a small device, which shows how
 * the width-capped title wraps or ellipsizes on each.
 */
@Preview(device = "id:pixel_4_xl", locale = "es", showBackground = true)
@Preview(device = "id:small_phone", locale = "es", showBackground = true)
@Composable
private fun MyFamilyHeaderPreview() {
    // The preview passes a white full-width modifier, matching the row's own background, and no-op
    // callbacks because previews are not interactive.
    MyFamilyHeader(
        modifier = Modifier.fillMaxWidth().background(Color.White),
        title = "{family_name}",
        showDownArrow = true,
        onDownArrowCLick = {},
        onSettingsClick = {},
        onBackClick = {}
    )
}

/**
 * The down-arrow and settings callbacks default to no-ops, while the back callback must always be
 * given.
 */
@Composable
internal fun MyFamilyHeader(
    modifier: Modifier = Modifier,
    title: String,
    showDownArrow: Boolean,
    onDownArrowCLick: () -> Unit = {},
    onSettingsClick: () -> Unit = {},
    onBackClick: () -> Unit,
) = Column(modifier = modifier) {
    // Start arrangement plus the weighted title box keeps the back button at the left edge and
    // pushes the settings button to the far right.
    Row(
        modifier = Modifier.fillMaxWidth().background(Color.White).padding(horizontal = 10.dp, vertical = 15.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The back icon is a 24dp image tinted with the shared lochmara color, the same tint used
        // for the other two icons.
        IconButton(
            onClick = onBackClick,
        ) {
            Image(
                painter = painterResource(id = R.drawable.arrow_back),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                colorFilter = ColorFilter.tint(
                    colorResource(com.cyvafen.utilitiesandroid.R.color.lochmara)
                )
            )
        }
        // Weight 1f gives this box all width left over after both icon buttons are measured. The
        // title button inside has zero content padding, so its text lines up with the box start.
        // That button calls onDownArrowCLick even when showDownArrow is false. The title comes
        // from a formatted string resource with title as its argument, capped at 200dp and two
        // lines, then ellipsized.
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.TopStart,
            content = {
                TextButton(
                    onClick = onDownArrowCLick,
                    shape = ShapeDefaults.ExtraSmall,
                    contentPadding = PaddingValues(0.dp),
                    content = {
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start,
                            modifier = Modifier.wrapContentWidth(),
                            content = {
                                Text(
                                    text = stringResource(R.string.family, title),
                                    modifier = Modifier.widthIn(max = 200.dp),
                                    style = Typography.proximaNovaWithWeight(
                                        size = 16,
                                        fontWeight = FontWeight.W700
                                    ).copy(color = colorResource(com.cyvafen.utilitiesandroid.R.color.tundora)),
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 2
                                )

                                if (showDownArrow) {
                                    // Horizontal padding of 10dp separates the arrow from the
                                    // title text, and the arrow appears only when showDownArrow is
                                    // true.
                                    Icon(
                                        painter = painterResource(com.cyvafen.utilitiesandroid.R.drawable.arrow_down),
                                        contentDescription = null,
                                        modifier = Modifier.padding(horizontal = 10.dp),
                                        tint = colorResource(com.cyvafen.utilitiesandroid.R.color.lochmara)
                                    )
                                }
                            }
                        )
                    }
                )
            }
        )
        // Being last in the row, after the weighted box, this settings button always sits at the
        // end edge.
        IconButton(
            onClick = onSettingsClick,
            content = {
                Image(
                    painter = painterResource(id = R.drawable.ic_app_config),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    colorFilter = ColorFilter.tint(
                        colorResource(com.cyvafen.utilitiesandroid.R.color.lochmara)
                    )
                )
            }
        )
    }
    // Shadow is emitted inside the outer Column, so it sits below the whole row rather than beside
    // it.
    Shadow()
}
