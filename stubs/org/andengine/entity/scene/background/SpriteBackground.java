/*
 * Stand-in for the AndEngine game engine, which is not rebuilt here (see README): a background
 * showing a sprite; nothing is drawn.
 */
package org.andengine.entity.scene.background;

import org.andengine.entity.sprite.Sprite;

public class SpriteBackground implements IBackground {

    /**
     * The sprite is not kept; AndEngine draws it behind the scene.
     */
    public SpriteBackground(Sprite pSprite) {
    }
}
