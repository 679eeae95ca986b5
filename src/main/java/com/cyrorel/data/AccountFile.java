/*
 * Keeps one text file in a fixed TorteTro/System folder under the external storage root and reads
 * or replaces its whole contents as a single string. The constructor creates the folder and an
 * empty file when they are missing. getAccount and setAccount touch the file only while
 * sdcardExist reports mounted storage. Both print and swallow I/O errors, so a failed read returns
 * the empty string and a failed write leaves the file as it was or partly written.
 */
package com.cyrorel.data;

import android.os.Environment;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;

public class AccountFile {
    public static final String SNAIL_GAME = "TorteTro";
    public static final String SYSTEM = "System";
    public static final String ACCOUNT = "8a908ad6-be75-488a-9242-d251fdb0a71f.json";

    private File systemDir;
    private File accountFile;

    public AccountFile() {
        // mkdirs and createNewFile leave an existing folder and file untouched, so constructing
        // this repeatedly, as AccountManager does on every save, keeps earlier contents.
        File sdcardFile = Environment.getExternalStorageDirectory();
        systemDir = new File(sdcardFile.getPath() + "/" + SNAIL_GAME + "/" + SYSTEM);
        systemDir.mkdirs();
        try {
            accountFile = new File(systemDir.getPath() + "/" + ACCOUNT);
            accountFile.createNewFile();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True only when the state equals MEDIA_MOUNTED; a read-only mount reports a different state
     * and is treated as absent.
     */
    public static boolean sdcardExist() {
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Reads in 1024-char chunks until read returns -1 and only then copies the text into result,
     * so any exception part way through returns the empty string.
     */
    public String getAccount() {
        String result = "";
        boolean exist = sdcardExist();
        try {
            if (exist) {
                FileReader fileReader = new FileReader(accountFile);
                StringBuilder builder = new StringBuilder();
                int count = 0;
                char[] c = new char[1024];
                do {
                    count = fileReader.read(c);
                    if (count != -1) {
                        builder.append(c, 0, count);
                    } else {
                        result = builder.toString();
                        fileReader.close();
                        break;
                    }
                } while (true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public void setAccount(String accounts) {
        boolean exist = sdcardExist();
        if (exist) {
            try {
                // FileWriter without append truncates the file first, so the text replaces the old
                // contents entirely.
                FileWriter fileWriter = new FileWriter(accountFile);
                fileWriter.write(accounts);
                fileWriter.flush();
                fileWriter.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

}
