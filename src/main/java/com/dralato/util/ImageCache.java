/*
 * Keeps a single thumbnail in cache.png inside a gameportal folder on external storage, or in the
 * data directory when external storage is not mounted. Saving scales any bitmap to 100x100 and
 * writes PNG. Loading first decodes only the bounds, then picks a power-of-two sample size so the
 * decoded bitmap stays near that size. Errors are swallowed: loads return null and saves do
 * nothing.
 */
package com.dralato.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;

public class ImageCache {
	public static final int MAX_THUMBNAIL_SIZE = 100;

	public static boolean isExternalStorageMounted() {
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			return true;
		} else {
			return false;
		}
	}

	public static String getExternalStoragePath() {
		return Environment.getExternalStorageDirectory().getAbsolutePath();
	}

	public static File getCacheDirectory() {
		File ph = null;
		if (isExternalStorageMounted()) {
			ph = new File(getExternalStoragePath() + "/gameportal/");
			ph.mkdir();
		} else {
			ph = Environment.getDataDirectory();
		}
		return ph;
	}

	/**
	 * Halves the source once, then doubles sampleSize while both halved dimensions divided by it
	 * still exceed the request. Example: an 800x600 source with 100x100 gives 400x300 halves;
	 * sizes 1 and 2 pass, 4 stops since 300/4 is 75, so 4 decodes to 200x150. Sources within the
	 * request return 1.
	 */
	public static int calculateSampleSize(BitmapFactory.Options bitmapOptions,
			int reqWidth, int reqHeight) {
		int sampleSize = 1;
		int srcHeight = bitmapOptions.outHeight;
		int srcWidth = bitmapOptions.outWidth;
		if (srcHeight > reqHeight || srcWidth > reqWidth) {
			int newHeight = srcHeight / 2;
			int newWidth = srcWidth / 2;
			while (newHeight / sampleSize > reqHeight
					&& newWidth / sampleSize > reqWidth) {
				sampleSize *= 2;
			}
		}
		return sampleSize;
	}

	public static void saveCacheBitmap(Bitmap b) {
		saveBitmapToFile(getCachePath(), b);
	}

	public static Bitmap loadCacheBitmap() {
		return loadBitmap(getCachePath());
	}

	public static Bitmap loadBitmap(String strPath) {
		Bitmap b = null;
		try {
			File f = new File(strPath);
			if (f.exists()) {
				BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
				bitmapOptions.inJustDecodeBounds = true;
				BitmapFactory.decodeFile(strPath, bitmapOptions);
				bitmapOptions.inSampleSize = calculateSampleSize(bitmapOptions,
						MAX_THUMBNAIL_SIZE, MAX_THUMBNAIL_SIZE);
				bitmapOptions.inJustDecodeBounds = false;
				b = BitmapFactory.decodeFile(strPath, bitmapOptions);
			}
		} catch (Exception e) {
		}
		return b;
	}

	public static void saveBitmapToFile(String strPath, Bitmap b) {
		try {
			FileOutputStream out = new FileOutputStream(strPath);
			// Scales to exactly 100x100 without keeping the aspect ratio.
			b = Bitmap.createScaledBitmap(b, MAX_THUMBNAIL_SIZE,
					MAX_THUMBNAIL_SIZE, true);
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.flush();
			out.close();
		} catch (Exception e) {
		}
	}

	/**
	 * Fetches an image through the app's HTTP client; null when it cannot be had.
	 */
	public static Bitmap downloadBitmap(String url) {
		Bitmap b = null;
		try {
			HttpResponse response = NetworkUtils.createHttpClient().execute(new HttpGet(url));
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				b = BitmapFactory.decodeStream(response.getEntity().getContent());
			}
		} catch (Exception e) {
		}
		return b;
	}

	public static String getCachePath() {
		return getCacheDirectory().getAbsolutePath() + "/cache.png";
	}
}
