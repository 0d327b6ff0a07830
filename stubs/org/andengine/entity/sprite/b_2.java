// Stand-in for AndEngine: IAnimationListener of AnimatedSprite.
package org.andengine.entity.sprite;

public interface b_2 {
	/** started */
	void a(a_2 pAnimatedSprite, int pInitialLoopCount);

	/** loop finished */
	void a(a_2 pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount);

	/** frame changed */
	void b(a_2 pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex);

	/** finished */
	void a(a_2 pAnimatedSprite);
}
