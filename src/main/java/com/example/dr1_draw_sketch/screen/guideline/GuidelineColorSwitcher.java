/*
 * Reacts to page selection in a ViewPager2 by recoloring two views from the pager's binding and
 * then logging a swipe event. The activity is used only to resolve color resources, and the
 * binding supplies the two views whose backgrounds mark the current page.
 */
package com.example.dr1_draw_sketch.screen.guideline;

import com.example.dr1_draw_sketch.worker.AnalyticsLogger;

import app.databinding.FragmentPagerBinding;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

public final class GuidelineColorSwitcher extends ViewPager2.OnPageChangeCallback {
   public final FragmentPagerBinding binding;
   public final FragmentActivity activity;

   public GuidelineColorSwitcher(FragmentPagerBinding fragmentPagerBinding, FragmentActivity activity) {
      this.binding = fragmentPagerBinding;
      this.activity = activity;
   }

   // Called when a guideline page is selected; highlights the indicator of the current page.
   @Override
   public final void onPageSelected(int position) {
      Bundle bundle = new Bundle();
      FragmentPagerBinding binding = this.binding;
      FragmentActivity activity = this.activity;
      View thumbnailImage = binding.thumbnailImage;
      View avatarImage = binding.avatarImage;
      // Pages 0 and 1 mirror each other: the same two color resources are swapped between the
      // avatar and thumbnail views. Any other position leaves both colors as they were, but the
      // event is still logged.
      switch (position) {
         case 0:
            avatarImage.setBackgroundColor(ContextCompat.getColor(activity, 2131100531));
            thumbnailImage.setBackgroundColor(ContextCompat.getColor(activity, 2131099701));
            break;
         case 1:
            avatarImage.setBackgroundColor(ContextCompat.getColor(activity, 2131099701));
            thumbnailImage.setBackgroundColor(ContextCompat.getColor(activity, 2131100531));
      }

      AnalyticsLogger.logEvent("popTextGuideline_Swipe", null, bundle);
   }
}
