// Stand-in for AndEngine: ITextureAtlasSource.
package org.andengine.opengl.texture.atlas.a;

public interface b {
	/** deepCopy */
	b b();

	int getTextureWidth();

	int getTextureHeight();
}
