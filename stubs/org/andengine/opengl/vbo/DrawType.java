// Stand-in for AndEngine: DrawType.
package org.andengine.opengl.vbo;

public enum DrawType {
	STATIC
}
