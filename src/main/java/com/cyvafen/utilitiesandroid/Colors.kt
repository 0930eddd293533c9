/*
 * Named ARGB colour ints, parsed once when the object is first used, plus a helper that formats a
 * colour as a six-digit hex string. Color.parseColor throws IllegalArgumentException for a string
 * it cannot parse, so a bad entry fails on first access to Colors.
 */
package com.cyvafen.utilitiesandroid

import android.graphics.Color
import android.graphics.Color.parseColor

object Colors {

	val aero = parseColor("#80C2EC")
	val airForceBlue = parseColor("#0E3687")
	val apple = parseColor("#3EB646")
	val blueCola = parseColor("#0086D8")
	val blueRibbon = parseColor("#0066FF")
	val carrotOrange = parseColor("#E57339")
	val casaBlanca = parseColor("#F9BA48")
	val charlestonGreen = parseColor("#2C2C2E")
	val docksideBlue = parseColor("#A0B3BE")
	val gallery = parseColor("#F0F0F0")
	val gullGray = parseColor("#A0B3BE")
	val iron = parseColor("#E6E7E8")
	val purple = parseColor("#913FA3")
	val solids = parseColor("#286209")
	/**
	 * Eight hex digits include alpha, so this is fully transparent black, while the six-digit
	 * strings are opaque.
	 */
	val transparent = parseColor("#00000000")
	val tundora = parseColor("#404040")
	val white = parseColor("#FFFFFF")
	private val athensGray = parseColor("#F8F9FB")
	private val clearSkies = parseColor("#EAF7FC")
	private val deYork = parseColor("#8AD28F")
	private val morningShine = parseColor("#FAEAF0")
	private val seaShell = parseColor("#FEF5ED")
	private val softPetals = parseColor("#ECF8EC")
	private val silver = parseColor("#C4C4C4")
	private val silverFoil = parseColor("#AEAEB2")

	val backHalo = Color.parseColor("#1D1B20")
	val ishtar= Color.parseColor("#49454F")
	val lust = Color.parseColor("#E02020")


	val kumquat = Color.parseColor("#FD9540")
	val limeGreen = Color.parseColor("#75B753")
	val mirabelleYellow = Color.parseColor("#F6BE65")
	val snugYellow = Color.parseColor("#FADC83")
	val driedGoldenRod = Color.parseColor("#DFA527")
	val ceriseRed = Color.parseColor("#D1296D")
	val mistyMemories = Color.parseColor("#ECC2D3")
	val roseBoom = Color.parseColor("#E18EB0")
	val lightHindsight = Color.parseColor("#CED7EA")
	val purpleGentian = Color.parseColor("#7F9ACF")
	val bijouBlue = Color.parseColor("#4B5D82")
	val blueTag = Color.parseColor("#CFD7E7")



	/**
	 * The mask drops the alpha byte, so 0x80FF0000 becomes "#FF0000". %06X pads with zeros, so
	 * 0xFF0000FF becomes "#0000FF".
	 */
	fun toHex(color: Int): String {
		return String.format("#%06X", 0xFFFFFF and color)
	}
}
