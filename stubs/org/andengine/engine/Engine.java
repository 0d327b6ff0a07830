// Stand-in for AndEngine: Engine. An update thread (a daemon, about 60 ticks a second) runs, under the
// engine lock, the queued runnables, then the queued touches, then the scene's update. No rendering.
package org.andengine.engine;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;

public class Engine {
	/** Tests may set this before the engine starts: no thread, ticks only through tick(). */
	public static volatile boolean manualTicks;

	private final org.andengine.engine.options.b options;
	private final Engine$EngineLock lock = new Engine$EngineLock();
	private final List<Runnable> runnables = new ArrayList<Runnable>();
	private final List<org.andengine.input.a.a_2> touchEvents = new ArrayList<org.andengine.input.a.a_2>();
	private final TextureManager textureManager = new TextureManager();
	private final FontManager fontManager = new FontManager();
	private final org.andengine.opengl.vbo.f vertexBufferObjectManager = new org.andengine.opengl.vbo.f();
	private volatile org.andengine.entity.b.f scene;
	private volatile Thread updateThread;

	public Engine(org.andengine.engine.options.b pOptions) {
		options = pOptions;
	}

	/** runOnUpdateThread: queued for the next tick */
	public void a(Runnable pRunnable) {
		synchronized (runnables) {
			runnables.add(pRunnable);
		}
	}

	/** start */
	public synchronized void b() {
		if (updateThread != null || manualTicks) {
			return;
		}
		updateThread = new Thread(new Runnable() {
			@Override
			public void run() {
				long last = System.nanoTime();
				while (updateThread == Thread.currentThread()) {
					long now = System.nanoTime();
					try {
						tick((now - last) / 1e9f);
					} catch (Throwable t) {
						Log.e("AndEngine", "update tick failed", t);
					}
					last = now;
					try {
						Thread.sleep(16);
					} catch (InterruptedException e) {
						return;
					}
				}
			}
		}, "UpdateThread");
		updateThread.setDaemon(true);
		updateThread.start();
	}

	/** stop */
	public synchronized void stop() {
		updateThread = null;
	}

	/** getEngineLock */
	public Engine$EngineLock d() {
		return lock;
	}

	public void setScene(org.andengine.entity.b.f pScene) {
		scene = pScene;
	}

	public org.andengine.entity.b.f getScene() {
		return scene;
	}

	public org.andengine.engine.a.b getCamera() {
		return options.getCamera();
	}

	public TextureManager getTextureManager() {
		return textureManager;
	}

	public FontManager getFontManager() {
		return fontManager;
	}

	public org.andengine.opengl.vbo.f getVertexBufferObjectManager() {
		return vertexBufferObjectManager;
	}

	/** A touch from the view, handed to the scene on the next tick. */
	public void onTouchEvent(org.andengine.input.a.a_2 pEvent) {
		synchronized (touchEvents) {
			touchEvents.add(pEvent);
		}
	}

	/** One update: queued runnables, then queued touches, then the scene's modifiers and animations. */
	public void tick(float pSecondsElapsed) {
		lock.lock();
		try {
			runQueued();
			List<org.andengine.input.a.a_2> events;
			synchronized (touchEvents) {
				events = new ArrayList<org.andengine.input.a.a_2>(touchEvents);
				touchEvents.clear();
			}
			org.andengine.entity.b.f current = scene;
			for (org.andengine.input.a.a_2 event : events) {
				if (current != null) {
					current.onSceneTouchEvent(event);
				}
			}
			if (current != null) {
				current.onUpdate(pSecondsElapsed);
			}
		} finally {
			lock.unlock();
		}
	}

	private void runQueued() {
		List<Runnable> queued;
		synchronized (runnables) {
			queued = new ArrayList<Runnable>(runnables);
			runnables.clear();
		}
		for (Runnable runnable : queued) {
			runnable.run();
		}
	}

	/** The activity is gone: stop the thread, then run what is still queued once. */
	public void onDestroy() {
		stop();
		lock.lock();
		try {
			runQueued();
		} finally {
			lock.unlock();
		}
	}
}
