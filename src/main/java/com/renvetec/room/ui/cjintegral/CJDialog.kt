/*
 * Dialog showing one page at a time in fl_container; each show method swaps in a new fragment by
 * replace, with no back stack. showOpenBox posts an opening and, on success, toasts the gift name
 * and refreshes the home page if it is the one showing.
 */
package com.renvetec.room.ui.cjintegral

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.renvetec.base.bean.CJntegralExchangeRecordBean
import com.renvetec.base.net.Callback
import com.renvetec.base.net.NetService
import com.renvetec.room.R

class CJDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_cj_integral, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Only on first creation: after a restore the fragment manager brings back the shown page,
        // which adding home would replace.
        if (savedInstanceState == null) showHome()
    }

    fun showHome() = showPage(CJIntegralHomeFragment())

    fun showRecord() = showPage(CJIntegralRecordFragment())

    fun showRule() = showPage(CJIntegralExchangeRuleFragment())

    fun close() = dismiss()

    fun showOpenBox() {
        NetService.getInstance(requireContext()).openBox(object : Callback<CJntegralExchangeRecordBean> {
            override fun onSuccess(page: Int, data: CJntegralExchangeRecordBean, total: Int) {
                Toast.makeText(context, "开出了" + data.gift_name, Toast.LENGTH_SHORT).show()
                (childFragmentManager.findFragmentById(R.id.fl_container) as? CJIntegralHomeFragment)?.refresh()
            }

            override fun onError(msg: String, throwable: Throwable, page: Int) {}

            // Once dismissed, the answer is dropped before the toast and childFragmentManager are
            // reached.
            override fun isAlive() = isAdded
        })
    }

    private fun showPage(page: Fragment) {
        childFragmentManager.beginTransaction().replace(R.id.fl_container, page).commit()
    }
}
