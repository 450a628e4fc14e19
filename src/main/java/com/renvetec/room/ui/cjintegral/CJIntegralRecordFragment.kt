/*
 * Shows a paged list of exchange records in an XRecyclerView, loaded through
 * NetService.getEggExchangeRecord. Pull-to-refresh and load-more both lead to
 * getEggExchangeRecord, which asks for page mPage. On success it replaces or appends the adapter
 * data, depending on the request type. The back button returns to the parent CJDialog's home
 * screen.
 */
package com.renvetec.room.ui.cjintegral

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.renvetec.base.bean.CJntegralExchangeRecordBean
import com.renvetec.base.core.BaseFragment
import com.renvetec.base.net.Callback
import com.renvetec.base.net.NetService
import com.renvetec.base.widget.xrecyclerview.XRecyclerView
import com.renvetec.room.R

class CJIntegralRecordFragment : BaseFragment() {

    /**
     * Next page to request: reset to 1 on refresh and advanced after each successful load.
     */
    private var mPage = 1
    /**
     * Set in initView before the list uses it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: CJIntegralExchangeRecordAdapter


    override fun getLayoutId(): Int {
        return R.layout.fragment_cj_integral_exchange_record
    }

    override fun initView(view: View) {
        adapter = CJIntegralExchangeRecordAdapter()
        requireView().findViewById<ImageView>(R.id.back_iv).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                (parentFragment as CJDialog).showHome()
            }

        })
        requireView().findViewById<XRecyclerView>(R.id.rv_record).setLoadingListener(object : XRecyclerView.LoadingListener {
            override fun onRefresh() {
                getEggExchangeRecord(refreshType)
            }

            override fun onLoadMore() {
                getEggExchangeRecord(loadMoreType)
            }

        })
        requireView().findViewById<XRecyclerView>(R.id.rv_record).setLayoutManager(LinearLayoutManager(context!!))
        requireView().findViewById<XRecyclerView>(R.id.rv_record).setAdapter(adapter)
        requireView().findViewById<XRecyclerView>(R.id.rv_record).setPullRefreshEnabled(true)
        // With load-more turned off here, the onLoadMore path stays idle unless it is enabled
        // again.
        requireView().findViewById<XRecyclerView>(R.id.rv_record).setLoadingMoreEnabled(false)
        getEggExchangeRecord(refreshType)
    }

    /**
     * page_type is captured by the callback, so each response is handled by the type of request
     * that started it.
     */
    private fun getEggExchangeRecord(page_type: Int) {
        // A refresh starts again from the first page
        if (page_type == refreshType) {
            mPage = 1
        }
        NetService.getInstance(context!!).getEggExchangeRecord(mPage, object : Callback<List<CJntegralExchangeRecordBean>> {
            override fun onError(msg: String, throwable: Throwable, page: Int) {
                // Stops the refresh indicator and leaves mPage and the list as they were.
                requireView().findViewById<XRecyclerView>(R.id.rv_record).refreshComplete()
            }

            override fun onSuccess(page: Int, datas: List<CJntegralExchangeRecordBean>, total: Int) {
                onRecordsLoaded(page, datas, total)
            }

            private fun onRecordsLoaded(page: Int, datas: List<CJntegralExchangeRecordBean>, total: Int) {
                // Advances only on success, so a failed request asks for the same page again. For
                // example, a refresh loads page 1, then mPage becomes 2 for the next load-more.
                mPage++
                if (page_type == refreshType) {
                    requireView().findViewById<XRecyclerView>(R.id.rv_record).refreshComplete()
                    // A refresh replaces the whole list; a load-more appends to it.
                    adapter.setData(datas)
                } else {
                    requireView().findViewById<XRecyclerView>(R.id.rv_record).loadMoreComplete()
                    adapter.addData(datas)
                }
            }

            // Tells the list there are no further pages; mPage is not changed here.
            override fun noMore() {
                requireView().findViewById<XRecyclerView>(R.id.rv_record).setNoMore(true)
            }

            override fun isAlive(): Boolean {
                return this@CJIntegralRecordFragment.isAlive()
            }
        })
    }
}
