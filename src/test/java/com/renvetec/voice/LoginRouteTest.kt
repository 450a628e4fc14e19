/*
 * Checks that each /login/ path built through ARouter starts the matching activity and carries the
 * phone_number extra along.
 */
package com.renvetec.voice

import com.alibaba.android.arouter.launcher.ARouter
import com.renvetec.voice.ui.login.*
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoginRouteTest {

    @Test
    fun eachLoginPathOpensItsActivity() {
        val app = RuntimeEnvironment.getApplication()
        val routes = mapOf("login" to LoginActivity::class, "loginByPWD" to LoginByPWDActivity::class, "loginByPhone" to LoginByPhoneActivity::class)
        for ((path, activity) in routes) {
            // greenChannel skips ARouter's interceptors; starting from the application context
            // lets Robolectric record the start for the next line.
            ARouter.getInstance().build("/login/$path").withString("phone_number", "13800000000").greenChannel().navigation(app)
            val intent = shadowOf(app).nextStartedActivity
            // Compared by class name, since the intent holds only the component.
            assertEquals(activity.java.name, intent.component!!.className)
            assertEquals("13800000000", intent.getStringExtra("phone_number"))
        }
    }
}
