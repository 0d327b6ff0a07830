/*
 * Builds an icon sprite for a Match from a UrlBitmapSource created on the Match's note and
 * attaches it to a parent sprite. When no bitmap is loaded, it falls back to the activity's
 * addAvatar with the same position and size. Any exception is printed and leaves the icon unset.
 */
package com.dralato.chan;

import android.graphics.PointF;

import com.dralato.model.Match;
import com.dralato.util.UrlBitmapSource;

class LoadTextureSpriteRunnable implements Runnable {

	final PlayBoardActivity activity;
	
	private final Match item;
	private final PointF point;
	private final int width;
	private final int height;
	private final org.andengine.entity.sprite.e parent;
	
	LoadTextureSpriteRunnable(PlayBoardActivity act, Match item, PointF point, 
			int w, int h, org.andengine.entity.sprite.e parent) {
		activity = act;
		this.item = item;
		this.point = point;
		width = w;
		height = h;
		this.parent = parent;
	}
	
	@Override
	public void run() {
		try {
			UrlBitmapSource source = new UrlBitmapSource(activity, item.getNote());
			if(source.bitmap != null) {
				org.andengine.opengl.texture.atlas.bitmap.a atlas = new org.andengine.opengl.texture.atlas.bitmap.a(
						activity.v(), 256, 256, org.andengine.opengl.texture.f.b);
				atlas.g();
				org.andengine.opengl.texture.a.b imageTextureCommon = org.andengine.opengl.texture.a.e.a(atlas,
						source, 0, 0);
				org.andengine.entity.sprite.e sprite = new org.andengine.entity.sprite.e(point.x, point.y, width,
						height, imageTextureCommon, activity.u());
				sprite.d(10);
				parent.c(sprite);
				parent.U();
				// setIcon runs only after c and U on the parent have returned, so an exception
				// there leaves the Match without this sprite as its icon.
				item.setIcon(sprite);
			} else {
				activity.addAvatar(item, parent, point.x, point.y, width, height);
			}			
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		
	}

}
