/*
 * Connects BusinessCardEditFragment's fields to the views in its layout and sends taps on eighteen
 * views to the fragment's single onClick(View). The constructor looks up each view by id and
 * assigns it to its fragment field. For a clickable view it also keeps the view in a private
 * field, which unbind later uses to remove the listener. unbind then sets every fragment field
 * back to null. The constructor needs the inflated layout, and unbind may run only once per
 * binding.
 */
package com.sm.chamber.app.fragment.user.card;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.chamber.app.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

/**
 * Binds BusinessCardEditFragment's views by id and sends its clicks to onClick.
 */
public class BusinessCardEditFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null so that a repeated call can be
   * detected.
   */
  private BusinessCardEditFragment target;

  /**
   * This field and each View field below hold one clickable view so that unbind can remove its
   * listener; unbind detaches them in this declaration order. Four of them, tvSubmitCardView,
   * tvSelectVideoView, tvAddHeadIconView and tvAddWeachtIconView, have no fragment field, so these
   * are the only references to them.
   */
  private View ivGoSquareView;

  private View tvSubmitCardView;

  private View tvCompanySaveView;

  private View tvPersonSaveView;

  private View tvHonorTitleEditView;

  private View tvIdeaTitleEditView;

  private View tvFirmVideoTitleEditView;

  private View tvFirmDescriptionTitleEditView;

  private View tvPersonDescriptionTitleEditView;

  private View tvFirmProductImagesTitleEditView;

  private View tvProductSaveView;

  private View tvVideoSaveView;

  private View tvCompanyIdeaSaveView;

  private View tvHonnerSaveView;

  private View tvAddCardBgkView;

  private View tvSelectVideoView;

  private View tvAddHeadIconView;

  private View tvAddWeachtIconView;

  /**
   * source must contain every id looked up below. Each anonymous listener captures target, so all
   * eighteen listeners forward to the same onClick, which receives the tapped view and has to tell
   * views apart by their id.
   */
  public BusinessCardEditFragment_ViewBinding(final BusinessCardEditFragment target, View source) {
    this.target = target;

    // The one local is reused for every clickable lookup, so each view is stored in its private
    // field before the next findRequiredView replaces it.
    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is absent or the view is not
    // an ImageView. For example, a TextView placed under tv_card_bgk fails here.
    target.tv_card_bgk = Utils.findRequiredViewAsType(source, R.id.tv_card_bgk, "field 'tv_card_bgk'", ImageView.class);
    // A view that is both a field and a click target is found once without a type and then cast,
    // so the fragment field and the private listener field refer to the same object.
    view = Utils.findRequiredView(source, R.id.tv_addCard_bgk, "field 'tv_addCard_bgk' and method 'onClick'");
    // castView checks the type after the view has been found; a non-TextView at tv_addCard_bgk
    // makes it throw, and the message names the field.
    target.tv_addCard_bgk = Utils.castView(view, R.id.tv_addCard_bgk, "field 'tv_addCard_bgk'", TextView.class);
    tvAddCardBgkView = view;
    // All DebouncingOnClickListener instances share one enabled flag. After any bound click is
    // handled, further clicks on any of these views are ignored until the main thread runs the
    // posted reset, so two quick taps do not both reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both lists are typed as SwipeMenuRecyclerView, so a plain RecyclerView under these ids makes
    // the constructor throw.
    target.rc_product = Utils.findRequiredViewAsType(source, R.id.rc_product, "field 'rc_product'", SwipeMenuRecyclerView.class);
    target.rc_honor = Utils.findRequiredViewAsType(source, R.id.rc_honor, "field 'rc_honor'", SwipeMenuRecyclerView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    // tv_qcode is bound as an ImageView, so the layout must hold an ImageView at this id whatever
    // the field is called.
    target.tv_qcode = Utils.findRequiredViewAsType(source, R.id.tv_qcode, "field 'tv_qcode'", ImageView.class);
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
    // The EditText fields from et_userName to et_idea are only assigned here; no listener is
    // attached to any of them by this binding.
    target.et_userName = Utils.findRequiredViewAsType(source, R.id.et_userName, "field 'et_userName'", EditText.class);
    target.et_duty = Utils.findRequiredViewAsType(source, R.id.et_duty, "field 'et_duty'", EditText.class);
    target.et_companyName = Utils.findRequiredViewAsType(source, R.id.et_companyName, "field 'et_companyName'", EditText.class);
    target.et_mobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'et_mobile'", EditText.class);
    target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", EditText.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    target.et_web_name = Utils.findRequiredViewAsType(source, R.id.et_web_name, "field 'et_web_name'", EditText.class);
    target.et_web_link = Utils.findRequiredViewAsType(source, R.id.et_web_link, "field 'et_web_link'", EditText.class);
    target.et_person_description_title = Utils.findRequiredViewAsType(source, R.id.et_person_description_title, "field 'et_person_description_title'", EditText.class);
    target.et_individual_resume = Utils.findRequiredViewAsType(source, R.id.et_individual_resume, "field 'et_individual_resume'", EditText.class);
    target.et_firm_product_images_title = Utils.findRequiredViewAsType(source, R.id.et_firm_product_images_title, "field 'et_firm_product_images_title'", EditText.class);
    target.et_company_description_title = Utils.findRequiredViewAsType(source, R.id.et_company_description_title, "field 'et_company_description_title'", EditText.class);
    target.et_firm_server_idea_title = Utils.findRequiredViewAsType(source, R.id.et_firm_server_idea_title, "field 'et_firm_server_idea_title'", EditText.class);
    target.et_firm_honor_images_title = Utils.findRequiredViewAsType(source, R.id.et_firm_honor_images_title, "field 'et_firm_honor_images_title'", EditText.class);
    target.et_company_profile = Utils.findRequiredViewAsType(source, R.id.et_company_profile, "field 'et_company_profile'", EditText.class);
    target.et_firm_video_title = Utils.findRequiredViewAsType(source, R.id.et_firm_video_title, "field 'et_firm_video_title'", EditText.class);
    target.et_idea = Utils.findRequiredViewAsType(source, R.id.et_idea, "field 'et_idea'", EditText.class);
    // Each section has a show layout here and a matching edit layout below. The binding only
    // assigns them and does not set their visibility.
    target.ll_person_show = Utils.findRequiredViewAsType(source, R.id.ll_person_show, "field 'll_person_show'", LinearLayout.class);
    target.ll_product_show = Utils.findRequiredViewAsType(source, R.id.ll_product_show, "field 'll_product_show'", LinearLayout.class);
    target.ll_company_show = Utils.findRequiredViewAsType(source, R.id.ll_company_show, "field 'll_company_show'", LinearLayout.class);
    target.ll_video_show = Utils.findRequiredViewAsType(source, R.id.ll_video_show, "field 'll_video_show'", LinearLayout.class);
    target.ll_idea_show = Utils.findRequiredViewAsType(source, R.id.ll_idea_show, "field 'll_idea_show'", LinearLayout.class);
    target.ll_honor_show = Utils.findRequiredViewAsType(source, R.id.ll_honor_show, "field 'll_honor_show'", LinearLayout.class);
    target.ll_person_edit = Utils.findRequiredViewAsType(source, R.id.ll_person_edit, "field 'll_person_edit'", LinearLayout.class);
    target.ll_product_edit = Utils.findRequiredViewAsType(source, R.id.ll_product_edit, "field 'll_product_edit'", LinearLayout.class);
    target.ll_company_edit = Utils.findRequiredViewAsType(source, R.id.ll_company_edit, "field 'll_company_edit'", LinearLayout.class);
    target.ll_video_edit = Utils.findRequiredViewAsType(source, R.id.ll_video_edit, "field 'll_video_edit'", LinearLayout.class);
    target.ll_idea_edit = Utils.findRequiredViewAsType(source, R.id.ll_idea_edit, "field 'll_idea_edit'", LinearLayout.class);
    target.ll_honor_edit = Utils.findRequiredViewAsType(source, R.id.ll_honor_edit, "field 'll_honor_edit'", LinearLayout.class);
    // The save buttons from tv_person_save to tv_honner_save are stored both in fragment fields
    // and in private fields. The fragment can use them, and unbind can still detach their
    // listeners after nulling the fragment fields.
    view = Utils.findRequiredView(source, R.id.tv_person_save, "field 'tv_person_save' and method 'onClick'");
    target.tv_person_save = Utils.castView(view, R.id.tv_person_save, "field 'tv_person_save'", TextView.class);
    tvPersonSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_product_save, "field 'tv_product_save' and method 'onClick'");
    target.tv_product_save = Utils.castView(view, R.id.tv_product_save, "field 'tv_product_save'", TextView.class);
    tvProductSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_company_save, "field 'tv_company_save' and method 'onClick'");
    target.tv_company_save = Utils.castView(view, R.id.tv_company_save, "field 'tv_company_save'", TextView.class);
    tvCompanySaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_video_save, "field 'tv_video_save' and method 'onClick'");
    target.tv_video_save = Utils.castView(view, R.id.tv_video_save, "field 'tv_video_save'", TextView.class);
    tvVideoSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_company_idea_save, "field 'tv_company_idea_save' and method 'onClick'");
    target.tv_company_idea_save = Utils.castView(view, R.id.tv_company_idea_save, "field 'tv_company_idea_save'", TextView.class);
    tvCompanyIdeaSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_honner_save, "field 'tv_honner_save' and method 'onClick'");
    target.tv_honner_save = Utils.castView(view, R.id.tv_honner_save, "field 'tv_honner_save'", TextView.class);
    tvHonnerSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_go_square gets no listener; only iv_go_square, bound next, reaches onClick.
    target.tv_go_square = Utils.findRequiredViewAsType(source, R.id.tv_go_square, "field 'tv_go_square'", TextView.class);
    // Cast to ImageView, unlike the TextView save buttons, so the layout view at iv_go_square must
    // be an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_go_square, "field 'iv_go_square' and method 'onClick'");
    target.iv_go_square = Utils.castView(view, R.id.iv_go_square, "field 'iv_go_square'", ImageView.class);
    ivGoSquareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // None of the six title TextViews bound here gets a listener; each has a matching _edit view,
    // bound afterwards, that does.
    target.tv_person_description_title = Utils.findRequiredViewAsType(source, R.id.tv_person_description_title, "field 'tv_person_description_title'", TextView.class);
    target.tv_firm_product_images_title = Utils.findRequiredViewAsType(source, R.id.tv_firm_product_images_title, "field 'tv_firm_product_images_title'", TextView.class);
    target.tv_firm_description_title = Utils.findRequiredViewAsType(source, R.id.tv_firm_description_title, "field 'tv_firm_description_title'", TextView.class);
    target.tv_firm_video_title = Utils.findRequiredViewAsType(source, R.id.tv_firm_video_title, "field 'tv_firm_video_title'", TextView.class);
    target.tv_idea_title = Utils.findRequiredViewAsType(source, R.id.tv_idea_title, "field 'tv_idea_title'", TextView.class);
    target.tv_firm_honor_images_title = Utils.findRequiredViewAsType(source, R.id.tv_firm_honor_images_title, "field 'tv_firm_honor_images_title'", TextView.class);
    // Like the save buttons, each _edit view forwards to onClick, which gets the tapped view as p0
    // and must branch on its id to know which title to edit.
    view = Utils.findRequiredView(source, R.id.tv_person_description_title_edit, "field 'tv_person_description_title_edit' and method 'onClick'");
    target.tv_person_description_title_edit = Utils.castView(view, R.id.tv_person_description_title_edit, "field 'tv_person_description_title_edit'", TextView.class);
    tvPersonDescriptionTitleEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_firm_product_images_title_edit, "field 'tv_firm_product_images_title_edit' and method 'onClick'");
    target.tv_firm_product_images_title_edit = Utils.castView(view, R.id.tv_firm_product_images_title_edit, "field 'tv_firm_product_images_title_edit'", TextView.class);
    tvFirmProductImagesTitleEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_firm_description_title_edit, "field 'tv_firm_description_title_edit' and method 'onClick'");
    target.tv_firm_description_title_edit = Utils.castView(view, R.id.tv_firm_description_title_edit, "field 'tv_firm_description_title_edit'", TextView.class);
    tvFirmDescriptionTitleEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_firm_video_title_edit, "field 'tv_firm_video_title_edit' and method 'onClick'");
    target.tv_firm_video_title_edit = Utils.castView(view, R.id.tv_firm_video_title_edit, "field 'tv_firm_video_title_edit'", TextView.class);
    tvFirmVideoTitleEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_idea_title_edit, "field 'tv_idea_title_edit' and method 'onClick'");
    target.tv_idea_title_edit = Utils.castView(view, R.id.tv_idea_title_edit, "field 'tv_idea_title_edit'", TextView.class);
    tvIdeaTitleEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_honor_title_edit, "field 'tv_honor_title_edit' and method 'onClick'");
    target.tv_honor_title_edit = Utils.castView(view, R.id.tv_honor_title_edit, "field 'tv_honor_title_edit'", TextView.class);
    tvHonorTitleEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_dz through ll_video, plus tv_title, are bound without listeners. If any id is missing,
    // the constructor throws at that lookup; the fields assigned earlier keep their values and the
    // listeners attached earlier stay attached.
    target.ll_dz = Utils.findRequiredViewAsType(source, R.id.ll_dz, "field 'll_dz'", LinearLayout.class);
    target.ll_comapny_type = Utils.findRequiredViewAsType(source, R.id.ll_comapny_type, "field 'll_comapny_type'", LinearLayout.class);
    target.ll_video_type = Utils.findRequiredViewAsType(source, R.id.ll_video_type, "field 'll_video_type'", LinearLayout.class);
    target.ll_product_type = Utils.findRequiredViewAsType(source, R.id.ll_product_type, "field 'll_product_type'", LinearLayout.class);
    target.ll_idea_card = Utils.findRequiredViewAsType(source, R.id.ll_idea_card, "field 'll_idea_card'", LinearLayout.class);
    target.ll_honner_card = Utils.findRequiredViewAsType(source, R.id.ll_honner_card, "field 'll_honner_card'", LinearLayout.class);
    target.ll_other_card = Utils.findRequiredViewAsType(source, R.id.ll_other_card, "field 'll_other_card'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ll_v_bar = Utils.findRequiredViewAsType(source, R.id.ll_v_bar, "field 'll_v_bar'", LinearLayout.class);
    target.ll_video = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'll_video'", LinearLayout.class);
    // From here on, views are looked up only for their click handler, so the message names just
    // the method and no fragment field receives the view.
    view = Utils.findRequiredView(source, R.id.tv_submit_card, "method 'onClick'");
    tvSubmitCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_video, "method 'onClick'");
    tvSelectVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These click-only lookups do not check a type, so any View with this id is accepted.
    view = Utils.findRequiredView(source, R.id.tv_add_head_icon, "method 'onClick'");
    tvAddHeadIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last binding: all eighteen listeners are attached only if every lookup above succeeded.
    view = Utils.findRequiredView(source, R.id.tv_add_weacht_icon, "method 'onClick'");
    tvAddWeachtIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Undoes the constructor: clears target, nulls every fragment field the constructor assigned,
   * then removes each stored listener.
   */
  @Override
  public void unbind() {
    // The local copy lets the fragment fields be nulled after this.target has been cleared.
    BusinessCardEditFragment target = this.target;
    // A second call finds target null and throws, so callers must not unbind twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment holds no references to its released views, and fragment code that
    // reads these fields sees null.
    target.tv_card_bgk = null;
    target.tv_addCard_bgk = null;
    target.rc_product = null;
    target.rc_honor = null;
    target.iv_head = null;
    target.tv_qcode = null;
    target.ll_layout = null;
    target.et_userName = null;
    target.et_duty = null;
    target.et_companyName = null;
    target.et_mobile = null;
    target.et_email = null;
    target.et_address = null;
    target.et_web_name = null;
    target.et_web_link = null;
    target.et_person_description_title = null;
    target.et_individual_resume = null;
    target.et_firm_product_images_title = null;
    target.et_company_description_title = null;
    target.et_firm_server_idea_title = null;
    target.et_firm_honor_images_title = null;
    target.et_company_profile = null;
    target.et_firm_video_title = null;
    target.et_idea = null;
    target.ll_person_show = null;
    target.ll_product_show = null;
    target.ll_company_show = null;
    target.ll_video_show = null;
    target.ll_idea_show = null;
    target.ll_honor_show = null;
    target.ll_person_edit = null;
    target.ll_product_edit = null;
    target.ll_company_edit = null;
    target.ll_video_edit = null;
    target.ll_idea_edit = null;
    target.ll_honor_edit = null;
    target.tv_person_save = null;
    target.tv_product_save = null;
    target.tv_company_save = null;
    target.tv_video_save = null;
    target.tv_company_idea_save = null;
    target.tv_honner_save = null;
    target.tv_go_square = null;
    target.iv_go_square = null;
    target.tv_person_description_title = null;
    target.tv_firm_product_images_title = null;
    target.tv_firm_description_title = null;
    target.tv_firm_video_title = null;
    target.tv_idea_title = null;
    target.tv_firm_honor_images_title = null;
    target.tv_person_description_title_edit = null;
    target.tv_firm_product_images_title_edit = null;
    target.tv_firm_description_title_edit = null;
    target.tv_firm_video_title_edit = null;
    target.tv_idea_title_edit = null;
    target.tv_honor_title_edit = null;
    target.ll_dz = null;
    target.ll_comapny_type = null;
    target.ll_video_type = null;
    target.ll_product_type = null;
    target.ll_idea_card = null;
    target.ll_honner_card = null;
    target.ll_other_card = null;
    target.tv_title = null;
    target.ll_v_bar = null;
    target.ll_video = null;

    // Removing each listener drops the view's reference to the anonymous listener, which captures
    // target. Nulling the field afterwards means the binding keeps no view either.
    ivGoSquareView.setOnClickListener(null);
    ivGoSquareView = null;
    tvSubmitCardView.setOnClickListener(null);
    tvSubmitCardView = null;
    tvCompanySaveView.setOnClickListener(null);
    tvCompanySaveView = null;
    tvPersonSaveView.setOnClickListener(null);
    tvPersonSaveView = null;
    tvHonorTitleEditView.setOnClickListener(null);
    tvHonorTitleEditView = null;
    tvIdeaTitleEditView.setOnClickListener(null);
    tvIdeaTitleEditView = null;
    tvFirmVideoTitleEditView.setOnClickListener(null);
    tvFirmVideoTitleEditView = null;
    tvFirmDescriptionTitleEditView.setOnClickListener(null);
    tvFirmDescriptionTitleEditView = null;
    tvPersonDescriptionTitleEditView.setOnClickListener(null);
    tvPersonDescriptionTitleEditView = null;
    tvFirmProductImagesTitleEditView.setOnClickListener(null);
    tvFirmProductImagesTitleEditView = null;
    tvProductSaveView.setOnClickListener(null);
    tvProductSaveView = null;
    tvVideoSaveView.setOnClickListener(null);
    tvVideoSaveView = null;
    tvCompanyIdeaSaveView.setOnClickListener(null);
    tvCompanyIdeaSaveView = null;
    tvHonnerSaveView.setOnClickListener(null);
    tvHonnerSaveView = null;
    // The add-background view's fragment field tv_addCard_bgk was already nulled above; this
    // removes the listener that still points at the fragment.
    tvAddCardBgkView.setOnClickListener(null);
    tvAddCardBgkView = null;
    tvSelectVideoView.setOnClickListener(null);
    tvSelectVideoView = null;
    tvAddHeadIconView.setOnClickListener(null);
    tvAddHeadIconView = null;
    // tvAddWeachtIconView has no fragment field, so this is the only place where its listener is
    // removed.
    tvAddWeachtIconView.setOnClickListener(null);
    tvAddWeachtIconView = null;
  }
}
