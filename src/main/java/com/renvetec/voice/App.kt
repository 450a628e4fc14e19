package com.renvetec.voice

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.`ARouter$$Group$$login`

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        ARouter.init(this)
        // Without Gradle's register plugin nothing else adds the login routes.
        ARouter.getInstance().addRouteGroup(`ARouter$$Group$$login`())
    }
}
