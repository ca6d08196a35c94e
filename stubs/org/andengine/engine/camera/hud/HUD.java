/*
 * Stand-in for the AndEngine game engine, which is not rebuilt here (see README): the heads-up
 * display: a camera scene drawn over the game scene.
 */
package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.CameraScene;

public class HUD extends CameraScene {

    public HUD() {
        super(null);
        setBackgroundEnabled(false);
    }
}
