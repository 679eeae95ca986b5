package com.snail.sdk.core.util;

import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps a short history of log lines in a single file under a given directory, each line stored as
 * AES-encrypted hex text. open creates one shared instance, loads any existing lines into memory
 * and then appends to the file. addOneLog appends each new line; once the in-memory list reaches
 * 100, it keeps the newest 50 and rewrites the file through a temporary file. close drops the
 * shared instance, so the next open starts over.
 */
public final class LogDiskLruCache implements Closeable {

	final static class Access {
		public final static String NATIVE_KEY = "PLACEHOLDER_KEY_";
	}

	static final String SDKLOG_FILE = "sdklogfile";
	static final String SDKLOG_FILE_TMP = "sdklogfile.tmp";
	private static final int IO_BUFFER_SIZE = 8 * 1024;

	public static LogDiskLruCache instance;
	private Writer sdklogWriter;
	private final File directory;
	private final File sdklogFile;
	private final File sdklogFileTmp;
	private List<String> logs = new ArrayList<String>();

	private LogDiskLruCache(File directory) {
		this.directory = directory;
		this.sdklogFile = new File(directory, SDKLOG_FILE);
		this.sdklogFileTmp = new File(directory, SDKLOG_FILE_TMP);
	}

	public static LogDiskLruCache open(File directory) throws IOException {
		// Later calls return the existing instance even when given a different directory.
		if (instance == null) {
			instance = new LogDiskLruCache(directory);
			if (instance.sdklogFile.exists()) {
				try {
					instance.readJournal();
					instance.sdklogWriter = new BufferedWriter(new FileWriter(instance.sdklogFile, true), IO_BUFFER_SIZE);
					return instance;
				} catch (IOException journalIsCorrupt) {
					instance.delete();
				}
			}
			directory.mkdirs();
			instance = new LogDiskLruCache(directory);
			instance.rebuildJournal();
		}

		return instance;
	}
	
	public void delete() throws IOException {
        close();
        // Removes everything inside the directory, but not the directory itself.
        deleteContents(directory);
    }

	public static void deleteContents(File dir) throws IOException {
		File[] files = dir.listFiles();
		// listFiles returns null when the path is not a readable directory.
		if (files == null) {
			throw new IllegalArgumentException("not a directory: " + dir);
		}
		for (File file : files) {
			if (file.isDirectory()) {
				deleteContents(file);
			}
			if (!file.delete()) {
				throw new IOException("failed to delete file: " + file);
			}
		}
	}

	private synchronized void rebuildJournal() throws IOException {
		if (sdklogWriter != null) {
			sdklogWriter.close();
		}

		// All retained lines go to the temporary file first; the file is then renamed over the log
		// file and reopened for appending.
		Writer writer = new BufferedWriter(new FileWriter(sdklogFileTmp), IO_BUFFER_SIZE);
		if (logs != null && logs.size() > 0) {
			for (String message : logs) {
				String encryptMessage = Codecs.aesEncryptHex(message, Access.NATIVE_KEY) + '\n';
				writer.write(encryptMessage);
			}
		}
		writer.close();

		sdklogFileTmp.renameTo(sdklogFile);
		sdklogWriter = new BufferedWriter(new FileWriter(sdklogFile, true), IO_BUFFER_SIZE);
	}

	private void readJournal() throws IOException {
		InputStream in = new BufferedInputStream(new FileInputStream(sdklogFile), IO_BUFFER_SIZE);
		try {
			// Loops until readAsciiLine throws EOFException at the end of the file, so a last line
			// without a newline is dropped.
			while (true) {
				String line = Codecs.aesDecryptHex(readAsciiLine(in), Access.NATIVE_KEY);
				logs.add(line);
			}
		} catch (EOFException endOfJournal) {
		} catch (Exception e) {
			// Any other error, such as a line that is not valid hex, rewrites the file from the
			// lines read so far.
			rebuildJournal();
		} finally {
			closeQuietly(in);
		}
	}

	public void addOneLog(String message) throws IOException {
		// After close the writer is null, so messages are ignored.
		if (sdklogWriter == null) {
			return;
		}
		logs.add(message);
		// For example, the 100th message trims the list to entries 50-99 and rewrites the file
		// with those 50; appending then resumes until the count reaches 100 again.
		if (logs.size() >= 100) {
			logs = new ArrayList<String>(logs.subList(logs.size() - 50, logs.size()));
			rebuildJournal();
		} else {
			try {
				sdklogWriter.write(Codecs.aesEncryptHex(message, Access.NATIVE_KEY) + '\n');
				sdklogWriter.flush();
			} catch (IOException e) {
				e.printStackTrace();
				rebuildJournal();
			}
		}
	}

	public static String readAsciiLine(InputStream in) throws IOException {
		StringBuilder result = new StringBuilder(80);
		while (true) {
			// Each byte becomes one char, which suits the ASCII hex lines; a trailing \r before
			// the \n is stripped.
			int c = in.read();
			if (c == -1) {
				throw new EOFException();
			} else if (c == '\n') {
				break;
			}

			result.append((char) c);
		}
		int length = result.length();
		if (length > 0 && result.charAt(length - 1) == '\r') {
			result.setLength(length - 1);
		}
		return result.toString();
	}

	public static void closeQuietly(Closeable closeable) {
		if (closeable != null) {
			try {
				closeable.close();
			} catch (RuntimeException rethrown) {
				throw rethrown;
			} catch (Exception ignored) {
			}
		}
	}

	@Override
	public void close() throws IOException {
		// Only a cache that is still open clears the shared instance.
		if (sdklogWriter != null) {
			sdklogWriter.close();
			sdklogWriter = null;
			instance = null;
		}
	}
}
