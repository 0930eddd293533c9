/*
 * Draws a pregnancy progress bar with a caption below it. The week count from a BabyPhase becomes
 * a width fraction. That share of a rounded track is filled, two divider ticks are laid over it,
 * and the pregnancy time text is printed underneath. The preview renders it with fake sample data.
 */
package com.cyvafen.tapv2.item.babyphase.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.google.accompanist.placeholder.placeholder
import com.cyvafen.fakepreviewdata.fakeBabyPhaseData
import com.cyvafen.model.tap.BabyPhase
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.Typography

@Preview(showBackground = true)
@Composable
private fun GestationProgressPreview() {
    GestationProgress(
        modifier = Modifier.padding(vertical = 18.dp, horizontal = 0.dp),
        babyPhase = fakeBabyPhaseData
    )
}

/**
 * Only the outer Column receives the caller's modifier; the inner sizes are fixed.
 */
@Composable
fun GestationProgress(modifier: Modifier = Modifier, babyPhase: BabyPhase) {

    // Share of a 40-week pregnancy already elapsed
    val gestationPercentage = babyPhase.pregnancyTimeWeeks/40F

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The track is 10dp high with a 50% corner radius, so its ends are fully round, and its
        // container color shows the unfilled part.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .height(10.dp),
            shape = RoundedCornerShape(50),
            colors = CardDefaults.cardColors(
                containerColor = colorResource(id = R.color.AlpineGoat),
            )
        ) {
            // Children are drawn in order, so the Row's ticks sit on top of the fill card.
            Box(
                contentAlignment = Alignment.TopStart,
            ) {
                // The width uses the fraction computed above; for example, 20 weeks gives 0.5,
                // which covers half the track. The fill color comes from the always-visible
                // placeholder.
                Card(
                    modifier = Modifier
                        .fillMaxHeight()
                        .fillMaxWidth(gestationPercentage).placeholder(
                            visible = true,
                            color = colorResource(id = R.color.seagull),
                            shape = ShapeDefaults.Large,
                        ),
                ) {}
                Row(
                    modifier = Modifier.fillMaxSize(),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.Top
                ) {
                    // SpaceEvenly leaves equal gaps before, between and after the two 2dp
                    // dividers, so they sit near one third and two thirds of the track.
                    repeat(2) {
                        Divider(
                            modifier = Modifier
                                .fillMaxHeight()
                                .width(2.dp),
                            color = colorResource(id = R.color.silver_foil),
                        )
                    }
                }
            }
        }
        Spacer(modifier = Modifier.height(8.dp))


        // The caption is the ready-made text from BabyPhase, not the computed fraction.
        Text(
            text = babyPhase.pregnancyTime,
            style = Typography.proximaNovaWithWeight(12, FontWeight.W400).copy(color = colorResource(R.color.silver_foil))
        )

    }
}
