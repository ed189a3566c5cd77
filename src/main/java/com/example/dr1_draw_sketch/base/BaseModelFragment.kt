/*
 * Adds a BaseViewModel type parameter MVM to BaseFragment, with no members.
 */
package com.example.dr1_draw_sketch.base

import androidx.viewbinding.ViewBinding

abstract class BaseModelFragment<VB : ViewBinding, MVM : BaseViewModel> : BaseFragment<VB>()
