// Stand-in for AndEngine: EngineOptions.
package org.andengine.engine.options;

public class b {
	private final org.andengine.engine.a.b camera;
	private final AudioOptions audioOptions = new AudioOptions();

	public b(boolean pFullscreen, ScreenOrientation pOrientation, org.andengine.engine.options.a.e pResolutionPolicy,
			org.andengine.engine.a.b pCamera) {
		// Fullscreen, orientation and resolution policy are dropped, unlike AndEngine.
		camera = pCamera;
	}

	/** getAudioOptions */
	public AudioOptions d() {
		return audioOptions;
	}

	public org.andengine.engine.a.b getCamera() {
		return camera;
	}
}
