/*
 * Keeps one account text file in a fixed folder under external storage, creating the folder and
 * file when constructed. Reads and writes happen only while sdcardExist reports the storage as
 * mounted. Otherwise getAccount returns an empty string and setAccount does nothing.
 * delAccountFile removes the file and then the folder.
 */
package com.albedex.data;

import android.os.Environment;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;

public class AccountFile {
	public static final String ACCOUNT = "U25haWxMb2.json";
	private File accountFile;
	private File folder;

	public static final String SNAIL_LOGIN = "AlbeDex";
	public static final String SYSTEM = "System";

	public static boolean sdcardExist() {
		String state = android.os.Environment.getExternalStorageState();
		return state.equals(android.os.Environment.MEDIA_MOUNTED);
	}

	public AccountFile() {
		File root = Environment.getExternalStorageDirectory();
		// Builds the folder path as the external storage root, then AlbeDex, then System.
		folder = new File(root.getPath() + "/" + SNAIL_LOGIN + "/" + SYSTEM);
		if (!folder.exists()) {
			folder.mkdirs();
		}
		try {
			accountFile = new File(folder.getPath() + "/" + ACCOUNT);
			// createNewFile leaves an existing file untouched, so stored text survives a new
			// instance; errors are printed and ignored.
			accountFile.createNewFile();// 在指定目录下创建文件
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public String getAccount() {
		if (sdcardExist()) {
			try {
				FileReader fr = new FileReader(accountFile);
				StringBuilder sb = new StringBuilder();
				char[] b = new char[1024];
				int n;
				// Reads in 1024-character chunks until end of file; any read error returns an
				// empty string instead.
				while ((n = fr.read(b)) != -1) {
					sb.append(b, 0, n);
				}
				fr.close();
				return sb.toString();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return "";
	}

	public void setAccount(String json) {
		if (sdcardExist()) {
			try {
				// FileWriter truncates the file, so each call replaces its whole content.
				FileWriter fr = new FileWriter(accountFile);
				fr.write(json);
				fr.flush();
				fr.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public static void delAccountFile() {
		File root = Environment.getExternalStorageDirectory();
		File folder = new File(root.getPath() + "/" + SNAIL_LOGIN + "/"
				+ SYSTEM);
		if (folder.exists()) {
			new File(folder, ACCOUNT).delete();
			// File.delete only removes an empty folder, so any other file in it keeps the folder
			// in place.
			folder.delete();
		}
	}

}
