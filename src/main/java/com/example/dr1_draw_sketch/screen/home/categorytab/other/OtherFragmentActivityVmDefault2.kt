/*
 * Zero-argument function object that always throws NullPointerException when invoked.
 */
package com.example.dr1_draw_sketch.screen.home.categorytab.other

class OtherFragmentActivityVmDefault2 : () -> Any? {
    override fun invoke(): Any? {
        throw NullPointerException()
    }
}
