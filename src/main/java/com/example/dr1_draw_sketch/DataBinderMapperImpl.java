/*
 * Maps layout resource ids to the binding objects that wrap inflated views, for the data binding
 * library's mapper in this package. A static SparseIntArray turns each R.layout id into a dense
 * index from 1 to 53. getDataBinder splits that index into buckets of 50 and then switches on it.
 * Each case checks that the root view's tag equals the expected "layout/<name>_0" string, then
 * either builds the matching binding or throws. Forty-nine cases call a binding constructor that
 * takes the view, and four build the binding inline: they map child views, store the binding on
 * the view, seed its dirty flags and request a rebind.
 */
package com.example.dr1_draw_sketch;

import app.databinding.AdBannerBinding;
import app.databinding.AdCardBinding;
import app.databinding.AdRecyclerBinding2;
import app.databinding.AdScreenBinding;
import app.databinding.AdSearchBinding;
import app.databinding.CardDetailBinding;
import app.databinding.CardImageBinding;
import app.databinding.CardImageBinding2;
import app.databinding.CardImageTextBinding;
import app.databinding.CardImagesSimpleBinding;
import app.databinding.CardItemAltBinding;
import app.databinding.CardItemBinding;
import app.databinding.CardItemBinding2;
import app.databinding.CardItemBinding3;
import app.databinding.CardPairBinding;
import app.databinding.CardPairBinding2;
import app.databinding.CardPhotoAltBinding;
import app.databinding.CardPhotoBinding;
import app.databinding.CardPhotoBindingImpl;
import app.databinding.CardTextBinding;
import app.databinding.ConstraintCardBinding;
import app.databinding.ConstraintImageBinding;
import app.databinding.ConstraintPhotoBinding;
import app.databinding.ConstraintPhotoOnlyBinding;
import app.databinding.EditorScreenBinding;
import app.databinding.FrameItemBinding;
import app.databinding.FrameTextBinding;
import app.databinding.HakiAdContentBinding;
import app.databinding.HomeTabsBinding;
import app.databinding.IconTitleBinding;
import app.databinding.ImageGridBinding;
import app.databinding.ImageGridRootBinding;
import app.databinding.ListAdBinding;
import app.databinding.ListItemBinding;
import app.databinding.LottieListBinding;
import app.databinding.MediaItemBinding;
import app.databinding.NativeAdBinding;
import app.databinding.OptionItemBinding;
import app.databinding.PlayerPanelBinding;
import app.databinding.QuizCardBinding;
import app.databinding.RecyclerContainerBinding;
import app.databinding.RecyclerRelativeBinding;
import app.databinding.RelativeFrameBinding;
import app.databinding.RelativeItemBinding;
import app.databinding.RelativeRecyclerBinding;
import app.databinding.RelativeRecyclerTextBinding;
import app.databinding.ScrollListBinding;
import app.databinding.ShapeItemBinding;
import app.databinding.TextFrameBinding;
import app.databinding.TextFrameBinding2;
import app.databinding.TitleBinding;
import app.databinding.VideoScrollBinding;
import app.databinding.WebAdContentBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Overrides collectDependencies and both getDataBinder overloads. It has no instance fields, so
 * every instance answers the same way from the static table below.
 */
