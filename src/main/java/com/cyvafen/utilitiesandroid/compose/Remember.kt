package com.cyvafen.utilitiesandroid.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

@Composable
fun <T : Any>rememberWithInitialValue(initialValue:T): MutableState<T> {
   // A new state is created whenever the initial value changes
   return key(initialValue) { remember { mutableStateOf(initialValue) } }
}
