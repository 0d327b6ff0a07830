// Stand-in for AndEngine: Engine.EngineLock, under the name the code imports. Held by every update tick.
package org.andengine.engine;

import java.util.concurrent.locks.ReentrantLock;

public class Engine$EngineLock extends ReentrantLock {
}
