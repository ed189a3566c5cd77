package com.example.dr1_draw_sketch.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

/**
 * Base [AppCompatActivity] hold a binding for root view.
 * Overriding [bindingInflater] for inflating the binding.
 * [binding] for access to this view.
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {
    /**
     * Binding of the root view, null after [onDestroy].
     */
    protected var _binding: VB? = null
    val binding: VB get() = _binding!!

    /**
     * Must declared, inflate view from layout.xml
     */
    protected abstract val bindingInflater: (LayoutInflater) -> VB

    /**
     * Perform some setup after view created.
     */
    protected open fun setupViews() {}

    /**
     * Override for further creating.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = bindingInflater.invoke(layoutInflater)
        setupViews()
        setContentView(binding.root)
    }

    /**
     * Override for clean resource.
     */
    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }
}
