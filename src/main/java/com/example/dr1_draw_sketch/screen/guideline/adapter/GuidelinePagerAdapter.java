package com.example.dr1_draw_sketch.screen.guideline.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class GuidelinePagerAdapter extends FragmentStateAdapter {
   @Override
   public final int getItemCount() {
      // Must stay in step with the cases in createFragment, which are pages 0 and 1.
      return 2;
   }

   // Creates the fragment for the given page.
   @Override
   public final Fragment createFragment(int position) {
      switch (position) {
         case 0:
            return new GuidelineFirstFragment();
         case 1:
            return new GuidelineSecondFragment();
         // Out-of-range positions show the first page instead of throwing.
         default:
            return new GuidelineFirstFragment();
      }
   }

   public GuidelinePagerAdapter(FragmentActivity originator) {
      super(originator);
   }
}
