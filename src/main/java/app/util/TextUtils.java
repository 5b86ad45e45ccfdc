/*
 * Static helpers that build strings by concatenation or StringBuilder appends, plus a linear value
 * mapping and a helper that passes a new k.a_2 to k.a and returns it. Methods that take a builder
 * append to the caller's builder and return its whole contents, so any text already in it stays in
 * front. No state is kept between calls.
 */
package app.util;

import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.bugly.proguard.k;
import com.umeng.commonsdk.debug.UMLogUtils;

public class TextUtils {

    /**
     * Linear map: result = (value - inStart) * scale + outStart, with no clamping. For example,
     * value = 5, inStart = 2, scale = 3 and outStart = 1 give (5 - 2) * 3 + 1 = 10.
     */
    public static float mapRange(float value, float inStart, float scale, float outStart) {
        return (value - inStart) * scale + outStart;
    }

    /**
     * Returns the same new k.a_2 instance that was passed to manager.a.
     */
    public static k.a_2 createInfo(k manager) {
        k.a_2 info = new k.a_2();
        manager.a(info);
        return info;
    }

    /**
     * The builder is changed in place; the result is everything it already held followed by
     * UMLogUtils.makeUrl(url).
     */
    public static String appendUrl(String url,StringBuilder builder){
        builder.append(UMLogUtils.makeUrl(url));
        return builder.toString();
    }

    /**
     * The int is appended as decimal text, so a builder holding "id=" with content 7 and id "x"
     * gives "id=7x".
     */
    public static String appendIntAndString(StringBuilder builder,int content,String id){
        builder.append(content);
        builder.append(id);
        return builder.toString();
    }
    /**
     * A builder already holding "a", with "b" and "c", returns "abc" and keeps that text for later
     * appends.
     */
    public static String appendTwoStrings(StringBuilder builder,String str1,String str2){
        builder.append(str1).append(str2);
        return builder.toString();
    }

    /**
     * Returns a fresh builder; a null input is appended as the text "null".
     */
    public static StringBuilder startBuilder(String input){
        return new StringBuilder().append(input);
    }

    /**
     * For example, base "p", value 3 and webUrl "/q" give a builder holding "p3/q".
     */
    public static StringBuilder buildIntString(String base, int value, String webUrl) {
        return new StringBuilder().append(base).append(value).append(webUrl);
    }
    public static StringBuilder buildTwoStrings(String prefix, String fileName){
        return new StringBuilder().append(prefix).append(fileName);
    }

    public static void logFragment(String label, Fragment fragment) {
        String message = label + fragment;
    }

    public static void logException(String label, Exception exception) {
        String message = label + exception;
    }

    public static void logThrowable(String label, Throwable throwable) {
        String message = label + throwable;
    }

    /**
     * Appends a space, then the view, its adapter, layout manager and context, each through its
     * toString or as "null", giving " <view>, adapter:<adapter>, layout:<manager>,
     * context:<context>".
     */
    public static String appendExceptionLabel(RecyclerView recyclerView,StringBuilder builder){
        builder.append(" ").append(recyclerView).append(", adapter:").append(recyclerView.getAdapter())
                .append(", layout:").append(recyclerView.getLayoutManager()).append(", context:").append(recyclerView.getContext());
        return builder.toString();
    }

    /**
     * String concatenation turns a null prefix into "null", so concatInt(null, 5) gives "null5".
     */
    public static String concatInt(String prefix, int value) {
        return prefix + value;
    }

    public static String concatIntString(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }

    public static String concatLong(String prefix, long value) {
        return prefix + value;
    }

    public static String concatUri(String prefix, Uri uri) {
        return prefix + uri;
    }

    /**
     * A null fragment shows up as "null" between prefix and suffix.
     */
    public static String concatFragment(String prefix, Fragment f, String suffix) {
        return prefix + f + suffix;
    }

    public static String concatTwo(String prefix, String suffix) {
        return prefix + suffix;
    }

    public static String concatThree(String prefix, String middle, String suffix) {
        return prefix + middle + suffix;
    }
}
