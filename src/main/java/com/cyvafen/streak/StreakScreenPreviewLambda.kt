package com.cyvafen.streak

/**
 * No-op back press handler for the streak screen preview.
 */
internal object StreakScreenPreviewLambda : Function0<Unit> {
    /**
     * Empty body: pressing back in a preview has no effect.
     */
    override fun invoke() {}
}
