/*
 * Adds a SharedViewModel type parameter VM on top of BaseModelFragment, with no members.
 */
package com.example.dr1_draw_sketch.base

import androidx.viewbinding.ViewBinding

abstract class BaseViewModelFragment<VB : ViewBinding, VM : SharedViewModel, MVM : BaseViewModel> :
    BaseModelFragment<VB, MVM>()
