/*
 * Declares a view model extending SharedViewModel that adds no members.
 */
package com.example.dr1_draw_sketch.screen.home.categorytab.other

import com.example.dr1_draw_sketch.base.SharedViewModel

class OtherBaseFragment : SharedViewModel() {
}
