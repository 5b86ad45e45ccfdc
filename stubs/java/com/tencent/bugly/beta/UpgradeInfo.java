// Stand-in for Bugly's UpgradeInfo: the details of an offered version.
package com.tencent.bugly.beta;

public class UpgradeInfo {
    public String title, versionName, newFeature, apkUrl;
    public long fileSize, publishTime;
    public int upgradeType;
}
