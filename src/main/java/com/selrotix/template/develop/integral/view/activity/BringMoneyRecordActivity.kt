/*
 * Shows a paged list of withdrawal records split across three status tabs, loading ten records per
 * page from HttpPointManager into a BringmoneyrecordAdapter inside a SmartRefreshLayout. initView
 * wires the toolbar, refresh layout and adapter, then builds the tabs and loads the first page.
 * Tab clicks, pull-to-refresh and load-more change the shared pagenum and currentStatus fields and
 * then call loadData. loadData either replaces or appends the adapter's rows, and its callbacks
 * compare values captured at request time with the current fields so that responses for a tab the
 * user has left are dropped.
 */
package com.selrotix.template.develop.integral.view.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.selrotix.core.http.listener.HttpOnNextListener
import com.selrotix.core.http.subscribers.BaseSubscriber
import com.selrotix.template.R
import com.selrotix.template.base.HttpActivity
import com.selrotix.template.develop.integral.adapter.BringmoneyrecordAdapter
import com.selrotix.template.develop.integral.model.BringMoneyList
import com.selrotix.template.http.HttpPointManager
import com.selrotix.template.view.CommonEmptyView
import com.selrotix.template.view.CommonToolBar

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

/**
 *提现记录
 */
class BringMoneyRecordActivity : HttpActivity(), OnRefreshListener, OnLoadMoreListener {
    /**
     * Page to request next: reset to 1 on refresh or tab click, raised by one on load-more, and
     * lowered again when that later page fails.
     */
    var pagenum = 1
    /**
     * Status sent to the server, always the tab index plus one, so the three tabs map to 1, 2 and
     * 3; it starts at 1 to match the first tab.
     */
    var currentStatus = 1
    lateinit var srlRefresh: SmartRefreshLayout
    lateinit var magicindicator: MagicIndicator
    lateinit var bringmoneyadapter: BringmoneyrecordAdapter //提现记录adpater
    lateinit var rcvContainer: RecyclerView //提现记录列表
    lateinit var emptyView: CommonEmptyView//空view
    override fun getLayoutId(): Int {
        return R.layout.activity_bringmoneyrecord
    }

    override fun initView() {
        val toolbar = findViewById<CommonToolBar>(R.id.toolbar)
        toolbar.setTitle("提现记录")
        toolbar.setLeftClick(object : CommonToolBar.OnLeftClick {
            override fun clickLeft() {
                finish()
            }

        })
        srlRefresh = findViewById(R.id.srl_refresh)
        rcvContainer = findViewById(R.id.rcv_container)
        srlRefresh.setEnableLoadMore(true)
        srlRefresh.setEnableFooterFollowWhenLoadFinished(true)
        srlRefresh.setEnableScrollContentWhenLoaded(false)
        // With auto load-more off, the next page is requested only when the user pulls up past the
        // end.
        srlRefresh.setEnableAutoLoadMore(false)
        srlRefresh.setOnRefreshListener(this)
        srlRefresh.setOnLoadMoreListener(this)
        emptyView = CommonEmptyView(this)
        emptyView.setTip("你还没有提现记录哟~")
        bringmoneyadapter = BringmoneyrecordAdapter()
        rcvContainer.layoutManager = LinearLayoutManager(this)
        rcvContainer.adapter = bringmoneyadapter
        // The empty view with its tip appears whenever the adapter holds no rows, for example
        // after an empty first page.
        bringmoneyadapter.setEmptyView(emptyView)
        // The adapter must be assigned before loadData runs, because loadData touches the lateinit
        // bringmoneyadapter straight away.
        initTab()
        loadData()
    }

    fun initTab() {
        magicindicator = findViewById(R.id.magicindicator)
        val commonNavigator = CommonNavigator(this)
        // Adjust mode spreads the three titles evenly across the indicator width.
        commonNavigator.isAdjustMode = true
        magicindicator.navigator = commonNavigator
        val list = listOf("申请中", "已到账", "提现失败")
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return list.size
            }

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                val commonPagerTitleView = CommonPagerTitleView(this@BringMoneyRecordActivity)
                val inflate = LayoutInflater.from(this@BringMoneyRecordActivity)
                        .inflate(R.layout.item_commonindicator, null)
                val tvTitle = inflate.findViewById<TextView>(R.id.tv_title)
                val indicator = inflate.findViewById<View>(R.id.indicator)
                val cslContainer = inflate.findViewById<ConstraintLayout>(R.id.csl_container)
                cslContainer.setBackgroundColor(Color.parseColor("#ffffff"))
                tvTitle.text = list[index]
                commonPagerTitleView.setContentView(inflate)
                // The selected tab turns green and bold and shows its own indicator line;
                // deselected tabs turn grey, use the normal typeface and hide the line.
                commonPagerTitleView.onPagerTitleChangeListener =
                        object : CommonPagerTitleView.OnPagerTitleChangeListener {
                            override fun onSelected(index: Int, totalCount: Int) {
                                tvTitle.setTextColor(Color.parseColor("#31B877"))
                                tvTitle.typeface = Typeface.DEFAULT_BOLD
                                indicator.visibility = View.VISIBLE
                            }

