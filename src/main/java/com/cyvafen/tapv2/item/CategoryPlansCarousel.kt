/*
 * Renders a card of daily plans grouped by skill tag: a header banner, a row of tag buttons, a
 * skills card for the chosen tag, and a horizontally scrolling carousel of plan content. An
 * optional free-trial note sits above the carousel and an optional progress button below it. One
 * remembered skill-tag state drives everything below the header, and on each recomposition the
 * skills list, the carousel title and the content cards are looked up from plansData with the
 * current tag. When the tag changes, an effect scrolls both the skills card and the carousel back
 * to their start. Content, progress and toy-banner clicks leave through onUiAction.
 */
package com.cyvafen.tapv2.item

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.cyvafen.model.plan.PlansData
import com.cyvafen.model.skill.SkillTag
import com.cyvafen.model.skill.source
import com.cyvafen.tapv2.state.UiAction
import com.cyvafen.todayplan.R
import com.cyvafen.utilitiesandroid.R as UtilitiesR
import com.cyvafen.utilitiesandroid.compose.HorizontalCarouselComponent
import com.cyvafen.utilitiesandroid.compose.Typography
import com.cyvafen.utilitiesandroid.compose.clickableOnce

/**
 * Builds the card from plansData. userIsFreeTrial adds the disclaimer above the carousel.
 * userIsFreemium hides the progress footer and is passed on to the skills card. babyName is used
 * in the skills card and in the progress button label.
 */
