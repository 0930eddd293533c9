/*
 * Holds four top-level composable lambdas with a ColumnScope receiver, each with an empty body, so
 * calling any of them inside a Column adds no UI.
 */
package com.cyvafen.catalog.v2.masterclasses.detail

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/**
 * SuppressLint turns off the composable naming lint check for each property below.
 */
@SuppressLint("ComposableNaming")
internal val loadingShimmerLambda1: @Composable ColumnScope.() -> Unit = {}

@SuppressLint("ComposableNaming")
internal val loadingShimmerLambda2: @Composable ColumnScope.() -> Unit = {}

@SuppressLint("ComposableNaming")
internal val loadingShimmerLambda3: @Composable ColumnScope.() -> Unit = {}

@SuppressLint("ComposableNaming")
internal val loadingShimmerLambda4: @Composable ColumnScope.() -> Unit = {}
