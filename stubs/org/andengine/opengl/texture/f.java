// Stand-in for AndEngine: TextureOptions (two presets).
package org.andengine.opengl.texture;

public class f {
	public static final f f = new f();
	public static final f b = new f();
}
