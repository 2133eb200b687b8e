// Stand-in for Umeng analytics: sends nothing.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
	public static void onResume(Context pContext) { }
	public static void onPause(Context pContext) { }
}
