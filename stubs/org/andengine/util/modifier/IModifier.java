// Stand-in for AndEngine: IModifier, the type of every modifier.
package org.andengine.util.modifier;

public interface IModifier<T> {
	boolean isFinished();
}
