package com.tortetro.cjg.util;

import android.os.Environment;

import java.io.File;

/**
 * 文件工具：应用在SD卡上的图片目录
 */
public class FileUtil {

    /** 拍照保存的目录（以分隔符结尾） */
    public static final String SD_IMAGE_PATH = Environment.getExternalStorageDirectory().getPath()
            + File.separator + "cjg" + File.separator + "image" + File.separator;

    public static boolean isExists(String path) {
        return path != null && new File(path).exists();
    }
}
