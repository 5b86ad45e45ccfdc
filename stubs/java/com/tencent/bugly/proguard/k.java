// Stand-in for Bugly's obfuscated class k: records the info handed to a().
package com.tencent.bugly.proguard;

public class k {
    public a_2 info;

    public static class a_2 {
    }

    public void a(a_2 info) {
        this.info = info;
    }
}
