/*
 * Keeps files in one directory per type under the app's external cache path and trims that
 * directory toward 10 MB. saveFile copies a stream into a named file, deletes the oldest files by
 * modification time until the total fits, then returns a new stream onto the saved file through
 * getCacheFileInputStream. Both public methods return null instead of throwing when the directory
 * is missing or an I/O step fails.
 */
package com.velsanex.mv.shinee01.common;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Comparator;

/**
 * 외장메모리 캐쉬 관리 모듈
 * 
 * 외장메모리 캐쉬 디렉토리에 파일 생성
 * 외장메모리 캐쉬 디렉토리 10MB 관리 
 * 
 */
public class DiskCache {
	//10MB
	private static final int DEFAULT_DISK_CACHE_SIZE = 1024 * 1024 * 10;
	private File cacheDirFile = null;

	/**
	 * Sorts oldest first, so index 0 after sorting is the eviction candidate.
	 */
	private Comparator<File> fileDateComparator = new Comparator<File>() {
		@Override
		public int compare(File lhs, File rhs) {
			return Long.valueOf(lhs.lastModified()).compareTo(rhs.lastModified());
		}
	};

	public DiskCache(Context context, String type) {
		// For type thumb the directory is the external storage root, then /Android/data/, the
		// package name, /cache/thumb.
		String cachePath = Environment.getExternalStorageDirectory().getPath() + "/Android/data/" + context.getPackageName() + "/cache/" + type;
		cacheDirFile = new File(cachePath);
		if (!cacheDirFile.exists()) {
			// If creation fails, both public methods see a missing directory and return null.
			cacheDirFile.mkdirs();
		}
	}

	/**
	 * 로컬 파일의 inputStream 추출
	 * 
	 * @param fileName
	 * @return
	 */
	public InputStream getCacheFileInputStream(String fileName) {
		InputStream ret = null;
		try {
			if (cacheDirFile != null && cacheDirFile.exists()) {
				File file = new File(cacheDirFile, fileName);
				if (file != null && file.exists()) {
					// The caller owns this stream and must close it; a missing file gives null.
					ret = new FileInputStream(file);
				}
			}
		} catch (Exception e) {
		}
		return ret;
	}

	/**
	 * 파일 로컬 저장 및 용량관리 
	 * 
	 * @param inputStream
	 * @param saveFileName
	 * @return
	 */
	public InputStream saveFile(InputStream inputStream, String saveFileName) {
		InputStream ret = null;
		OutputStream out = null;
		try {
			if (cacheDirFile == null || (cacheDirFile != null && !cacheDirFile.exists()) || (cacheDirFile != null && !cacheDirFile.isDirectory())) {
				return ret;
			}
			File file = new File(cacheDirFile, saveFileName);
			// With a null input nothing is written, but trimming still runs and any existing file
			// of that name is returned.
			if (inputStream != null) {
				if (file.exists()) {
					file.delete();
				}
				out = new FileOutputStream(file);
				byte[] buf = new byte[1024];
				int len = 0;
				while ((len = inputStream.read(buf)) > 0) {
					out.write(buf, 0, len);
				}
			}

			// Example: 9 MB cached plus a new 2 MB file is 11 MB, so the oldest file is deleted
			// and the size is measured again. The loop stops when the oldest file is the one just
			// saved, so that file is kept even if it alone exceeds the limit.
			while (getDirSize(cacheDirFile) > DEFAULT_DISK_CACHE_SIZE) {
				File[] cacheFileArray = cacheDirFile.listFiles();
				if (cacheFileArray == null || ((cacheFileArray != null) && (cacheFileArray.length <= 0))) {
					break;
				} else {
					Arrays.sort(cacheFileArray, fileDateComparator);
					if (!cacheFileArray[0].getCanonicalPath().equals(file.getCanonicalPath())) {
						if (cacheFileArray[0].isFile()) {
							cacheFileArray[0].delete();
						}
					} else {
						break;
					}
				}
			}
			// The input was consumed by the copy, so the saved file is reopened for the caller.
			ret = getCacheFileInputStream(saveFileName);
		} catch (Exception e) {
			Logger.e("", e);
		} finally {
			try {
				if (out != null) {
					out.close();
				}
				// The caller's input stream is closed here on every path, including the early
				// return, so saveFile takes it over.
				if (inputStream != null) {
					inputStream.close();
				}
			} catch (Exception e) {
				Logger.e("", e);
			}
		}
		return ret;
	}

	/**
	 * Sums direct entries only; nested directory contents are not walked.
	 */
	private long getDirSize(File cacheDirFile) {
		long ret = 0;
		if (cacheDirFile != null && cacheDirFile.exists() && cacheDirFile.isDirectory()) {
			File[] cacheFileArray = cacheDirFile.listFiles();
			if (cacheFileArray != null) {
				for (File cacheFile : cacheFileArray) {
					ret += cacheFile.length();
				}
			}
		}
		return ret;
	}
}
