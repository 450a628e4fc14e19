/*
 * Robolectric tests driving CJDialog against a BackendServer made per test instance, so each test
 * starts from the seeded data. Every step waits with waitUntil, since answers arrive on a
 * background thread and reach views through the main looper.
 */
package com.renvetec.room.ui.cjintegral

import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.renvetec.base.widget.xrecyclerview.XRecyclerView
import com.renvetec.room.*
import org.junit.*
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.net.*

@RunWith(RobolectricTestRunner::class)
class CJDialogTest {

    private var server = startBackend()
    private val dialog = CJDialog()

    init {
        dialog.show(Robolectric.setupActivity(FragmentActivity::class.java).supportFragmentManager, "cj")
    }

    @After
    fun stopBackend() {
        server.stop()
    }

    private fun click(id: Int) = dialog.requireView().findViewById<View>(id).performClick()

    private fun pool(cash: Int) = dialog.requireView().findViewById<TextView>(R.id.tv_xyc_number).text == "许愿池中目前有：${cash}K币"

    private fun page() = dialog.childFragmentManager.findFragmentById(R.id.fl_container)

    private fun records() = dialog.requireView().findViewById<XRecyclerView>(R.id.rv_record).adapter!!.itemCount

    private fun pullDown() {
        for ((action, y) in listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_UP to 400f)) {
            dialog.requireView().findViewById<View>(R.id.rv_record).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0f, y, 0))
        }
    }

    @Test
    fun openBoxThenRecordsAndRulePagesAndTheirBackButtons() {
        // click sits after &&, so it runs only once the pool text matches; it returns false until
        // a listener is set, which keeps the wait going.
        waitUntil { pool(1000) && click(R.id.iv_open_box) }
        // 1010 is 1000 plus one box cost, which the server adds to the pool on each opening.
        waitUntil { pool(1010) && ShadowToast.getTextOfLatestToast().startsWith("开出了") && click(R.id.tv_open_box_record) }
        // Three seeded records plus the one just opened.
        waitUntil { records() == 4 }
        (URL(baseUrl + "egg/open").openConnection() as HttpURLConnection).apply { requestMethod = "POST" }.inputStream.close()
        // Drags 400 pixels, past XRecyclerView's 100-pixel threshold.
        pullDown()
        waitUntil { records() == 5 && click(R.id.back_iv) }
        waitUntil { page() is CJIntegralHomeFragment && click(R.id.tv_rule) }
        waitUntil { page() is CJIntegralExchangeRuleFragment && click(R.id.back_iv) }
        waitUntil { page() is CJIntegralHomeFragment && click(R.id.back_iv) }
        waitUntil { !dialog.isAdded }
    }

    @Test
    fun failedAndLateAnswersLeaveThePagesWorking() {
        waitUntil { pool(1000) }
        // The refresh below then fails, and the pool keeps its last text.
        server.stop()
        (page() as CJIntegralHomeFragment).refresh()
        // Gives the failed request time to end.
        Thread.sleep(300)
        waitUntil { pool(1000) && click(R.id.tv_open_box_record) }
        waitUntil { page() is CJIntegralRecordFragment }
        pullDown()
        Thread.sleep(300)
        server = startBackend()
        // Pulls are taken again once the failed refresh has ended.
        waitUntil { pullDown(); records() == 3 }
        // The last pull's answer comes after the close and is dropped: delivering it would throw.
        val manager = dialog.parentFragmentManager
        dialog.close()
        // Runs the dismissal now, so the dialog is detached before the late answer is posted.
        manager.executePendingTransactions()
        Thread.sleep(300)
        waitUntil { !dialog.isAdded }
    }
}
