/*
 * Collects a reason for closing the account before moving on. A list of reasons is loaded through
 * the presenter, a tap records that row's id, and a text field adds detail. Submitting needs both
 * the id and the text, which go as "id" and "content" in a Bundle to RCloseAccoutFragment.
 */
package com.sm.chamber.app.fragment.user.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.utils.ToastUtils;
import com.sm.chamber.app.R;
import com.sm.chamber.app.adapter.CloseAccountAdapter;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.presenter.UserPresenter;
import com.sm.chamber.app.view.RadioCheckView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 账号注销
 */
public class CloseAccountFragment extends
    BaseFragment<RadioCheckView, UserPresenter<RadioCheckView>> implements RadioCheckView {
  public static final String TAG = CloseAccountFragment.class.getName();
  @BindView(R.id.tv_title)
  TextView tv_title;
  @BindView(R.id.et_close)
  EditText et_close;
  @BindView(R.id.tv_submit_check)
  TextView tv_submit_check;

  @BindView(R.id.rv_RecyclerView)
  RecyclerView rv_RecyclerView;

  private CloseAccountAdapter mAdapter;
  /**
   * Chosen reason id as a string. While it is "" nothing has been chosen and submitting is
   * blocked.
   */
  private String id = "";
  private List<Map<String, Object>> mData;

  public static CloseAccountFragment getInstance() {
    CloseAccountFragment fragment = new CloseAccountFragment();
    return fragment;
  }

  @Override
  protected UserPresenter<RadioCheckView> createPresenter() {
    return new UserPresenter<>();
  }

  @Override
  protected void initView() throws Exception {
    tv_title.setText("注销账号");
    mData = new ArrayList<>();
    tv_submit_check.setBackgroundResource(R.drawable.shape_default_button);
    onInitRecyclerView_L(rv_RecyclerView, 0.0f);
    mAdapter = new CloseAccountAdapter(getActivity(), mData, mListener);
    rv_RecyclerView.setAdapter(mAdapter);
    // Reasons are requested after the adapter is set, so the reply appends into a list that is
    // already on screen.
    ipresenter.onGetCloseAccountList();
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    try {
      ipresenter.onGetUserInf();
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  @OnClick({R.id.ll_back, R.id.tv_submit_check})
  public void onClick(View view) {
    try {
      switch (view.getId()) {
        case R.id.ll_back:
          onBack();
          break;
        case R.id.tv_submit_check:
          // The checks run in order, so when nothing is chosen only the reason toast appears,
          // whatever the text field holds.
          if("".equals(id)){
            ToastUtils.onToast("请选择注销原因");
            return;
          }
          // The text is not trimmed, so a field of only spaces passes.
          if("".equals(et_close.getText().toString())){
            ToastUtils.onToast("请输入其它原因");
            return;
          }
          Bundle bundle=new Bundle();
          bundle.putString("id",id);
          bundle.putString("content",et_close.getText().toString());
          onStartFragment(RCloseAccoutFragment.getInstance(), RCloseAccoutFragment.TAG,bundle);
          break;
      }
    } catch (Exception e) {
      e.printStackTrace();
      onShowDialog(e.getMessage());
    }
  }

  @Override
  public void onResponse(String cmd, Map<String, Object> map) {
    super.onResponse(cmd, map);
    try {
      if(cmd.equals("api/getCancelReason")) {
        List<Map<String, Object>> data=(List<Map<String, Object>>) map.get("data");
        // Appends without clearing, so each reply adds its rows after any rows already there.
        mData.addAll(data);
        mAdapter.notifyDataSetChanged();
      }
    } catch (Exception e) {
      // A bad reply is only printed, and the list keeps its current rows.
      e.printStackTrace();
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.layout_fragment_close_account;
  }

  CloseAccountAdapter.OnListClickListener mListener = new CloseAccountAdapter.OnListClickListener() {
    @Override
    public void onSetDefaultChamber(int postion, Map<String, Object> tab, boolean isSelected) {
      // The id is taken whatever isSelected says, so the last row reported is the one that gets
      // submitted.
      id=mData.get(postion).get("id")+"";
    }
  };

  @Override
  public void onSelectedChange(int item) {

  }
}
