package com.cyvafen.appkinedu.ui.main

import android.net.Uri

import com.cyvafen.navigation.model.main.QueryParams

/**
 * Returns null when the URI lacks the paramName key.
 */
fun Uri.getQueryParam(queryParam: QueryParams): String? =
    getQueryParameter(queryParam.paramName)
