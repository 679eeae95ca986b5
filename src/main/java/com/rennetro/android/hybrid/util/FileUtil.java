package com.rennetro.android.hybrid.util;

import com.rennetro.android.hybrid.engine.HttpWrapper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Request;
import okhttp3.Response;

public class FileUtil {

    /**
     * Downloads url into dir/name.zip and returns that file's path.
     */
    public static String fileDownload(String dir, String url, String name) throws IOException {
        File folder = new File(dir);
        if (!folder.exists() && !folder.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File target = new File(folder, name + ".zip");
        Request request = new Request.Builder().url(url).build();
        try (Response response = HttpWrapper.getInstance().getClient().newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("download failed: " + response.code() + " " + url);
            }
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
        }
        return target.getAbsolutePath();
    }
}
