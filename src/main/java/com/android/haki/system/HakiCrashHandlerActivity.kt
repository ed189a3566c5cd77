/*
 * Screen shown after a crash. It picks a fallback theme if needed, draws edge to edge and logs two
 * Firebase Analytics events. It keeps the typed description in text, and wires two
 * CrashReportClickListener instances to this activity, with 0 for the confirm button and 1 for the
 * link.
 */
package com.android.haki.system

import android.annotation.SuppressLint
import android.content.res.TypedArray
import android.graphics.Paint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.talralix.config.CrashReportClickListener
import com.android.haki.databinding.ScCrashHandlerBinding
import com.google.firebase.Firebase
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.analytics

class HakiCrashHandlerActivity : AppCompatActivity() {

    val tag = "HakiCrashHandlerActivity"

    /**
     * Starts empty and is replaced after every edit with the trimmed text, so leading and trailing
     * spaces never reach it.
     */
    @JvmField
    var text = ""

    companion object {
        private const val defaultIndex = 0
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The fallback theme is applied only when the current theme leaves the single requested
        // attribute unset, and the TypedArray is recycled right after the check.
        val ta: TypedArray = theme.obtainStyledAttributes(intArrayOf(2130772270))
        if (!ta.hasValue(defaultIndex)) {
            setTheme(2132083316)
        }
        ta.recycle()

        enableEdgeToEdge()

        val binding = ScCrashHandlerBinding.inflate(this.layoutInflater)

        setContentView(binding.root)

        // Edge-to-edge lets content draw under the system bars, so the root is padded by their
        // insets, and the insets are returned unconsumed for child views.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        FirebaseApp.initializeApp(this)

        // Two events are sent: a custom scCrashHandler event with no parameters, then a
        // screen_view that names this screen as both its name and its class.
        Firebase.analytics.logEvent("scCrashHandler", Bundle())

        val firebaseAnalytics = Firebase.analytics

        firebaseAnalytics.run {
            val params = Bundle()
            params.putString("screen_name", "scCrashHandler")
            params.putString("screen_class", "scCrashHandler")
            logEvent("screen_view", params)
        }

        binding.description.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                text = editable.toString().trim()
            }
        })

        binding.confirmBtn.setOnClickListener(CrashReportClickListener(this, 0))

        // The or keeps the existing paint flags and adds underlining instead of replacing them.
        binding.link.paintFlags = binding.link.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.link.setOnClickListener(CrashReportClickListener(this, 1))
    }
}
