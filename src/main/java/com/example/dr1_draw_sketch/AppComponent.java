package com.example.dr1_draw_sketch;

import com.example.dr1_draw_sketch.screen.onboarding.OnboardingMarker;
import com.example.dr1_draw_sketch.screen.splash.SplashInjector;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.N1_2;
import com.google.common.collect.v0_2;

import app.comparators.MultiTypeAdapter;
import components.ActivityComponentMarker;
import factories.FactoryBundle;
import generated.ComponentMarker;
import viewmodels.ActivityFactoryEntryPoint;

/**
 * Root of the activity-level graph. It keeps both parent components so that view-model factories
 * built here can reach singleton and retained bindings.
 */
public final class AppComponent implements MainComponentMarker, OnboardingMarker, SplashInjector, ActivityFactoryEntryPoint, ActivityComponentMarker, ComponentMarker {
    public final ActivityRetainedComponent activityRetainedC;
    public final SingletonComponent singletonC;
    public final AppComponent selfComponent = this;

    public AppComponent(
            SingletonComponent singletonC,
            ActivityRetainedComponent activityRetainedC) {
        this.singletonC = singletonC;
        this.activityRetainedC = activityRetainedC;
    }

    /**
     * Builds a new key map and factory on every call. getDefaultViewModelProviderFactory calls it
     * each time a default factory is requested.
     */
    public final FactoryBundle viewModelComponentBuilder() {
        // The expected size of 29 matches the number of entries added below. Keep the two in step
        // when adding or removing a key.
        N1_2.F(29, "expectedSize");
        v0_2 keys = new v0_2(29);
        // Keys are fully qualified class names held as plain strings. The compiler does not check
        // them, so a renamed or moved class needs its string edited here.
        keys.c("com.example.dr1_draw_sketch.screen.album.k", Boolean.TRUE);
        keys.c("com.example.dr1_draw_sketch.screen.animealbum.f", Boolean.TRUE);
        keys.c("com.example.dr1_draw_sketch.screen.home.categorytab.anime.i", Boolean.TRUE);
        keys.c("com.example.dr1_draw_sketch.screen.customcamera.d", Boolean.TRUE);
        keys.c("com.example.dr1_draw_sketch.screen.home.categorytab.car.f", Boolean.TRUE);
        keys.c("com.example.dr1_draw_sketch.screen.home.categorytab.cartoon.g", Boolean.TRUE);
        keys.c("com.example.dr1_draw_sketch.screen.home.filter.categoryfilterdialog.f", Boolean.TRUE);
        keys.c("com.example.dr1_draw_sketch.screen.draw.drawoption.g", Boolean.TRUE);
        keys.c("com.example.dr1_draw_sketch.screen.draw.drawpaper.g", Boolean.TRUE);
        keys.c("com.example.dr1_draw_sketch.screen.draw.jalrilio.o", Boolean.TRUE);
        keys.c("com.example.dr1_draw_sketch.screen.drawingcompleted.e", Boolean.TRUE);
        keys.c("com.example.dr1_draw_sketch.screen.explore.g", Boolean.TRUE);
        keys.c("com.example.dr1_draw_sketch.screen.favorite.f", Boolean.TRUE);
        keys.c("com.example.dr1_draw_sketch.screen.home.filter.bottomsheetfilter.e", Boolean.TRUE);
        keys.c("com.example.dr1_draw_sketch.screen.guideline.c", Boolean.TRUE);
        keys.c("com.example.dr1_draw_sketch.screen.home.n", Boolean.TRUE);
        keys.c("com.example.dr1_draw_sketch.screen.home.categorytab.kpop.h", Boolean.TRUE);
        keys.c("com.example.dr1_draw_sketch.screen.listimage.g", Boolean.TRUE);
        keys.c("com.example.dr1_draw_sketch.m", Boolean.TRUE);
        keys.c("com.example.dr1_draw_sketch.screen.onboarding.h", Boolean.TRUE);
        keys.c("com.example.dr1_draw_sketch.screen.home.categorytab.other.a", Boolean.TRUE);
        keys.c("com.example.dr1_draw_sketch.screen.pickimage.j", Boolean.TRUE);
        keys.c("com.example.dr1_draw_sketch.screen.premium.PremiumVM", Boolean.TRUE);
        keys.c("com.example.dr1_draw_sketch.screen.home.search_tag.o", Boolean.TRUE);
        keys.c("com.example.dr1_draw_sketch.screen.home.search.i", Boolean.TRUE);
        keys.c("com.example.dr1_draw_sketch.screen.setting.f", Boolean.TRUE);
        keys.c("com.example.dr1_draw_sketch.screen.draw.success.h", Boolean.TRUE);
        keys.c("com.example.dr1_draw_sketch.screen.home.survey.SurveyVM", Boolean.TRUE);
        keys.c("com.example.dr1_draw_sketch.screen.home.categorytab.total.h", Boolean.TRUE);
        ImmutableMap map = keys.a(true);
        dagger.internal.b_2 factory = new dagger.internal.b_2(map);
        // Receives the same two parent components this instance holds.
        MultiTypeAdapter hiltViewModelFactory = new MultiTypeAdapter(singletonC, activityRetainedC);
        return new FactoryBundle(factory, false, hiltViewModelFactory, 27);
    }
}
