/*
 * Reports free space in whole MiB for the game's writable path and for external storage, using
 * StatFs block counts.
 */
package com.tencent.west;

import android.os.Environment;
import android.os.StatFs;
import android.util.Log;

import org.cocos2dx.lib.Cocos2dxHelper;

public class Storage {
	private static long getAvailableSpace(String writeablePath) {
		long ret = 0;

		// A null or empty path, or a StatFs failure, yields 0.
		if (writeablePath != null && !writeablePath.equals("")) {
			try {
				StatFs sf = new StatFs(writeablePath);
				long blockSize = sf.getBlockSize();
				long blockNum = sf.getAvailableBlocks();
				ret = blockSize * blockNum;
			} catch (Exception e) {
				Log.i("Storage", "Fail to access writeablepath storage", e);
			}
		}

		return ret;
	}

	public static int getWritePathAvailableSpace() {
		String writeablePath = Cocos2dxHelper.getCocos2dxWritablePath();
		// Shifting by 20 divides by 1048576: 262144 free blocks of 4096 bytes give 1073741824
		// bytes, which becomes 1024.
		return (int) (getAvailableSpace(writeablePath) >> 20);
	}

	public static int getSdcardAvailableSpace() {
		String storageState = Environment.getExternalStorageState();
		Log.d("Storage", "External storage state=" + storageState);
		// -1 marks storage that is not mounted, which differs from the 0 returned for a mounted
		// card with less than 1 MiB free.
		if (Environment.MEDIA_CHECKING.equals(storageState)
				|| !Environment.MEDIA_MOUNTED.equals(storageState)) {
			return -1;
		}

		String path = Environment.getExternalStorageDirectory().toString();
		return (int) (getAvailableSpace(path) >> 20);
	}
}
