// Stand-in for AndEngine: SimpleBaseGameActivity. Drives the game life cycle as the engine does:
// onCreate: a() engine options, e() content view; first onResume, on a separate "GL" thread:
// b() resources, c() scene, d() game created, then f() (resume game) on the UI thread; later
// onResume: f(); onPause: engine stop; onDestroy: queued update runnables run once, thread stops.
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.andengine.engine.Engine;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.view.RenderSurfaceView;

public abstract class SimpleBaseGameActivity extends Activity {
	public Engine j;
	public RenderSurfaceView k_2;
	private boolean gameCreated;
	private final CountDownLatch gameCreatedLatch = new CountDownLatch(1);

	/** onCreateEngineOptions */
	public abstract org.andengine.engine.options.b a();

	/** onCreateResources */
	protected abstract void b();

	/** onCreateScene */
	protected abstract org.andengine.entity.b.f c();

	/** onGameCreated */
	public void d() {
	}

	/** onSetContentView */
	protected void e() {
		k_2 = new RenderSurfaceView(this);
		k_2.a(j, this);
		setContentView(k_2, A());
	}

	/** onResumeGame */
	public void f() {
		j.b();
	}

	/** getEngine */
	public Engine q() {
		return j;
	}

	/** getVertexBufferObjectManager */
	public org.andengine.opengl.vbo.f u() {
		return j.getVertexBufferObjectManager();
	}

	/** getTextureManager */
	public TextureManager v() {
		return j.getTextureManager();
	}

	/** getFontManager */
	public FontManager w() {
		return j.getFontManager();
	}

	/** runOnUpdateThread */
	public void a(Runnable pRunnable) {
		j.a(pRunnable);
	}

	/** createSurfaceViewLayoutParams */
	public static FrameLayout.LayoutParams A() {
		return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
	}

	/** For tests: waits until b(), c() and d() have run on the "GL" thread. */
	public boolean awaitGameCreated(long pTimeoutMillis) throws InterruptedException {
		return gameCreatedLatch.await(pTimeoutMillis, TimeUnit.MILLISECONDS);
	}

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		j = new Engine(a());
		e();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (gameCreated) {
			f();
			return;
		}
		gameCreated = true;
		Thread glThread = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					b();
					j.setScene(c());
					d();
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							f();
						}
					});
				} catch (Throwable t) {
					Log.e("AndEngine", "game creation failed", t);
				} finally {
					gameCreatedLatch.countDown();
				}
			}
		}, "GLThread");
		glThread.setDaemon(true);
		glThread.start();
	}

	@Override
	protected void onPause() {
		super.onPause();
		j.stop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		j.onDestroy();
	}
}
