/*
 * A search screen: typing switches the right-hand button between cancel ("取消") and search ("搜索"),
 * and searching opens ResultSearchOppoFragment with the typed keyword and the chamber_id from this
 * fragment's arguments. Text changes arrive from EditTextChangeListener in onSearchChangeListener,
 * which sets isEnableSearch, and onClick acts on that flag. initView builds two SearchAdapters
 * over mHeaderData (type 0) and mFooterData (type 1) and asks the presenter to load both. The
 * presenter fills them back through onSearchData and onResponse, and reaches the adapters and list
 * through getSearchAdapter and onGetRecyclerView. Searching also appends the term to mHeaderData
 * and asks the presenter to save it.
 */
package com.sm.chamber.app.fragment.chamber.opportunity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.bean.SearchRecordInf;
import com.example.wsq.library.utils.ToastUtils;
import com.sm.chamber.app.R;
import com.sm.chamber.app.adapter.SearchAdapter;
import com.sm.chamber.app.adapter.SearchPageAdapter;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.listener.EditTextChangeListener;
import com.sm.chamber.app.listener.OnRvGroupClickListener;
import com.sm.chamber.app.presenter.ChamberPersenter;
import com.sm.chamber.app.view.SearchChamberView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Serves as both the fragment and the SearchChamberView its presenter calls back into.
 */
public class SearchOppoFragment extends BaseFragment<SearchChamberView, ChamberPersenter<SearchChamberView>> implements SearchChamberView {

