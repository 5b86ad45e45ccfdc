/*
 * Parses one reply body with checks in a fixed order: error_code with error_msg, then error with
 * error_description, then access_token, and otherwise the words_result lines.
 */
package app.ocr.http.net;

import app.ocr.http.model.AccessToken;
import app.ocr.http.model.OcrResult;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.ocr.sdk.exception.OCRError;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns a reply into an AccessToken, an OcrResult or an OCRError.
 */
public class HttpOptions {
    public Object parse(String body) throws OCRError {
        JSONObject json = JSONObject.parseObject(body);
        // Errors are checked first, so a reply carrying an error is never read as a token or a
        // result.
        if (json.containsKey("error_code")) {
            throw new OCRError(json.getString("error_msg"));
        }
        if (json.containsKey("error")) {
            throw new OCRError(json.getString("error_description"));
        }
        if (json.containsKey("access_token")) {
            return new AccessToken(json.getString("access_token"));
        }
        List<OcrResult.Word> words = new ArrayList<>();
        JSONArray array = json.getJSONArray("words_result");
        // A missing words_result gives an OcrResult with no words; [{"words":"A"},{"words":"B"}]
        // gives A then B.
        for (int i = 0; array != null && i < array.size(); i++) {
            words.add(new OcrResult.Word(array.getJSONObject(i).getString("words")));
        }
        return new OcrResult(body, words);
    }
}
