// Stand-in for AndEngine: FontManager (a token).
package org.andengine.opengl.font;

public class FontManager {
}
