/*
 * Stand-in for the AndEngine game engine, which is not rebuilt here (see README): horizontal text
 * alignment.
 */
package org.andengine.util;

/**
 * Only CENTER here; AndEngine also has LEFT and RIGHT.
 */
public enum HorizontalAlign {
    CENTER
}
