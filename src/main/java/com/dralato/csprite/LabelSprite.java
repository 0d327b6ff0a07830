/*
 * Sprite whose setLabelText writes text into a given label, then feeds two values read back from
 * that label, plus fixed padding, into this sprite.
 */
package com.dralato.csprite;

import org.andengine.entity.sprite.e;
import org.andengine.entity.text.a_2;
import org.andengine.opengl.vbo.DrawType;
import org.andengine.opengl.vbo.f;

public class LabelSprite
    extends e {
    

    // =========================================================== 
    // Constructors
    // ===========================================================

    public LabelSprite(float pX, float pY, float pWidth, float pHeight, org.andengine.opengl.texture.a.b pTextureRegion,
    		f pRectangleVertexBufferObject) {
        super(pX, pY, pWidth, pHeight, pTextureRegion, pRectangleVertexBufferObject, DrawType.STATIC);
        
    }

    public LabelSprite(float pX, float pY, org.andengine.opengl.texture.a.b pTextureRegion,
    		f pRectangleVertexBufferObject) {
        super(pX, pY, pTextureRegion.e(), pTextureRegion.f(), pTextureRegion, pRectangleVertexBufferObject, DrawType.STATIC);
    }

    // ===========================================================
    // Getter & Setter
    // ===========================================================
    
    // Sets the label text (cut to 30 chars) and resizes this sprite around it with padding.
    public void setLabelText(String pText, a_2 pLabel)
    {
    	// Empty text returns before anything changes, so the label keeps its old text; null text
    	// throws here.
    	if(pText.length()==0) return;
		// Longer text keeps its first 30 characters plus three dots, so a 45-character text
		// becomes 33 characters.
		if (pText.length() > 30) {
			pText = pText.substring(0, 30) + "...";
		}

		pLabel.a(pText);
		// The label is read only after a(pText) has been given the new text; 20 is added to e()
		// and 6 to g().
		a_(pLabel.e() + 20);
		v(pLabel.g() + 6);
	
    }
}
