package com.example.dr1_draw_sketch.screen.home.categorytab.total;

// Injection entry point of TotalFragment
public interface TotalFragmentEntryPoint {}
