package com.cyvafen.gdpr;

/**
 * Layout resource ID, passed to LayoutInflater.inflate to build the view tree.
 */
public final class R$layout {

	public static int fragment_ob_gdpr = 0x7f0d0214;
}
