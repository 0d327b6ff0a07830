// Stand-in for AndEngine: IEntityModifierListener. a is called when the modifier finishes, b when it starts.
package org.andengine.entity.modifier;

import org.andengine.util.modifier.IModifier;

public interface p {
	/** the modifier finished */
	void a(IModifier pModifier, Object pItem);

	/** the modifier started */
	void b(IModifier pModifier, Object pItem);
}
