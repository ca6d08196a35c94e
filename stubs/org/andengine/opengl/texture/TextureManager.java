/*
 * Stand-in for the AndEngine game engine, which is not rebuilt here (see README): textures are
 * never uploaded, so there is nothing to manage.
 */
package org.andengine.opengl.texture;

public class TextureManager {
}
