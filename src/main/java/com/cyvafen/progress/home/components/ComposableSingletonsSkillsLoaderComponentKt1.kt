/*
 * Provides one shared, empty ColumnScope content lambda that callers can pass as a content slot
 * that draws nothing.
 */
package com.cyvafen.progress.home.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:property-naming", "FunctionName", "ClassName")
internal object ComposableSingletonsSkillsLoaderComponentKt {
    // Placeholder card content, intentionally empty
    @Suppress("PrivatePropertyName", "ObjectPropertyNaming")
    internal val `lambda-1`: @Composable ColumnScope.() -> Unit = {
    }
}
