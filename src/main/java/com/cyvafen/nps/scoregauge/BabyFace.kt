/*
 * Eleven faces, BABY_ZERO through BABY_TEN, so each ordinal equals the number in its name.
 */
package com.cyvafen.nps.scoregauge

enum class BabyFace{
    BABY_ZERO,
    BABY_ONE,
    BABY_TWO,
    BABY_THREE,
    BABY_FOUR,
    BABY_FIVE,
    BABY_SIX,
    BABY_SEVEN,
    BABY_EIGHT,
    BABY_NINE,
    BABY_TEN
}
