package com.cyvafen.articledetail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * One section of the parenting article's lazy list: what an `item { }` block draws.
 */
internal typealias AppendLazyListItem = @Composable (LazyItemScope) -> Unit
