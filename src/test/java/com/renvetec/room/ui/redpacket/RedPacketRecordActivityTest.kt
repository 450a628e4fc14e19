/*
 * Launches RedPacketRecordActivity through its launch helper, builds it from the intent the host
 * started, checks that both pages fill from the backend, then taps the second tab title.
 */
package com.renvetec.room.ui.redpacket

import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.renvetec.room.*
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RedPacketRecordActivityTest {

    @Test
    fun launchListsEachTypeOnItsPageAndTitleTapSwitchesPage() {
        val server = startBackend()
        val host = Robolectric.setupActivity(FragmentActivity::class.java)
        RedPacketRecordActivity.launch(host)
        // Robolectric only records started activities, so the recorded intent is built into a
        // running one here.
        val activity = Robolectric.buildActivity(RedPacketRecordActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val pager = activity.findViewById<ViewPager>(R.id.vp_gift)
        fun rows(page: Int) = (activity.supportFragmentManager.fragments[page].requireView() as ListView).adapter
        // Page 1's first row must match RedPacketRecordFragment's row format exactly.
        waitUntil { rows(0).count == 2 && rows(1).getItem(0) == "2026-12-02 18:45  晴天  20K币" }
        // Stopped before the tap, so the tab switch is shown to need no network.
        server.stop()
        val secondTitle = activity.findViewById<ViewGroup>(R.id.tab_layout).getChildAt(1) as TextView
        assertEquals("送出的红包", secondTitle.text)
        secondTitle.performClick()
        assertEquals(1, pager.currentItem)
    }
}
