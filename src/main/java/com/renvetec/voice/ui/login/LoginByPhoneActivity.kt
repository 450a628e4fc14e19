/*
 * Screen that shows the phone_number extra as its only text.
 */
package com.renvetec.voice.ui.login

import android.app.Activity
import android.os.Bundle
import android.widget.TextView

/** A plain screen showing the number it got: the sign-in service is not rebuilt. */
class LoginByPhoneActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra gives null, which leaves the text empty.
        setContentView(TextView(this).apply { text = intent.getStringExtra("phone_number") })
    }
}
