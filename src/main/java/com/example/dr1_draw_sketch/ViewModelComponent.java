/*
 * Per-fragment component made by AppComponent's fragment builder. It holds the singleton component
 * and the parent AppComponent, and implements the screens' entry-point, listener and marker
 * interfaces. Its only code forwards Hilt's fragment view-model factory request to the parent. As
 * a result, fragments get factories built from the same key set and the same kind of
 * ProviderHolder as their activity.
 */
package com.example.dr1_draw_sketch;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

public final class ViewModelComponent implements com.example.dr1_draw_sketch.screen.ai_generate.AiGenerateEntryPoint, com.example.dr1_draw_sketch.screen.album.AlbumEntryPoint, com.example.dr1_draw_sketch.screen.animealbum.AnimeAlbumEntryPoint, com.example.dr1_draw_sketch.screen.customcamera.CameraFragmentListener, com.example.dr1_draw_sketch.screen.draw.drawoption.DrawOptionListener, com.example.dr1_draw_sketch.screen.draw.drawpaper.DrawPaperEntryPoint, com.example.dr1_draw_sketch.screen.draw.jalrilio.JalriLioEntryPoint, com.example.dr1_draw_sketch.screen.draw.success.SuccessEntryPoint, com.example.dr1_draw_sketch.screen.drawingcompleted.DrawingCompletedInjector, com.example.dr1_draw_sketch.screen.explore.ExploreInjector, com.example.dr1_draw_sketch.screen.favorite.FavoriteInjector, com.example.dr1_draw_sketch.screen.home.HomeEntryPoint, com.example.dr1_draw_sketch.screen.home.categorytab.anime.AnimeEntryPoint, com.example.dr1_draw_sketch.screen.home.categorytab.car.CarEntryPoint, com.example.dr1_draw_sketch.screen.home.categorytab.cartoon.CartoonEntryPoint, com.example.dr1_draw_sketch.screen.home.categorytab.kpop.KpopFragmentEntryPoint, com.example.dr1_draw_sketch.screen.home.categorytab.total.TotalFragmentEntryPoint, com.example.dr1_draw_sketch.screen.home.filter.bottomsheetfilter.BottomSheetFilterEntryPoint, com.example.dr1_draw_sketch.screen.home.filter.categoryfilterdialog.CategoryFilterEntryPoint, com.example.dr1_draw_sketch.screen.home.search.SearchHost, com.example.dr1_draw_sketch.screen.home.search_tag.SearchTagHost, com.example.dr1_draw_sketch.screen.imagesearch.ImageSearchComponent, com.example.dr1_draw_sketch.screen.listimage.ListImageComponent, com.example.dr1_draw_sketch.screen.onboarding.OnboardingCallback2, com.example.dr1_draw_sketch.screen.pickimage.PickImageMarker, com.example.dr1_draw_sketch.screen.premium.PremiumMarker, com.example.dr1_draw_sketch.screen.setting.SettingMarker, DefaultViewModelFactories.FragmentEntryPoint, FragmentComponent, GeneratedComponent {
  // Holds the AppComponent that built this component, not an ActivityRetainedComponent, and is the
  // target of the factory request below.
  public final AppComponent activityRetainedC;

  public final SingletonComponent singletonC;

  public ViewModelComponent(
      SingletonComponent singletonC, AppComponent activityRetainedC) {

    this.singletonC = singletonC;
    this.activityRetainedC = activityRetainedC;

  }

  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // AppComponent caches nothing, so each call returns a newly built factory with its own
    // ProviderHolder.
    return activityRetainedC.getHiltInternalFactoryFactory();
  }
}
