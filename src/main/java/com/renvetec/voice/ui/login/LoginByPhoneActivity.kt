package com.renvetec.voice.ui.login

import android.app.Activity
import android.os.Bundle
import android.widget.TextView

/** A plain screen with the number it was opened with: the sign-in service behind it is not rebuilt. */
class LoginByPhoneActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { text = intent.getStringExtra("phone_number") })
    }
}
