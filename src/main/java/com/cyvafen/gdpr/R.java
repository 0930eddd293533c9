package com.cyvafen.gdpr;

public final class R {
  /**
   * View IDs for the GDPR screen. The fields are not final, so they cannot serve as switch case
   * labels. Resource IDs can also change between builds, so persist view names rather than these
   * numbers.
   */
  public static final class id {
  	public static int actionContainer = 0x7f0a0042;

  	public static int button = 0x7f0a0123;

  	public static int collectContainer = 0x7f0a01ca;

  	public static int collectContent = 0x7f0a01cb;

  	public static int informationContainer = 0x7f0a0390;

  	public static int informationContent = 0x7f0a0391;

  	public static int ivArrowCollect = 0x7f0a03a8;

  	public static int ivArrowInformation = 0x7f0a03a9;

  	public static int ivArrowReachUs = 0x7f0a03aa;

  	public static int ivArrowShare = 0x7f0a03ab;

  	public static int ivBabyCellphone = 0x7f0a03ae;

  	public static int reachUsContainer = 0x7f0a0507;

  	public static int reachUsContent = 0x7f0a0508;

  	public static int shareContainer = 0x7f0a0589;

  	public static int shareContent = 0x7f0a058a;

  	/**
  	 * Collect appendices
  	 */
  	public static int tvCollectAppendix1 = 0x7f0a065a;

  	public static int tvCollectAppendix2 = 0x7f0a065b;

  	public static int tvCollectAppendix3 = 0x7f0a065c;

  	public static int tvCollectAppendix4 = 0x7f0a065d;

  	public static int tvCollectAppendix5 = 0x7f0a065e;

  	public static int tvCollectTitle = 0x7f0a065f;

  	public static int tvInfoAppendix1 = 0x7f0a0678;

  	public static int tvInfoAppendix2 = 0x7f0a0679;

  	public static int tvInformationTitle = 0x7f0a067a;

  	public static int tvPPDesc = 0x7f0a0698;

  	public static int tvPPTakeTime = 0x7f0a0699;

  	public static int tvPPTitle = 0x7f0a069a;

  	public static int tvReachUsAppendix1 = 0x7f0a06ad;

  	public static int tvReachUsAppendix2 = 0x7f0a06ae;

  	public static int tvReachUsAppendix3 = 0x7f0a06af;

  	public static int tvReachUsAppendixEmail = 0x7f0a06b0;

  	public static int tvReachUsTitle = 0x7f0a06b1;

  	/**
  	 * Share appendices
  	 */
  	public static int tvShareAppendix1 = 0x7f0a06c1;

  	public static int tvShareAppendix2 = 0x7f0a06c2;

  	public static int tvShareAppendix3 = 0x7f0a06c3;

  	public static int tvShareAppendix5 = 0x7f0a06c4;

  	public static int tvShareAppendix6 = 0x7f0a06c5;

  	public static int tvShareAppendix7 = 0x7f0a06c6;

  	public static int tvShareTitle = 0x7f0a06c7;
  }

  /**
   * Layout resource ID, passed to LayoutInflater.inflate to build the view tree.
   */
  public static final class layout {
  	public static int fragment_ob_gdpr = 0x7f0d0214;
  }

  /**
   * String resource IDs; resolve them with Context.getString to get the text.
   */
  public static final class string {
  	public static int gdpr_cyvafen_privacy_policy = 0x7f130492;

  	public static int gdpr_mail_body = 0x7f130493;

  	public static int gdpr_mail_subject = 0x7f130494;

  	public static int gdpr_mail_to = 0x7f130495;
  }
}
