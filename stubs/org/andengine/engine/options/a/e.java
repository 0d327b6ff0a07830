// Stand-in for AndEngine: RatioResolutionPolicy (the stand-in has no surface to fit).
package org.andengine.engine.options.a;

public class e {
	public e(float pWidthRatio, float pHeightRatio) {
	}
}
