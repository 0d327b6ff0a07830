// Stand-in for AndEngine: ScreenCapture, an entity that writes the capture to a file. No rendering.
package org.andengine.entity.util;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import org.andengine.entity.c_2;

public class ScreenCapture extends c_2 {

	public interface IScreenCaptureCallback {
		void onScreenCaptured(String pFilePath);

		void onScreenCaptureFailed(String pFilePath, Exception pException);
	}

	/** Nothing is drawn, so the picture is a blank (black) w x h greyscale PNG. */
	protected static void writeBlankPng(int pWidth, int pHeight, String pFilePath) throws IOException {
		ByteArrayOutputStream pixels = new ByteArrayOutputStream();
		DeflaterOutputStream deflater = new DeflaterOutputStream(pixels);
		// Each row is a zero filter byte followed by one zero grey sample per pixel, so the file
		// is an all-black image, whereas AndEngine saves what was actually rendered.
		byte[] row = new byte[pWidth + 1];
		for (int i = 0; i < pHeight; i++) {
			deflater.write(row);
		}
		deflater.close();
		ByteArrayOutputStream header = new ByteArrayOutputStream();
		DataOutputStream ihdr = new DataOutputStream(header);
		ihdr.writeInt(pWidth);
		ihdr.writeInt(pHeight);
		ihdr.write(new byte[] { 8, 0, 0, 0, 0 });
		OutputStream out = new FileOutputStream(pFilePath);
		try {
			out.write(new byte[] { (byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n' });
			writeChunk(out, "IHDR", header.toByteArray());
			writeChunk(out, "IDAT", pixels.toByteArray());
			writeChunk(out, "IEND", new byte[0]);
		} finally {
			out.close();
		}
	}

	private static void writeChunk(OutputStream pOut, String pType, byte[] pData) throws IOException {
		DataOutputStream out = new DataOutputStream(pOut);
		byte[] type = pType.getBytes("US-ASCII");
		CRC32 crc = new CRC32();
		crc.update(type);
		crc.update(pData);
		out.writeInt(pData.length);
		out.write(type);
		out.write(pData);
		out.writeInt((int) crc.getValue());
	}
}
