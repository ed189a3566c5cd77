package com.example.dr1_draw_sketch.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity

/**
 * Base [AppCompatActivity] hold a binding for root view.
 * Overriding [bindingInflater] for inflating the binding.
 * [binding] for access to this view.
 */
abstract class BaseActivity : AppCompatActivity() {
    /**
     * Binding of the root view, null after [onDestroy].
     */
    protected var binding: G2.a_2? = null

    /**
     * Must declared, inflate view from layout.xml
     */
    protected abstract val bindingInflater: (LayoutInflater) -> G2.a_2

    /**
     * Perform some setup after view created.
     */
    protected open fun setupViews() {}

    /**
     * Override for further creating.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = bindingInflater.invoke(layoutInflater)
        setupViews()
        setContentView(binding!!.b())
    }

    /**
     * Override for clean resource.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }
}
