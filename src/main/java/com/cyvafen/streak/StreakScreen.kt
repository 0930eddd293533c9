/*
 * Builds the streak screen, which shows the user's current and best streak, a row of days for the
 * week and a carousel of widget images. StreakScreen reads StreakUiState from a Hilt-provided
 * StreakViewModel and passes it to StreakScreenContent, which holds no state of its own and can
 * therefore also be driven by the preview. StreakScreenContent hands each field of the state to a
 * small composable section, and the sections are laid out top to bottom in a fixed order inside
 * one scrolling column. The only state kept in this code is the pager and scroll state held by
 * remember calls.
 */
package com.cyvafen.streak

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.common.CommonDivider
import com.cyvafen.utilitiesandroid.compose.PagerIndicator
import com.cyvafen.utilitiesandroid.compose.Typography
import com.cyvafen.utilitiesandroid.compose.htmlStringResource

@Composable
fun StreakScreen(
    modifier: Modifier = Modifier,
    onBackPress: () -> Unit,
    viewModel: StreakViewModel = hiltViewModel(),
) {
    // collectAsStateWithLifecycle collects the flow only while the lifecycle is at least STARTED,
    // and each new StreakUiState it emits recomposes StreakScreenContent below.
    val uiState by viewModel.streakUiState.collectAsStateWithLifecycle()
    StreakScreenContent(modifier, uiState, onBackPress)

}

@Preview(device = "id:small_phone")
@Composable
fun StreakScreenPreview(
    modifier: Modifier = Modifier,
) {
    // The preview needs no view model: it passes a default StreakUiState and an empty back handler
    // straight to the content composable.
    StreakScreenContent(modifier, StreakUiState()) {  }
}

@Composable
fun StreakScreenHeader() {
    // Box stacks its children in order, so the Text declared after the Image is drawn on top of
    // the illustration rather than below it.
    Box(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        // ContentScale.Crop fills the full width and cuts off whatever overflows, so the header
        // height follows the image's aspect ratio at that width.
        Image(
            painter = painterResource(R.drawable.ilustration_streak),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.Crop
        )

        // The text keeps Box's default top-start alignment, so only the 30dp top padding and the
        // 50dp side padding place it over the image.
        Text(
            text = stringResource(R.string.streak_open_app_daily),
            modifier = Modifier.fillMaxWidth()
                .padding(
                    start = 50.dp,
                    top = 30.dp,
                    end = 50.dp,
                    bottom = 0.dp,
                ),
            color = colorResource(R.color.cyvafenWhite),
            textAlign = TextAlign.Center,
            style = Typography.proximaNovaWithWeight(20, FontWeight.W800),
        )
    }
}

@Composable
fun StreakScreenContent(
    modifier: Modifier = Modifier,
    uiState: StreakUiState,
    onBackPress: () -> Unit,
) {
    // The Scaffold reserves room for the toolbar, and paddingValues passes that inset on so the
    // content is not drawn underneath it.
    Scaffold(
        topBar = {
            StreaksToolbar(onBackPress = onBackPress)
        }
    ) { paddingValues ->
        Box(
            modifier = modifier
                .fillMaxSize()
                .padding(paddingValues)
                .background(Color.White)
        ) {
            // verticalScroll lets the whole page scroll as one piece. The sections are not lazy,
            // so each one is composed even while it is off screen.
            Column(
                modifier = modifier.verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                StreakScreenHeader()
                EngagedText()
                CommonDivider(modifier.fillMaxWidth().padding(20.dp))
                CurrentStreakText()
                // currentStreak and bestStreak are passed by position, so the order of the
                // arguments must match the parameters of StreakComponent.
                StreakComponent(uiState.currentStreak, uiState.bestStreak)
                WeekStreak(uiState.weekStreak, uiState.dayList)
                MissDayText()
                CommonDivider(modifier = modifier.fillMaxWidth().padding(horizontal = 20.dp))
                // When carouselList is empty, nothing is drawn after the second divider.
                AddWidgetCarousel(images = uiState.carouselList)
            }
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun AddWidgetCarousel(
    modifier: Modifier = Modifier,
    images: List<Int>,
) {

    // The early return runs before rememberPagerState, so an empty list creates no pager, no title
    // and no indicator. This keeps a pager with zero pages from being shown.
    if(images.isEmpty()) return
    // pageCount is a lambda, so the pager reads images.size again whenever it recomposes with a
    // new list.
    val pagerState = rememberPagerState(pageCount = { images.size })

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.streak_add_widget),
            modifier = Modifier.fillMaxWidth().padding(20.dp),
            color = colorResource(R.color.air_force_blue),
            textAlign = TextAlign.Center,
            style = Typography.proximaNovaWithWeight(20, FontWeight.W800),
        )

        // page runs from 0 to images.size - 1, so images[page] is always a valid index. Each entry
        // is a drawable resource id.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxWidth()
                .padding(horizontal = 20.dp)
        ) { page ->
            Image(
                painter = painterResource(images[page]),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth
            )
        }
        // itemCount is given the same images.size as the pager, so the number of dots matches the
        // number of pages. The dot for pagerState's current page uses the active colour.
        PagerIndicator(
            modifier = Modifier.padding(vertical = 16.dp),
            pagerState = pagerState,
            itemCount = images.size,
            indicatorSize = 8.dp,
            activeColor = colorResource(R.color.cyvafenBlack),
            inActiveColor = colorResource(R.color.gray_opacity_02).copy(alpha = 0.3f),
            indicatorShape = CircleShape,
        )
    }
}

