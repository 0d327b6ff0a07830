// Stand-in for AndEngine: IBitmapTextureAtlasSource.
package org.andengine.opengl.texture.atlas.bitmap.source;

import android.graphics.Bitmap;

public interface d extends org.andengine.opengl.texture.atlas.a.b {
	/** onLoadBitmap */
	Bitmap a(Bitmap.Config pBitmapConfig);

	/** deepCopy */
	d a();
}
