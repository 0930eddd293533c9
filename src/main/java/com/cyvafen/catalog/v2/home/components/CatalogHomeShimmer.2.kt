/*
 * Decides when the home carousel placeholders should appear, and draws them as empty Card shapes
 * while catalog content loads. catalogCarouselShimmerEnabled reads loading flags from
 * CatalogLiveData together with the active SearchMode. CatalogCarouselsPlaceholder uses the same
 * mode to choose a layout. It always starts with the friends row, then adds banner tabs, carousel
 * shimmers or the real series pager. The placeholders keep no state of their own: everything shown
 * comes from the catalog value passed in on each recomposition.
 */
package com.cyvafen.catalog.v2.home.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.cyvafen.catalog.R

/**
 * Whether the carousel placeholders should be shown for the current catalog state.
 */
internal fun catalogCarouselShimmerEnabled(catalog: CatalogLiveDataComposer.CatalogLiveData): Boolean {
        // Kids selection mode takes priority over every other check: while kidsSelectMode is true
        // and the tag-based kids data has not arrived, placeholders show whatever the tab or
        // isLoading says.
        if (catalog.kidsSelectMode && !catalog.areKidsForTagsLoaded) return true

        // The when is used as an expression and has no else branch, so it must cover every
        // SearchMode value; adding a new mode will not compile until it gets a branch here.
        return when (catalog.catalogTabSearch) {
            // On HOME and KIDS the shimmer shows only while loading and before either lesson set
            // has arrived. Example: isLoading=true, master-class lessons loaded, tag lessons not
            // loaded gives false, so real content replaces the placeholder even though loading
            // continues.
            SearchMode.HOME,
            SearchMode.KIDS -> catalog.isLoading && !catalog.areMasterClassLessonsLoaded && !catalog.areTagLessonsLoaded
            // Search ignores the lesson flags and follows isLoading alone.
            SearchMode.SEARCH -> catalog.isLoading
        }
    }

/**
 * The avatar placeholder is a fixed 48dp circle, and the name bar takes all remaining width
 * through weight(1f) after the 8dp gap, so the row fits any screen width.
 */
@Composable
internal fun CatalogFriendsShimmer() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Avatar placeholder
        Card(
            modifier = Modifier.size(48.dp),
            shape = CircleShape,
        ) {}
        // Name placeholder
        Card(
            modifier = Modifier
                .weight(1f)
                .height(16.dp),
        ) {}
    }
}

/**
 * The caller's modifier gets 16dp horizontal padding appended, so callers pass sizing only. The
 * 160dp-wide header bar sits above a full-width 160dp-tall item block.
 */
@Composable
internal fun CatalogCarouselShimmer(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Header placeholder
        Card(
            modifier = Modifier
                .width(160.dp)
                .height(20.dp),
        ) {}
        // Item placeholder
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .height(160.dp),
        ) {}
    }
}

/**
 * The layout is chosen by catalog.catalogTabSearch, not by the loading flags; only the KIDS branch
 * also reads isLoading. Whether this placeholder is shown at all is decided by the caller.
 */
@Composable
internal fun CatalogCarouselsPlaceholder(catalog: CatalogLiveDataComposer.CatalogLiveData) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        CatalogFriendsShimmer()
        when (catalog.catalogTabSearch) {
            // HOME shows the two banner tabs and one carousel shimmer, then the real
            // HomeSeriesCatalogPager, which receives the same catalog value.
            SearchMode.HOME -> {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.Center
                ) {
                    // These tab arguments are identical in the HOME and KIDS branches, so any
                    // change to tab styling or sizes must be made in both places to keep the two
                    // layouts matching.
                    CatalogBannerTabs(
                        selected = SearchMode.HOME,
                        label = stringResource(R.string.catalog_my_explore),
                        selectedBg = colorResource(R.color.colorSkin),
                        selectedText = colorResource(R.color.colorCarolineBlue),
                        unselectedBorder = colorResource(R.color.colorPrimary),
                        unselectedText = colorResource(R.color.colorNoonBlue),
                        widthDp = 144,
                        heightDp = 32,
                        fontSizeSp = 14,
                        shapeRadiusDp = 688,
                    )
                    // Together with Arrangement.Center, the 16dp spacer keeps the two tabs centred
                    // as a pair, 144dp and 141dp wide.
                    Spacer(modifier = Modifier.width(16.dp))
                    CatalogBannerTabs(
                        selected = SearchMode.KIDS,
                        label = stringResource(R.string.catalog_my_kids),
                        selectedBg = colorResource(R.color.colorPrimary),
                        selectedText = colorResource(R.color.colorWhite),
                        unselectedBorder = colorResource(R.color.colorPrimary),
                        unselectedText = colorResource(R.color.colorNoonBlue),
                        widthDp = 141,
                        heightDp = 32,
                        fontSizeSp = 14,
                        shapeRadiusDp = 688,
                    )
                }
                CatalogCarouselShimmer(modifier = Modifier.fillMaxWidth())
                HomeSeriesCatalogPager(
                    modifier = Modifier.fillMaxWidth(),
                    catalog = catalog,
                )
            }
            // KIDS repeats the HOME tabs and its first shimmer, but shows no pager; it adds a
            // second shimmer only while catalog.isLoading is true.
            SearchMode.KIDS -> {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.Center
                ) {
                    CatalogBannerTabs(
                        selected = SearchMode.HOME,
                        label = stringResource(R.string.catalog_my_explore),
                        selectedBg = colorResource(R.color.colorSkin),
                        selectedText = colorResource(R.color.colorCarolineBlue),
                        unselectedBorder = colorResource(R.color.colorPrimary),
                        unselectedText = colorResource(R.color.colorNoonBlue),
                        widthDp = 144,
                        heightDp = 32,
                        fontSizeSp = 14,
                        shapeRadiusDp = 688,
                    )
                    Spacer(modifier = Modifier.width(16.dp))
                    CatalogBannerTabs(
                        selected = SearchMode.KIDS,
                        label = stringResource(R.string.catalog_my_kids),
                        selectedBg = colorResource(R.color.colorPrimary),
                        selectedText = colorResource(R.color.colorWhite),
                        unselectedBorder = colorResource(R.color.colorPrimary),
                        unselectedText = colorResource(R.color.colorNoonBlue),
                        widthDp = 141,
                        heightDp = 32,
                        fontSizeSp = 14,
                        shapeRadiusDp = 688,
                    )
                }
                CatalogCarouselShimmer(modifier = Modifier.fillMaxWidth())
                // Example: isLoading=true stacks two carousel shimmers under the tabs;
                // isLoading=false leaves one.
                if (catalog.isLoading) {
                    CatalogCarouselShimmer(modifier = Modifier.fillMaxWidth())
                }
            }
            // Search skips the tabs entirely, showing a single carousel shimmer under the friends
            // row.
            SearchMode.SEARCH -> {
                CatalogCarouselShimmer(modifier = Modifier.fillMaxWidth())
            }
        }
    }
}
