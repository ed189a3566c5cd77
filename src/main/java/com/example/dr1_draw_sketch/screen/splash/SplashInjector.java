package com.example.dr1_draw_sketch.screen.splash;

/** Injector of {@link SplashActivity}: ContextListener (index 2) sets its repositories. */
public interface SplashInjector {
}
