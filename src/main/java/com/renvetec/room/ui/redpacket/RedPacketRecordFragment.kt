/*
 * Lists one type of red-packet record, read from the argument newInstance sets; requireArguments
 * throws if the fragment was made otherwise. initView asks for the first page at once and, on
 * success, sets an ArrayAdapter of formatted rows on the root view, which must be a ListView.
 */
package com.renvetec.room.ui.redpacket

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView
import com.renvetec.base.bean.RedPacketRecordBean
import com.renvetec.base.core.BaseFragment
import com.renvetec.base.net.Callback
import com.renvetec.base.net.NetService
import com.renvetec.room.R

/** Red packets of one type: 1 received, 2 sent. */
class RedPacketRecordFragment : BaseFragment() {

    override fun getLayoutId() = R.layout.fragment_red_packet_record

    override fun initView(view: View) {
        NetService.getInstance(requireContext()).getRedPacketRecord(requireArguments().getInt("type"), object : Callback<List<RedPacketRecordBean>> {
            override fun onSuccess(page: Int, data: List<RedPacketRecordBean>, total: Int) {
                (view as ListView).adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1,
                    data.map { it.create_time + "  " + it.nickname + "  " + it.amount + "K币" })
            }

            override fun onError(msg: String, throwable: Throwable, page: Int) {}

            // The label is needed: a bare isAlive() here would call this object's own method and
            // recurse forever.
            override fun isAlive() = this@RedPacketRecordFragment.isAlive()
        })
    }

    companion object {
        @JvmStatic
        fun newInstance(type: Int) = RedPacketRecordFragment().apply { arguments = Bundle().apply { putInt("type", type) } }
    }
}
