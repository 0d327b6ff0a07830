/*
 * Receives the outcome of an AndEngine screen capture, shows the file path in an info message, and
 * on both success and failure posts the capture object back to the engine through the activity.
 */
package com.dralato.chan;

import org.andengine.entity.util.ScreenCapture;

class ScreenCaptureListener implements ScreenCapture.IScreenCaptureCallback {
	ScreenCaptureListener(PlayBoardActivity activity, ScreenCapture capture) {
		this.activity = activity;
		this.capture = capture;
	}

	@Override
	public void onScreenCaptured(String filPath) {
		activity.showInfo("ảnh màn hình: " +filPath+" đã chụp!");
		activity.postToEngine(capture);
	}

	@Override
	public void onScreenCaptureFailed(String filPath, Exception exception) {
		activity.showInfo("FAILED capturing Screenshot: " +filPath+" !");
		activity.postToEngine(capture);
	}
	final PlayBoardActivity activity;
	private final ScreenCapture capture;
}
