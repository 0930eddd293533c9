/*
 * No-op singleton action that does nothing when invoked.
 */
package com.cyvafen.babytracker.presentation.ui.sleep.infographic

private object PreviewAction  : () -> Unit{
    override fun invoke() {}
}
