package com.tortetro.cjg.util;

import com.tortetro.cjg.global.GlobalVar;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Keeps one serialized object (PersistentVar) in the app's files; restoreObject gives null when
 * nothing was saved or the file cannot be read.
 */
public class SaveUtils {

    private static final String FILE_NAME = "persistent_var";

    private static File file() {
        return new File(GlobalVar.getInstance().getFilesDir(), FILE_NAME);
    }

    public static Object restoreObject() {
        File file = file();
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (Exception e) {
            LogUtils.d("restoreObject failed: " + e);
            return null;
        }
    }

    public static void saveObject(Object object) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file()))) {
            out.writeObject(object);
        } catch (Exception e) {
            LogUtils.d("saveObject failed: " + e);
        }
    }
}
