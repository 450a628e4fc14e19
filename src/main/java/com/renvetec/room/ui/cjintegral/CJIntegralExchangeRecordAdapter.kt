/*
 * Adapter showing each exchange record as a plain TextView; setData replaces the rows for a
 * refresh, addData appends a further page, and both redraw everything.
 */
package com.renvetec.room.ui.cjintegral

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renvetec.base.bean.CJntegralExchangeRecordBean

class CJIntegralExchangeRecordAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val datas = mutableListOf<CJntegralExchangeRecordBean>()

    fun setData(list: List<CJntegralExchangeRecordBean>) {
        datas.clear()
        addData(list)
    }

    fun addData(list: List<CJntegralExchangeRecordBean>) {
        datas.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = datas.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(TextView(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = datas[position]
        (holder.itemView as TextView).text = item.create_time + "  " + item.gift_name + "  -" + item.integral + "积分"
    }
}
