/*
 * Hosts the feature request form: it logs the screen, lays out edge to edge, looks up the title,
 * description and email fields and the submit button, and passes toolbar and submit clicks to
 * CreateFeatureRequestClickListener.
 */
package com.android.haki.feedback.activity

import android.os.Bundle
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import com.example.dr1_draw_sketch.R
import com.example.dr1_draw_sketch.worker.AnalyticsLogger

class CreateFeatureRequestActivity : AppCompatActivity() {
    /**
     * These are filled in onCreate and are public so that code outside the class, such as
     * submitFeatureRequestToServer, can reach them.
     */
    lateinit var titleInput: EditText
    lateinit var descriptionInput: EditText
    lateinit var emailInput: EditText
    lateinit var btnSubmit: TextView

    companion object {
        val REQUEST_NONE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AnalyticsLogger.logScreen("scFeatureRequest")


        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.feature_request_layout)

        // Initialize views after setContentView
        titleInput = findViewById(R.id.title_input)!!
        descriptionInput = findViewById(R.id.description_input)!!
        emailInput = findViewById(R.id.email_input)!!
        btnSubmit = findViewById(R.id.send)!!

        // Both clicks go to the same listener class, which tells them apart by its second
        // argument: 0 for the toolbar icon and 1 for submit.
        findViewById<ImageView>(R.id.iv_true_toolbar)!!.setOnClickListener(CreateFeatureRequestClickListener(this, 0))
        btnSubmit.setOnClickListener(CreateFeatureRequestClickListener(this, 1))
    }
}