@Composable
fun CategoryPlansCarousel(
    userIsFreeTrial: Boolean,
    plansData: PlansData,
    babyName: String,
    userIsFreemium: Boolean,
    onUiAction: (UiAction) -> Unit
) {
    // The skills card and the content row each get their own scroll state, so they keep separate
    // positions across recompositions; the effect below resets both when the tag changes.
    val skillsScrollState = rememberScrollState()
    val planScrollState = rememberScrollState()
    // remember has no key, so the tag is read from plansData only on first composition. A later
    // plansData with a different selected tag leaves the current choice in place. Every section
    // below reads .value, so changing the tag recomposes this function.
    val selectedSkillTag = remember {
        mutableStateOf(plansData.selectedSkillTag())
    }
    // Recomputed on every recomposition from the current tag, so after a tag change the carousel
    // title and cards read the plan that matches the new tag.
    var selectedPlan = plansData.getPlanByType(selectedSkillTag.value)

    // Keyed on the tag value, this runs once on first composition and again after each tag change.
    // It scrolls both lists back to offset 0, so a newly chosen tag never opens partway through
    // its items.
    LaunchedEffect(key1 = selectedSkillTag.value) {
        selectedPlan = plansData.getPlanByType(selectedSkillTag.value)
        skillsScrollState.scrollTo(0)
        planScrollState.scrollTo(0)
    }

    Column(
        modifier = Modifier.background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The banner title comes from plansData.blueBanner; the subtitle slot is left empty.
        HeaderWithSubtitleComponent(
            modifier = Modifier.fillMaxWidth().padding(
                top = 16.dp,
                start = 16.dp,
                end = 16.dp
            ),
            header = {
                SimpleHeaderComponent(
                    title = plansData.blueBanner,
                    fontSize = 20,
                    color = colorResource(id = UtilitiesR.color.lochmara)
                )
            },
            subtitle = {}
        )
        // The outer Box lets the bordered box and the content column overlap. matchParentSize
        // sizes the border box to the column's measured bounds without adding to them.
        Box(
            Modifier
                .fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            // Rounded border drawn behind the tags, skills and carousel
            Box(
                Modifier.fillMaxSize()
                    .matchParentSize()
                    .clip(ShapeDefaults.ExtraSmall)
                    .padding(16.dp)
                    .border(
                        BorderStroke(1.dp, colorResource(id = UtilitiesR.color.iron)),
                        ShapeDefaults.ExtraSmall
                    )
            ) {}

            // The border box is inset 16dp by its own padding. The 32dp start and end padding used
            // below therefore places content 16dp inside the border, and the tag row's 24dp top
            // padding leaves 8dp between the border and the buttons. The column's 16dp bottom
            // padding matches the inset, so the border's bottom edge falls right after the last
            // child.
            Column(
                modifier = Modifier.fillMaxWidth().padding(
                    bottom = 16.dp
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Each tag button gets weight 1f, so the row width is split evenly: halves when
                // two tags are shown, thirds when three are.
                Row(
                    modifier = Modifier.padding(
                        start = 32.dp,
                        end = 32.dp,
                        top = 24.dp
                    ),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // showUpcoming chooses between two tag sets: MASTERED and UPCOMING, or
                    // CONTINUE_REINFORCE, ON_TRACK and MASTERED. Every button is handed the same
                    // selectedSkillTag holder that the skills card and carousel read.
                    if (plansData.showUpcoming) {
                        SkillTagButton(
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(1f),
                            skillTag = SkillTag.MASTERED,
                            selectedSkillTag = selectedSkillTag
                        )
                        SkillTagButton(
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(1f),
                            skillTag = SkillTag.UPCOMING,
                            selectedSkillTag = selectedSkillTag
                        )
                    } else {
                        SkillTagButton(
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(1f),
                            skillTag = SkillTag.CONTINUE_REINFORCE,
                            selectedSkillTag = selectedSkillTag
                        )
                        SkillTagButton(
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(1f),
                            skillTag = SkillTag.ON_TRACK,
                            selectedSkillTag = selectedSkillTag
                        )
                        SkillTagButton(
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(1f),
                            skillTag = SkillTag.MASTERED,
                            selectedSkillTag = selectedSkillTag
                        )
                    }
                }

                // Skills for the current tag come from plansData.getSkillsByTag. The skills scroll
                // state is passed in here so the tag-change effect can reset it.
                SkillsCardComponent(
                    modifier = Modifier.fillMaxWidth().padding(
                        top = 16.dp,
                        start = 32.dp,
                        end = 32.dp
                    ),
                    scrollState = skillsScrollState,
                    skills = plansData.getSkillsByTag(selectedSkillTag.value),
                    skillTag = selectedSkillTag.value,
                    babyName = babyName,
                    userIsFreemium = userIsFreemium,
                    onUiAction = onUiAction
                )

                Column(modifier = Modifier.fillMaxWidth()) {
                    // The carousel is built from three slots. The header holds the optional
                    // disclaimer and the title, the body holds the scrolling cards, and the footer
                    // holds the progress button and the missing-skills note.
                    HorizontalCarouselComponent(
                        modifier = Modifier.fillMaxWidth(),
                        header = {
                            if (userIsFreeTrial) {
                                // Shown only to free-trial users, centred in italics above the
                                // carousel title.
                                Text(
                                    modifier = Modifier
                                        .padding(
                                            start = 40.dp,
                                            end = 40.dp,
                                            top = 16.dp,
                                            bottom = 8.dp,
                                        ),
                                    text = stringResource(id = R.string.free_trial_disclaimer),
                                    style = Typography
                                        .proximaNovaWithWeight(12, FontWeight.W400),
                                    color = colorResource(id = UtilitiesR.color.gull_gray),
                                    fontStyle = FontStyle.Italic,
                                    textAlign = TextAlign.Center,
                                )
                            }
                            val carouselTitle = (if (!selectedPlan.content.isNullOrEmpty()) {
                                // The title fallback mirrors the body's content fallback. It uses
                                // the selected plan's title when that plan has content, otherwise
                                // the default plan's title when the default has content, otherwise
                                // an empty string. For example, a selected plan with an empty
                                // content list and a default plan with two items shows the
                                // default's title above the default's two cards. A null title on
                                // the chosen plan also ends as an empty string.
                                selectedPlan.carouselTitle
                            } else if (!plansData.dap.default?.content.isNullOrEmpty()) {
                                plansData.dap.default?.carouselTitle
                            } else {
                                null
                            }) ?: ""
                            if (carouselTitle.isNotEmpty()) {
                                // A non-empty title is drawn bold at size 14, aligned with the
                                // cards' 32dp start padding.
                                Text(
                                    modifier = Modifier
                                        .padding(
                                            start = 32.dp,
                                            top = 16.dp,
                                            bottom = 16.dp,
                                        ),
                                    text = carouselTitle,
                                    style = Typography
                                        .proximaNovaWithWeight(14, FontWeight.W700),
                                    color = colorResource(id = UtilitiesR.color.tundora),
                                )
                            } else {
                                // When there is no title, this spacer keeps a 16dp gap above the
                                // cards.
                                Spacer(modifier = Modifier.height(16.dp))
                            }
                        },
                        footer = {
                            if (!userIsFreemium) {
                                // The footer is left out entirely for freemium users. Everyone
                                // else gets a full-width button that sends OnViewProgressClick,
                                // with a label formatted with babyName.
                                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                                    Button(
                                        onClick = {
                                            onUiAction.invoke(UiAction.OnViewProgressClick)
                                        },
                                        modifier = Modifier
                                            .padding(horizontal = 24.dp)
                                            .fillMaxWidth()
                                            .padding(8.dp),
                                        shape = ShapeDefaults.ExtraSmall,
                                        colors = ButtonDefaults.buttonColors(
                                            containerColor = colorResource(id = UtilitiesR.color.lochmara)
                                        )
                                    ) {
                                        Text(
                                            text = stringResource(
                                                R.string.missing_skills_button,
                                                babyName
                                            ),
                                            color = Color.White,
                                            style = Typography
                                                .proximaNovaWithWeight(14, FontWeight.W700),
                                        )
                                    }

                                    // A null notAnswer counts as 0. Only a positive count shows
                                    // the italic missing-skills note; for example, skillsCount 3
                                    // formats missing_skills_title with 3. Otherwise a 16dp spacer
                                    // closes the footer.
                                    if ((plansData.dap.notAnswer?.skillsCount ?: 0) > 0) {
                                        Text(
                                            modifier = Modifier
                                                .padding(
                                                    start = 32.dp,
                                                    end = 32.dp,
                                                    bottom = 16.dp,
                                                ),
                                            text = stringResource(
                                                R.string.missing_skills_title,
                                                plansData.dap.notAnswer?.skillsCount ?: 0
                                            ),
                                            style = Typography
                                                .proximaNovaWithWeight(12, FontWeight.W400),
                                            color = colorResource(id = UtilitiesR.color.lust),
                                            fontStyle = FontStyle.Italic,
                                            textAlign = TextAlign.Center,
                                        )
                                    } else {
                                        Spacer(Modifier.height(16.dp))
                                    }
                                }
                            }
                        },
                        body = {
                            val contentList = if (selectedPlan.content.isNullOrEmpty()
                                    .not()
                            ) {
                                // The selected plan's content is used unless it is null or empty;
                                // after that the default plan's content is tried, then an empty
                                // list. When the result is empty, the body draws nothing at all,
                                // toy banner included, while the header and footer still show.
                                selectedPlan.content
                            } else {
                                plansData.dap.default?.content
                            } ?: listOf()

                            if (contentList.isNotEmpty()) {
                                // The row's height is IntrinsicSize.Max, so with fillMaxHeight on
                                // each card every card stretches to the tallest card's height.
                                // Cards are 230dp wide with 16dp between them. The padding comes
                                // after horizontalScroll, so it scrolls along with the cards.
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .horizontalScroll(
                                            state = planScrollState,
                                            enabled = true,
                                        )
                                        .padding(
                                            start = 32.dp,
                                            end = 32.dp,
                                            top = 0.dp,
                                            bottom = 16.dp,
                                        )
                                        .height(IntrinsicSize.Max),
                                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                                    verticalAlignment = Alignment.Top
                                ) {
                                    // There is one card per content item. A click sends
                                    // OnContentClick with the item and a source computed from the
                                    // current tag and the item's locked flag, so the same item can
                                    // report a different source under different tags.
                                    contentList.forEach { content ->
                                        ContentCard(
                                            modifier = Modifier
                                                .fillMaxHeight()
                                                .width(230.dp)
                                                .clickableOnce {
                                                    onUiAction(
                                                        UiAction.OnContentClick(
                                                            content,
                                                            selectedSkillTag.value.source(
                                                                content.locked
                                                            )
                                                        )
                                                    )
                                                },
                                            content = content
                                        )
                                    }

                                    // Whenever the row is shown, a toy banner of the same 230dp
                                    // width follows the last content card. Clicking it sends
                                    // OnSellToysCardClick.
                                    ToysBanner(
                                        Modifier
                                            .width(230.dp)
                                            .clickableOnce {
                                                onUiAction.invoke(UiAction.OnSellToysCardClick)
                                            }
                                    )
                                }
                            }
                        }
                    )
                }
            }
        }
    }
}
