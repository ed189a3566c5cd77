package com.example.dr1_draw_sketch;

import generated.ComponentMarker;
import viewmodels.ViewModelProviderSet;

/**
 * Holds 29 provider slots, the same count as the keys in viewModelComponentBuilder. No field is
 * assigned in this class, so each stays null until set from outside.
 */
public final class ProviderHolder implements ViewModelProviderSet, ComponentMarker {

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
}
