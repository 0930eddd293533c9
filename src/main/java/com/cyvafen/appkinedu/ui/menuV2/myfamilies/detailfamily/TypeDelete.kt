/*
 * Which of three delete or leave outcomes deleteOrLeaveFamilySuccess reports.
 */
package com.cyvafen.appkinedu.ui.menuV2.myfamilies.detailfamily

enum class TypeDelete {
    OPTION_1,
    OPTION_2,
    OPTION_3
}