                            override fun onDeselected(index: Int, totalCount: Int) {
                                tvTitle.setTextColor(Color.parseColor("#333333"))
                                tvTitle.typeface = Typeface.DEFAULT
                                indicator.visibility = View.GONE

                            }

                            // Scroll progress is ignored, so title colours switch at once with no
                            // fade.
                            override fun onLeave(
                                    index: Int,
                                    totalCount: Int,
                                    leavePercent: Float,
                                    leftToRight: Boolean
                            ) {
                            }

                            override fun onEnter(
                                    index: Int,
                                    totalCount: Int,
                                    enterPercent: Float,
                                    leftToRight: Boolean
                            ) {
                            }
                        }
                // No pager drives this navigator, so a click moves the selection by hand and then
                // reloads page 1 for that status; tapping the third tab (index 2) sets
                // currentStatus to 3.
                commonPagerTitleView.setOnClickListener {
                    commonNavigator.onPageScrolled(index, 0.0f, 0)
                    commonNavigator.onPageSelected(index)
                    pagenum = 1
                    currentStatus = index + 1
                    loadData()
                }
                return commonPagerTitleView
            }

            // Returning null gives no shared sliding indicator; each title shows its own indicator
            // view instead.
            override fun getIndicator(context: Context?): IPagerIndicator? {
                return null
            }
        }
    }

    fun loadData() {
        // A first-page load clears the old rows at once, so records from the previous tab do not
        // stay visible while the request runs.
        if (pagenum == 1) {
            bringmoneyadapter.setNewInstance(null)
        }
        // These snapshots let the callbacks tell whether the user switched tabs or pages while the
        // request was in flight.
        val requestStatus = currentStatus
        val requestPage = pagenum
        HttpPointManager.getInstance()
                .getWithdrawList(pagenum, 10, currentStatus)
                .compose<Any>(bindRecycler<Any>())
                .subscribe(object : BaseSubscriber<BringMoneyList>(object : HttpOnNextListener<BringMoneyList>() {
                    override fun onNext(t: BringMoneyList?) {
                        // A response for a status the user has left is dropped; for example, a
                        // status-1 reply that arrives after tab 2 is tapped changes nothing,
                        // because only the status is compared here.
                        if (requestStatus != currentStatus) {
                            return
                        }
                        loadingFinished()
                        bringmoneyadapter.status = currentStatus
                        if (t?.list != null && t.list.size != 0) {
                            // The branch is chosen from the current pagenum, so a first page
                            // replaces the rows and a later page is appended.
                            if (pagenum == 1) {
                                srlRefresh.finishRefresh()
                                bringmoneyadapter.setNewInstance(t.list)
                            } else {
                                // A non-empty later page clears any earlier no-more-data flag so
                                // that pulling up can continue.
                                srlRefresh.setNoMoreData(false)
                                srlRefresh.finishLoadMore()
                                bringmoneyadapter.addData(t.list)
                            }
                        } else {
                            // An empty first page replaces the rows with that result, which brings
                            // up the empty view; an empty later page marks the end of the data
                            // instead.
                            if (pagenum == 1) {
                                srlRefresh.finishRefresh()
                                bringmoneyadapter.setNewInstance(t?.list)
                            } else {
                                srlRefresh.finishLoadMore()
                                srlRefresh.setNoMoreData(true)
                            }
                        }
                    }

                    override fun onError(e: String?) {
                        super.onError(e)
                        // The page is rolled back only if the failed request was a later page and
                        // neither page nor status has changed since. For example, load-more moves
                        // pagenum from 2 to 3, the request fails, and pagenum returns to 2, so the
                        // next pull-up asks for page 3 again.
                        if (requestPage > 1 && pagenum == requestPage && requestStatus == currentStatus) {
                            pagenum -= 1
                        }
                        // Both animations are finished because the error path does not know
                        // whether a refresh or a load-more started the request.
                        srlRefresh.finishRefresh()
                        srlRefresh.finishLoadMore()
                    }

                }, this) {
                })
    }

    /**
     * Pull-to-refresh restarts from page 1 of the current status.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        pagenum = 1
        loadData()
    }

    /**
     * Pulling up asks for the next page; onError rolls the increment back if that request fails.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        pagenum += 1
        loadData()
    }

    companion object {
        /**
         * Convenience launcher; the screen needs no extras.
         */
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, BringMoneyRecordActivity::class.java))
        }
    }

}
