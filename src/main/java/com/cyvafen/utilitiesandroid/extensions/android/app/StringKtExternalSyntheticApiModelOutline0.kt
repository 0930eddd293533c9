package com.cyvafen.utilitiesandroid.extensions.android.app
