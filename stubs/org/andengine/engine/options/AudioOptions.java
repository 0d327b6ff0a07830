// Stand-in for AndEngine: AudioOptions (the engine plays no sound here).
package org.andengine.engine.options;

public class AudioOptions {
	/** setNeedsSound */
	public AudioOptions a(boolean pNeedsSound) {
		return this;
	}
}
