package com.pelvano.utils;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.MessageDigest;

/**
 * 文件工具类
 */
public final class FileUtils {
	/**
	 * Root of external storage, or null when it is not mounted.
	 */
	public static String getExternalStorageDir() {
		if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			return null;
		}
		return Environment.getExternalStorageDirectory().getAbsolutePath();
	}

	/**
	 * Lower-case hex md5 of the file, or null when it cannot be read.
	 */
	public static String getFileMd5(File file) {
		try (InputStream in = new FileInputStream(file)) {
			MessageDigest md = MessageDigest.getInstance("MD5");
			byte[] buf = new byte[8192];
			for (int n; (n = in.read(buf)) > 0;) {
				md.update(buf, 0, n);
			}
			return String.format("%032x", new BigInteger(1, md.digest()));
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * The whole file, or null when the path is null or the file cannot be read.
	 */
	public static byte[] readBytes(String path) {
		try {
			return path == null ? null : Files.readAllBytes(new File(path).toPath());
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * fileName in dir under external storage, e.g. ("userid.cfg", "/entity") gives
	 * "/sd/entity/userid.cfg"; null when external storage is not mounted.
	 */
	public static String getFilePath(String fileName, String dir) {
		String root = getExternalStorageDir();
		return root == null ? null : root + dir + File.separator + fileName;
	}
}
