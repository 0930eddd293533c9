/*
 * Draws a header row that shows how many of a plan's items there are as a donut chart next to a
 * title, two icon buttons and a description. The donut is an inflated Android view hosted in
 * Compose through AndroidView. Its update block recolours the ring from the item list, switches
 * the centre between a percentage and a star, and stores the title and description string ids in
 * remembered state. The Text composables read that state, so the text follows the item count. Each
 * of the helpers below turns the same count into a quarter step, such as 2 items becoming "50%".
 */
package com.cyvafen.tapv2.item

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import app.futured.donut.DonutProgressView
import app.futured.donut.DonutSection
import com.cyvafen.model.common.Gender
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.model.tap.Item
import com.cyvafen.tapv2.state.UiAction
import com.cyvafen.todayplan.R
import com.cyvafen.todayplan.databinding.ActivityPlanProgressBinding
import com.cyvafen.utilitiesandroid.TextFormatter
import com.cyvafen.utilitiesandroid.compose.Typography
import com.cyvafen.utilitiesandroid.resources

@Composable
fun ActivityPlanCarouselHeader(
    items: List<Item>,
    babyName: String,
    babyGender: Gender,
    onUiAction: (UiAction) -> Unit,
) {
    // Holds a string resource id, not text. It shows this initial id only until the AndroidView
    // update block first replaces it with the id for the current count.
    val title = remember {
        mutableStateOf(R.string.lets_play)
    }

    // Written by the update block with the same count as the title, so the two texts always
    // describe the same step.
    val description = remember {
        mutableStateOf(R.string.wap_progress_description_0)
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(horizontal = 20.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The factory inflates the progress layout into a FrameLayout that it creates and returns,
        // so update receives that container and finds the donut, percentage and star views by id
        // inside it.
        AndroidView(
            modifier = Modifier.wrapContentSize(),
            factory = { ctx ->
                val container = FrameLayout(ctx)
                ActivityPlanProgressBinding.inflate(
                    LayoutInflater.from(ctx),
                    container,
                    true,
                ).root

                container
            },
            update = {
                title.value = updateTitle(items.size)
                description.value = updateDescription(items.size)

                validateCurrentProgress(it, items.size)

                val mySections = mutableListOf<DonutSection>()
                items.forEachIndexed { index, value ->
                    mySections.add(
                        DonutSection(
                            name = "section $index",
                            color = ContextCompat.getColor(
                                it.context,
                                CyvafenArea.fromId(value.content.areaId).resources().color,
                            ),
                            amount = 1f,
                        ),
                    )
                }

                it.findViewById<DonutProgressView>(R.id.pv_donut).cap = 4.0f
                it.findViewById<DonutProgressView>(R.id.pv_donut).submitData(mySections)
            },
        )
        // The text column sits after the donut in the same row, 2dp apart, and is centred
        // vertically against it.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Weight 1f gives the title all the width the two fixed 32dp icons leave, which
                // pushes the icons to the end of the row.
                Text(
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = 4.dp),
                    text = stringResource(id = title.value),
                    color = colorResource(R.color.outer_space),
                    textAlign = TextAlign.Start,
                    style = Typography.proximaNovaBold(16),
                )

                // Clickable comes before size and padding, so the tap area is the full 32dp box
                // while the icon is drawn inside the 8dp end padding.
                Image(
                    modifier = Modifier
                        .clickable {
                            onUiAction(UiAction.OnFavoriteActivitiesClick)
                        }
                        .size(32.dp)
                        .padding(end = 8.dp),
                    painter = painterResource(
                        id = com.cyvafen.todayplan.R.drawable.ic_blue_favorite,
                    ),
                    contentDescription = null,
                )

                Image(
                    modifier = Modifier
                        .clickable {
                            onUiAction(UiAction.OnTooltipClick)
                        }
                        .size(32.dp)
                        .padding(end = 8.dp),
                    painter = painterResource(id = com.cyvafen.todayplan.R.drawable.ic_tool_tip),
                    contentDescription = null,
                )
            }

            // The babyName argument fills the resource's format argument first; TextFormatter then
            // formats that text with babyGender applied.
            Text(
                modifier = Modifier.padding(horizontal = 0.dp, vertical = 4.dp),
                text = TextFormatter.from(
                    LocalContext.current,
                    stringResource(id = description.value, babyName),
                )
                    .setGender(babyGender)
                    .format(),
                color = colorResource(R.color.outer_space),
                textAlign = TextAlign.Start,
                style = Typography.proximaNovaWithWeight(12, FontWeight.W400),
            )
        }
    }
}

/**
 * Works only on a container that holds the inflated progress layout. If the percentage or star
 * view is absent, the non-null lookups fail.
 */
fun validateCurrentProgress(layout: FrameLayout, value: Int) {
    // Only a count of exactly 4 swaps in the star. A count of 5 or more takes the else branch and
    // shows the "100%" text instead.
    if (value == 4) {
        layout.findViewById<TextView>(R.id.percentage).visibility = View.GONE
        layout.findViewById<ImageView>(R.id.star).visibility = View.VISIBLE
    } else {
        layout.findViewById<TextView>(R.id.percentage).visibility = View.VISIBLE
        layout.findViewById<ImageView>(R.id.star).visibility = View.GONE
        layout.findViewById<TextView>(R.id.percentage)
            .text = updatePercentage(value)
    }
}

/**
 * Picks the title id for the item count. Counts 0 to 3 map to the 0, 25, 50 and 75 titles, and any
 * larger count gets the done title.
 */
private fun updateTitle(value: Int): Int {
    return when (value) {
        0 -> R.string.wap_progress_title_0
        1 -> R.string.wap_progress_title_25
        2 -> R.string.wap_progress_title_50
        3 -> R.string.wap_progress_title_75
        else -> R.string.wap_progress_title_done
    }
}

/**
 * Uses the same steps as updateTitle, so a list of 3 items gets the 75 description next to the 75
 * title.
 */
private fun updateDescription(value: Int): Int {
    return when (value) {
        0 -> R.string.wap_progress_description_0
        1 -> R.string.wap_progress_description_25
        2 -> R.string.wap_progress_description_50
        3 -> R.string.wap_progress_description_75
        else -> R.string.wap_progress_description_done
    }
}

/**
 * Counts above 3 all give "100%", and only validateCurrentProgress uses this text.
 */
private fun updatePercentage(value: Int): String {
    return when (value) {
        0 -> "0%"
        1 -> "25%"
        2 -> "50%"
        3 -> "75%"
        else -> "100%"
    }
}
