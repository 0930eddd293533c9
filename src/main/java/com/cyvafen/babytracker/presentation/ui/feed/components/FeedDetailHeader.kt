/*
 * Draws a header row for a feed detail screen, with an icon and a bold title line picked by feed
 * type and an optional subtitle below. The feed type chooses both a string resource and a
 * drawable, and each choice is remembered per feed type. The chosen string is filled with the
 * baby's name, then passed to TextFormatter with the gender before it is shown. A private preview
 * renders the header with breastfeed sample data.
 */
package com.cyvafen.babytracker.presentation.ui.feed.components

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.babytracker.R
import com.cyvafen.model.common.Gender
import com.cyvafen.utilitiesandroid.R as UtilitiesR
import com.cyvafen.utilitiesandroid.TextFormatter
import com.cyvafen.utilitiesandroid.babytracker.FeedType
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * Preview only. The subtitle is non-empty, so both text lines appear.
 */
@Preview(showBackground = true)
@Composable
private fun FeedDetailHeaderPreview() {
    FeedDetailHeader(
        Modifier
            .padding(8.dp)
            .fillMaxWidth(),
        FeedType.BREASTFEED,
        "Elora",
        Gender.FEMALE,
        "Subtitle",
    )
}

@Composable
fun FeedDetailHeader(
    modifier: Modifier = Modifier, feedType: FeedType, babyName: String, babyGender: Gender, subtitle: String,
) {
    // TextFormatter.from needs a Context along with the resolved string, so the context is read
    // here during composition.
    val context: Context = LocalContext.current
    // The when covers every FeedType case handled here, and keying remember on feedType means it
    // recomputes only when the type changes. ALL maps to the pump-sessions string.
    val feedTypeStringId = remember(feedType) {
        when (feedType) {
            FeedType.BREASTFEED -> R.string.baby_tracker_breastfed_with
            FeedType.BOTTLE_FEED -> R.string.baby_tracker_bottlefed_with
            FeedType.ALL -> R.string.baby_tracker_pump_sessions
        }
    }
    val feedTypeDrawableId = remember(feedType) {
        when (feedType) {
            FeedType.BREASTFEED -> R.drawable.ic_breast_feed
            FeedType.BOTTLE_FEED -> R.drawable.ic_bottle_feed
            // ALL shows the same icon as BOTTLE_FEED.
            FeedType.ALL -> R.drawable.ic_bottle_feed
        }
    }
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null contentDescription makes accessibility services skip the icon, and the title text
        // beside it carries the meaning.
        Image(
            painter = painterResource(feedTypeDrawableId),
            contentDescription = null,
            modifier = Modifier.size(60.dp)
        )
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // babyName is substituted into the format string first, and TextFormatter then applies
            // babyGender to that result. For example, BREASTFEED with the name "Ana" resolves the
            // breastfed-with string with "Ana" filled in, and only then is it gender-formatted.
            Text(
                text = TextFormatter.from(
                    context,
                    stringResource(
                        feedTypeStringId,
                        babyName
                    )
                ).setGender(babyGender).format(),
                style = Typography.proximaNovaWithWeight(14, FontWeight.Bold).copy(
                    color = colorResource(
                        UtilitiesR.color.tundora
                    )
                )
            )
            // An empty subtitle leaves out the second Text completely, so the row centres on the
            // title alone instead of reserving a blank line.
            if (subtitle.isNotEmpty()) {
                Text(
                    text = subtitle,
                    style = Typography.proximaNovaWithWeight(14).copy(
                        color = colorResource(
                            UtilitiesR.color.tundora
                        )
                    )
                )
            }
        }
    }
}
