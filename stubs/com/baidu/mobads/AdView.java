// Stand-in for Baidu's ad view: shows no ad.
package com.baidu.mobads;

import android.content.Context;

public class AdView extends android.view.View {
	public AdView(Context pContext, String pAdPlaceId) { super(pContext); }

	public static void setAppSid(Context pContext, String pAppSid) { }
	public static void setAppSec(Context pContext, String pAppSec) { }
}
