/*
 * Supplies Hilt with a provider for each of its 29 injectable view models. AppComponent creates
 * one per factory request, passing the singleton component. The constructor fills each slot with a
 * SwitchingProvider carrying an id from 0 to 28 and group 1. getHiltViewModelMap hands those same
 * providers back, keyed by class name. The builder methods ignore their arguments, so a
 * SavedStateHandle or ViewModelLifecycle passed in never reaches a provider.
 */
package com.example.dr1_draw_sketch;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;

import java.util.Collections;
import java.util.Map;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;

/**
 * Holds 29 provider slots, the same count as the keys in viewModelComponentBuilder. It is both the
 * view-model component and its builder: build() returns it with every slot set.
 */
public final class ProviderHolder implements HiltViewModelFactory.ViewModelFactoriesEntryPoint, ViewModelComponentBuilder, dagger.hilt.android.components.ViewModelComponent, GeneratedComponent {

    /**
     * Slots are assigned only in the constructor and read by getHiltViewModelMap. A slot left null
     * would put a null value in the map, which Guava's ImmutableMap builder rejects with
     * NullPointerException.
     */
    public SwitchingProvider successProvider;
    public SwitchingProvider surveyProvider;
    public SwitchingProvider totalProvider;
    public SwitchingProvider albumProvider;
    public SwitchingProvider animeAlbumProvider;
    public SwitchingProvider animeProvider;

    public SwitchingProvider customCameraProvider;
    public SwitchingProvider carProvider;
    public SwitchingProvider cartoonProvider;
    public SwitchingProvider categoryFilterDialogProvider;
    public SwitchingProvider drawOptionProvider;
    public SwitchingProvider drawPaperProvider;

    public SwitchingProvider jalriLioProvider;
    public SwitchingProvider drawingCompletedProvider;
    public SwitchingProvider exploreProvider;
    public SwitchingProvider favoriteProvider;
    public SwitchingProvider bottomSheetFilterProvider;
    public SwitchingProvider guidelineProvider;

    public SwitchingProvider homeProvider;
    public SwitchingProvider kpopProvider;
    public SwitchingProvider listImageProvider;
    public SwitchingProvider mainProvider;
    public SwitchingProvider onBoardingProvider;
    public SwitchingProvider otherProvider;

    public SwitchingProvider pickImageProvider;
    public SwitchingProvider premiumProvider;
    public SwitchingProvider searchTagProvider;
    public SwitchingProvider searchProvider;
    public SwitchingProvider settingProvider;

    /**
     * Passed unchanged to every SwitchingProvider so each view model can reach the singleton
     * repositories.
     */
    public final SingletonComponent singletonC;

    /** Each slot gets the view-model id that SwitchingProvider builds (group 1). */
    public ProviderHolder(SingletonComponent singletonC) {
        this.singletonC = singletonC;
        // Ids follow the order of the names in AppComponent.viewModelComponentBuilder, not the
        // order the fields are declared. For example, albumProvider is id 0 for AlbumVM,
        // mainProvider is id 18 for MainViewModel, and totalProvider is id 28 for TotalViewModel,
        // though successProvider is declared first and gets 26.
        albumProvider = new SwitchingProvider(singletonC, 0, 1);
        animeAlbumProvider = new SwitchingProvider(singletonC, 1, 1);
        animeProvider = new SwitchingProvider(singletonC, 2, 1);
        customCameraProvider = new SwitchingProvider(singletonC, 3, 1);
        carProvider = new SwitchingProvider(singletonC, 4, 1);
        cartoonProvider = new SwitchingProvider(singletonC, 5, 1);
        categoryFilterDialogProvider = new SwitchingProvider(singletonC, 6, 1);
        drawOptionProvider = new SwitchingProvider(singletonC, 7, 1);
        drawPaperProvider = new SwitchingProvider(singletonC, 8, 1);
        jalriLioProvider = new SwitchingProvider(singletonC, 9, 1);
        drawingCompletedProvider = new SwitchingProvider(singletonC, 10, 1);
        exploreProvider = new SwitchingProvider(singletonC, 11, 1);
        favoriteProvider = new SwitchingProvider(singletonC, 12, 1);
        bottomSheetFilterProvider = new SwitchingProvider(singletonC, 13, 1);
        guidelineProvider = new SwitchingProvider(singletonC, 14, 1);
        homeProvider = new SwitchingProvider(singletonC, 15, 1);
        kpopProvider = new SwitchingProvider(singletonC, 16, 1);
        listImageProvider = new SwitchingProvider(singletonC, 17, 1);
        // The slots are plain SwitchingProviders without DoubleCheck, unlike the singleton
        // providers in SingletonComponent.
        mainProvider = new SwitchingProvider(singletonC, 18, 1);
        onBoardingProvider = new SwitchingProvider(singletonC, 19, 1);
        otherProvider = new SwitchingProvider(singletonC, 20, 1);
        pickImageProvider = new SwitchingProvider(singletonC, 21, 1);
        premiumProvider = new SwitchingProvider(singletonC, 22, 1);
        searchTagProvider = new SwitchingProvider(singletonC, 23, 1);
        searchProvider = new SwitchingProvider(singletonC, 24, 1);
        settingProvider = new SwitchingProvider(singletonC, 25, 1);
        successProvider = new SwitchingProvider(singletonC, 26, 1);
        surveyProvider = new SwitchingProvider(singletonC, 27, 1);
        totalProvider = new SwitchingProvider(singletonC, 28, 1);
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        // The handle is dropped and the same holder is returned, so a chain of builder calls ends
        // at build with nothing changed.
        return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
        // The lifecycle is dropped as well, so providers never see the view model's lifecycle.
        return this;
    }

