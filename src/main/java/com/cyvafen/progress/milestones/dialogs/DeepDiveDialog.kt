/*
 * Shows a modal dialog that explains a milestone in depth: a title, an optional video or image, a
 * body text framed by a top and a bottom shape, and a data source line. DeepDiveDialog puts all of
 * this inside a Compose Dialog. The close icon and the dialog's own dismiss request both call the
 * caller's onDismiss. The caller's modifier styles only the outer container, so any background or
 * shape must come from it, as the preview shows.
 */
package com.cyvafen.progress.milestones.dialogs

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

import coil.compose.AsyncImage
import coil.request.ImageRequest

import com.cyvafen.progress.R
import com.cyvafen.progress.milestones.components.DataSourceComponent
import com.cyvafen.progress.milestones.components.VideoPlayerComponent
import com.cyvafen.utilitiesandroid.R as UtilR
import com.cyvafen.utilitiesandroid.compose.clickableOnce
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * Nothing here tracks whether the dialog is open; it stays on screen while it is composed, so the
 * onDismiss handler must take it out of composition to close it.
 */
@Composable
fun DeepDiveDialog(
    modifier: Modifier = Modifier,
    content: String,
    image: String,
    video: String,
    dataSource: String,
    onDismiss: () -> Unit
) {
    // Compose raises onDismissRequest on a back press or a tap outside the dialog, and it is sent
    // to the same onDismiss the close icon uses.
    Dialog(
        onDismissRequest = { onDismiss() }
    ) {
        // Box stacks its children; the close icon overrides the TopStart default with its own
        // TopEnd alignment, and the column is drawn after it across the full width.
        Box(
            modifier = modifier,
            contentAlignment = Alignment.TopStart
        ) {
            // The 25dp icon sits 8dp in from the top and end corner, and tapping it calls
            // onDismiss through clickableOnce.
            Image(
                painter = painterResource(id = R.drawable.close_button_gray),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 8.dp, end = 8.dp)
                    .size(25.dp)
                    .align(Alignment.TopEnd)
                    .clickableOnce { onDismiss() },
                contentScale = ContentScale.FillBounds
            )
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The title is 80% of the width left after 24dp side padding, with its text
                // centred in that width.
                Text(
                    text = stringResource(id = R.string.progress_identify_milestone),
                    modifier = Modifier
                        .padding(horizontal = 24.dp)
                        .padding(top = 24.dp)
                        .fillMaxWidth(0.8f),
                    style = Typography.proximaNovaWithWeight(
                        16,
                        FontWeight.W700
                    ).copy(
                        color = colorResource(id = UtilR.color.newCyvafenBlue),
                        textAlign = TextAlign.Center
                    )
                )
                // This inner Box frames the media and body: the top shape sits at TopStart, the
                // content column sits above it, and the bottom shape is aligned to the bottom edge
                // of whatever height the column gives the box.
                Box(
                    contentAlignment = Alignment.TopStart
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.deep_dive_top_shape),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(horizontal = 8.dp)
                            .fillMaxWidth(),
                        contentScale = ContentScale.FillBounds
                    )
                    // The column's height sets the frame's height, so longer content stretches the
                    // space between the two shapes.
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // A video takes precedence over the image when both are present.
                        if (video.isNotEmpty()) {
                            // The video gets a fixed 130dp band with 24dp side padding, inside the
                            // shapes' 8dp inset.
                            VideoPlayerComponent(
                                Modifier
                                    .padding(horizontal = 24.dp)
                                    .padding(top = 20.dp)
                                    .fillMaxWidth()
                                    .height(130.dp),
                                video
                            )
                        } else if (image.isNotEmpty()) {
                            // Coil loads the image URL with the current context; Fit keeps its
                            // aspect ratio within the 130dp band. If both video and image are
                            // empty, neither is shown and the body text starts at the top of the
                            // frame.
                            AsyncImage(
                                model = ImageRequest.Builder(LocalContext.current)
                                    .data(image)
                                    .build(),
                                contentDescription = null,
                                modifier = Modifier
                                    .padding(horizontal = 24.dp)
                                    .padding(top = 20.dp)
                                    .fillMaxWidth()
                                    .height(130.dp),
                                contentScale = ContentScale.Fit
                            )
                        }
                        // The body text has no line limit, so a long content string grows the
                        // frame and the dialog.
                        Text(
                            text = content,
                            style = Typography.proximaNovaWithWeight(
                                14,
                                FontWeight.W400
                            ).copy(color = colorResource(id = UtilR.color.tundora)),
                            modifier = Modifier
                                .padding(horizontal = 24.dp)
                                .padding(vertical = 20.dp)
                        )
                    }
                    // Drawn after the column, this shape lies over the bottom of the content area,
                    // not below it.
                    Image(
                        painter = painterResource(id = R.drawable.deep_dive_bottom_shape),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(horizontal = 8.dp)
                            .fillMaxWidth()
                            .align(Alignment.BottomCenter),
                        contentScale = ContentScale.FillBounds
                    )
                }
                // The data source sits below the frame, outside the shaped area, with 24dp padding
                // at the bottom of the dialog.
                DataSourceComponent(
                    Modifier
                        .padding(horizontal = 24.dp)
                        .padding(bottom = 24.dp)
                        .fillMaxWidth(),
                    dataSource
                )
            }
        }
    }
}

/**
 * Two previews check the layout on a large and a small phone screen.
 */
@Preview(device = "id:pixel_8")
@Preview(device = "id:small_phone")
@Composable
private fun DeepDiveDialogPreview() {
    // With image and video both empty, the preview shows the text-only layout; the modifier
    // supplies the white, clipped background that the dialog does not draw itself.
    DeepDiveDialog(
        modifier = Modifier
            .fillMaxWidth()
            .clip(ShapeDefaults.ExtraSmall)
            .background(Color.White),
        content = "El reflejo de Moro está presente desde que un bebé nace, y desaparece entre los 2 y 6 meses",
        image = "",
        video = "",
        dataSource = "Nido research team",
        onDismiss = {}
    )
}
