/*
 * Turns a radio-group selection into a numeric code and passes it to the view supplied at
 * construction. The group id decides which interface the view is cast to and which table of codes
 * applies. Any group without its own branch falls through to a final switch on the checked id
 * alone, which serves the collect and statistics tabs. For the chat search group, it also slides
 * an indicator under the chosen tab before notifying the view.
 */
package com.sm.chamber.app.listener;

import android.animation.ObjectAnimator;
import android.widget.RadioGroup;

import com.example.wsq.library.mvp.view.BaseView;
import com.example.wsq.library.utils.ScreenUtils;
import com.sm.chamber.app.R;
import com.sm.chamber.app.view.ApplyJoinView;
import com.sm.chamber.app.view.CollectView;
import com.sm.chamber.app.view.FeedBackView;
import com.sm.chamber.app.view.PlaceOrderView;
import com.sm.chamber.app.view.RadioCheckView;
import com.sm.chamber.app.view.RealNameAuthView;
import com.sm.chamber.app.view.ShareFileView;
import com.sm.chamber.app.view.StatisticsView;
import com.sm.chamber.app.view.WechatSearchView;

/**
 *
 *  单选按钮选中事件
 */
public class OnCheckListener<T extends BaseView> implements RadioGroup.OnCheckedChangeListener {

    private T view;

    public OnCheckListener(T view){
        this.view = view;
    }

