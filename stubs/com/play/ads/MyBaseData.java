// Stand-in for the ad SDK's ad ids, which the app's subclass assigns.
package com.play.ads;

public abstract class MyBaseData {
	public static String AD_UNIT_ID_BANNER, AD_UNIT_ID_SPOT, FB_BANNER, FB_SPOT, CB_ID, CB_SIGNATURE;
	public static String BD_APPID, BD_BANNER, BD_SPOT, GDT_APPID, GDT_AID, GDT_AID_SPOT, JX_BANNER, JX_SPOT;
	public static String APPX_APIKEY, APPX_BANNER, APPX_SPOT, MI_APPID, MI_SPOT, MI_VIDEO;

	public abstract void initLocal();
}
