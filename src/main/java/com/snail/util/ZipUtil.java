/*
 * Lists, extracts and creates ZIP archives with java.util.zip streams. unZipFolder resolves each
 * entry against a canonical output directory and skips any that would land outside it. zipFolder
 * walks a directory tree through the recursive addToZip, naming entries relative to the source's
 * parent folder. The methods keep no state, and the class cannot be instantiated.
 */
package com.snail.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public final class ZipUtil {
  private ZipUtil() {
  }

  /**
   * Returns File objects built from entry names only; nothing is read from or created on disk.
   * Directory names lose their trailing slash, so "res/raw/" becomes "res/raw", and the two flags
   * choose whether folders, files or both are included.
   */
  public static List<File> getFileList(String zipFileString, boolean bContainFolder, boolean bContainFile)
      throws IOException {
    List<File> fileList = new ArrayList<File>();
    ZipInputStream inZip = new ZipInputStream(new FileInputStream(zipFileString));
    while (true) {
      ZipEntry zipEntry = null;
      if ((zipEntry = inZip.getNextEntry()) == null) {
        break;
      }
      String szName = zipEntry.getName();
      if (zipEntry.isDirectory()) {

        // get the folder name of the widget
        szName = szName.substring(0, szName.length() - 1);
        File folder = new File(szName);
        if (bContainFolder) {
          fileList.add(folder);
        }

      } else {
        File file = new File(szName);
        if (bContainFile) {
          fileList.add(file);
        }
      }
    }
    inZip.close();
    return fileList;
  }

  /**
   * 读取zip包中指定条目
   * 
   * @param zipFilePath zip文件的全路径
   * @param entryName 要读取的条目名称
   */
  public static InputStream upZip(String zipFilePath, String entryName) throws IOException {
    ZipFile zif = new ZipFile(zipFilePath);
    // A name with no matching entry makes getEntry return null, which getInputStream rejects with
    // a NullPointerException.
    return zif.getInputStream(zif.getEntry(entryName));
  }

  /**
   * Extracts every entry under outPathString and closes the given stream when done. Entries are
   * processed in archive order, so each file entry creates its own parent folders.
   */
  public static void unZipFolder(InputStream is, String outPathString) throws IOException {
    ZipInputStream inZip = new ZipInputStream(is);
    ZipEntry zipEntry;
    String szName = "";
    // canonical output directory, used to keep entries from escaping it
    String outCanonicalPath = new File(outPathString + File.separator).getCanonicalPath();
    // getCanonicalPath drops the trailing separator, so it is put back; without it "/data/out"
    // would also prefix "/data/out2/x".
    if (!outCanonicalPath.endsWith(File.separator)) {
      outCanonicalPath = outCanonicalPath + File.separator;
    }

    while ((zipEntry = inZip.getNextEntry()) != null) {
      szName = zipEntry.getName();
      if (zipEntry.isDirectory()) {
        // get the folder name of the widget
        szName = szName.substring(0, szName.length() - 1);
        File folder = new File(outPathString + File.separator + szName);
        if (!(folder.getCanonicalPath() + File.separator).startsWith(outCanonicalPath)) {
          continue;
        }
        folder.mkdirs();
      } else {

        File file = new File(outPathString + File.separator + szName);
        // Adding a separator to the entry path lets an entry that resolves exactly to the output
        // folder pass. An entry named "../x.txt" resolves to "/data/x.txt/", fails the prefix test
        // and is skipped without error.
        if (!(file.getCanonicalPath() + File.separator).startsWith(outCanonicalPath)) {
          continue;
        }
        file.getParentFile().mkdirs();
        file.createNewFile();
        // get the output stream of the file
        FileOutputStream out = new FileOutputStream(file);
        int len;
        byte[] buffer = new byte[1024];
        // read (len) bytes into buffer
        while ((len = inZip.read(buffer)) != -1) {
          // write (len) byte from buffer at the position 0
          out.write(buffer, 0, len);
          out.flush();
        }
        out.close();
      }
    }
    inZip.close();
  }

  public static void unZipFolder(String zipFileString, String outPathString) throws IOException {
    FileInputStream fileInputStream = new FileInputStream(zipFileString);
    unZipFolder(fileInputStream, outPathString);
  }

  /**
   * Entries are named from the source folder's own name downward, e.g. zipping /sdcard/logs yields
   * "logs/a.txt" and "logs/sub/b.txt".
   */
  public static void zipFolder(String srcFileString, String zipFileString) throws IOException {
    // create the ZIP file
    ZipOutputStream outZip = new ZipOutputStream(new FileOutputStream(zipFileString));

    // create the file object for inputting source
    File folder = new File(srcFileString);

    // do the ZIP.. recursively!
    addToZip(folder.getParent() + File.separator, folder.getName(), outZip);

    outZip.finish();
    outZip.close();
  }

  @Override
  public void finalize() {
  }

  /**
   * A file becomes one entry named srcFile. An empty directory becomes a single entry ending in
   * the separator so it survives extraction. A non-empty directory recurses into each child, with
   * the name extended by one level.
   */
  private static void addToZip(String path, String srcFile, ZipOutputStream zip) throws IOException {
    if (null != zip) {
      File folder = new File(path + srcFile);
      if (folder.isFile()) {

        ZipEntry zipEntry = new ZipEntry(srcFile);
        FileInputStream inputStream = new FileInputStream(folder);
        zip.putNextEntry(zipEntry);

        int len;
        byte[] buffer = new byte[4096];
        while ((len = inputStream.read(buffer)) != -1) {
          zip.write(buffer, 0, len);
        }
        inputStream.close();
        zip.closeEntry();
      } else {
        String fileList[] = folder.list();

        // no sub folder
        if (fileList.length <= 0) {
          ZipEntry zipEntry = new ZipEntry(srcFile + File.separator);
          zip.putNextEntry(zipEntry);
          zip.closeEntry();
        }

        // sub folder recursively
        for (int i = 0; i < fileList.length; i++) {
          addToZip(path, srcFile + File.separator + fileList[i], zip);
        }
      }
    }
  }

}
