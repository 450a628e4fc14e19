/*
 * Starts ARouter at process start, then adds the login route group so /login/ paths resolve; init
 * must come first.
 */
package com.renvetec.voice

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.`ARouter$$Group$$login`

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        ARouter.init(this)
        // Nothing else registers the login routes here.
        ARouter.getInstance().addRouteGroup(`ARouter$$Group$$login`())
    }
}
