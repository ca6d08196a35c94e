package com.soldetra.stars;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
