// Stand-in for SmartRefreshLayout 1.x com.scwang.smartrefresh.layout.SmartRefreshLayout: keeps the 1.x names
// (Loadmore spelling, 1.x listeners) and hands everything on to the served 2.0.5 engine
// com.scwang.smart.refresh.layout.SmartRefreshLayout, with its classic header and footer as defaults.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends com.scwang.smart.refresh.layout.SmartRefreshLayout implements RefreshLayout {

    static {
        // Here the defaults are the classic header and footer, whereas SmartRefreshLayout 1.x
        // itself falls back to BezierRadarHeader and BallPulseFooter when no creator has been set.
        setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        super.setOnRefreshListener(listener == null ? null : layout -> listener.onRefresh(this));
        return this;
    }

    public RefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        super.setOnLoadMoreListener(listener == null ? null : layout -> listener.onLoadmore(this));
        return this;
    }

    public RefreshLayout finishLoadmore() {
        super.finishLoadMore();
        return this;
    }

    public RefreshLayout finishLoadmore(int delayed) {
        super.finishLoadMore(delayed);
        return this;
    }

    public RefreshLayout finishLoadmoreWithNoMoreData() {
        super.finishLoadMoreWithNoMoreData();
        return this;
    }
}
