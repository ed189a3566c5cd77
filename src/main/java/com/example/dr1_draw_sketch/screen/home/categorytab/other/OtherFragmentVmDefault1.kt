/*
 * Zero-argument function object whose invoke always returns null and never throws.
 */
package com.example.dr1_draw_sketch.screen.home.categorytab.other

class OtherFragmentVmDefault1 : () -> Any? {
    override fun invoke(): Any? {
        return null
    }
}
