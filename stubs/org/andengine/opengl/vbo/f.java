// Stand-in for AndEngine: VertexBufferObjectManager (a token).
package org.andengine.opengl.vbo;

public class f {
}
