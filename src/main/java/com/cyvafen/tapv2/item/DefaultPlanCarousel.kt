/*
 * Renders a white section for the plans screen: a banner header, then a bordered empty-state panel
 * with an image, a message and a button, then a horizontally scrolling carousel of content cards
 * ending in a toys banner. Every tap is reported upward as a UiAction through the single
 * onUiAction callback, so the composable holds no state of its own apart from the carousel's
 * remembered scroll position. Data comes only from PlansData: blueBanner for the header, and
 * dap.default for the carousel title and its cards.
 */
package com.cyvafen.tapv2.item

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.model.plan.PlansData
import com.cyvafen.tapv2.state.UiAction
import com.cyvafen.todayplan.R
import com.cyvafen.utilitiesandroid.R as UtilitiesR
import com.cyvafen.utilitiesandroid.compose.HorizontalCarouselComponent
import com.cyvafen.utilitiesandroid.compose.clickableOnce
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * Stateless apart from the carousel scroll state. It requires plansData.dap.default to be
 * non-null, because the carousel title reads it with !!, which throws NullPointerException when it
 * is null.
 */
@Composable
internal fun DefaultPlanCarousel(
    plansData: PlansData,
    onUiAction: (UiAction) -> Unit
) {
    // The white background covers the header and the panel, so the section is opaque whatever lies
    // behind it.
    Column(
        modifier = Modifier.background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The header shows plansData.blueBanner at size 20 in the lochmara color. The subtitle
        // slot is passed an empty lambda, so nothing renders below the title.
        HeaderWithSubtitleComponent(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 0.dp),
            header = {
                SimpleHeaderComponent(
                    title = plansData.blueBanner,
                    fontSize = 20,
                    color = colorResource(UtilitiesR.color.lochmara)
                )
            },
            subtitle = {
            }
        )
        // The Box stacks its children. The first child, the border frame, is drawn first and sits
        // behind the Column that follows it. Because the frame uses matchParentSize, the Column
        // alone decides the Box's size, and the frame then stretches to match it.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            // Bordered frame drawn behind the empty-state content
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .matchParentSize()
                    .clip(ShapeDefaults.ExtraSmall)
                    .padding(16.dp)
                    .border(BorderStroke(1.dp, colorResource(UtilitiesR.color.iron)), ShapeDefaults.ExtraSmall)
            ) {}
            // The bottom padding of 16dp leaves room under the carousel before the frame's lower
            // edge. The frame's border is inset 16dp from the Box, because padding is applied
            // before border.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The 24dp start and top padding places the image and message 8dp inside the
                    // frame's border, which sits 16dp in. The 16dp spacing with CenterHorizontally
                    // keeps the pair centered as a group when the row is wider than they are.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 24.dp, top = 24.dp, end = 24.dp, bottom = 0.dp),
                        horizontalArrangement = Arrangement.spacedBy(
                            16.dp,
                            Alignment.CenterHorizontally
                        ),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // contentDescription is null, so accessibility services treat the image as
                        // decoration. The 8dp padding is applied outside the 90dp size, so the
                        // image occupies 106dp in total.
                        Image(
                            painter = painterResource(id = R.drawable.progress_ia_empty_state),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(8.dp)
                                .size(90.dp)
                        )

                        // The fixed 160dp width wraps the message onto several centered lines
                        // instead of letting it fill the row.
                        Text(
                            text = stringResource(id = R.string.progress_ia_empty_state_message),
                            modifier = Modifier.width(160.dp),
                            color = colorResource(id = UtilitiesR.color.tundora),
                            textAlign = TextAlign.Center,
                            style = Typography.proximaNovaWithWeight(size = 12, fontWeight = FontWeight.W400)
                        )
                    }

                    // The padding is split around fillMaxWidth: 24dp horizontal outside, then 8dp
                    // on every side inside. That gives a 32dp inset on each side, which lines up
                    // with the carousel's 32dp start padding. A tap emits OnViewProgressIA.
                    Button(
                        onClick = {
                            onUiAction(UiAction.OnViewProgressIA)
                        },
                        modifier = Modifier
                            .padding(horizontal = 24.dp)
                            .fillMaxWidth()
                            .padding(8.dp),
                        shape = ShapeDefaults.ExtraSmall,
                        colors = ButtonDefaults.buttonColors(containerColor = colorResource(id = UtilitiesR.color.lochmara)),
                    ) { Text(text = stringResource(id = R.string.progress_ia_empty_state_button)) }
                    // The carousel title reads dap.default with !!, while the card list below
                    // reads it with safe calls.
                    HorizontalCarouselComponent(
                        modifier = Modifier.fillMaxWidth(),
                        header = {
                            Text(
                                text = plansData.dap.default!!.carouselTitle,
                                modifier = Modifier.padding(start = 32.dp, top = 16.dp, bottom = 16.dp),
                                color = colorResource(id = UtilitiesR.color.tundora),
                                style = Typography.proximaNovaWithWeight(size = 14, fontWeight = FontWeight.W700)
                            )
                        },
                        body = {
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .horizontalScroll(state = rememberScrollState())
                                    .padding(start = 32.dp, end = 32.dp, bottom = 16.dp)
                                    .height(IntrinsicSize.Max),
                                horizontalArrangement = Arrangement.spacedBy(16.dp),
                                verticalAlignment = Alignment.Top
                            ) {
                                // When default or its content is null, the safe calls skip the
                                // loop, and the row shows only the toys banner.
                                plansData.dap.default?.content?.forEach { content ->
                                    ContentCard(
                                        modifier = Modifier
                                            .fillMaxHeight()
                                            .width(230.dp)
                                            .clickableOnce {
                                                // Locked content does not open. It starts the
                                                // premium flow and tags it with Source.DAP_ACTIVITY.
                                                if (content.locked) {
                                                    onUiAction.invoke(
                                                        UiAction.OnOpenPremiumProcess(
                                                            source = Source.DAP_ACTIVITY
                                                        )
                                                    )
                                                } else {
                                                    // Unlocked content is passed through with
                                                    // Source.TAP, which differs from the source used for
                                                    // the locked branch.
                                                    onUiAction.invoke(
                                                        UiAction.OnContentClick(
                                                            content = content,
                                                            source = Source.TAP
                                                        )
                                                    )
                                                }
                                            },
                                        content = content
                                    )
                                }
                                // The banner always comes last, after every content card. It keeps
                                // the cards' 230dp width but has no fillMaxHeight, so it keeps its
                                // own height and, with Alignment.Top, lines up with the top edge
                                // of the cards.
                                ToysBanner(
                                    modifier = Modifier
                                        .width(230.dp)
                                        .clickableOnce {
                                            // The banner carries no data, so its click emits only
                                            // the OnSellToysCardClick object.
                                            onUiAction(
                                                UiAction.OnSellToysCardClick
                                            )
                                        }
                                )
                            }
                        }
                    )
                }
            }
        }
    }
}
