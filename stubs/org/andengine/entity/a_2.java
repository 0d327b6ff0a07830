// Stand-in for AndEngine: Entity, a plain group entity. No rendering.
package org.andengine.entity;

public class a_2 extends c_2 {
	public a_2() {
	}
}
