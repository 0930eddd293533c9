/*
 * Renders an activity's detail section as a row of tabs above a content area. The tab set comes
 * from which of the material, worksheet, resource and toy lists have entries, and Description is
 * always present. The selected tab is kept in local Compose state and drives three things: the
 * indicator position, the label styling and which content composable is shown below. Clicks on
 * Description and Materials go to the caller through onUiAction, while Resources and Toys clicks
 * are logged straight to the event logger by the two private helpers.
 */
package com.cyvafen.activitydetail.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Tab
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.activitydetail.activitydetailplayer.state.UiAction
import com.cyvafen.activitydetail.previewState
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.model.activity.player.ActivityPlayerResource
import com.cyvafen.model.activity.player.ActivityToy
import com.cyvafen.model.activity.v4.ActivityDetail
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.LocalEventLogger
import com.cyvafen.utilitiesandroid.compose.StyledText
import com.cyvafen.utilitiesandroid.compose.Typography

import java.util.Locale

@Composable
fun TabsComponent(
    modifier: Modifier = Modifier,
    description: String,
    materials: List<ActivityDetail.Activity.Materials> = listOf(),
    materialsWorksheets: List<ActivityDetail.Activity.Materials> = listOf(),
    resources: List<ActivityPlayerResource> = arrayListOf(),
    toys: List<ActivityToy> = listOf(),
    onUiAction: (UiAction) -> Unit
) {
    // Read once here so the click lambdas can hand it to the logging helpers, which send nothing
    // when it is null.
    val logger = LocalEventLogger.current
    // Keyed on all four lists, so the tab set is rebuilt only when one of them changes.
    val tabs by remember(materials, materialsWorksheets, resources, toys) {
        derivedStateOf {
            // A linked set keeps insertion order and drops the second Materials entry when both
            // material lists have items. For example, materials and worksheets non-empty,
            // resources empty and toys non-empty give Description, Materials, Toys at indices 0, 1
            // and 2.
            val tabs = linkedSetOf<Tab>()
            tabs.addAll(
                listOfNotNull(
                    Tab.Description,
                    if (materials.isNotEmpty()) Tab.Materials else null,
                    if (materialsWorksheets.isNotEmpty()) Tab.Materials else null,
                    if (resources.isNotEmpty()) Tab.Resources else null,
                    if (toys.isNotEmpty()) Tab.Toys else null,
                )
            )
            return@derivedStateOf tabs
        }
    }

    // Keyed on tabs, so any change to the tab set resets the selection to Description. Description
    // is always in the set, so indexOf below never gets a tab that has disappeared.
    var selectedIndex by remember(tabs) { mutableStateOf<Tab>(Tab.Description) }

    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // construction TabLayout in Compose
        TabRow(
            selectedTabIndex = tabs.indexOf(selectedIndex),
            modifier = modifier,
            containerColor = Color.White,
            indicator = {tabPositions: List<TabPosition> ->
                Box(
                    modifier = Modifier
                        .tabIndicatorOffset(tabPositions[tabs.indexOf(selectedIndex)])
                        .height(2.dp)
                        .padding(horizontal = 40.dp)
                        .background(colorResource(id = R.color.outer_space))
                )
            },
            divider = {},
            tabs = {
                tabs.forEach { tab ->
                    val selected = selectedIndex == tab
                    // The selected label is bold in outer_space, and every other label is normal
                    // weight in gull_gray.
                    val fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal
                    val fontColor = if (selected) R.color.outer_space else R.color.gull_gray

                    // Clicking changes the selection and reports the click once; the content area
                    // below recomposes to match.
                    Tab(
                        selected = selected,
                        onClick = {
                            selectedIndex = tab
                            when (tab) {
                                // Description and Materials clicks are reported to the caller,
                                // while Resources and Toys clicks only log analytics here; in
                                // every case the selection is updated first.
                                Tab.Description -> onUiAction(UiAction.OnDescriptionTabClick)
                                Tab.Materials -> onUiAction(UiAction.OnMaterialsTabClick)
                                Tab.Resources -> logAPResourcesEvent(logger)
                                Tab.Toys -> logToysTabEvent(logger)
                                else -> {}
                            }
                        },
                        modifier = Modifier.fillMaxWidth(),
                        text = {
                            Text(
                                text = stringResource(id = tab.label).uppercase(Locale.ROOT),
                                modifier = Modifier.fillMaxWidth(),
                                color = colorResource(fontColor),
                                textAlign = TextAlign.Center,
                                style = Typography.proximaNovaWithWeight(13, fontWeight)
                            )
                        }
                    )
                }
            }
        )

        // displays the corresponding tab content when it is selected
        if(selectedIndex == Tab.Description){
            // The description is padded 16dp on all sides.
            StyledText(
                text = description,
                modifier = Modifier.padding(16.dp)
            )
        } else if(selectedIndex == Tab.Resources) {
            // Each resource gets its own ResourceComponent placed directly in the Column, with no
            // scrolling container of its own.
            resources.forEach {
                ResourceComponent(resource = it, onUiAction = onUiAction)
            }
        } else if (selectedIndex == Tab.Toys) {
            // Toys and Materials content share the same 16dp horizontal padding and full width.
            ToysTabComponent(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                toys = toys,
                onUiAction = onUiAction
            )
        } else if(selectedIndex == Tab.Materials) {
            // Both lists are passed even when only one of them made the Materials tab appear, so
            // the component may receive an empty list.
            MaterialsTabComponent(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                materials = materials,
                materialsWorksheets = materialsWorksheets,
                onUiAction = onUiAction
            )
        }
    }
}

/**
 * Sends the TOYS event to Mixpanel and Firebase, with SOURCE set to the activity-player source
 * value.
 */
private fun logToysTabEvent(logger: IEventLogger?) {
    logger?.logEvent(
        AnalyticEvent.TOYS,
        setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
        mapOf(EventParam.SOURCE to Source.ACTIVITY_PLAYER.value)
    )
}

/**
 * Goes to the same two providers as the toys event but carries no parameters.
 */
private fun logAPResourcesEvent(logger: IEventLogger?) {
    logger?.logEvent(
        AnalyticEvent.AP_RESOURCES,
        setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE)
    )
}

@Preview(
    showBackground = true
)
@Composable
private fun TabsComponentPreview(
) {
    // The preview passes the same materials list twice, so only one Materials tab appears. A null
    // resources list becomes empty, which leaves out the Resources tab, and the trailing lambda
    // ignores every UiAction.
    TabsComponent (
        modifier = Modifier.fillMaxWidth(),
        description = previewState.activityDetail!!.description,
        materials = previewState.activityDetail!!.materials,
        materialsWorksheets = previewState.activityDetail!!.materials,
        resources = previewState.activityDetail!!.resources ?: arrayListOf(),
        toys = previewState.activityDetail!!.toys
    ) {}
}