@Composable
fun BestStreak(value: Int = 0) {
    // Lays out a fixed icon, label and number from left to right. With the default value, the
    // number shown is 0.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // tint = Color.Unspecified draws the drawable in its own colours instead of tinting it
        // with the content colour. The shadow is clipped to a circle around the 40dp icon.
        Icon(
            painter = painterResource(R.drawable.icon_party),
            contentDescription = null,
            modifier = Modifier.size(40.dp).shadow(
                elevation = 10.dp,
                shape = CircleShape,
                clip = true,
                ambientColor = Color.Transparent, // Disable ambient shadow
                spotColor = Color.Black           // Ensure only the spot shadow is shown
            ),
            tint = Color.Unspecified
        )

        Text(
            text = stringResource(R.string.streak_best),
            modifier = Modifier
                .padding(horizontal = 10.dp),
            color = colorResource(R.color.charleston_green),
            textAlign = TextAlign.Center,
            style = Typography.proximaNovaWithWeight(14, FontWeight.W600),
        )

        Text(
            text = value.toString(),
            modifier = Modifier,
            textAlign = TextAlign.Center,
            style = Typography.proximaNovaWithWeight(20, FontWeight.W800),
        )
    }
}

@Composable
fun CurrentStreak(value: Int = 0) {
    // Uses the same layout as BestStreak, but with a 35dp fire icon. Here the number also has an
    // explicit colour.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Icon(
            painter = painterResource(R.drawable.widget_fire),
            contentDescription = null,
            modifier = Modifier.size(35.dp).shadow(
                elevation = 10.dp,
                shape = CircleShape,
                clip = true,
                ambientColor = Color.Transparent, // Disable ambient shadow
                spotColor = Color.Black           // Ensure only the spot shadow is shown
            ),
            tint = Color.Unspecified
        )

        Text(
            text = stringResource(R.string.streak_current),
            modifier = Modifier
                .padding(horizontal = 10.dp),
            color = colorResource(R.color.charleston_green),
            textAlign = TextAlign.Center,
            style = Typography.proximaNovaWithWeight(14, FontWeight.W600),
        )

        Text(
            text = value.toString(),
            modifier = Modifier,
            color = colorResource(R.color.charleston_green),
            textAlign = TextAlign.Center,
            style = Typography.proximaNovaWithWeight(20, FontWeight.W800),
        )
    }
}

