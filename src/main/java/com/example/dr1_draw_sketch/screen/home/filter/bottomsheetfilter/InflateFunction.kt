/*
 * Wraps BottomsheetFilterBinding.inflate(inflater, parent, attachToParent) as a three-argument
 * function object, with reference metadata for arity 3, the method name and its JVM signature.
 */
package com.example.dr1_draw_sketch.screen.home.filter.bottomsheetfilter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.example.dr1_draw_sketch.databinding.BottomsheetFilterBinding
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Reference to the binding's inflate function.
 */
internal class InflateFunction :
    FunctionReferenceImpl(
        3,
        BottomsheetFilterBinding::class.java,
        "inflate",
        "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/example/dr1_draw_sketch/databinding/BottomsheetFilterBinding;",
        0
    ),
    Function3<LayoutInflater, ViewGroup?, Boolean, Any?> {
        override
        /**
         * Passes all three arguments straight through, narrowing the declared Any? result to the
         * binding type.
         */
        fun invoke(p0: LayoutInflater, p1: ViewGroup?, p2: Boolean): BottomsheetFilterBinding {
            return BottomsheetFilterBinding.inflate(p0, p1, p2)
        }

        companion object {
            /**
             * A single shared instance, created on first access to the companion.
             */
            val inflateFunction = InflateFunction()
        }
    }