    @BindView(R.id.et_search_content)
    EditText et_search_content;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.rv_RecyclerView)
    SwipeMenuRecyclerView rv_RecyclerView;
    private List<Map<String, Object>> mData;
    /**
     * Backs the type-0 adapter. It receives loaded records in onSearchData and every term saved by
     * onSaveCache, and the group-clear listener empties it.
     */
    private List<SearchRecordInf> mHeaderData;
    /**
     * Backs the type-1 adapter and is filled only by the "record" entry of a response with key
     * "1".
     */
    private List<SearchRecordInf> mFooterData;
    private SearchPageAdapter mPageAdapter;
    public static final String TAG = SearchOppoFragment.class.getName();

    /**
     * Sets no arguments. Before onStartSearch runs, the caller must supply a Bundle holding
     * "chamber_id", or the lookup throws and the error is shown as a dialog instead.
     */
    public static SearchOppoFragment getInstance() {
        SearchOppoFragment fragment = new SearchOppoFragment();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_chamber_search;
    }

    @Override
    protected ChamberPersenter<SearchChamberView> createPresenter() {
        return new ChamberPersenter<>();
    }

    /**
     * The lists must exist before the adapters are built, and both adapters must exist before the
     * presenter calls back, because onSearchData and onResponse notify them directly.
     */
    @Override
    protected void initView() throws Exception {
        mData = new ArrayList<>();
        mHeaderData = new ArrayList<>();
        mFooterData = new ArrayList<>();
        et_search_content.addTextChangedListener(new EditTextChangeListener<>(R.id.et_search_content, this));
        onInitRecyclerView_L(rv_RecyclerView, 0.0F);
        mPageAdapter = new SearchPageAdapter(getActivity(), mData);
        rv_RecyclerView.setAdapter(mPageAdapter);
        // The two SearchAdapters are not attached to the RecyclerView here; the presenter obtains
        // them through getSearchAdapter by type.
        a_header_adapter = new SearchAdapter(getActivity(), mHeaderData, 0, mListener);
        a_footer_adapter = new SearchAdapter(getActivity(), mFooterData, 1, mListener);
        ipresenter.onLoadSearchRecords(1);
        ipresenter.onLoadHotSearch();
    }

    @OnClick({R.id.tv_cancel, R.id.tv_back})
    public void onClick(View v) {
        // tv_cancel has two roles. While the box has text it saves the term and starts a search;
        // while it is empty it just goes back.
        switch (v.getId()) {
            case R.id.tv_cancel:
                if (isEnableSearch) {
                    // onSaveCache reads the EditText itself, not its argument, so saving and
                    // searching must both happen before the text is cleared on the next line.
                    onSaveCache(getInputContent());
                    onStartSearch(getInputContent());
                    et_search_content.setText("");
                } else {
                    onBack();
                }

                break;
            case R.id.tv_back:
                onBack();
                break;
        }
    }

    @Override
    public String getInputContent() {
        // Trimmed, so input of only spaces reads as "" and counts as empty everywhere it is
        // checked.
        return et_search_content.getText().toString().trim();
    }

    @Override
    public void onSearchChangeListener(String content) {
        // For example, content "abc" turns the button into "搜索" and enables searching, while ""
        // turns it back to "取消" so the next tap only goes back.
        if (TextUtils.isEmpty(content)) {
            tv_cancel.setText("取消");
            isEnableSearch = false;
        } else {
            isEnableSearch = true;
            tv_cancel.setText("搜索");
        }
    }

    private SearchAdapter a_footer_adapter;
    private SearchAdapter a_header_adapter;

    @Override
    public void onSearchData(List<SearchRecordInf> chambers) {
        mHeaderData.addAll(chambers);
        ipresenter.onInitSearchGroup(0);
        a_header_adapter.notifyDataSetChanged();
    }

    @Override

    public void onResponse(String key, Map<String, Object> objectMap) {
        super.onResponse(key, objectMap);
        // Only key "1" is handled. Its "record" value is cast without checks, and a missing entry
        // makes addAll throw on null.
        if (key.equals("1")) {
            List<SearchRecordInf> list = (List<SearchRecordInf>) objectMap.get("record");
            mFooterData.addAll(list);
            ipresenter.onInitSearchGroup(1);
            a_footer_adapter.notifyDataSetChanged();
        }
    }

    private boolean isEnableSearch = false;

    /**
     * Any failure, such as absent arguments, is caught and reported through onShowDialog, so a
     * failed search leaves the user on this screen.
     */
    public void onStartSearch(String content) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString("chamber_id", this.getArguments().getString("chamber_id"));
            bundle.putString("keyWords", content);
            onStartFragment(ResultSearchOppoFragment.getInstance(), ResultSearchOppoFragment.TAG, bundle);
        } catch (Exception e) {
            e.printStackTrace();
            onShowDialog(e.getMessage());
        }
    }


    private void onSaveCache(String content) {
        try {
            // Blank input is never stored, but the same term can be added again on each search.
            if (TextUtils.isEmpty(getInputContent()))
                return;
            mHeaderData.add(new SearchRecordInf(getInputContent()));
            a_header_adapter.notifyDataSetChanged();
            ipresenter.onSaveRecords(1);
        } catch (Exception e) {
            e.printStackTrace();
            onShowDialog(e.getMessage());
        }

    }

    @Override
    public SwipeMenuRecyclerView onGetRecyclerView() {
        return rv_RecyclerView;
    }

    @Override
    public SearchAdapter getSearchAdapter(int type) {
        return type == 0 ? a_header_adapter : a_footer_adapter;
    }

    @Override
    public void onClearGroup(int type) {
        // Clearing always goes through the shared listener, which ignores the type.
        mListener.onGroupClickListener(type);
    }

    private OnRvGroupClickListener mListener = new OnRvGroupClickListener() {
        @Override
        public void onGroupClickListener(int type) {
            // Whatever the type, the saved records are cleared through the presenter and
            // mHeaderData is emptied. Only item 0 of the page adapter is refreshed.
            try {
                ipresenter.onClearRecords(1);
                mHeaderData.clear();
                mPageAdapter.notifyItemChanged(0);
                ToastUtils.onToast("清除成功");
            } catch (Exception e) {
                e.printStackTrace();
                onShowDialog(e.getMessage());
            }
        }

        @Override
        public void onChildClickListener(int type, int position) {
            String keyword = "";
            if (type == 0) {
                keyword = mHeaderData.get(position).getKeywords();
            } else if (type == 1) {
                keyword = mFooterData.get(position).getKeywords();
            }
            onStartSearch(keyword);
        }

    };
}
