/*
 * Per-activity component, built by ActivityRetainedComponent's builder, holding the singleton and
 * retained components. When Hilt asks for the activity view-model factory, it rebuilds the set of
 * injectable view-model names and a fresh ProviderHolder on every request. For fragments it builds
 * ViewModelComponent instances that share its singleton component and point back to it.
 * ContextListener casts its result to MainComponentMarker and to AppComponent, which relies on
 * this class implementing those types.
 */
package com.example.dr1_draw_sketch;

import com.example.dr1_draw_sketch.screen.onboarding.OnboardingMarker;
import com.example.dr1_draw_sketch.screen.splash.SplashInjector;
import com.google.common.collect.ImmutableMap;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

public final class AppComponent implements MainComponentMarker, OnboardingMarker, SplashInjector, DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentBuilderEntryPoint, ActivityComponent, GeneratedComponent {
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
     * Pairs the set of view-model class names Hilt may inject, each mapped to TRUE, with a
     * ProviderHolder that supplies the instances. Nothing is cached, so each call allocates a new
     * map, a new ProviderHolder and its 29 providers.
     */
    public final DefaultViewModelFactories.InternalFactoryFactory viewModelComponentBuilder() {
        // The expected size of 29 matches the entries below. The same names, in the same order,
        // key the provider map in ProviderHolder.getHiltViewModelMap, so an added or removed name
        // must change both lists and the SwitchingProvider ids.
        ImmutableMap.Builder<String, Boolean> keys = ImmutableMap.builderWithExpectedSize(29);
        keys.put("com.example.dr1_draw_sketch.screen.album.AlbumVM", Boolean.TRUE);
        keys.put("com.example.dr1_draw_sketch.screen.animealbum.AnimeAlbumVM", Boolean.TRUE);
        keys.put("com.example.dr1_draw_sketch.screen.home.categorytab.anime.AnimeViewModel", Boolean.TRUE);
        keys.put("com.example.dr1_draw_sketch.screen.customcamera.CameraViewModel", Boolean.TRUE);
        keys.put("com.example.dr1_draw_sketch.screen.home.categorytab.car.CarVM", Boolean.TRUE);
        keys.put("com.example.dr1_draw_sketch.screen.home.categorytab.cartoon.CartoonVM", Boolean.TRUE);
        keys.put("com.example.dr1_draw_sketch.screen.home.filter.categoryfilterdialog.CategoryFilterVM", Boolean.TRUE);
        keys.put("com.example.dr1_draw_sketch.screen.draw.drawoption.DrawOptionVM", Boolean.TRUE);
        keys.put("com.example.dr1_draw_sketch.screen.draw.drawpaper.DrawPaperVM", Boolean.TRUE);
        keys.put("com.example.dr1_draw_sketch.screen.draw.jalrilio.JalriLioVM", Boolean.TRUE);
        keys.put("com.example.dr1_draw_sketch.screen.drawingcompleted.DrawingCompletedViewModel", Boolean.TRUE);
        keys.put("com.example.dr1_draw_sketch.screen.explore.ExploreVM", Boolean.TRUE);
        keys.put("com.example.dr1_draw_sketch.screen.favorite.FavoriteVM", Boolean.TRUE);
        keys.put("com.example.dr1_draw_sketch.screen.home.filter.bottomsheetfilter.BottomSheetFilterViewModel", Boolean.TRUE);
        keys.put("com.example.dr1_draw_sketch.screen.guideline.GuidelineVM", Boolean.TRUE);
        keys.put("com.example.dr1_draw_sketch.screen.home.HomeDefaultState", Boolean.TRUE);
        keys.put("com.example.dr1_draw_sketch.screen.home.categorytab.kpop.KpopVM", Boolean.TRUE);
        keys.put("com.example.dr1_draw_sketch.screen.listimage.ListImageViewModel", Boolean.TRUE);
        keys.put("com.example.dr1_draw_sketch.MainViewModel", Boolean.TRUE);
        keys.put("com.example.dr1_draw_sketch.screen.onboarding.OnboardingBaseFragment", Boolean.TRUE);
        keys.put("com.example.dr1_draw_sketch.screen.home.categorytab.other.OtherBaseFragment", Boolean.TRUE);
        keys.put("com.example.dr1_draw_sketch.screen.pickimage.PickImageVM", Boolean.TRUE);
        keys.put("com.example.dr1_draw_sketch.screen.premium.PremiumVM", Boolean.TRUE);
        keys.put("com.example.dr1_draw_sketch.screen.home.search_tag.SearchTagVM", Boolean.TRUE);
        keys.put("com.example.dr1_draw_sketch.screen.home.search.SearchVM", Boolean.TRUE);
        keys.put("com.example.dr1_draw_sketch.screen.setting.SettingVM", Boolean.TRUE);
        keys.put("com.example.dr1_draw_sketch.screen.draw.success.SuccessViewModel", Boolean.TRUE);
        keys.put("com.example.dr1_draw_sketch.screen.home.survey.SurveyVM", Boolean.TRUE);
        keys.put("com.example.dr1_draw_sketch.screen.home.categorytab.total.TotalViewModel", Boolean.TRUE);
        // Guava's buildOrThrow throws IllegalArgumentException if a name is put twice, so a
        // duplicated entry fails on the first factory request rather than when the code is built.
        ImmutableMap<String, Boolean> map = keys.buildOrThrow();
        // LazyClassKeyMap keeps the string keys and matches them against a Class only when
        // queried, so building the map does not load the named classes.
        java.util.Map<Class<?>, Boolean> factory = dagger.internal.LazyClassKeyMap.of(map);
        // The view-model component builder; its providers take their repositories from singletonC.
        ProviderHolder hiltViewModelFactory = new ProviderHolder(singletonC);
        // The returned factory holds both the key set and the holder. Hilt's activity factory then
        // consults it to decide whether a requested view model comes from Hilt or from the default
        // factory.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(factory, hiltViewModelFactory);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Reached from DefaultViewModelFactories through the ActivityEntryPoint interface. It
        // returns a new instance on every call.
        return viewModelComponentBuilder();
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentComponentBuilder() {
            @Override
            public FragmentComponentBuilder fragment(Fragment fragment) {
                return this;
            }

            @Override
            public ViewModelComponent build() {
                // AppComponent.this is passed as the parent, so the new component's factory
                // requests come back to this activity's component.
                return new ViewModelComponent(singletonC, AppComponent.this);
            }
        };
    }
}
