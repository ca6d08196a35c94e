/*
 * Stand-in for the AndEngine game engine, which is not rebuilt here (see README): the game's
 * surface: an ordinary View (nothing is drawn) that hands its touches to the engine.
 */
package org.andengine.opengl.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.engine.Engine;

public class RenderSurfaceView extends View {

    private Engine mEngine;

    public RenderSurfaceView(Context pContext) {
        super(pContext);
    }

    public void setRenderer(Engine pEngine, IRendererListener pRendererListener) {
        // The listener is kept nowhere here; AndEngine's renderer reports surface events to it.
        mEngine = pEngine;
    }

    /** Every touch is taken; the engine maps the view's size onto the camera's view. */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent pEvent) {
        mEngine.onTouchEvent(pEvent, getWidth(), getHeight());
        return true;
    }
}
