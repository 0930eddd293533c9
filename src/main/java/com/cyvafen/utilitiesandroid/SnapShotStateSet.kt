package com.cyvafen.utilitiesandroid

/**
 * Each call returns a separate, empty set.
 */
fun <T> mutableStateSetOf(): SnapshotStateSet<T> = SnapshotStateSet()
