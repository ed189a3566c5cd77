package com.example.dr1_draw_sketch.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * The app's singleton module. Its bindings (network, Room database, repositories, Glide
 * RequestManager) are provided through SwitchingProvider and the fragment bases, as the generated
 * graph wires them; the component keeps the instance.
 */
@Module
@InstallIn(SingletonComponent::class)
class AppModule
