// Stand-in for AndEngine: Text, sized from the font size and the character count. No rendering.
package org.andengine.entity.text;

import org.andengine.entity.shape.RectangularShape;
import org.andengine.opengl.font.e;

public class a_2 extends RectangularShape {
	private final e font;
	private final int maximumLength;
	private CharSequence text;

	public a_2(float pX, float pY, e pFont, CharSequence pText,
			org.andengine.opengl.vbo.f pVertexBufferObjectManager) {
		this(pX, pY, pFont, pText, pText.length(), pVertexBufferObjectManager);
	}

	public a_2(float pX, float pY, e pFont, CharSequence pText, int pCharactersMaximum,
			org.andengine.opengl.vbo.f pVertexBufferObjectManager) {
		super(pX, pY, 0, 0);
		font = pFont;
		maximumLength = pCharactersMaximum;
		a(pText);
	}

	/** setText; more characters than the maximum throw, as the engine's OutOfCharactersException does */
	public void a(CharSequence pText) {
		if (pText.length() > maximumLength) {
			throw new IllegalStateException("Characters: maximum: '" + maximumLength + "' required: '"
					+ pText.length() + "'.");
		}
		text = pText;
		width = 0.55f * font.getSize() * pText.length();
		height = font.getSize();
	}

	public CharSequence getText() {
		return text;
	}
}
