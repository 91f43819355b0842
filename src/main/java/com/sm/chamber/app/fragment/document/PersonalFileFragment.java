/*
 * Shows a menu of personal file categories and sends each tapped entry to its own screen. initView
 * sets up the list, hands mData and mListener to PersonalFileAdapter, and asks the presenter for
 * the entries; onResponse appends them when the answer arrives. The listener maps a row's position
 * to a destination. Images and video have their own fragments, while the other six categories
 * share PersonalFileListFragment and differ only by the type code and title placed in the bundle.
 */
package com.sm.chamber.app.fragment.document;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.listener.OnRecyclerListener;
import com.example.wsq.library.mvp.view.BaseView;
import com.sm.chamber.app.R;
import com.sm.chamber.app.adapter.PersonalFileAdapter;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.presenter.DocumentPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PersonalFileFragment extends BaseFragment<BaseView, DocumentPresenter< BaseView >> implements BaseView {
    public static final String TAG = PersonalFileFragment.class.getName();

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.rv_RecyclerView)
    RecyclerView rv_RecyclerView;

    /**
     * Filled only by onResponse, which appends, so every handled response adds rows after those
     * already shown.
     */
    private List<Map<String, Object>> mData;
    private PersonalFileAdapter mAdapter;

    public static PersonalFileFragment getInstance() {
        return new PersonalFileFragment();
    }

    @Override
    protected DocumentPresenter<BaseView> createPresenter() {
        return new DocumentPresenter<>();
    }

    @Override
    protected void initView() throws Exception {
        mData = new ArrayList<>();

        tv_title.setText("个人文件");

        onInitRecyclerView_G(rv_RecyclerView, 4);
        mAdapter = new PersonalFileAdapter(getActivity(), mData, mListener);
        rv_RecyclerView.setAdapter(mAdapter);

        // Requests the entries once at start-up; the result arrives through onResponse.
        ipresenter.onLoadPersonalFile();
    }

    /**
     * Routing depends on position alone, so the order of rows the adapter shows must match this
     * switch. Positions above 7 do nothing.
     */
    OnRecyclerListener mListener = new OnRecyclerListener() {
        @Override
        public void onListener(int position, View view) {
            // Filled only for positions 2 to 7; the image and video screens start without
            // arguments.
            Bundle bundle = new Bundle();
            switch (position) {
                case 0:
                    onStartFragment(PersonalImagesFragment.getInstance(),
                            PersonalImagesFragment.TAG);
                    break;

                case 1:
                    onStartFragment(PersonalVideoFragment.getInstance(),
                            PersonalVideoFragment.TAG);
                    break;

                case 2:
                    // Each list category passes a numeric type code and the title that
                    // PersonalFileListFragment shows in its header.
                    bundle.putInt("type", 7);
                    bundle.putString("title", "文件");
                    onStartFragment(PersonalFileListFragment.getInstance(),
                            PersonalFileListFragment.TAG, bundle);
                    break;

                case 3:
                    bundle.putInt("type", 2);
                    bundle.putString("title", "链接");
                    onStartFragment(PersonalFileListFragment.getInstance(),
                            PersonalFileListFragment.TAG, bundle);
                    break;

                case 4:
                    bundle.putInt("type", 6);
                    bundle.putString("title", "音乐");
                    onStartFragment(PersonalFileListFragment.getInstance(),
                            PersonalFileListFragment.TAG, bundle);
                    break;

                case 5:
                    bundle.putInt("type", 3);
                    bundle.putString("title", "位置");
                    onStartFragment(PersonalFileListFragment.getInstance(),
                            PersonalFileListFragment.TAG, bundle);
                    break;

                case 6:
                    bundle.putInt("type", 5);
                    bundle.putString("title", "语音");
                    onStartFragment(PersonalFileListFragment.getInstance(),
                            PersonalFileListFragment.TAG, bundle);
                    break;

                case 7:
                    bundle.putInt("type", 4);
                    bundle.putString("title", "笔记");
                    onStartFragment(PersonalFileListFragment.getInstance(),
                            PersonalFileListFragment.TAG, bundle);
                    break;

                default:
                    break;
            }
        }
    };

    @OnClick({R.id.ll_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                onBack();
                break;

            default:
                break;
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onResponse(String url, Map<String, Object> ResultMap) {
        super.onResponse(url, ResultMap);

        // Only a response whose url is the string "1" is handled, and its data entry is expected
        // to be a list of row maps.
        if (url.equals("1")) {
            List<Map<String, Object>> List = (List<Map<String, Object>>) ResultMap.get("data");
            // Rows are appended, not replaced, so a repeated response would list the categories
            // twice.
            mData.addAll(List);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_t_r;
    }
}
