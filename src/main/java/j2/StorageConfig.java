package j2;

import com.seltavik.cg.application.GlobalApplication;

/**
 * Where downloaded content lives: basePath holds the unpacked packages, with their images under
 * basePath + "category/".
 */
public abstract class StorageConfig {

    /**
     * Set once when the class loads; the trailing slash lets names be appended directly.
     */
    public static String basePath = GlobalApplication.getInstance().getFilesDir().getAbsolutePath() + "/content/";
}
