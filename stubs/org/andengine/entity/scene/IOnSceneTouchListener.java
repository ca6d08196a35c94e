/*
 * Stand-in for the AndEngine game engine, which is not rebuilt here (see README): receives the
 * touches that no area of a scene took.
 */
package org.andengine.entity.scene;

import org.andengine.input.touch.TouchEvent;

public interface IOnSceneTouchListener {

    boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent);
}
