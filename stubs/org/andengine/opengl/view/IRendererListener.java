/*
 * Stand-in for the AndEngine game engine, which is not rebuilt here (see README): the listener of
 * the GL renderer; nothing is rendered.
 */
package org.andengine.opengl.view;

public interface IRendererListener {
}
