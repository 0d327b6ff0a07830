// Stand-in for AndEngine (the fork's ScreenCapture with a caption). Writes a blank PNG; no rendering.
package org.andengine.entity.d;

import org.andengine.entity.util.ScreenCapture;

public class f extends ScreenCapture {
	public f() {
	}

	/** capture: writes the picture to pFilePath, then tells the callback */
	public void a(int pWidth, int pHeight, String pFilePath, String pCaption, IScreenCaptureCallback pCallback) {
		try {
			writeBlankPng(pWidth, pHeight, pFilePath);
		} catch (Exception e) {
			pCallback.onScreenCaptureFailed(pFilePath, e);
			return;
		}
		pCallback.onScreenCaptured(pFilePath);
	}
}
