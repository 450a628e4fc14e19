/*
 * Shows the exchange rule screen inside a CJDialog, and its back button returns control to that
 * dialog's home screen.
 */
package com.renvetec.room.ui.cjintegral

import android.view.View
import android.widget.ImageView
import com.renvetec.base.core.BaseFragment
import com.renvetec.room.R

class CJIntegralExchangeRuleFragment : BaseFragment() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_cj_integral_exchange_rule
    }

    override fun initView(view: View) {
        // The cast needs this fragment to be a child of a CJDialog, or the click fails at that
        // point.
        requireView().findViewById<ImageView>(R.id.back_iv).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                (parentFragment as CJDialog).showHome()
            }
        })
    }
}
