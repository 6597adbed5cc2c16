package org.cocos2d.config;

import android.util.Log;

/** Stand-in for cocos2d-android's macros: CCLOG writes to the Android log. */
public class ccMacros {
	public static void CCLOG(String tag, String msg) { Log.d(tag, msg); }
}
