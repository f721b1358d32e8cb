package com.tencent.west;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;

class Image
{
	/**
	 * 将目标图保存为jpeg格式
	 */
	public static void SaveAsJpeg(String dst, int width, int height)
	{
		// The file is decoded first and then overwritten with the same path, so the source and
		// destination are one file.
		Bitmap map = BitmapFactory.decodeFile(dst);
		if (map == null)
		{
			Log.e("java", "[Image::SaveAsJpeg] fail to BitmapFactory.decodeFile: " + dst);
			return;
		}
		
		try 
		{
			// A width or height of -1 keeps the decoded size, and any other value rescales the
			// bitmap to exactly width by height. The bitmap is scaled before the file is opened,
			// so a failed scale leaves the file as it was.
			Bitmap map2 = map;
			if (width != -1 && height != -1)
			{
				map2 = Bitmap.createScaledBitmap(map, width, height, false);
			}
			try (FileOutputStream out = new FileOutputStream(new File(dst)))
			{
				map2.compress(Bitmap.CompressFormat.JPEG, 100, out);
			}
		} 
		catch (Exception e) 
		{
		  e.printStackTrace();
		}
	}
}
