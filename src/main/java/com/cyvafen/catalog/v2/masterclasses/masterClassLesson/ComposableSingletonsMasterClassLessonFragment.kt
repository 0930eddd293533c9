package com.cyvafen.catalog.v2.masterclasses.masterClassLesson

import androidx.compose.runtime.Composable

/**
 * This class is a Singleton used to provide a stable implementation
 * to avoid unnecessary view recomposition behaviour.
 */
internal object ComposableSingletonsMasterClassLessonFragment {
  /**
   * Kept in this object so every caller passes the same lambda instance across recompositions.
   */
  internal val lambda1: @Composable () -> Unit = {
    MasterClassLessonScreen()
  }
}
