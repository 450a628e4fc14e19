package com.renvetec.voice.ui.login

import android.app.Activity

/** A plain screen: the sign-in service is not rebuilt. */
class LoginActivity : Activity()