public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
    /**
     * Indices run from 1 to 53 with no gaps, and 0 is never used. SparseIntArray.get returns 0 for
     * a missing key, and getDataBinder reads that 0 as a layout it does not handle. To add a
     * layout, append the next number, register it in the static block and add a case in the
     * matching bucket.
     */
    private static final int LAYOUT_BOTTOMSHEETFILTER = 1;
    private static final int LAYOUT_FRAGMENTAIGENERATE = 2;
    private static final int LAYOUT_FRAGMENTDRAWOPTION = 3;
    private static final int LAYOUT_FRAGMENTDRAWPAPER = 4;
    private static final int LAYOUT_FRAGMENTDRAWSKETCH = 5;
    private static final int LAYOUT_FRAGMENTEXPLORE = 6;
    private static final int LAYOUT_FRAGMENTHOME = 7;
    private static final int LAYOUT_FRAGMENTIMAGESEARCH = 8;
    private static final int LAYOUT_FRAGMENTIMAGESEARCHWEB = 9;
    private static final int LAYOUT_FRAGMENTLANGUAGE = 10;
    private static final int LAYOUT_FRAGMENTPREMIUM = 11;
    private static final int LAYOUT_FRAGMENTSEARCH = 12;
    private static final int LAYOUT_FRAGMENTSURVEY = 13;
    private static final int LAYOUT_ITEM0HOME = 14;
    private static final int LAYOUT_ITEMADS = 15;
    private static final int LAYOUT_ITEMALBUMEXPLORELONG = 16;
    private static final int LAYOUT_ITEMALBUMSPECIALTHUMBNAIL = 17;
    private static final int LAYOUT_ITEMALBUMTHUMBNAIL = 18;
    private static final int LAYOUT_ITEMANIMEIMAGEGROUP = 19;
    private static final int LAYOUT_ITEMANIMEIMAGEGROUPDARK = 20;
    private static final int LAYOUT_ITEMCATEGORIESHORIZONTAL = 21;
    private static final int LAYOUT_ITEMCATEGORY = 22;
    private static final int LAYOUT_ITEMCATEGORYADS = 23;
    private static final int LAYOUT_ITEMCATEGORYFILTER = 24;
    private static final int LAYOUT_ITEMCATEGORYFILTERGROUP = 25;
    private static final int LAYOUT_ITEMCATEGORYONBOARDING = 26;
    private static final int LAYOUT_ITEMCATEGORYONBOARDINGLARGE = 27;
    private static final int LAYOUT_ITEMCATEGORYONBOARDINGMEDIUM = 28;
    private static final int LAYOUT_ITEMGRIDIMAGES = 29;
    private static final int LAYOUT_ITEMHORIZONTALALBUM = 30;
    private static final int LAYOUT_ITEMIMAGE = 31;
    private static final int LAYOUT_ITEMIMAGEEXPLOREAD = 32;
    private static final int LAYOUT_ITEMIMAGEEXPLOREEXTRALONG = 33;
    private static final int LAYOUT_ITEMIMAGEEXPLORELONG = 34;
    private static final int LAYOUT_ITEMIMAGEEXPLOREMID = 35;
    private static final int LAYOUT_ITEMIMAGEEXPLORESHORT = 36;
    private static final int LAYOUT_ITEMIMAGEFAVORITE = 37;
    private static final int LAYOUT_ITEMIMAGELISTIMAGE = 38;
    private static final int LAYOUT_ITEMIMAGEMORE = 39;
    private static final int LAYOUT_ITEMIMAGESEARCH = 40;
    private static final int LAYOUT_ITEMIMAGEWITHDRAWOPTION = 41;
    private static final int LAYOUT_ITEMIMAGEWITHSUCCESS = 42;
    private static final int LAYOUT_ITEMKPOPALBUM = 43;
    private static final int LAYOUT_ITEMLANGUAGE = 44;
    private static final int LAYOUT_ITEMRECOMMENDATION = 45;
    private static final int LAYOUT_ITEMSEARCHRECOMMENDALBUM = 46;
    private static final int LAYOUT_ITEMTEXTSUGGEST = 47;
    private static final int LAYOUT_ITEMTITLEALBUM = 48;
    private static final int LAYOUT_ITEMTRENDINGCATEGORIES = 49;
    private static final int LAYOUT_ITEMTRENDINGCATEGORIESKPOP = 50;
    private static final int LAYOUT_ITEMTRENDINGIMAGE = 51;
    private static final int LAYOUT_ITEMTRENDINGIMAGEHORIZONTAL = 52;
    /**
     * The highest index sets the number of buckets: (53 - 1) / 50 = 1, so indices 51 to 53 land in
     * bucket 1 and all lower ones in bucket 0.
     */
    private static final int LAYOUT_ITEMTRENDINGIMAGES = 53;

    /**
     * Keyed by R.layout id, with the LAYOUT_ constants as values. The initial capacity of 53
     * equals the number of entries put in the static block, so the array need not grow while it is
     * filled. Both getDataBinder overloads read it.
     */
    public static final SparseIntArray layoutIdToIndex = new SparseIntArray(53);

    static {
        // Runs once, when the class is initialised, before any getDataBinder call can read the
        // table. Each put pairs a layout resource id with its index. SparseIntArray keeps one
        // value per key, so if two R.layout ids were equal the later put would replace the earlier
        // one.
        DataBinderMapperImpl.layoutIdToIndex.put(R.layout.bottomsheet_filter, DataBinderMapperImpl.LAYOUT_BOTTOMSHEETFILTER);
        DataBinderMapperImpl.layoutIdToIndex.put(R.layout.fragment_ai_generate, DataBinderMapperImpl.LAYOUT_FRAGMENTAIGENERATE);
        DataBinderMapperImpl.layoutIdToIndex.put(R.layout.fragment_draw_option, DataBinderMapperImpl.LAYOUT_FRAGMENTDRAWOPTION);
        DataBinderMapperImpl.layoutIdToIndex.put(R.layout.fragment_draw_paper, DataBinderMapperImpl.LAYOUT_FRAGMENTDRAWPAPER);
        DataBinderMapperImpl.layoutIdToIndex.put(R.layout.fragment_draw_sketch, DataBinderMapperImpl.LAYOUT_FRAGMENTDRAWSKETCH);
        DataBinderMapperImpl.layoutIdToIndex.put(R.layout.fragment_explore, DataBinderMapperImpl.LAYOUT_FRAGMENTEXPLORE);
        DataBinderMapperImpl.layoutIdToIndex.put(R.layout.fragment_home, DataBinderMapperImpl.LAYOUT_FRAGMENTHOME);
        DataBinderMapperImpl.layoutIdToIndex.put(R.layout.fragment_image_search, DataBinderMapperImpl.LAYOUT_FRAGMENTIMAGESEARCH);
        DataBinderMapperImpl.layoutIdToIndex.put(R.layout.fragment_image_search_web, DataBinderMapperImpl.LAYOUT_FRAGMENTIMAGESEARCHWEB);
        DataBinderMapperImpl.layoutIdToIndex.put(R.layout.fragment_language, DataBinderMapperImpl.LAYOUT_FRAGMENTLANGUAGE);
        DataBinderMapperImpl.layoutIdToIndex.put(R.layout.fragment_premium, DataBinderMapperImpl.LAYOUT_FRAGMENTPREMIUM);
        DataBinderMapperImpl.layoutIdToIndex.put(R.layout.fragment_search, DataBinderMapperImpl.LAYOUT_FRAGMENTSEARCH);
        DataBinderMapperImpl.layoutIdToIndex.put(R.layout.fragment_survey, DataBinderMapperImpl.LAYOUT_FRAGMENTSURVEY);
        DataBinderMapperImpl.layoutIdToIndex.put(R.layout.item_0_home, DataBinderMapperImpl.LAYOUT_ITEM0HOME);
        DataBinderMapperImpl.layoutIdToIndex.put(R.layout.item_ads, DataBinderMapperImpl.LAYOUT_ITEMADS);
        DataBinderMapperImpl.layoutIdToIndex.put(R.layout.item_album_explore_long, DataBinderMapperImpl.LAYOUT_ITEMALBUMEXPLORELONG);
        DataBinderMapperImpl.layoutIdToIndex.put(R.layout.item_album_special_thumbnail, DataBinderMapperImpl.LAYOUT_ITEMALBUMSPECIALTHUMBNAIL);
        DataBinderMapperImpl.layoutIdToIndex.put(R.layout.item_album_thumbnail, DataBinderMapperImpl.LAYOUT_ITEMALBUMTHUMBNAIL);
        DataBinderMapperImpl.layoutIdToIndex.put(R.layout.item_anime_image_group, DataBinderMapperImpl.LAYOUT_ITEMANIMEIMAGEGROUP);
        DataBinderMapperImpl.layoutIdToIndex.put(R.layout.item_anime_image_group_dark, DataBinderMapperImpl.LAYOUT_ITEMANIMEIMAGEGROUPDARK);
        DataBinderMapperImpl.layoutIdToIndex.put(R.layout.item_categories_horizontal, DataBinderMapperImpl.LAYOUT_ITEMCATEGORIESHORIZONTAL);
        DataBinderMapperImpl.layoutIdToIndex.put(R.layout.item_category, DataBinderMapperImpl.LAYOUT_ITEMCATEGORY);
        DataBinderMapperImpl.layoutIdToIndex.put(R.layout.item_category_ads, DataBinderMapperImpl.LAYOUT_ITEMCATEGORYADS);
        DataBinderMapperImpl.layoutIdToIndex.put(R.layout.item_category_filter, DataBinderMapperImpl.LAYOUT_ITEMCATEGORYFILTER);
        DataBinderMapperImpl.layoutIdToIndex.put(R.layout.item_category_filter_group, DataBinderMapperImpl.LAYOUT_ITEMCATEGORYFILTERGROUP);
        DataBinderMapperImpl.layoutIdToIndex.put(R.layout.item_category_onboarding, DataBinderMapperImpl.LAYOUT_ITEMCATEGORYONBOARDING);
        DataBinderMapperImpl.layoutIdToIndex.put(R.layout.item_category_onboarding_large, DataBinderMapperImpl.LAYOUT_ITEMCATEGORYONBOARDINGLARGE);
        DataBinderMapperImpl.layoutIdToIndex.put(R.layout.item_category_onboarding_medium, DataBinderMapperImpl.LAYOUT_ITEMCATEGORYONBOARDINGMEDIUM);
        DataBinderMapperImpl.layoutIdToIndex.put(R.layout.item_grid_images, DataBinderMapperImpl.LAYOUT_ITEMGRIDIMAGES);
        DataBinderMapperImpl.layoutIdToIndex.put(R.layout.item_horizontal_album, DataBinderMapperImpl.LAYOUT_ITEMHORIZONTALALBUM);
        DataBinderMapperImpl.layoutIdToIndex.put(R.layout.item_image, DataBinderMapperImpl.LAYOUT_ITEMIMAGE);
        DataBinderMapperImpl.layoutIdToIndex.put(R.layout.item_image_explore_ad, DataBinderMapperImpl.LAYOUT_ITEMIMAGEEXPLOREAD);
        DataBinderMapperImpl.layoutIdToIndex.put(R.layout.item_image_explore_extra_long, DataBinderMapperImpl.LAYOUT_ITEMIMAGEEXPLOREEXTRALONG);
        DataBinderMapperImpl.layoutIdToIndex.put(R.layout.item_image_explore_long, DataBinderMapperImpl.LAYOUT_ITEMIMAGEEXPLORELONG);
        DataBinderMapperImpl.layoutIdToIndex.put(R.layout.item_image_explore_mid, DataBinderMapperImpl.LAYOUT_ITEMIMAGEEXPLOREMID);
        DataBinderMapperImpl.layoutIdToIndex.put(R.layout.item_image_explore_short, DataBinderMapperImpl.LAYOUT_ITEMIMAGEEXPLORESHORT);
        DataBinderMapperImpl.layoutIdToIndex.put(R.layout.item_image_favorite, DataBinderMapperImpl.LAYOUT_ITEMIMAGEFAVORITE);
        DataBinderMapperImpl.layoutIdToIndex.put(R.layout.item_image_list_image, DataBinderMapperImpl.LAYOUT_ITEMIMAGELISTIMAGE);
        DataBinderMapperImpl.layoutIdToIndex.put(R.layout.item_image_more, DataBinderMapperImpl.LAYOUT_ITEMIMAGEMORE);
        DataBinderMapperImpl.layoutIdToIndex.put(R.layout.item_image_search, DataBinderMapperImpl.LAYOUT_ITEMIMAGESEARCH);
        DataBinderMapperImpl.layoutIdToIndex.put(R.layout.item_image_with_draw_option, DataBinderMapperImpl.LAYOUT_ITEMIMAGEWITHDRAWOPTION);
        DataBinderMapperImpl.layoutIdToIndex.put(R.layout.item_image_with_success, DataBinderMapperImpl.LAYOUT_ITEMIMAGEWITHSUCCESS);
        DataBinderMapperImpl.layoutIdToIndex.put(R.layout.item_kpop_album, DataBinderMapperImpl.LAYOUT_ITEMKPOPALBUM);
        DataBinderMapperImpl.layoutIdToIndex.put(R.layout.item_language, DataBinderMapperImpl.LAYOUT_ITEMLANGUAGE);
        DataBinderMapperImpl.layoutIdToIndex.put(R.layout.item_recommendation, DataBinderMapperImpl.LAYOUT_ITEMRECOMMENDATION);
        DataBinderMapperImpl.layoutIdToIndex.put(R.layout.item_search_recommend_album, DataBinderMapperImpl.LAYOUT_ITEMSEARCHRECOMMENDALBUM);
        DataBinderMapperImpl.layoutIdToIndex.put(R.layout.item_text_suggest, DataBinderMapperImpl.LAYOUT_ITEMTEXTSUGGEST);
        DataBinderMapperImpl.layoutIdToIndex.put(R.layout.item_title_album, DataBinderMapperImpl.LAYOUT_ITEMTITLEALBUM);
        DataBinderMapperImpl.layoutIdToIndex.put(R.layout.item_trending_categories, DataBinderMapperImpl.LAYOUT_ITEMTRENDINGCATEGORIES);
        DataBinderMapperImpl.layoutIdToIndex.put(R.layout.item_trending_categories_kpop, DataBinderMapperImpl.LAYOUT_ITEMTRENDINGCATEGORIESKPOP);
        // This registration and the two after it use indices 51 to 53, which getDataBinder routes
        // to bucket 1 rather than bucket 0.
        DataBinderMapperImpl.layoutIdToIndex.put(R.layout.item_trending_image, DataBinderMapperImpl.LAYOUT_ITEMTRENDINGIMAGE);
        DataBinderMapperImpl.layoutIdToIndex.put(R.layout.item_trending_image_horizontal, DataBinderMapperImpl.LAYOUT_ITEMTRENDINGIMAGEHORIZONTAL);
        DataBinderMapperImpl.layoutIdToIndex.put(R.layout.item_trending_images, DataBinderMapperImpl.LAYOUT_ITEMTRENDINGIMAGES);
    }

    /**
     * Returns the other mappers the data binding runtime should also consult. Here that is a
     * single base adapters mapper, created fresh on each call.
     */
    @Override
    public final List<androidx.databinding.DataBinderMapper> collectDependencies() {
        // Sized for exactly the one dependency added on the next line.
        final ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Builds the binding for a single root view. It returns null when layoutId is not in the
     * table, and throws RuntimeException when the view has no tag. It throws
     * IllegalArgumentException when the tag is not the one expected for that layout, and otherwise
     * returns a new binding.
     */
    @Override
    public final androidx.databinding.ViewDataBinding getDataBinder(final androidx.databinding.DataBindingComponent bindingComponent, final View view, final int layoutId) {
        // Every case that succeeds returns its binding directly, so this variable is still null
        // whenever the final return is reached.
        androidx.databinding.ViewDataBinding result = null;
        // SparseIntArray.get yields 0 for an id that was never put, so this index is 0 exactly
        // when the layout is absent from the table.
        final int localizedLayoutId = DataBinderMapperImpl.layoutIdToIndex.get(layoutId);
        if(localizedLayoutId > 0) {
            // The root view's tag is the only thing the cases compare against, so it is read once
            // here and shared by every branch below.
            final Object tag = view.getTag();
            if(tag == null) {
                // A null tag fails for every known layout before any case runs. It raises
                // RuntimeException, not the IllegalArgumentException used for a tag that is
                // present but wrong.
                throw new RuntimeException("view must have a tag");
            }
            // Splits indices into groups of 50 so each inner switch stays bounded. Index 1 gives
            // (1 - 1) / 50 = 0, index 50 gives 49 / 50 = 0, and index 51 gives 50 / 50 = 1. Only
            // positive indices reach this line, so integer division acts as a floor.
            final int viewIndex = (localizedLayoutId - 1) / 50;
            // Indices up to 53 only produce buckets 0 and 1. Any other value matches neither case
            // and the method returns null.
            switch(viewIndex) {
                case 0: {
                    switch(localizedLayoutId) {
                        // Every case follows the same rule: the tag must equal "layout/<layout
                        // name>_0" exactly. String.equals returns false for a tag that is not a
                        // String, so such a view reaches the exception below instead of failing
                        // with a ClassCastException.
                        case  (LAYOUT_BOTTOMSHEETFILTER): {
                            if ("layout/bottomsheet_filter_0".equals(tag)) {
                                // Returns at once with a binding built from the root view alone;
                                // no mapped child array is passed in.
                                return new QuizCardBinding(view);
                            }
                            // The message names the layout and includes the tag that was received,
                            // so a view inflated from a different layout or variant can be
                            // identified from the log.
                            throw new IllegalArgumentException("The tag for bottomsheet_filter is invalid. Received: " + tag);
                        }
                        // From here on each case repeats the same shape: check the tag, then
                        // construct or throw. Only the expected tag string and the binding class
                        // change.
                        case  (LAYOUT_FRAGMENTAIGENERATE): {
                            if ("layout/fragment_ai_generate_0".equals(tag)) {
                                return new HakiAdContentBinding(view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_ai_generate is invalid. Received: " + tag);
                        }
                        case  (LAYOUT_FRAGMENTDRAWOPTION): {
                            if ("layout/fragment_draw_option_0".equals(tag)) {
                                return new AdRecyclerBinding2(view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_draw_option is invalid. Received: " + tag);
                        }
                        case  (LAYOUT_FRAGMENTDRAWPAPER): {
                            if ("layout/fragment_draw_paper_0".equals(tag)) {
                                return new AdScreenBinding(view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_draw_paper is invalid. Received: " + tag);
                        }
                        case  (LAYOUT_FRAGMENTDRAWSKETCH): {
                            if ("layout/fragment_draw_sketch_0".equals(tag)) {
                                return new EditorScreenBinding(view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_draw_sketch is invalid. Received: " + tag);
                        }
                        case  (LAYOUT_FRAGMENTEXPLORE): {
                            if ("layout/fragment_explore_0".equals(tag)) {
                                return new AdCardBinding(view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_explore is invalid. Received: " + tag);
                        }
                        case  (LAYOUT_FRAGMENTHOME): {
                            if ("layout/fragment_home_0".equals(tag)) {
                                return new HomeTabsBinding(view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
                        }
                        case  (LAYOUT_FRAGMENTIMAGESEARCH): {
                            if ("layout/fragment_image_search_0".equals(tag)) {
                                return new AdSearchBinding(view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_image_search is invalid. Received: " + tag);
                        }
                        case  (LAYOUT_FRAGMENTIMAGESEARCHWEB): {
                            if ("layout/fragment_image_search_web_0".equals(tag)) {
                                return new WebAdContentBinding(view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_image_search_web is invalid. Received: " + tag);
                        }
                        case  (LAYOUT_FRAGMENTLANGUAGE): {
                            if ("layout/fragment_language_0".equals(tag)) {
                                return new LottieListBinding(view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_language is invalid. Received: " + tag);
                        }
                        case  (LAYOUT_FRAGMENTPREMIUM): {
                            if ("layout/fragment_premium_0".equals(tag)) {
                                return new VideoScrollBinding(view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_premium is invalid. Received: " + tag);
                        }
                        case  (LAYOUT_FRAGMENTSEARCH): {
                            if ("layout/fragment_search_0".equals(tag)) {
                                return new ListAdBinding(view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
                        }
                        case  (LAYOUT_FRAGMENTSURVEY): {
                            if ("layout/fragment_survey_0".equals(tag)) {
                                return new CardPairBinding(view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_survey is invalid. Received: " + tag);
                        }
                        case  (LAYOUT_ITEM0HOME): {
                            if ("layout/item_0_home_0".equals(tag)) {
                                return new PlayerPanelBinding(view);
                            }
                            throw new IllegalArgumentException("The tag for item_0_home is invalid. Received: " + tag);
                        }
                        case  (LAYOUT_ITEMADS): {
                            if ("layout/item_ads_0".equals(tag)) {
                                return new AdBannerBinding(view);
                            }
                            throw new IllegalArgumentException("The tag for item_ads is invalid. Received: " + tag);
                        }
                        case  (LAYOUT_ITEMALBUMEXPLORELONG): {
                            if ("layout/item_album_explore_long_0".equals(tag)) {
                                return new CardItemBinding2(view);
                            }
                            throw new IllegalArgumentException("The tag for item_album_explore_long is invalid. Received: " + tag);
                        }
                        case  (LAYOUT_ITEMALBUMSPECIALTHUMBNAIL): {
                            if ("layout/item_album_special_thumbnail_0".equals(tag)) {
                                return new IconTitleBinding(view);
                            }
                            throw new IllegalArgumentException("The tag for item_album_special_thumbnail is invalid. Received: " + tag);
                        }
                        case  (LAYOUT_ITEMALBUMTHUMBNAIL): {
                            if ("layout/item_album_thumbnail_0".equals(tag)) {
                                return new CardImageTextBinding(view);
                            }
                            throw new IllegalArgumentException("The tag for item_album_thumbnail is invalid. Received: " + tag);
                        }
                        case  (LAYOUT_ITEMANIMEIMAGEGROUP): {
                            if ("layout/item_anime_image_group_0".equals(tag)) {
                                return new ImageGridBinding(view);
                            }
                            throw new IllegalArgumentException("The tag for item_anime_image_group is invalid. Received: " + tag);
                        }
                        case  (LAYOUT_ITEMANIMEIMAGEGROUPDARK): {
                            if ("layout/item_anime_image_group_dark_0".equals(tag)) {
                                return new ImageGridRootBinding(view);
                            }
                            throw new IllegalArgumentException("The tag for item_anime_image_group_dark is invalid. Received: " + tag);
                        }
                        case  (LAYOUT_ITEMCATEGORIESHORIZONTAL): {
                            if ("layout/item_categories_horizontal_0".equals(tag)) {
                                return new RelativeRecyclerBinding(view);
                            }
                            throw new IllegalArgumentException("The tag for item_categories_horizontal is invalid. Received: " + tag);
                        }
                        case  (LAYOUT_ITEMCATEGORY): {
                            if ("layout/item_category_0".equals(tag)) {
                                return new CardDetailBinding(view);
                            }
                            throw new IllegalArgumentException("The tag for item_category is invalid. Received: " + tag);
                        }
                        case  (LAYOUT_ITEMCATEGORYADS): {
                            if ("layout/item_category_ads_0".equals(tag)) {
                                return new RelativeFrameBinding(view);
                            }
                            throw new IllegalArgumentException("The tag for item_category_ads is invalid. Received: " + tag);
                        }
                        case  (LAYOUT_ITEMCATEGORYFILTER): {
                            if ("layout/item_category_filter_0".equals(tag)) {
                                return new FrameItemBinding(view);
                            }
                            throw new IllegalArgumentException("The tag for item_category_filter is invalid. Received: " + tag);
                        }
                        case  (LAYOUT_ITEMCATEGORYFILTERGROUP): {
                            if ("layout/item_category_filter_group_0".equals(tag)) {
                                return new RecyclerContainerBinding(view);
                            }
                            throw new IllegalArgumentException("The tag for item_category_filter_group is invalid. Received: " + tag);
                        }
                        case  (LAYOUT_ITEMCATEGORYONBOARDING): {
                            if ("layout/item_category_onboarding_0".equals(tag)) {
                                return new ShapeItemBinding(view);
                            }
                            throw new IllegalArgumentException("The tag for item_category_onboarding is invalid. Received: " + tag);
                        }
                        case  (LAYOUT_ITEMCATEGORYONBOARDINGLARGE): {
                            if ("layout/item_category_onboarding_large_0".equals(tag)) {
                                return new CardItemBinding(view);
                            }
                            throw new IllegalArgumentException("The tag for item_category_onboarding_large is invalid. Received: " + tag);
                        }
                        case  (LAYOUT_ITEMCATEGORYONBOARDINGMEDIUM): {
                            if ("layout/item_category_onboarding_medium_0".equals(tag)) {
                                return new CardItemAltBinding(view);
                            }
                            throw new IllegalArgumentException("The tag for item_category_onboarding_medium is invalid. Received: " + tag);
                        }
                        case  (LAYOUT_ITEMGRIDIMAGES): {
                            if ("layout/item_grid_images_0".equals(tag)) {
                                return new ScrollListBinding(view);
                            }
                            throw new IllegalArgumentException("The tag for item_grid_images is invalid. Received: " + tag);
                        }
                        case  (LAYOUT_ITEMHORIZONTALALBUM): {
                            if ("layout/item_horizontal_album_0".equals(tag)) {
                                return new ConstraintImageBinding(view);
                            }
                            throw new IllegalArgumentException("The tag for item_horizontal_album is invalid. Received: " + tag);
                        }
                        case  (LAYOUT_ITEMIMAGE): {
                            if ("layout/item_image_0".equals(tag)) {
                                return new CardTextBinding(view);
                            }
                            throw new IllegalArgumentException("The tag for item_image is invalid. Received: " + tag);
                        }
                        case  (LAYOUT_ITEMIMAGEEXPLOREAD): {
                            if ("layout/item_image_explore_ad_0".equals(tag)) {
                                return new NativeAdBinding(view);
                            }
                            throw new IllegalArgumentException("The tag for item_image_explore_ad is invalid. Received: " + tag);
                        }
                        case  (LAYOUT_ITEMIMAGEEXPLOREEXTRALONG): {
                            if ("layout/item_image_explore_extra_long_0".equals(tag)) {
                                return new CardImageBinding(view);
                            }
                            throw new IllegalArgumentException("The tag for item_image_explore_extra_long is invalid. Received: " + tag);
                        }
                        // One of four cases that assemble the binding here instead of in one
                        // constructor call. The steps run in a fixed order: map the child views,
                        // construct the binding, set all dirty bits, clear the held view's tag,
                        // attach the binding to the view, set the starting flags and request a
                        // rebind.
                        case  (LAYOUT_ITEMIMAGEEXPLORELONG): {
                            if ("layout/item_image_explore_long_0".equals(tag)) {
                                // Collects 3 views from the view tree into an array, placed by the
                                // id table sViewsWithIds. Slots 0 to 2 are read below, so the
                                // count must be at least 3 or bindings[2] would be out of range.
                                final Object[] bindings = androidx.databinding.ViewDataBinding.mapBindings(view, 3, CardImagesSimpleBinding.sViewsWithIds);
                                // Slot 0 must be a CardView and slots 1 and 2 must be ImageViews,
                                // or a ClassCastException is thrown here. The constructor takes
                                // slot 2 before slot 1, so the argument order, not the slot order,
                                // decides which ImageView each parameter receives.
                                final CardImagesSimpleBinding binding = new CardImagesSimpleBinding(view,
                                        (CardView) bindings[0], (ImageView) bindings[2], (ImageView) bindings[1]);
                                // dirtyFlags is set to all bits while the fields are wired up. The
                                // synchronized block below replaces it with 1L before requestRebind() is
                                // called, so -1L is never the value requestRebind() starts from. The later
                                // write is made while holding the binding's monitor, matching any
                                // code that locks the binding before touching dirtyFlags.
                                binding.mDirtyFlags = -1L;
                                // Clears the plain tag of the card view held by the binding. The
                                // keyed setTag on the next call is separate from it and is not
                                // affected.
                                binding.card.setTag(null);
                                // 2131362125 is the data binding tag id
                                view.setTag(2131362125, binding);
                                synchronized (binding) {
                                    binding.mDirtyFlags = 1L;
                                }
                                binding.requestRebind();
                                // The caller gets the same object that was just stored on the view
                                // under the keyed tag.
                                return binding;
                            }
                            throw new IllegalArgumentException("The tag for item_image_explore_long is invalid. Received: " + tag);
                        }
                        case  (LAYOUT_ITEMIMAGEEXPLOREMID): {
                            if ("layout/item_image_explore_mid_0".equals(tag)) {
                                return new CardPhotoBinding(view);
                            }
                            throw new IllegalArgumentException("The tag for item_image_explore_mid is invalid. Received: " + tag);
                        }
                        case  (LAYOUT_ITEMIMAGEEXPLORESHORT): {
                            if ("layout/item_image_explore_short_0".equals(tag)) {
                                return new CardPhotoBindingImpl(view);
                            }
                            throw new IllegalArgumentException("The tag for item_image_explore_short is invalid. Received: " + tag);
                        }
                        case  (LAYOUT_ITEMIMAGEFAVORITE): {
                            if ("layout/item_image_favorite_0".equals(tag)) {
                                return new ConstraintCardBinding(view);
                            }
                            throw new IllegalArgumentException("The tag for item_image_favorite is invalid. Received: " + tag);
                        }
                        case  (LAYOUT_ITEMIMAGELISTIMAGE): {
                            if ("layout/item_image_list_image_0".equals(tag)) {
                                return new ConstraintPhotoBinding(view);
                            }
                            throw new IllegalArgumentException("The tag for item_image_list_image is invalid. Received: " + tag);
                        }
                        case  (LAYOUT_ITEMIMAGEMORE): {
                            if ("layout/item_image_more_0".equals(tag)) {
                                return new CardPhotoAltBinding(view);
                            }
                            throw new IllegalArgumentException("The tag for item_image_more is invalid. Received: " + tag);
                        }
                        case  (LAYOUT_ITEMIMAGESEARCH): {
                            if ("layout/item_image_search_0".equals(tag)) {
                                return new ConstraintPhotoOnlyBinding(view);
                            }
                            throw new IllegalArgumentException("The tag for item_image_search is invalid. Received: " + tag);
                        }
                        case  (LAYOUT_ITEMIMAGEWITHDRAWOPTION): {
                            if ("layout/item_image_with_draw_option_0".equals(tag)) {
                                return new ListItemBinding(view);
                            }
                            throw new IllegalArgumentException("The tag for item_image_with_draw_option is invalid. Received: " + tag);
                        }
                        case  (LAYOUT_ITEMIMAGEWITHSUCCESS): {
                            if ("layout/item_image_with_success_0".equals(tag)) {
                                return new MediaItemBinding(view);
                            }
                            throw new IllegalArgumentException("The tag for item_image_with_success is invalid. Received: " + tag);
                        }
                        case  (LAYOUT_ITEMKPOPALBUM): {
                            if ("layout/item_kpop_album_0".equals(tag)) {
                                return new TitleBinding(view);
                            }
                            throw new IllegalArgumentException("The tag for item_kpop_album is invalid. Received: " + tag);
                        }
                        case  (LAYOUT_ITEMLANGUAGE): {
                            if ("layout/item_language_0".equals(tag)) {
                                // Maps 4 views for item_language, placed by
                                // OptionItemBinding.ID_TO_INDEX. Slots 0 to 3 are all read below,
                                // so the count cannot be smaller than 4.
                                final Object[] bindings = androidx.databinding.ViewDataBinding.mapBindings(view, 4, OptionItemBinding.ID_TO_INDEX);
                                // Slot 0 must be a LinearLayout, slot 1 an ImageView, slot 2 a
                                // TextView and slot 3 a RadioButton. The constructor takes them in
                                // the order 1, 0, 3, 2, so each cast must stay paired with its
                                // slot.
                                final OptionItemBinding binding = new OptionItemBinding(view, (ImageView) bindings[1],
                                        (LinearLayout) bindings[0], (RadioButton) bindings[3], (TextView) bindings[2]);
                                // Sets every flag bit while the fields are wired, as in the
                                // item_image_explore_long case. In this class the field is named
                                // dirtyFlags rather than mDirtyFlags.
                                binding.dirtyFlags = -1L;
                                // Clears the plain tag on the rowLayout view held by the binding.
                                binding.rowLayout.setTag(null);
                                // 2131362125 is the data binding tag id
                                view.setTag(2131362125, binding);
                                synchronized (binding) {
                                    // The first pass starts from 2L here, not the 1L used by the
                                    // other inline cases. The bits a pass acts on belong to
                                    // OptionItemBinding, so this value has to match that class
                                    // rather than its neighbours.
                                    binding.dirtyFlags = 2L;
                                }
                                binding.requestRebind();
                                return binding;
                            }
                            throw new IllegalArgumentException("The tag for item_language is invalid. Received: " + tag);
                        }
                        case  (LAYOUT_ITEMRECOMMENDATION): {
                            if ("layout/item_recommendation_0".equals(tag)) {
                                return new TextFrameBinding(view);
                            }
                            throw new IllegalArgumentException("The tag for item_recommendation is invalid. Received: " + tag);
                        }
                        case  (LAYOUT_ITEMSEARCHRECOMMENDALBUM): {
                            if ("layout/item_search_recommend_album_0".equals(tag)) {
                                return new CardImageBinding2(view);
                            }
                            throw new IllegalArgumentException("The tag for item_search_recommend_album is invalid. Received: " + tag);
                        }
                        case  (LAYOUT_ITEMTEXTSUGGEST): {
                            if ("layout/item_text_suggest_0".equals(tag)) {
                                return new FrameTextBinding(view);
                            }
                            throw new IllegalArgumentException("The tag for item_text_suggest is invalid. Received: " + tag);
                        }
                        case  (LAYOUT_ITEMTITLEALBUM): {
                            if ("layout/item_title_album_0".equals(tag)) {
                                // Needs only one mapped view, so mapBindings gets a count of 1 and
                                // no id table. The view in slot 0 is cast to TextView, so it must
                                // be a TextView or this line throws ClassCastException.
                                final TextFrameBinding2 binding = new TextFrameBinding2(view,
                                        (TextView) androidx.databinding.ViewDataBinding.mapBindings(view, 1, null)[0]);
                                // Follows the same start-up sequence as item_image_explore_long:
                                // all bits first, then the final value written under the monitor
                                // before requestRebind.
                                binding.mDirtyFlags = -1L;
                                // mboundView0 is the TextView taken from slot 0, and this clears
                                // its plain tag.
                                binding.mboundView0.setTag(null);
                                // 2131362125 is the data binding tag id
                                view.setTag(2131362125, binding);
                                synchronized (binding) {
                                    binding.mDirtyFlags = 1L;
                                }
                                binding.requestRebind();
                                return binding;
                            }
                            throw new IllegalArgumentException("The tag for item_title_album is invalid. Received: " + tag);
                        }
                        case  (LAYOUT_ITEMTRENDINGCATEGORIES): {
                            if ("layout/item_trending_categories_0".equals(tag)) {
                                // Maps 4 views using RecyclerRelativeBinding.sViewsWithIds. Slots
                                // 0 to 3 are all read below.
                                final Object[] bindings = androidx.databinding.ViewDataBinding.mapBindings(view, 4, RecyclerRelativeBinding.sViewsWithIds);
                                // Slot 0 is cast to RelativeLayout, slots 1 and 2 to TextView and
                                // slot 3 to RecyclerView. The constructor order is 3, 0, 2, 1, so
                                // the two TextView parameters receive slot 2 first and then slot
                                // 1.
                                final RecyclerRelativeBinding binding = new RecyclerRelativeBinding(view,
                                        (RecyclerView) bindings[3], (RelativeLayout) bindings[0],
                                        (TextView) bindings[2], (TextView) bindings[1]);
                                binding.mDirtyFlags = -1L;
                                // Clears the plain tag on the rootRelative view held by the
                                // binding, the same step the other inline cases apply to their own
                                // field.
                                binding.rootRelative.setTag(null);
                                // 2131362125 is the data binding tag id
                                view.setTag(2131362125, binding);
                                // The same pattern as the other inline cases: the final dirty
                                // value is written under the binding's monitor just before requestRebind() is
                                // called.
                                synchronized (binding) {
                                    binding.mDirtyFlags = 1L;
                                }
                                binding.requestRebind();
                                return binding;
                            }
                            throw new IllegalArgumentException("The tag for item_trending_categories is invalid. Received: " + tag);
                        }
                        case  (LAYOUT_ITEMTRENDINGCATEGORIESKPOP): {
                            if ("layout/item_trending_categories_kpop_0".equals(tag)) {
                                // The kpop variant is built by its own view constructor, unlike
                                // item_trending_categories just above, which is assembled inline.
                                return new RelativeRecyclerTextBinding(view);
                            }
                            throw new IllegalArgumentException("The tag for item_trending_categories_kpop is invalid. Received: " + tag);
                        }
                    }
                    // Indices 1 to 50 each have a case, so this break is reached only if a new
                    // index up to 50 is registered without a case. The method then returns null
                    // instead of throwing.
                    break;
                }
                // Bucket 1 holds indices 51 to 53. A new index up to 100 would belong here, and
                // one from 101 upward would need a case 2.
                case 1: {
                    switch(localizedLayoutId) {
                        case  (LAYOUT_ITEMTRENDINGIMAGE): {
                            if ("layout/item_trending_image_0".equals(tag)) {
                                return new CardItemBinding3(view);
                            }
                            throw new IllegalArgumentException("The tag for item_trending_image is invalid. Received: " + tag);
                        }
                        case  (LAYOUT_ITEMTRENDINGIMAGEHORIZONTAL): {
                            if ("layout/item_trending_image_horizontal_0".equals(tag)) {
                                return new CardPairBinding2(view);
                            }
                            throw new IllegalArgumentException("The tag for item_trending_image_horizontal is invalid. Received: " + tag);
                        }
                        case  (LAYOUT_ITEMTRENDINGIMAGES): {
                            if ("layout/item_trending_images_0".equals(tag)) {
                                return new RelativeItemBinding(view);
                            }
                            throw new IllegalArgumentException("The tag for item_trending_images is invalid. Received: " + tag);
                        }
                    }
                    // As in bucket 0, reaching this break leads to a null return, not an
                    // exception.
                    break;
                }
            }
        }
        // Null here means layoutId was not in the table or its bucket had no matching case, so
        // callers must handle a null result.
        return result;
    }

    /**
     * Overload for a layout whose binding spans several root views. An empty array returns null at
     * once. Otherwise, for a layout in the table, the first view must carry a tag or a
     * RuntimeException is thrown.
     */
    @Override
    public final androidx.databinding.ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Checked first, so views[0] below is never read from an empty array.
        if(views.length == 0) {
            return null;
        }
        androidx.databinding.ViewDataBinding result = null;
        // Uses the same membership test as the single-view overload: a stored index of 0 means the
        // layout is unknown.
        if(DataBinderMapperImpl.layoutIdToIndex.get(layoutId) > 0) {
            // Only the first view's tag is inspected; the other views in the array are not read.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return result;
    }
}
