// Stand-in for AndEngine: TextureManager (a token; textures hold no pixels).
package org.andengine.opengl.texture;

public class TextureManager {
}
