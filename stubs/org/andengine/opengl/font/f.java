// Stand-in for AndEngine: FontFactory.
package org.andengine.opengl.font;

import android.content.res.AssetManager;

public class f {
	/** setAssetBasePath */
	public static void a(String pAssetBasePath) {
	}

	/** createFromAsset */
	public static e a(FontManager pFontManager, org.andengine.opengl.texture.atlas.bitmap.a pTexture,
			AssetManager pAssetManager, String pAssetPath, float pSize, boolean pAntiAlias, int pColor) {
		// The asset is not opened, unlike AndEngine.
		return new e(pSize, pColor);
	}
}
