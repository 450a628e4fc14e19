/*
 * RecyclerView that fires onRefresh after a downward drag of more than 100 pixels at the top, and
 * onLoadMore when scrolling stops at the bottom. Each trigger sets a busy flag that blocks repeats
 * until refreshComplete, loadMoreComplete or setNoMore clears it, so the listener must call one of
 * these when its request ends, failed or not.
 */
package com.renvetec.base.widget.xrecyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class XRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {

    interface LoadingListener {
        fun onRefresh()
        fun onLoadMore()
    }

    private var loadingListener: LoadingListener? = null
    private var pullRefreshEnabled = true
    private var loadingMoreEnabled = true
    private var refreshing = false
    private var loadingMore = false
    private var noMore = false
    private var downY = 0f

    fun setLoadingListener(listener: LoadingListener) { loadingListener = listener }

    fun setPullRefreshEnabled(enabled: Boolean) { pullRefreshEnabled = enabled }

    fun setLoadingMoreEnabled(enabled: Boolean) { loadingMoreEnabled = enabled }

    fun refreshComplete() { refreshing = false }

    fun loadMoreComplete() { loadingMore = false }

    fun setNoMore(noMore: Boolean) {
        // Also ends a running load; with true, no further load-more fires until setNoMore(false).
        loadingMore = false
        this.noMore = noMore
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        if (e.action == MotionEvent.ACTION_DOWN) downY = e.y
        // Example: down at y=0 and up at y=400 gives 400 > 100, and canScrollVertically(-1) false
        // means nothing is above.
        if (e.action == MotionEvent.ACTION_UP && e.y - downY > 100 && !canScrollVertically(-1) && pullRefreshEnabled && !refreshing) {
            refreshing = true
            loadingListener?.onRefresh()
        }
        return super.onTouchEvent(e)
    }

    override fun onScrollStateChanged(state: Int) {
        if (state == SCROLL_STATE_IDLE && !canScrollVertically(1) && loadingMoreEnabled && !loadingMore && !noMore) {
            loadingMore = true
            loadingListener?.onLoadMore()
        }
    }
}
