/*
 * Stand-in for the AndEngine game engine, which is not rebuilt here (see README): nothing is
 * drawn, so there are no vertex buffers to manage.
 */
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