    /**
     * A view of the wrong type or an unknown checked id produces no callback: failed casts are
     * caught and printed, and unmatched ids fall through every switch.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        try{
            // For issue tabs, the check tab reports 1 and the show tab 2, so the codes follow
            // neither the case order nor a zero base.
            if(group.getId() == R.id.rg_issue_state){
                RadioCheckView radioView = (RadioCheckView)view;
                switch(checkedId){
                    case R.id.rb_issue_show:
                        radioView.onSelectedChange(2);
                        break;
                    case R.id.rb_issue_check:
                        radioView.onSelectedChange(1);
                        break;
                    case R.id.rb_issue_expire:
                        radioView.onSelectedChange(3);
                        break;
                    case R.id.rb_issue_draft:
                        radioView.onSelectedChange(4);
                        break;
                }
            }
            else if(group.getId() == R.id.rg_dynamic_state){
                RadioCheckView radioView = (RadioCheckView)view;
                switch(checkedId){
                    case R.id.rb_dynamic_all:
                        radioView.onSelectedChange(0);
                        break;
                    case R.id.rb_dynamic_hot:
                        radioView.onSelectedChange(1);
                        break;
                    case R.id.rb_dynamic_activity:
                        radioView.onSelectedChange(2);
                        break;
                    case R.id.rb_dynamic_policy:
                        radioView.onSelectedChange(3);
                        break;
                    case R.id.rb_dynamic_dj:
                        radioView.onSelectedChange(4);
                        break;
                }
            }
            else if(group.getId() == R.id.rg_expire_time){
                RadioCheckView radioView = (RadioCheckView)view;
                switch(checkedId){
                    case R.id.rb_month_0:
                        radioView.onSelectedChange(-1);
                        break;
                    case R.id.rb_month_1:
                        radioView.onSelectedChange(1);
                        break;
                    case R.id.rb_month_6:
                        radioView.onSelectedChange(6);
                        break;
                    case R.id.rb_month_12:
                        radioView.onSelectedChange(12);
                        break;
                }
            }
            else if(group.getId() == R.id.rg_sex){

                RealNameAuthView realNameAuthView = (RealNameAuthView)view;

                switch(checkedId){
                    case R.id.rb_man:
                        realNameAuthView.onSelectedChange(1);
                        break;
                    case R.id.rb_woman:
                        realNameAuthView.onSelectedChange(2);
                        break;
                    case R.id.rb_secret:
                        realNameAuthView.onSelectedChange(0);
                        break;
                }

            }
            else if(group.getId() == R.id.rg_pay_type){

                PlaceOrderView placeOrderView = (PlaceOrderView)view;

                switch(checkedId){
                    case R.id.rn_type_wechat:
                        placeOrderView.onSelectedChange(2);
                        break;
                    case R.id.rb_type_alipay:
                        placeOrderView.onSelectedChange(1);
                        break;
                }
            }
            else if(group.getId() == R.id.rg_problem_type){
                FeedBackView feedBackView = (FeedBackView)view;
                switch(checkedId){
                    case R.id.rb_problem_chamber:
                        feedBackView.onTypeChange(0);
                        break;
                    case R.id.rb_problem_account:
                        feedBackView.onTypeChange(1);
                        break;
                    case R.id.rb_problem_system:
                        feedBackView.onTypeChange(3);
                        break;
                    case R.id.rb_problem_check:
                        feedBackView.onTypeChange(4);
                        break;
                    case R.id.rb_problem_other:
                        feedBackView.onTypeChange(5);
                        break;
                }

            }
            else if(group.getId() == R.id.rg_file_type){
              //0:图片  1：视频  2：文件
              ShareFileView shareFileView = (ShareFileView)view;
              switch(checkedId){
                  case R.id.rb_image_file:
                      shareFileView.onSelectedChange(0);
                      break;
                  case R.id.rb_video_file:
                      shareFileView.onSelectedChange(1);
                      break;
                  case R.id.rb_file:
                      shareFileView.onSelectedChange(2);
                      break;
                  // The all-files button reports -1, which is outside the 0 to 2 range listed
                  // above.
                  case R.id.rb_all_file:
                      shareFileView.onSelectedChange(-1);
                      break;
              }

            }
            else if(group.getId() == R.id.rg_search_wechat){
                //0：所有 1:联系人 2:文件 3:聊天
                WechatSearchView searchView = (WechatSearchView)view;
                switch(checkedId){
                    // Each case first starts the indicator slide, then passes the same index to
                    // the view.
                    case R.id.rb_search_all:
                        onSelectIndex(0,searchView);
                        searchView.onSelectIndex(0);
                        break;
                    case R.id.rb_search_contact:
                        onSelectIndex(1,searchView);
                        searchView.onSelectIndex(1);
                        break;
                    case R.id.rb_search_file:
                        onSelectIndex(2,searchView);
                        searchView.onSelectIndex(2);
                        break;
                    case R.id.rb_search_wechat_records:
                        onSelectIndex(3,searchView);
                        searchView.onSelectIndex(3);
                        break;
                }
            }
            else if(group.getId() == R.id.rg_jion_type){
                ApplyJoinView applyJoinView = (ApplyJoinView)view;
                switch(checkedId){
                    case R.id.rn_jion_old:  //老会员
                        applyJoinView.onSelectedChange(0);
                        break;
                    case R.id.rb_jion_new:  //新会员
                        applyJoinView.onSelectedChange(1);
                        break;
                }
            }
            else{
                // Reached for any other group. Collect tabs report chamber 0, wechat 1 and notice
                // 2, and statistics tabs report chamber 0, document 1 and member 2, each cast to
                // its own view type.
                switch(checkedId){
                    case R.id.rb_collect_chamber:
                        ((CollectView)view).onSelectedChange(0);
                        break;
                    case R.id.rb_collect_notice:
                        ((CollectView)view).onSelectedChange(2);
                        break;
                    case R.id.rb_collect_wechat:
                        ((CollectView)view).onSelectedChange(1);
                        break;

                    case R.id.rb_statistics_chamber:
                        ((StatisticsView)view).onSelectPosition(0);
                        break;
                    case R.id.rb_statistics_member:
                        ((StatisticsView)view).onSelectPosition(2);
                        break;
                    case R.id.rb_statistics_document:
                        ((StatisticsView)view).onSelectPosition(1);
                        break;
                }
            }

        }
        catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Slides the view's radio indicator under tab index out of four equal tabs spanning the screen
     * width. Each tab is a truncated quarter of that width, and the indicator is centred in it.
     * For example, with a 1080-pixel screen and a 60-pixel indicator, itemWidth is 270,
     * beforeWidth is (270-60)/2 = 105, and index 2 gives end = 105 + 540 = 645.
     */
    public void onSelectIndex(int index,WechatSearchView view){

        int itemWidth = ScreenUtils.getScreenWidth(view.getContext());

        itemWidth = itemWidth / 4;

        int beforeWidth = (itemWidth - view.getRadioIndexWidth()) / 2;

        float translateX = view.getRadioIndex().getTranslationX();
        int end = beforeWidth+itemWidth*index;

        // already moved and sitting at the target position: nothing to animate
        if(translateX != 0 && end-translateX == 0){
            return;
        }

        // Animating from the current translationX means that a tap during a running slide
        // continues from wherever the indicator is; the slide takes 200 ms.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view.getRadioIndex(),"translationX",translateX,
                end);
        objectAnimator.setDuration(200);

        objectAnimator.start();

    }


}
