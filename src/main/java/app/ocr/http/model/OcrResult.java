/*
 * Built by HttpOptions.parse from a reply that has neither an error nor a token; words follows the
 * order of words_result.
 */
package app.ocr.http.model;

import java.util.List;

/**
 * 识别结果：回复的 JSON 原文与其中的文字行
 */
public class OcrResult {
    public final String json;
    public final List<Word> words;

    public OcrResult(String json, List<Word> words) {
        this.json = json;
        this.words = words;
    }

    public static class Word {
        public final String text;

        public Word(String text) {
            this.text = text;
        }
    }
}
