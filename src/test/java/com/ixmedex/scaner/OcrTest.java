/*
 * Drives the pick-image, recognise and show flow on MainActivity, with an access token set
 * directly, and tests OcrUploadTask against local servers started by TestSupport.serve. The flow
 * tests wait on background work with waitUntil and then check the intent for ContentActivity or
 * the toast text. The upload test checks the form encoding, the callback outcome and the deletion
 * of the temporary file.
 */
package com.ixmedex.scaner;

import static com.ixmedex.scaner.TestSupport.serve;
import static com.ixmedex.scaner.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import app.ocr.http.OcrConfig;
import app.ocr.http.OcrUploadTask;
import app.ocr.http.ResultCallback;
import app.ocr.http.model.AccessToken;
import app.ocr.http.model.MultipartParams;
import app.ocr.http.model.OcrResult;
import app.ocr.http.net.HttpOptions;
import app.setup.StoragePaths;

import com.baidu.ocr.sdk.exception.OCRError;
import com.ixmedex.scaner.activity.ContentActivity;
import com.ixmedex.scaner.activity.MainActivity;
import com.ixmedex.scaner.bean.ResultBean;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OcrTest {
    /**
     * Set anew before each test, so no test sees another's activity.
     */
    MainActivity activity;

    @Before
    public void startBehindTheLicence() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Sets the token on the OcrConfig instance so recognition can run without a login step;
        // noTokenToastsBeforeUploading clears it again.
        OcrConfig.getInstance(activity).accessToken = new AccessToken("test-token");
    }

    /**
     * Clicks pick, checks that a GET_CONTENT picker was requested, then returns a file URI as if
     * the user chose it; paths are relative to the test's working directory.
     */
    void pick(String image) {
        activity.binding.pickButton.performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(image))));
    }

    @Test
    public void chosenImageIsRecognisedAndShown() throws Exception {
        pick("src/test/images/text.png");
        assertEquals(View.VISIBLE, activity.binding.loadingLayout.progressView.getVisibility());
        // The path the activity keeps lies under StoragePaths.workDir, not at the picked source
        // path.
        assertTrue(activity.imagePath.startsWith(StoragePaths.workDir));
        // peek leaves the intent queued, so the getNextStartedActivity below still returns it.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent shown = shadowOf(activity).getNextStartedActivity();
        ResultBean content = shown.getParcelableExtra("content");
        assertEquals("HELLO 123", content.getWords_result().get(0).getWords());
        assertEquals(activity.imagePath, shown.getStringExtra("path"));
        // INVISIBLE once the result is ready means the loading indicator was hidden again.
        assertEquals(View.INVISIBLE, activity.binding.loadingLayout.progressView.getVisibility());
        ContentActivity contentActivity = Robolectric.buildActivity(ContentActivity.class, shown).setup().get();
        // ContentActivity shows each recognised line followed by a newline, so two lines give this
        // text.
        assertEquals("HELLO 123\nOCR TEST\n",
                ((TextView) contentActivity.findViewById(R.id.contentText)).getText().toString());
    }

    @Test
    public void imageWithoutWordsToastsFailure() throws Exception {
        pick("src/test/images/blank.png");
        // A blank image yields no words, which must produce the fixed failure toast.
        waitUntil(() -> "识别失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void errorReplyToastsItsMessage() throws Exception {
        // A non-image file gets an error reply, and its message is toasted as it was received.
        pick("pom.xml");
        waitUntil(() -> "image format error".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void noTokenToastsBeforeUploading() throws Exception {
        OcrConfig.getInstance(activity).accessToken = null;
        pick("src/test/images/text.png");
        // With no token, the toast appears and no upload is attempted.
        waitUntil(() -> "Access token is empty".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void uploadSendsEncodedFormAndDeletesTempFile() throws Exception {
        List<String> bodies = new ArrayList<>();
        // serve records each request body in bodies and answers with the given bytes; ok returns
        // one word, and refused returns an error code and message.
        String ok = serve(bodies, "{\"words_result\":[{\"words\":\"a\"}]}".getBytes(StandardCharsets.UTF_8));
        String refused = serve(bodies, "{\"error_code\":110,\"error_msg\":\"token refused\"}".getBytes(StandardCharsets.UTF_8));
        List<Object> outcomes = new ArrayList<>();
        for (String url : new String[]{ok + "?", refused + "?"}) {
            File temp = File.createTempFile("ocr", ".b64");
            // The content uses characters that must be percent-encoded in a form body.
            Files.write(temp.toPath(), "ab+/=".getBytes(StandardCharsets.UTF_8));
            MultipartParams params = new MultipartParams();
            // A space in a name, and & and = in a name and a value, check that both keys and
            // values are encoded.
            params.stringParams.put("language type", "CHN_ENG");
            params.stringParams.put("k&", "v=");
            params.fileParams.put("image", temp);
            // Calling onResult(null) on the task runs its upload step directly, with no token
            // request first.
            new OcrUploadTask(OcrConfig.getInstance(activity), url, params, new HttpOptions(), temp, new ResultCallback() {
                @Override
                public void onResult(Object result) {
                    outcomes.add(result);
                }

                @Override
                public void onError(OCRError error) {
                    outcomes.add(error);
                }
            }).onResult(null);
            // Copied into a local so the lambda can use it; it is the outcome count expected after
            // this pass's callback.
            int done = outcomes.size() + 1;
            waitUntil(() -> outcomes.size() == done);
            // The temporary file is gone after both the success reply and the error reply.
            assertFalse(temp.exists());
        }
        // Space becomes +, & becomes %26, = becomes %3D, and + and / in the file become %2B and
        // %2F; fields appear in the order they were put.
        assertEquals("language+type=CHN_ENG&k%26=v%3D&image=ab%2B%2F%3D", bodies.get(0));
        // Both requests had the same params, so the bodies match whatever the reply.
        assertEquals(bodies.get(0), bodies.get(1));
        assertEquals("a", ((OcrResult) outcomes.get(0)).words.get(0).text);
        // The reply's error_msg becomes the OCRError message.
        assertEquals("token refused", ((OCRError) outcomes.get(1)).getMessage());
    }
}
