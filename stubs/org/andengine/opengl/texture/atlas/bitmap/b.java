// Stand-in for AndEngine: BitmapTextureAtlasTextureRegionFactory. Regions are sized from the asset's
// image header; without the asset, from the atlas area. No pixels are loaded.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.BitmapFactory;

import java.io.InputStream;

import org.andengine.opengl.texture.Texture;
import org.andengine.opengl.texture.a.g;

public class b {
	private static String assetBasePath = "";

	/** setAssetBasePath */
	public static void a(String pAssetBasePath) {
		assetBasePath = pAssetBasePath;
	}

	/** createFromAsset */
	public static org.andengine.opengl.texture.a.b a(a pAtlas, Context pContext, String pAssetPath, int pX, int pY) {
		int[] size = size(pAtlas, pContext.getAssets(), pAssetPath, pX, pY);
		return new org.andengine.opengl.texture.a.b(pAtlas, pX, pY, size[0], size[1]);
	}

	/** createTiledFromAsset */
	public static g a(a pAtlas, Context pContext, String pAssetPath, int pX, int pY, int pColumns, int pRows) {
		return a(pAtlas, pContext.getAssets(), pAssetPath, pX, pY, pColumns, pRows);
	}

	/** createTiledFromAsset */
	public static g a(a pAtlas, AssetManager pAssets, String pAssetPath, int pX, int pY, int pColumns, int pRows) {
		int[] size = size(pAtlas, pAssets, pAssetPath, pX, pY);
		return new g(pAtlas, pX, pY, size[0], size[1], pColumns, pRows);
	}

	/** createTiledFromAsset into a buildable atlas */
	public static g a(c pAtlas, Context pContext, String pAssetPath, int pColumns, int pRows) {
		int[] size = size(pAtlas, pContext.getAssets(), pAssetPath, 0, 0);
		return new g(pAtlas, 0, 0, size[0], size[1], pColumns, pRows);
	}

	/**
	 * AndEngine sizes the region from the decoded image; this stub reads only the header and, when
	 * the asset cannot be read, uses the atlas area from (pX, pY), so a 512x512 atlas at (0,100)
	 * gives 512x412.
	 */
	private static int[] size(Texture pAtlas, AssetManager pAssets, String pAssetPath, int pX, int pY) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try {
			InputStream in = pAssets.open(assetBasePath + pAssetPath);
			try {
				BitmapFactory.decodeStream(in, null, options);
			} finally {
				in.close();
			}
		} catch (Exception e) {
			options.outWidth = 0;
		}
		if (options.outWidth > 0 && options.outHeight > 0) {
			return new int[] { options.outWidth, options.outHeight };
		}
		return new int[] { pAtlas.a() - pX, pAtlas.b() - pY };
	}
}
