/*
 * Fills in the ad identifiers that MyBaseData declares by overriding initLocal, which assigns one
 * string to each inherited field, grouped per ad network as app or key values plus banner, spot or
 * video unit IDs.
 */
package com.zl.properties;

import com.play.ads.MyBaseData;

public class MyData extends MyBaseData {

	@Override
	public void initLocal() {
		AD_UNIT_ID_BANNER = "YOUR_ADMOB_BANNER_UNIT_ID";
		AD_UNIT_ID_SPOT = "YOUR_ADMOB_INTERSTITIAL_UNIT_ID";

		FB_BANNER = "YOUR_FB_BANNER_PLACEMENT_ID";
		FB_SPOT = "YOUR_FB_INTERSTITIAL_PLACEMENT_ID";

		// This network gets only an ID and signature pair, with no banner or spot unit set here.
		CB_ID = "YOUR_CHARTBOOST_APP_ID";
		CB_SIGNATURE = "YOUR_CHARTBOOST_APP_SIGNATURE";

		BD_APPID = "YOUR_BAIDU_APP_ID";
		BD_BANNER = "YOUR_BAIDU_BANNER_ID";
		BD_SPOT = "YOUR_BAIDU_SPOT_ID";

		GDT_APPID = "YOUR_GDT_APP_ID";
		GDT_AID = "YOUR_GDT_BANNER_ID";// banner
		GDT_AID_SPOT = "YOUR_GDT_SPOT_ID";
		
		JX_BANNER = "YOUR_JX_BANNER_ID";
		JX_SPOT = "YOUR_JX_SPOT_ID";
		
		APPX_APIKEY = "YOUR_APPX_API_KEY";
		APPX_BANNER = "YOUR_APPX_BANNER_ID";
		APPX_SPOT = "YOUR_APPX_SPOT_ID";
		
		MI_APPID = "YOUR_MI_APP_ID";
		MI_SPOT = "YOUR_MI_SPOT_ID";
		MI_VIDEO = "YOUR_MI_VIDEO_ID";
	}

}
