/*
 * Wraps the onGoBack lambda as a function object that forwards each invoke call.
 */
package com.cyvafen.babytracker.presentation.ui.sleep.infographic

private class OnGoBackAction(private val onGoBack: () -> Unit): () -> Unit{
    override fun invoke() {
        onGoBack()
    }

}
