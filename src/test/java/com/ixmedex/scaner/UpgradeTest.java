/*
 * Drives the app's upgrade flow through com.tencent.bugly.beta.Beta. Before each test, a version
 * is placed in Beta.offered, with its APK served by a local server. checkUpgrade then leads to
 * UpgradeActivity being started from the application. Clicking start downloads the file on a
 * worker thread until the button reads 安装, and an ACTION_VIEW install intent is started for the
 * file. The after hook clears the offered version so it cannot leak into the next test.
 */
package com.ixmedex.scaner;

import static com.ixmedex.scaner.TestSupport.serve;
import static com.ixmedex.scaner.TestSupport.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.ixmedex.scaner.activity.UpgradeActivity;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UpgradeTest {
    /**
     * Its length sets fileSize, and the downloaded file must match it byte for byte.
     */
    final byte[] apk = new byte[100_000];

    @Before
    public void offerVersion() throws Exception {
        UpgradeInfo info = new UpgradeInfo();
        info.title = "新版本";
        info.versionName = "2.0";
        info.newFeature = "修复问题";
        info.fileSize = apk.length;
        // With upgradeType 1, the cancel button is expected to be visible; the forced-upgrade test
        // passes 2 instead.
        info.upgradeType = 1;
        // Each test gets its own server on a fresh port, so the download URL differs between
        // tests.
        info.apkUrl = serve(new ArrayList<>(), apk) + "app.apk";
        Beta.offered = info;
    }

    @After
    public void withdrawVersion() {
        Beta.offered = null;
    }

    @Test
    public void offeredVersionIsShownDownloadedAndInstalled() throws Exception {
        Beta.checkUpgrade(true, false);
        // The upgrade screen is started from the application context, so its intent is read from
        // the application's shadow.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        UpgradeActivity activity = Robolectric.buildActivity(UpgradeActivity.class, intent).setup().get();
        assertEquals("标题：新版本", activity.binding.titleText.getText().toString());
        assertEquals("版本：2.0", activity.binding.versionText.getText().toString());
        // 100,000 bytes / 1024 = 97.656..., which is shown with two decimals as 97.66KB.
        assertEquals("包大小：97.66KB", activity.binding.sizeText.getText().toString());
        assertEquals("修复问题", activity.binding.contentText.getText().toString());
        assertEquals(View.VISIBLE, activity.binding.cancelButton.getVisibility());

        activity.binding.startButton.performClick();
        // The download runs on a worker thread; waitUntil keeps idling the main looper until the
        // button label changes.
        waitUntil(() -> "安装".contentEquals(activity.binding.startButton.getText()));
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The install intent points at the downloaded file, whose bytes must equal those served.
        assertArrayEquals(apk, Files.readAllBytes(new File(install.getData().getPath()).toPath()));
    }

    @Test
    public void forcedUpgradeHidesCancel() {
        // Built directly with upgradeType 2 and no check, so only the extra decides whether cancel
        // is shown.
        UpgradeActivity activity = Robolectric.buildActivity(UpgradeActivity.class,
                new Intent().putExtra("upgradeType", 2)).setup().get();
        assertEquals(View.GONE, activity.binding.cancelButton.getVisibility());
    }

    @Test
    public void noVersionToasts() {
        // With nothing offered, a manual check must show the checking toast first and the
        // no-version toast last.
        Beta.offered = null;
        ShadowToast.reset();
        Beta.checkUpgrade(true, false);
        assertTrue(ShadowToast.showedToast("正在检查更新.."));
        assertEquals("您已是最新版本", ShadowToast.getTextOfLatestToast());
    }
}
