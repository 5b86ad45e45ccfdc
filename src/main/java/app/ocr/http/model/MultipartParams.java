/*
 * Text and file fields for a multipart upload, each map keeping its insertion order.
 */
package app.ocr.http.model;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

public class MultipartParams {
    public final Map<String, String> stringParams = new LinkedHashMap<>();
    public final Map<String, File> fileParams = new LinkedHashMap<>();
}
