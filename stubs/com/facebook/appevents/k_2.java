// Stand-in for the Facebook SDK's AppEventsLogger.FlushBehavior (minified as k_2).
package com.facebook.appevents;

public enum k_2 { AUTO, EXPLICIT_ONLY }