    @Override
    public ProviderHolder build() {
        // Returns this same object, so every view model Hilt builds through one holder uses the
        // same 29 provider objects. No separate component is made per view model.
        return this;
    }

    /** Keyed by the same class names as AppComponent.viewModelComponentBuilder. */
    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
        // A new map is built on each call, but its values are the long-lived slot objects, so
        // repeated calls return maps holding the same provider instances.
        ImmutableMap.Builder<String, javax.inject.Provider<ViewModel>> map = ImmutableMap.builderWithExpectedSize(29);
        map.put("com.example.dr1_draw_sketch.screen.album.AlbumVM", albumProvider);
        map.put("com.example.dr1_draw_sketch.screen.animealbum.AnimeAlbumVM", animeAlbumProvider);
        map.put("com.example.dr1_draw_sketch.screen.home.categorytab.anime.AnimeViewModel", animeProvider);
        map.put("com.example.dr1_draw_sketch.screen.customcamera.CameraViewModel", customCameraProvider);
        map.put("com.example.dr1_draw_sketch.screen.home.categorytab.car.CarVM", carProvider);
        map.put("com.example.dr1_draw_sketch.screen.home.categorytab.cartoon.CartoonVM", cartoonProvider);
        map.put("com.example.dr1_draw_sketch.screen.home.filter.categoryfilterdialog.CategoryFilterVM", categoryFilterDialogProvider);
        map.put("com.example.dr1_draw_sketch.screen.draw.drawoption.DrawOptionVM", drawOptionProvider);
        map.put("com.example.dr1_draw_sketch.screen.draw.drawpaper.DrawPaperVM", drawPaperProvider);
        map.put("com.example.dr1_draw_sketch.screen.draw.jalrilio.JalriLioVM", jalriLioProvider);
        map.put("com.example.dr1_draw_sketch.screen.drawingcompleted.DrawingCompletedViewModel", drawingCompletedProvider);
        map.put("com.example.dr1_draw_sketch.screen.explore.ExploreVM", exploreProvider);
        map.put("com.example.dr1_draw_sketch.screen.favorite.FavoriteVM", favoriteProvider);
        map.put("com.example.dr1_draw_sketch.screen.home.filter.bottomsheetfilter.BottomSheetFilterViewModel", bottomSheetFilterProvider);
        map.put("com.example.dr1_draw_sketch.screen.guideline.GuidelineVM", guidelineProvider);
        map.put("com.example.dr1_draw_sketch.screen.home.HomeDefaultState", homeProvider);
        map.put("com.example.dr1_draw_sketch.screen.home.categorytab.kpop.KpopVM", kpopProvider);
        map.put("com.example.dr1_draw_sketch.screen.listimage.ListImageViewModel", listImageProvider);
        map.put("com.example.dr1_draw_sketch.MainViewModel", mainProvider);
        map.put("com.example.dr1_draw_sketch.screen.onboarding.OnboardingBaseFragment", onBoardingProvider);
        map.put("com.example.dr1_draw_sketch.screen.home.categorytab.other.OtherBaseFragment", otherProvider);
        map.put("com.example.dr1_draw_sketch.screen.pickimage.PickImageVM", pickImageProvider);
        map.put("com.example.dr1_draw_sketch.screen.premium.PremiumVM", premiumProvider);
        map.put("com.example.dr1_draw_sketch.screen.home.search_tag.SearchTagVM", searchTagProvider);
        map.put("com.example.dr1_draw_sketch.screen.home.search.SearchVM", searchProvider);
        map.put("com.example.dr1_draw_sketch.screen.setting.SettingVM", settingProvider);
        map.put("com.example.dr1_draw_sketch.screen.draw.success.SuccessViewModel", successProvider);
        map.put("com.example.dr1_draw_sketch.screen.home.survey.SurveyVM", surveyProvider);
        map.put("com.example.dr1_draw_sketch.screen.home.categorytab.total.TotalViewModel", totalProvider);
        // buildOrThrow rejects a duplicated name. LazyClassKeyMap matches names to classes only on
        // lookup, so a name with no matching class only matters when it is asked for.
        return LazyClassKeyMap.of(map.buildOrThrow());
    }

    /** No view model here takes assisted arguments. */
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        return Collections.emptyMap();
    }
}
