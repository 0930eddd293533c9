/*
 * Names the screen parts whose loading flags UiState keeps separately.
 */
package com.cyvafen.affiliate.state

enum class LoadingSection {
    IS_INITIAL_LOAD,
    IS_GENERATING_LINK
}
