package com.example.dr1_draw_sketch.screen.home.categorytab.kpop;

// Injection entry point of KpopFragment
public interface KpopFragmentEntryPoint {}
