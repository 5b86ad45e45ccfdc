/*
 * Work directory path: a TuWenZHQ folder inside the app's internal files directory.
 */
package app.setup;

import com.ixmedex.scaner.MApplication;

import java.io.File;

/**
 * 存储路径（app内部）
 */
public class StoragePaths {
    public static final String workDir = MApplication.instance.getFilesDir() + File.separator + "TuWenZHQ";
}
