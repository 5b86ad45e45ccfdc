package com.umeng.commonsdk.debug;

// Stand-in for Umeng's log helper: the URL is logged as it is.
public class UMLogUtils {
    public static String makeUrl(String url) {
        return url;
    }
}
