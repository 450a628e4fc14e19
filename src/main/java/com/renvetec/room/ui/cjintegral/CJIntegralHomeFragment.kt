/*
 * Home screen of the CJDialog flow. Its buttons hand control to the parent dialog's open-box,
 * record and rule screens, or close the dialog. It also shows the fontana_cash amount, fetched
 * from NetService. Every button casts parentFragment to CJDialog, so this fragment must live
 * inside that dialog. refresh() is public and can be called again to reload the amount; initView
 * calls it once after wiring the buttons.
 */
package com.renvetec.room.ui.cjintegral

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.renvetec.base.bean.CJintegralActivityIntegralBean
import com.renvetec.base.core.BaseFragment
import com.renvetec.base.net.Callback
import com.renvetec.base.net.NetService
import com.renvetec.room.R

class CJIntegralHomeFragment : BaseFragment() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_cj_integral_home
    }

    override fun initView(view: View) {
        requireView().findViewById<ImageView>(R.id.iv_open_box).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                (parentFragment as CJDialog).showOpenBox()
            }

        })
        requireView().findViewById<ImageView>(R.id.tv_open_box_record).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                (parentFragment as CJDialog).showRecord()
            }

        })
        requireView().findViewById<ImageView>(R.id.tv_rule).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                (parentFragment as CJDialog).showRule()
            }

        })
        requireView().findViewById<ImageView>(R.id.back_iv).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                (parentFragment as CJDialog).close()
            }

        })
        // The first load runs only after every listener is set.
        refresh()
    }

    fun refresh() {
        getActivityIntegral()
    }

    private fun getActivityIntegral() {
        // context!! throws if the fragment is detached when the request starts.
        NetService.getInstance(context!!).getActivityIntegral(object : Callback<CJintegralActivityIntegralBean> {
            override fun onError(msg: String, throwable: Throwable, page: Int) {
                // Errors are ignored; the label keeps its previous text
            }

            override fun onSuccess(page: Int, bean: CJintegralActivityIntegralBean, total: Int) {
                showActivityIntegral(page, bean, total)
            }

            private fun showActivityIntegral(page: Int, bean: CJintegralActivityIntegralBean, total: Int) {
                // Checked again before the view is touched, because requireView() throws once the
                // fragment's view is gone.
                if (this@CJIntegralHomeFragment.isAlive()) {
                    // Puts a fixed label before fontana_cash and K币 after it, so a value of 1200
                    // ends in "1200K币".
                    requireView().findViewById<TextView>(R.id.tv_xyc_number).setText("许愿池中目前有：" + bean.fontana_cash + "K币")
                }
            }

            // Reports the fragment's own state to the callback.
            override fun isAlive(): Boolean {
                return this@CJIntegralHomeFragment.isAlive()
            }
        })
    }
}
