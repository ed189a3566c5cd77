/*
 * Creates the home screen's view binding from an inflater, an optional parent and an attach flag;
 * HomeFragment returns this object as its bindingInflater.
 */
package com.example.dr1_draw_sketch.screen.home

import android.view.LayoutInflater
import android.view.ViewGroup
import com.example.dr1_draw_sketch.databinding.FragmentHomeBinding

object HomeFragmentInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentHomeBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean): FragmentHomeBinding = FragmentHomeBinding.inflate(inflater, parent, attachToRoot)
}
