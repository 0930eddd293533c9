package com.cyvafen.gdpr;

/**
 * String resource IDs; resolve them with Context.getString to get the text.
 */
public final class R$string {

	public static int gdpr_cyvafen_privacy_policy = 0x7f130492;

	public static int gdpr_mail_body = 0x7f130493;

	public static int gdpr_mail_subject = 0x7f130494;

	public static int gdpr_mail_to = 0x7f130495;
}
