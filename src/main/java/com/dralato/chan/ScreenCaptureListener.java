package com.dralato.chan;

import org.andengine.entity.util.ScreenCapture;

/**
 * Reports the outcome of a screen capture and releases the capture object.
 */
class ScreenCaptureListener implements ScreenCapture.IScreenCaptureCallback {
	ScreenCaptureListener(PlayBoardActivity activity, ScreenCapture capture) {
		this.activity = activity;
		this.capture = capture;
	}

	@Override
	public void onScreenCaptured(String filPath) {
		PlayBoardActivity.showInfo(activity,"ảnh màn hình: " +filPath+" đã chụp!");
		// Released on success and on failure alike, so neither path keeps the capture.
		PlayBoardActivity.releaseCapture(activity, capture);
	}

	@Override
	public void onScreenCaptureFailed(String filPath, Exception exception) {
		PlayBoardActivity.showInfo(activity,"FAILED capturing Screenshot: " +filPath+" !");
		PlayBoardActivity.releaseCapture(activity, capture);
	}
	final PlayBoardActivity activity;
	private final ScreenCapture capture;
}
