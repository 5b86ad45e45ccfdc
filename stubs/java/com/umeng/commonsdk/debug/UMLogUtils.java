// Stand-in for Umeng's log helper: the URL is logged as it is.
package com.umeng.commonsdk.debug;

public class UMLogUtils {
    public static String makeUrl(String url) {
        return url;
    }
}
