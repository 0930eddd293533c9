package com.cyvafen.babytracker.presentation.ui.feed.components

import androidx.compose.runtime.Composable

// Empty content slot
internal val FeedDetailSheetSkeletonPreviewNotes: @Composable () -> Unit =
    {}
