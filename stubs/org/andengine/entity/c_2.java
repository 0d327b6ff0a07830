// Stand-in for AndEngine: the entity (IEntity/Entity) base of the scene graph. Plain Java, no rendering.
package org.andengine.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.andengine.entity.modifier.EntityModifier;

public class c_2 {

	private static final Comparator<c_2> Z_ORDER = new Comparator<c_2>() {
		@Override
		public int compare(c_2 lhs, c_2 rhs) {
			return lhs.zIndex < rhs.zIndex ? -1 : (lhs.zIndex == rhs.zIndex ? 0 : 1);
		}
	};

	protected float x;
	protected float y;
	protected float rotation;
	protected float rotationCenterX;
	protected float rotationCenterY;
	protected float scale = 1;
	protected float scaleCenterX;
	protected float scaleCenterY;
	protected boolean visible = true;
	protected boolean disposed;
	protected int zIndex;
	protected c_2 parent;
	// Changed from every thread of the project, so both lists are copy-on-write.
	protected final CopyOnWriteArrayList<c_2> children = new CopyOnWriteArrayList<c_2>();
	protected final CopyOnWriteArrayList<EntityModifier> modifiers = new CopyOnWriteArrayList<EntityModifier>();

	public c_2() {
	}

	public c_2(float pX, float pY) {
		x = pX;
		y = pY;
	}

	/** isDisposed */
	public boolean i() {
		return disposed;
	}

	/** dispose; a second call does nothing */
	public void af() {
		disposed = true;
	}

	/** isVisible */
	public boolean j() {
		return visible;
	}

	/** setVisible */
	public void b(boolean pVisible) {
		visible = pVisible;
	}

	/** getZIndex */
	public int r() {
		return zIndex;
	}

	/** setZIndex */
	public void d(int pZIndex) {
		zIndex = pZIndex;
	}

	/** getX */
	public float s() {
		return x;
	}

	/** getY */
	public float t() {
		return y;
	}

	/** setPosition */
	public void b(float pX, float pY) {
		x = pX;
		y = pY;
	}

	/** getRotation, in degrees */
	public float u() {
		return rotation;
	}

	/** setRotation, in degrees */
	public void c(float pRotation) {
		rotation = pRotation;
	}

	/** setRotationCenter */
	public void c(float pX, float pY) {
		rotationCenterX = pX;
		rotationCenterY = pY;
	}

	/** setScale */
	public void h(float pScale) {
		scale = pScale;
	}

	/** getScaleX */
	public float z() {
		return scale;
	}

	/** setColor */
	public void a(float pRed, float pGreen, float pBlue) {
	}

	/** attachChild; a child that already has a parent throws, as in the engine */
	public void c(c_2 pChild) {
		if (pChild.parent != null) {
			throw new IllegalStateException("pEntity already has a parent!");
		}
		pChild.parent = this;
		children.add(pChild);
	}

	/** detachChild */
	public boolean d(c_2 pChild) {
		boolean removed = children.remove(pChild);
		if (removed) {
			pChild.parent = null;
		}
		return removed;
	}

	/** detachChildren */
	public void T() {
		for (c_2 child : children) {
			child.parent = null;
		}
		children.clear();
	}

	/** sortChildren by z-index (stable) */
	public void U() {
		Collections.sort(children, Z_ORDER);
	}

	/** clearUpdateHandlers; the stand-in has none */
	public void V() {
	}

	/** clearEntityModifiers */
	public void W() {
		modifiers.clear();
	}

	/** registerEntityModifier */
	public void a(EntityModifier pModifier) {
		pModifier.reset();
		modifiers.add(pModifier);
	}

	/** One update tick: modifiers first (finished ones removed), then the children. */
	public void onUpdate(float pSecondsElapsed) {
		for (EntityModifier modifier : modifiers) {
			modifier.update(pSecondsElapsed, this);
			if (modifier.isFinished()) {
				modifiers.remove(modifier);
			}
		}
		for (c_2 child : children) {
			child.onUpdate(pSecondsElapsed);
		}
	}

	/** Scene coordinates to this entity's local coordinates, through the parent chain. */
	public float[] sceneToLocal(float pX, float pY) {
		float[] p = parent == null ? new float[] { pX, pY } : parent.sceneToLocal(pX, pY);
		float lx = p[0] - x;
		float ly = p[1] - y;
		if (rotation != 0) {
			double rad = Math.toRadians(rotation);
			float cos = (float) Math.cos(rad);
			float sin = (float) Math.sin(rad);
			float dx = lx - rotationCenterX;
			float dy = ly - rotationCenterY;
			lx = dx * cos + dy * sin + rotationCenterX;
			ly = -dx * sin + dy * cos + rotationCenterY;
		}
		if (scale != 1) {
			lx = (lx - scaleCenterX) / scale + scaleCenterX;
			ly = (ly - scaleCenterY) / scale + scaleCenterY;
		}
		return new float[] { lx, ly };
	}

	public c_2 getParent() {
		return parent;
	}

	public List<c_2> getChildren() {
		return new ArrayList<c_2>(children);
	}
}
