/*
 * Clears the DatabaseManager and OcrConfig singletons and the okHttpClient field before
 * MApplication.onCreate runs, so each test's new application rebuilds them.
 */
package com.ixmedex.scaner;

import app.ocr.http.OcrConfig;
import app.support.DatabaseManager;

/**
 * Robolectric's application for tests: each test's app starts without the singletons of the last.
 */
public class TestMApplication extends MApplication {
    @Override
    public void onCreate() {
        DatabaseManager.instance = null;
        OcrConfig.instance = null;
        okHttpClient = null;
        super.onCreate();
    }
}
