// Stand-in for the Facebook SDK's FeatureManager.Feature enum (minified as t_2), with the names the app uses.
package com.facebook.internal;

public enum t_2 { FensaTix, ThreadCheck, CrashReport, ErrorReport, AnrReport, ModelRequest }