@Composable
fun StreakComponent(
    currentStreak: Int = 0,
    bestStreak: Int = 0,
) {

    // SpaceEvenly splits the free width into equal gaps before, between and after the two items,
    // which centres the pair of streaks.
    Row(
        modifier = Modifier.padding(vertical = 20.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically,
    ) {
       CurrentStreak(currentStreak)
       BestStreak(bestStreak)
    }
}

@Composable
fun StreakDay(
    day: StreakDayArg = StreakDayArg(0, false),
    labelRes: Int? = null,
) {

    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // stringResource is a composable call, so it runs inside the Column. It only runs when a
        // label resource is given.
        val label: String? = labelRes?.let { stringResource(it) }
        // A label resource, when present, replaces the numeric day. For example, StreakDayArg(3,
        // true) with a null label shows "3", and with a label resource it shows that string
        // instead.
        Text(
            text = label ?: day.day.toString(),
            modifier = Modifier,
            color = colorResource(R.color.headerSubtitle),
            textAlign = TextAlign.Center,
            style = Typography.proximaNovaWithWeight(14, FontWeight.W600),
        )

        // day.done chooses the icon: a blue checkmark for a done day and a gray circle otherwise.
        Image(
            painter = painterResource(if(day.done) R.drawable.ic_blue_checkmark else R.drawable.gray_circle),
            contentDescription = "Confirm",
            modifier = Modifier.size(32.dp)
        )
    }
}


@Composable
fun StreaksToolbar(
    modifier: Modifier = Modifier,
    onBackPress: () -> Unit,
) {

    Column(
        modifier = modifier.background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The Row fills the width and has its own white background, so the toolbar is opaque over
        // the whole Scaffold top bar.
        Row(
            modifier = Modifier.fillMaxWidth()
                .background(Color.White)
                .padding(start = 15.dp, top = 15.dp, end = 20.dp, bottom = 15.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconButton(
                onClick = onBackPress,
            ) {
                // The AutoMirrored arrow flips in right-to-left layouts, so it always points
                // toward the start edge.
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = "Confirm",
                    modifier = Modifier.size(24.dp)
                )
            }

            Text(
                text = stringResource(R.string.streak),
                modifier = Modifier
                    .padding(horizontal = 10.dp),
                style = Typography.proximaNovaWithWeight(16, FontWeight.W700)
                    .copy(colorResource(R.color.tundora)),
            )
            // The weighted Spacer takes whatever width is left after the icon and the title, which
            // keeps both of them at the start edge.
            Spacer(modifier = Modifier.weight(1F))
        }
    }
}

@Composable
fun EngagedText() {
    // The description comes from htmlStringResource instead of stringResource, while every other
    // attribute follows the same pattern as the other text blocks.
    Text(
        text = htmlStringResource(R.string.streak_fun_way_description),
        modifier = Modifier.fillMaxWidth().padding(horizontal = 30.dp),
        color = colorResource(R.color.headerSubtitle),
        textAlign = TextAlign.Center,
        style = Typography.proximaNovaWithWeight(14, FontWeight.W400),
    )
}

@Composable
fun MissDayText() {
    // Unlike the other text blocks, this one sets no textAlign, so it keeps the default start
    // alignment. Its horizontal and vertical padding are applied as two separate calls.
    Text(
        text = htmlStringResource(R.string.streak_miss_a_day),
        modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp).padding(vertical = 20.dp),
        color = colorResource(R.color.headerSubtitle),
        style = Typography.proximaNovaWithWeight(12, FontWeight.W400),
    )
}

@Composable
fun WeekStreak(
    weekStreak: List<StreakDayArg> = emptyList(),
    dayList: List<Int> = emptyList(),
) {
    // The card sits inside 20dp side padding and draws a 4dp elevated shadow around the week row.
    Card(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.elevatedCardElevation(4.dp),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Draws one StreakDay for each entry in weekStreak and pairs it with the label at the
            // same index in dayList. getOrNull means a shorter dayList does not throw: with seven
            // days and five labels, indexes 5 and 6 get a null label and show their day number.
            // Extra labels are ignored, and an empty weekStreak leaves the card empty.
            weekStreak.forEachIndexed { index, day ->
                StreakDay(
                    day = day,
                    labelRes = dayList.getOrNull(index),
                )
            }

        }
    }
}

@Composable
fun CurrentStreakText() {
    Text(
        text = stringResource(R.string.streak_your_current),
        modifier = Modifier.fillMaxWidth(),
        color = colorResource(R.color.air_force_blue),
        textAlign = TextAlign.Center,
        style = Typography.proximaNovaWithWeight(20, FontWeight.W800),
    )
}
