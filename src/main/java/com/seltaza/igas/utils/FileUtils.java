package com.seltaza.igas.utils;

import android.os.Environment;

import com.seltaza.igas.app.MyApplication;

import java.io.File;

public class FileUtils {

    /**
     * The folder, ending in '/', where photos taken and cropped for the avatar are kept.
     */
    public static String getPicSavePath() {
        File dir = MyApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        return dir.getPath() + File.separator;
    }

    public static void deleteFile(String path) {
        new File(path).delete();
    }
}
