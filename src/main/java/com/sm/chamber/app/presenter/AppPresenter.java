/*
 * Presenter shared by many screens that turns user actions into image, video and file pickers,
 * selection popups and HTTP calls. Picker methods first show a bottom popup of choices, then ask
 * the hosting BaseFragment for the Android permissions needed, and launch PictureSelector only
 * inside the permission callbacks. The selected media comes back to the fragment's activity result
 * under request code 201, or under 1 and 2 for the direct camera, gallery and video methods.
 * Network methods read values from the current view, cast to a screen-specific view interface,
 * validate them, and pass a parameter map to the base presenter's send, upload or download
 * helpers. All requests share one OnHttpResultListener, and all picker popups share the
 * customPopup field.
 */
package com.sm.chamber.app.presenter;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;

import com.example.wsq.library.listener.PopupItemListener;
import com.example.wsq.library.mvp.presenter.BasePresenter;
import com.example.wsq.library.mvp.view.BaseView;
import com.example.wsq.library.tools.RequestParamValidate;
import com.example.wsq.library.utils.FileType;
import com.example.wsq.library.view.popup.CustomPopup;
import com.example.wsq.library.view.popup.List_Top_Popup;
import com.example.wsq.library.view.popup.TrianglePopup;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.sm.chamber.app.base.BaseActivity;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.listener.OnHttpResultListener;
import com.sm.chamber.app.tools.GlideEngine;
import com.sm.chamber.app.tools.ValidateParam;
import com.sm.chamber.app.view.ApplyJoinView;
import com.sm.chamber.app.view.CreateChamberView;
import com.sm.chamber.app.view.FeedBackView;
import com.sm.chamber.app.view.ForgetPsdView;
import com.sm.chamber.app.view.HomeView;
import com.sm.chamber.app.view.LoginView;
import com.sm.chamber.app.view.MessageView;
import com.sm.chamber.app.view.PlaceOrderView;
import com.sm.chamber.app.weight.ChamberListPopup;
import com.sm.chamber.app.weight.PermissionDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * T lets any screen's view drive this presenter, but many methods cast getView() to one specific
 * view interface, so calling them from a screen whose view does not implement it throws
 * ClassCastException; the picker methods likewise cast the fragment to BaseFragment.
 */
public class AppPresenter<T extends BaseView> extends BasePresenter<T> {
    /**
     * Holds the popup built by the most recent picker call; the inner listeners read this field
     * when they run rather than a local copy, so they always act on the popup that was created
     * last.
     */
    private CustomPopup customPopup;
    /**
     * Single result listener handed to every request sent from this presenter, so responses from
     * all endpoints arrive through the same object.
     */
    OnHttpResultListener listener = new OnHttpResultListener();

    //拍照
    public void onSelectImage(Fragment fragment, View view, boolean iscrop) {
        // Single-image picker with clear option off, no circle overlay and compression on; it
        // forwards to the seven-argument overload with count 1.
        onSelectImage(fragment, view, iscrop, false, 1, false, true);
    }

    //拍照
    public void onSelectImage(Fragment fragment, View view, boolean iscrop, int count) {
        // Same as the one-image form, except count is passed on as the gallery's maximum
        // selection.
        onSelectImage(fragment, view, iscrop, false, count, false, true);
    }


    //拍照
    public void onSelectImage(Fragment fragment, View view, boolean iscrop, boolean isClear) {
        // When isClear is true the popup gets a third entry that reports to the view instead of
        // opening a picker.
        onSelectImage(fragment, view, iscrop, false, 1, isClear, true);
    }

    //拍照
    public void onSelectImageCompress(Fragment fragment, View view, boolean isCompress) {
        // Never crops; only the compression choice comes from the caller.
        onSelectImage(fragment, view, false, false, 1, false, isCompress);
    }

    //拍照
    public void onSelectImageBanner(Fragment fragment, View view, boolean iscrop, boolean isCircle, int count, boolean isClear, boolean isCompress, int x, int y) {
        // Banner variant: unlike the seven-argument picker it asks for camera and storage together
        // before handling any choice, even the clear entry, and passes the caller's x:y aspect
        // ratio to the cropper.
        List<String> list = new ArrayList<>();
        // The list order fixes the click positions: 0 is take photo, 1 is album, and 2 is clear
        // only when isClear added it.
        list.add("拍照");
        list.add("相册");
        if (isClear) {
            list.add("清除");
        }
        // The first listener is the popup's dismiss handler; the second receives the chosen
        // position and title.
        customPopup = new CustomPopup(fragment.getActivity(), list, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customPopup.dismiss();
            }
        }, new CustomPopup.PopupItemListener() {
            // Permission is requested for every item, so choosing clear is also blocked if the
            // user denies camera or storage access.
            @Override
            public void onClickItemListener(int position, String title) {
                ((BaseFragment) fragment).onRequestPermission(new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"}, "当您使用APP时，会在新增轮播图、企业信息、申请广告位、反馈意见、实名认证、发布商机、完善商会信息、新增商会动态、新增商会党建、加入商会、商会注册、信息反馈、上传共享文件时访问存储权限。会在新增轮播图、企业信息、申请广告位、反馈意见、实名认证、发布商机、完善商会信息、新增商会动态、新增商会党建、加入商会、商会注册拍摄时访问相机（摄像头权限）。不授权上述权限，不影响APP其他功能使用", new BaseActivity.OnPermissionListener() {
                    // Both onFinish overloads run the same position branches; the one that
                    // receives a PermissionDialog first closes that dialog.
                    @Override
                    public void onFinish() {
                        // Position 0 opens the camera; forResult(201) starts the picker so the
                        // captured image is delivered to the fragment's activity result under
                        // request code 201.
                        if (position == 0) {
                            PictureSelector.create(fragment)
                                    .openCamera(PictureMimeType.ofImage())
                                    .isZoomAnim(true)
                                    .cropImageWideHigh(750, 280)
                                    .enableCrop(iscrop)
                                    .circleDimmedLayer(isCircle)
                                    .isCamera(false)
                                    .showCropFrame(false)
                                    .previewImage(true)
                                    .compress(isCompress)
                                    .isGif(false)
                                    .freeStyleCropEnabled(true)
                                    .withAspectRatio(x, y)
                                    .scaleEnabled(true)
                                    .minimumCompressSize(100)
                                    .forResult(201);
                        } else if (position == 1) {
                            // Position 1 opens the gallery with at most count images, three per
                            // row, saved as JPEG and loaded through the Glide engine.
                            PictureSelector.create(fragment)
                                    .openGallery(PictureMimeType.ofImage())
                                    .imageFormat(".jpeg")
                                    .loadImageEngine(GlideEngine.createGlideEngine())
                                    .cropImageWideHigh(750, 280)
                                    .maxSelectNum(count)//最大数量
                                    .imageSpanCount(3)// 每行显示个数 int
                                    .compress(isCompress)// 是否压缩 true or false
                                    .enableCrop(iscrop)// 是否裁剪 true or false
                                    .withAspectRatio(x, y)
                                    .isGif(false)
                                    .showCropFrame(false)
                                    .openClickSound(false)
                                    .circleDimmedLayer(isCircle)
                                    .freeStyleCropEnabled(true)
                                    .scaleEnabled(true)
                                    .minimumCompressSize(50)
                                    .forResult(201);
                        } else if (position == 2) {
                            // The clear entry sends code "1100" with null data to the view's
                            // onResponse; the view decides what clearing means.
                            getView().onResponse("1100", null);
                        }
                        // Closes the popup after any position, including one that matched no
                        // branch.
                        customPopup.dismiss();
                    }

                    @Override
                    public void onFinish(PermissionDialog permissionDialog) {
                        // The explanation dialog is dismissed only if it is still showing.
                        if (permissionDialog.isShowing())
                            permissionDialog.dismiss();
                        // Same three-way choice as the no-dialog overload; here the camera and
                        // gallery launches also set a second crop size.
                        if (position == 0) {
                            PictureSelector.create(fragment)
                                    .openCamera(PictureMimeType.ofImage())
                                    .isZoomAnim(true)
                                    .cropImageWideHigh(750, 280)
                                    .enableCrop(iscrop)
                                    .circleDimmedLayer(isCircle)
                                    .isCamera(false)
                                    .showCropFrame(false)
                                    .withAspectRatio(x, y)
                                    .previewImage(true)
                                    .cropImageWideHigh(1500, 560)
                                    .compress(isCompress)
                                    .isGif(false)
                                    .freeStyleCropEnabled(true)
                                    .scaleEnabled(true)
                                    .minimumCompressSize(100)
                                    .forResult(201);
                        } else if (position == 1) {
                            PictureSelector.create(fragment)
                                    .openGallery(PictureMimeType.ofImage())
                                    .imageFormat(".jpeg")
                                    .loadImageEngine(GlideEngine.createGlideEngine())
                                    .cropImageWideHigh(1500, 560)
                                    .maxSelectNum(count)//最大数量
                                    .imageSpanCount(3)// 每行显示个数 int
                                    .compress(isCompress)// 是否压缩 true or false
                                    .enableCrop(iscrop)// 是否裁剪 true or false
                                    .withAspectRatio(x, y)
                                    .isGif(false)
                                    .showCropFrame(false)
                                    .openClickSound(false)
                                    .circleDimmedLayer(isCircle)
                                    .freeStyleCropEnabled(true)
                                    .scaleEnabled(true)
                                    .minimumCompressSize(50)
                                    .forResult(201);
                        } else if (position == 2) {
                            getView().onResponse("1100", null);
                        }
                        customPopup.dismiss();
                    }

                    // On denial the popup stays open and the fragment shows a failure prompt
                    // instead of launching anything.
                    @Override
                    public void onFail(String der, PermissionDialog permissionDialog) {
                        if (permissionDialog.isShowing())
                            permissionDialog.dismiss();
                        ((BaseFragment) fragment).onShowDialog("提示", "授权失败！");
                    }
                });
            }
        });
        // Anchors the popup at the bottom centre of the window that holds view, with zero offsets.
        customPopup.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    //拍照
    public void onSelectImage(Fragment fragment, View view, boolean iscrop, boolean isCircle, int count, boolean isClear, boolean isCompress) {
        // Main picker: unlike the banner variant it asks only for the permission the chosen item
        // needs, camera for position 0, storage for position 1 and none for clear.
        List<String> list = new ArrayList<>();
        list.add("拍照");
        list.add("相册");
        if (isClear) {
            list.add("清除");
        }
        // Dismiss handler for the popup's close control.
        customPopup = new CustomPopup(fragment.getActivity(), list, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customPopup.dismiss();
            }
        }, new CustomPopup.PopupItemListener() {
            @Override
            public void onClickItemListener(int position, String title) {
                // Taking a photo needs only CAMERA; the explanation text is shown by the
                // fragment's permission request.
                if (position == 0) {
                    ((BaseFragment) fragment).onRequestPermission(new String[]{"android.permission.CAMERA"}, "\"当您使用app时，会在新增轮播图、企业信息、申请广告位、反馈意见、实名认证、发布商机、完善商会信息、新增商会动态、新增商会党建、加入商会、商会注册拍摄时访问相机（摄像头权限），用于上传图片。不授权上述权限，不影响APP其他功能使用", new BaseActivity.OnPermissionListener() {
                        @Override
                        public void onFinish() {
                            // Camera launch with no aspect ratio or crop size, so the cropper,
                            // when iscrop is true, uses its free-style default.
                            PictureSelector.create(fragment)
                                    .openCamera(PictureMimeType.ofImage())
                                    .isZoomAnim(true)
                                    .enableCrop(iscrop)
                                    .circleDimmedLayer(isCircle)
                                    .isCamera(false)
                                    .showCropFrame(false)
                                    .previewImage(true)
                                    .compress(isCompress)
                                    .isGif(false)
                                    .freeStyleCropEnabled(true)
                                    .scaleEnabled(true)
                                    .minimumCompressSize(100)
                                    .forResult(201);
                            // Closes the popup again inside the callback, acting on whatever popup
                            // the field holds at that moment.
                            customPopup.dismiss();
                        }

                        // Reached with the explanation dialog still up; it is closed before the
                        // camera opens.
                        @Override
                        public void onFinish(PermissionDialog permissionDialog) {
                            if (permissionDialog.isShowing())
                                permissionDialog.dismiss();
                            PictureSelector.create(fragment)
                                    .openCamera(PictureMimeType.ofImage())
                                    .isZoomAnim(true)
                                    .enableCrop(iscrop)
                                    .circleDimmedLayer(isCircle)
                                    .isCamera(false)
                                    .showCropFrame(false)
                                    .previewImage(true)
                                    .compress(isCompress)
                                    .isGif(false)
                                    .freeStyleCropEnabled(true)
                                    .scaleEnabled(true)
                                    .minimumCompressSize(100)
                                    .forResult(201);
                            customPopup.dismiss();
                        }

                        // Denial only closes the dialog and shows the failure prompt; nothing is
                        // returned to the view.
                        @Override
                        public void onFail(String der, PermissionDialog permissionDialog) {
                            if (permissionDialog.isShowing())
                                permissionDialog.dismiss();
                            ((BaseFragment) fragment).onShowDialog("提示", "授权失败！");
                        }
                    });
                } else if (position == 1) {
                    ((BaseFragment) fragment).onRequestPermission(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, "\"当您使用app时，会在新增轮播图、企业信息、申请广告位、反馈意见、实名认证、发布商机、完善商会信息、新增商会动态、新增商会党建、加入商会、商会注册、信息反馈、上传共享文件时访问存储权限。不授权上述权限，不影响APP其他功能使用", new BaseActivity.OnPermissionListener() {
                        // Choosing the album needs only WRITE_EXTERNAL_STORAGE.
                        @Override
                        public void onFinish() {
                            // Gallery launch with a 750x280 crop size, at most count images and
                            // compression chosen by isCompress.
                            PictureSelector.create(fragment)
                                    .openGallery(PictureMimeType.ofImage())
                                    .imageFormat(".jpeg")
                                    .loadImageEngine(GlideEngine.createGlideEngine())
                                    .cropImageWideHigh(750, 280)
                                    .maxSelectNum(count)//最大数量
                                    .imageSpanCount(3)// 每行显示个数 int
                                    .compress(isCompress)// 是否压缩 true or false
                                    .enableCrop(iscrop)// 是否裁剪 true or false
                                    .isGif(false)
                                    .showCropFrame(false)
                                    .openClickSound(false)
                                    .circleDimmedLayer(isCircle)
                                    .freeStyleCropEnabled(true)
                                    .scaleEnabled(true)
                                    .minimumCompressSize(50)
                                    .forResult(201);
                            customPopup.dismiss();
                        }

                        @Override
                        public void onFinish(PermissionDialog permissionDialog) {
                            if (permissionDialog.isShowing())
                                permissionDialog.dismiss();
                            PictureSelector.create(fragment)
                                    .openGallery(PictureMimeType.ofImage())
                                    .imageFormat(".jpeg")
                                    .loadImageEngine(GlideEngine.createGlideEngine())
                                    .cropImageWideHigh(750, 280)
                                    .maxSelectNum(count)//最大数量
                                    .imageSpanCount(3)// 每行显示个数 int
                                    .compress(isCompress)// 是否压缩 true or false
                                    .enableCrop(iscrop)// 是否裁剪 true or false
                                    .isGif(false)
                                    .showCropFrame(false)
                                    .openClickSound(false)
                                    .circleDimmedLayer(isCircle)
                                    .freeStyleCropEnabled(true)
                                    .scaleEnabled(true)
                                    .minimumCompressSize(50)
                                    .forResult(201);
                            customPopup.dismiss();
                        }

                        @Override
                        public void onFail(String der, PermissionDialog permissionDialog) {
                            // Same denial handling as for the camera.
                            if (permissionDialog.isShowing())
                                permissionDialog.dismiss();
                            ((BaseFragment) fragment).onShowDialog("提示", "授权失败！");
                        }
                    });
                } else if (position == 2) {
                    // Clear needs no permission and reports "1100" with null data straight to the
                    // view.
                    getView().onResponse("1100", null);
                }
                // Runs right after the permission request is issued for any position, so the popup
                // closes whether or not access is later granted.
                customPopup.dismiss();
            }
        });
        // Shows the popup at the bottom centre of the anchor's window.
        customPopup.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    //拍照
    public void onSelectImageWH(Fragment fragment, View view, boolean iscrop, boolean isCircle, int count, boolean isClear, boolean isCompress, int x, int y) {
        // Same flow and permissions as the seven-argument picker, but both the camera and the
        // gallery pass the caller's x:y aspect ratio to the cropper.
        List<String> list = new ArrayList<>();
        list.add("拍照");
        list.add("相册");
        if (isClear) {
            list.add("清除");
        }
        customPopup = new CustomPopup(fragment.getActivity(), list, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customPopup.dismiss();
            }
        }, new CustomPopup.PopupItemListener() {
            @Override
            public void onClickItemListener(int position, String title) {
                // Position 0 asks only for camera access.
                if (position == 0) {
                    ((BaseFragment) fragment).onRequestPermission(new String[]{"android.permission.CAMERA"}, "\"当您使用app时，会在新增轮播图、企业信息、申请广告位、反馈意见、实名认证、发布商机、完善商会信息、新增商会动态、新增商会党建、加入商会、商会注册拍摄时访问相机（摄像头权限），用于上传图片。不授权上述权限，不影响APP其他功能使用", new BaseActivity.OnPermissionListener() {
                        @Override
                        public void onFinish() {
                            // Camera launch with the x:y ratio; cropping happens only when iscrop
                            // is true.
                            PictureSelector.create(fragment)
                                    .openCamera(PictureMimeType.ofImage())
                                    .isZoomAnim(true)
                                    .enableCrop(iscrop)
                                    .circleDimmedLayer(isCircle)
                                    .isCamera(false)
                                    .showCropFrame(false)
                                    .previewImage(true)
                                    .compress(isCompress)
                                    .isGif(false)
                                    .freeStyleCropEnabled(true)
                                    .scaleEnabled(true)
                                    .minimumCompressSize(100)
                                    .withAspectRatio(x, y)
                                    .forResult(201);
                            customPopup.dismiss();
                        }

                        @Override
                        public void onFinish(PermissionDialog permissionDialog) {
                            // The explanation dialog is closed before the camera opens.
                            if (permissionDialog.isShowing())
                                permissionDialog.dismiss();
                            PictureSelector.create(fragment)
                                    .openCamera(PictureMimeType.ofImage())
                                    .isZoomAnim(true)
                                    .enableCrop(iscrop)
                                    .circleDimmedLayer(isCircle)
                                    .isCamera(false)
                                    .showCropFrame(false)
                                    .previewImage(true)
                                    .compress(isCompress)
                                    .isGif(false)
                                    .freeStyleCropEnabled(true)
                                    .withAspectRatio(x, y)
                                    .scaleEnabled(true)
                                    .minimumCompressSize(100)
                                    .forResult(201);
                            customPopup.dismiss();
                        }

                        // Denial shows the failure prompt and launches nothing.
                        @Override
                        public void onFail(String der, PermissionDialog permissionDialog) {
                            if (permissionDialog.isShowing())
                                permissionDialog.dismiss();
                            ((BaseFragment) fragment).onShowDialog("提示", "授权失败！");
                        }
                    });

                } else if (position == 1) {
                    ((BaseFragment) fragment).onRequestPermission(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, "\"当您使用app时，会在新增轮播图、企业信息、申请广告位、反馈意见、实名认证、发布商机、完善商会信息、新增商会动态、新增商会党建、加入商会、商会注册、信息反馈、上传共享文件时访问存储权限。不授权上述权限，不影响APP其他功能使用", new BaseActivity.OnPermissionListener() {
                        @Override
                        public void onFinish() {
                            // Gallery launch with the x:y ratio, a 750x280 crop size and at most
                            // count images.
                            PictureSelector.create(fragment)
                                    .openGallery(PictureMimeType.ofImage())
                                    .imageFormat(".jpeg")
                                    .loadImageEngine(GlideEngine.createGlideEngine())
                                    .cropImageWideHigh(750, 280)
                                    .maxSelectNum(count)//最大数量
                                    .imageSpanCount(3)// 每行显示个数 int
                                    .compress(isCompress)// 是否压缩 true or false
                                    .enableCrop(iscrop)// 是否裁剪 true or false
                                    .isGif(false)
                                    .showCropFrame(false)
                                    .openClickSound(false)
                                    .circleDimmedLayer(isCircle)
                                    .freeStyleCropEnabled(true)
                                    .scaleEnabled(true)
                                    .withAspectRatio(x, y)
                                    .minimumCompressSize(50)
                                    .forResult(201);
                            customPopup.dismiss();
                        }

                        @Override
                        public void onFinish(PermissionDialog permissionDialog) {
                            if (permissionDialog.isShowing())
                                permissionDialog.dismiss();
                            PictureSelector.create(fragment)
                                    .openGallery(PictureMimeType.ofImage())
                                    .imageFormat(".jpeg")
                                    .loadImageEngine(GlideEngine.createGlideEngine())
                                    .cropImageWideHigh(750, 280)
                                    .maxSelectNum(count)//最大数量
                                    .imageSpanCount(3)// 每行显示个数 int
                                    .compress(isCompress)// 是否压缩 true or false
                                    .enableCrop(iscrop)// 是否裁剪 true or false
                                    .isGif(false)
                                    .showCropFrame(false)
                                    .openClickSound(false)
                                    .circleDimmedLayer(isCircle)
                                    .freeStyleCropEnabled(true)
                                    .scaleEnabled(true)
                                    .withAspectRatio(x, y)
                                    .minimumCompressSize(50)
                                    .forResult(201);
                            customPopup.dismiss();
                        }

                        @Override
                        public void onFail(String der, PermissionDialog permissionDialog) {
                            if (permissionDialog.isShowing())
                                permissionDialog.dismiss();
                            ((BaseFragment) fragment).onShowDialog("提示", "授权失败！");
                        }
                    });
                } else if (position == 2) {
                    // Clear reports "1100" to the view without any permission request.
                    getView().onResponse("1100", null);
                }
                // Closes the popup as soon as any item is chosen, before the permission result
                // arrives.
                customPopup.dismiss();
            }
        });
        // Shows the popup at the bottom centre of the anchor's window.
        customPopup.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }


    //文件
    public void onSelectFile(Fragment fragment, View view, boolean iscrop, boolean isCircle, int count, boolean isClear, boolean isCompress) {
        // Attachment picker offering image (position 0) and file (position 1); camera and storage
        // are requested together for either choice.
        List<String> list = new ArrayList<>();
        list.add("图片");
        list.add("文件");
        // Dismiss handler for the popup's close control.
        customPopup = new CustomPopup(fragment.getActivity(), list, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customPopup.dismiss();
            }
        }, new CustomPopup.PopupItemListener() {
            @Override
            public void onClickItemListener(int position, String title) {
                ((BaseFragment) fragment).onRequestPermission(new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"}, "\"当您使用APP时，会在新增轮播图、企业信息、申请广告位、反馈意见、实名认证、发布商机、完善商会信息、新增商会动态、新增商会党建、加入商会、商会注册、信息反馈、上传共享文件时访问存储权限。会在新增轮播图、企业信息、申请广告位、反馈意见、实名认证、发布商机、完善商会信息、新增商会动态、新增商会党建、加入商会、商会注册拍摄时访问相机（摄像头权限）。不授权上述权限，不影响APP其他功能使用", new BaseActivity.OnPermissionListener() {
                    @Override
                    public void onFinish() {
                        // In this callback, position 0 opens the gallery (request code 201) and
                        // position 1 the view's file chooser, as after the grant below.
                        if (position == 1) {
                            ((FeedBackView) getView()).onSelectFile();
                        } else if (position == -1) {
                            PictureSelector.create(fragment)
                                    .openCamera(PictureMimeType.ofImage())
                                    .isZoomAnim(true)
                                    .cropImageWideHigh(750, 280)
                                    .enableCrop(iscrop)
                                    .circleDimmedLayer(isCircle)
                                    .isCamera(false)
                                    .showCropFrame(false)
                                    .previewImage(true)
                                    .compress(isCompress)
                                    .isGif(false)
                                    .freeStyleCropEnabled(true)
                                    .scaleEnabled(true)
                                    .minimumCompressSize(100)
                                    .forResult(201);
                        } else if (position == 0) {
                            PictureSelector.create(fragment)
                                    .openGallery(PictureMimeType.ofImage())
                                    .imageFormat(".jpeg")
                                    .loadImageEngine(GlideEngine.createGlideEngine())
                                    .cropImageWideHigh(750, 280)
                                    .maxSelectNum(count)//最大数量
                                    .imageSpanCount(3)// 每行显示个数 int
                                    .compress(isCompress)// 是否压缩 true or false
                                    .enableCrop(iscrop)// 是否裁剪 true or false
                                    .isGif(false)
                                    .showCropFrame(false)
                                    .openClickSound(false)
                                    .circleDimmedLayer(isCircle)
                                    .freeStyleCropEnabled(true)
                                    .scaleEnabled(true)
                                    .minimumCompressSize(50)
                                    .forResult(201);
                        } else if (position == 2) {
                            getView().onResponse("1100", null);
                        }
                        customPopup.dismiss();
                    }

                    // After the dialog closes, position 0 opens the gallery and position 1 asks
                    // the view, cast to FeedBackView, to open its own file chooser, so the file
                    // choice works only on screens whose view implements FeedBackView.
                    @Override
                    public void onFinish(PermissionDialog permissionDialog) {
                        if (permissionDialog.isShowing())
                            permissionDialog.dismiss();
                        if (position == 0) {
                            PictureSelector.create(fragment)
                                    .openGallery(PictureMimeType.ofImage())
                                    .imageFormat(".jpeg")
                                    .loadImageEngine(GlideEngine.createGlideEngine())
                                    .cropImageWideHigh(750, 280)
                                    .maxSelectNum(count)//最大数量
                                    .imageSpanCount(3)// 每行显示个数 int
                                    .compress(isCompress)// 是否压缩 true or false
                                    .enableCrop(iscrop)// 是否裁剪 true or false
                                    .isGif(false)
                                    .showCropFrame(false)
                                    .openClickSound(false)
                                    .circleDimmedLayer(isCircle)
                                    .freeStyleCropEnabled(true)
                                    .scaleEnabled(true)
                                    .minimumCompressSize(50)
                                    .forResult(201);
                        } else if (position == 1) {
                            ((FeedBackView) getView()).onSelectFile();
                        } else if (position == 2) {
                            getView().onResponse("1100", null);
                        }
                        // Closes the popup once the chosen action has been started.
                        customPopup.dismiss();
                    }

                    // Denial shows the failure prompt and leaves the popup open.
                    @Override
                    public void onFail(String der, PermissionDialog permissionDialog) {
                        if (permissionDialog.isShowing())
                            permissionDialog.dismiss();
                        ((BaseFragment) fragment).onShowDialog("提示", "授权失败！");
                    }
                });
            }
        });
        // Shows the popup at the bottom centre of the anchor's window.
        customPopup.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Opens the camera directly, with no popup and no permission request, and delivers a
     * compressed photo under request code 1.
     */
    public void onOpenCamera(Fragment fragment) {
        PictureSelector.create(fragment)
                .openCamera(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .compress(true)
                .minimumCompressSize(50)
                .forResult(1);
    }

    /**
     * Direct gallery launch sharing request code 1 with the camera, so the fragment handles both
     * results in the same branch.
     */
    public void onOpenGallery(Fragment fragment) {
        PictureSelector.create(fragment)
                .openGallery(PictureMimeType.ofImage())
                .compress(true)
                .minimumCompressSize(50)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .forResult(1);
    }

    /**
     * Records one video of between 1 and 15 seconds and delivers it under request code 2.
     */
    public void onRecordVideo(Fragment fragment) {
        PictureSelector.create(fragment)
                .openCamera(PictureMimeType.ofVideo())
                .videoMaxSecond(15)
                .videoMinSecond(1)
                .videoQuality(1)
                .previewVideo(true)
                .recordVideoSecond(15)
                .compress(true)
                .forResult(2);
    }

    /**
     * Builds the chat action menu from permission flags in map; the multi-send entry with id 1 is
     * always present and the others appear only when their flag reads "1".
     */
    public void onShowWechatGroup(View view, Map<String, Object> map) {
        // Casting up front makes a view that is not a MessageView fail before any popup is built.
        MessageView messageView = (MessageView) getView();
        List<TrianglePopup.TriangleBean> list = new ArrayList<>();
        list.add(new TrianglePopup.TriangleBean(1, "多人发送"));
        // Prefixing with "" turns null into "null" and an Integer 1 into "1", so a missing key
        // hides the item; for example, a map holding only create_group = 1 yields ids 1 and 3.
        if ("1".equals("" + map.get("create_conference"))) {
            list.add(new TrianglePopup.TriangleBean(2, "发起会议"));
        }
        if ("1".equals("" + map.get("create_group"))) {
            list.add(new TrianglePopup.TriangleBean(3, "创建群聊"));
        }
        if ("1".equals("" + map.get("issue_notices"))) {
            list.add(new TrianglePopup.TriangleBean(4, "发布公告"));
        }
        if ("1".equals("" + map.get("upload_share"))) {
            list.add(new TrianglePopup.TriangleBean(5, "共享文件"));
        }
        // The popup returns the clicked bean, whose fixed id tells the view which action was
        // picked no matter which optional items were shown.
        new TrianglePopup(getView().getContext(), list, new TrianglePopup.PopupItemListener() {
            @Override
            public void onClickItemListener(TrianglePopup popup, TrianglePopup.TriangleBean bean) {
                // The popup is dismissed before the view handles the choice.
                popup.dismiss();
                messageView.onCreateWechat(bean);
            }
        }).showAsDropDown(view, 0, 0);
    }

    /**
     * Places an order from the PlaceOrderView's values; open_type decides the extra fields: "1"
     * adds year and role, "3" adds banner_id, and "2" adds nothing.
     */
    public void onQuicklyApplyOrder() throws Exception {
        PlaceOrderView view = (PlaceOrderView) getView();
        Map<String, String> map = new HashMap<>();
        map.put("id", view.onFeeId());
        map.put("pay_type", view.onPayType());
        map.put("open_type", view.onOpenType());
        map.put("money", view.onMoney());
        map.put("chamber_id", view.onChamberId());
        map.put("oppo_id", view.onOppoId());
        // onOpenType() is compared with equals, so it must not return null here.
        if (view.onOpenType().equals("1")) {
            map.put("year", view.onYear());
            map.put("role_id", view.onRoleId());
            map.put("role_name", view.onRoleName());
        } else if (view.onOpenType().equals("2")) {

        } else if (view.onOpenType().equals("3")) {
            map.put("banner_id", view.onBannerId());
        }
        // The checks run after the map is built but before sending; each failure throws an
        // Exception whose message names the missing choice, and no request is sent.
        if (TextUtils.isEmpty(view.onFeeId())) throw new Exception("请选择展示期限");
        if (TextUtils.isEmpty(view.onPayType())) throw new Exception("请选择支付方式");
        if (TextUtils.isEmpty(view.onChamberId())) throw new Exception("参数异常");

        // Sends the order as a POST to the host-relative api/order path.
        onSendHttp(view.getRequestHost("api/order"), map, "POST", listener);
    }

    /**
     * Downloads the item identified by id from a fixed host, with no query parameters, saving it
     * under name.
     */
    public void onDownloadFile(String id, String name) throws Exception {
        Map map = new HashMap();
        onSendDownloadFile("https://sjapi.chamber.example/" + id, map, name, listener);
    }

    /**
     * List popup of chambers; a click forwards the position to a HomeView or MessageView, and for
     * any other view it only closes the popup.
     */
    public void onShowAllChamberPopup(View view, List<Map<String, Object>> list) {
        List_Top_Popup topPopup = new List_Top_Popup(getView().getContext(), list, new PopupItemListener<Object>() {
            @Override
            public void onClickItemListener(PopupWindow pw, int position, Map<String, Object> data) {
                if (getView() instanceof HomeView) {
                    ((HomeView) getView()).onChamberClickList(position);
                } else if (getView() instanceof MessageView) {
                    ((MessageView) getView()).onChamberClickList(position);
                }
                // Dismisses the popup after the view has handled the click.
                pw.dismiss();
            }
        });
        topPopup.showAsDropDown(view);
    }

    /**
     * Chamber picker titled with name; clicks forward the position the same way as in the list
     * popup above.
     */
    public void onShowChamberPopup(View view, List<Map<String, Object>> list, String name) {
        ChamberListPopup topPopup = new ChamberListPopup(getView().getContext(), name, list, new PopupItemListener<Object>() {
            @Override
            public void onClickItemListener(PopupWindow pw, int position, Map<String, Object> data) {
                System.out.println(getView());
                if (getView() instanceof HomeView) {
                    System.out.println("111111111111");
                    ((HomeView) getView()).onChamberClickList(position);
                } else if (getView() instanceof MessageView) {
                    System.out.println("22222222222");
                    ((MessageView) getView()).onChamberClickList(position);
                }
                pw.dismiss();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // Turning clipping off lets the PopupWindow extend past the screen edges when placed at
        // the top.
        topPopup.setClippingEnabled(false);
        topPopup.showAtLocation(view, Gravity.TOP, 0, 0);
    }

    /**
     * Requests an SMS code; the mobile source and type depend on the view: ForgetPsdView sends
     * type "2", LoginView "1", CreateChamberView and ApplyJoinView "0".
     */
    public void onGetValidateCode() throws Exception {
        Map<String, String> map = new HashMap<>();
        // For any other view the map stays empty and the mobile validator receives null.
        if (getView() instanceof ForgetPsdView) {
            map.put("user_mobile", ((ForgetPsdView) getView()).onMobile());
            map.put("type", "2");
        } else if (getView() instanceof LoginView) {
            map.put("user_mobile", ((LoginView) getView()).getUserName());
            map.put("type", "1");
        } else if (getView() instanceof CreateChamberView) {
            map.put("user_mobile", ((CreateChamberView) getView()).getMobile());
            map.put("type", "0");
        } else if (getView() instanceof ApplyJoinView) {
            map.put("user_mobile", ((ApplyJoinView) getView()).getMobile());
            map.put("type", "0");
        }
        // The number is checked before sending; if the check throws, no SMS request is made.
        RequestParamValidate.onValidateMobile(map.get("user_mobile"));

        // Posts to api/sms on the host the view supplies.
        onSendHttp(getView().getRequestHost("api/sms"), map, "POST", listener);
    }

    /**
     * Fetches the user's space information with a GET and no parameters.
     */
    public void onLoadUsableSpace() throws Exception {
        Map map = new HashMap();
        onSendHttp(getView().getRequestHost("api/myspace"), map, "GET", listener);
    }

    /**
     * Loads chambers after lastId, which is sent as text under isContinue; for example, 0 becomes
     * "0".
     */
    public void onloadChamberList(int lastId) throws Exception {
        Map map = new HashMap();
        map.put("isContinue", "" + lastId);
        // The map is validated before the GET to api/chambers is sent.
        ValidateParam.onValidate(map);
        onSendHttp(getView().getRequestHost("api/chambers"), map, "GET", listener);
    }

    /**
     * Sets the collect state of the item uid to the caller's action value, validating both before
     * the POST.
     */
    public void onUpdateCollectState(String uid, String value) throws Exception {
        Map<String, String> map = new HashMap<>();
        map.put("oppo_id", uid);
        map.put("action", value);
        RequestParamValidate.validate(map);
        onSendHttp(getView().getRequestHost("api/collectniche"), map, "POST", listener);
    }

    /**
     * Fetches the fee list for a chamber and fee type; both values are validated before the GET.
     */
    public void onGetChamberFeeList(String type, String chamberId) throws Exception {
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        map.put("chamber_id", chamberId);

        RequestParamValidate.validate(map);
        onSendHttp(getView().getRequestHost("api/cost"), map, "GET", listener);
    }

    /**
     * 上传图片
     */
    public void onUploadFileList(int type, List<File> files) throws Exception {
        // Uploads images as numbered parts: num is the file count and each file gets key img_1,
        // img_2 and so on, with a type derived from its name; for example, a.jpg and b.png give
        // num "2" and keys img_1 and img_2.
        Map map = new HashMap();
        map.put("type", type + "");
        // An empty list still sends the request, with num "0" and no file parts.
        map.put("num", files.size() + "");
        List<Map<String, Object>> list = new ArrayList<>();
        int index = 1;
        for (File file : files) {
            Map map_file = new HashMap();
            map_file.put("fileName", file.getName());
            map_file.put("type", FileType.fileType(file.getName()));
            map_file.put("file", file);
            map_file.put("key", "img_" + index);
            list.add(map_file);
            index++;
        }
        // All parts and the type and num fields go to api/upload on the view's host.
        onUploadFileMap(getView().getRequestHost("api/upload"), list, map, listener);
    }

    /**
     * 上传语音
     */
    public void onUploadVoiceList(int type, List<File> files) throws Exception {
        // Uploads voice files to a fixed IM upload endpoint rather than the view's host; every
        // part uses the same key "file".
        Map map = new HashMap();
        map.put("type", type + "");
        map.put("num", files.size() + "");
        List<Map<String, Object>> list = new ArrayList<>();
        for (File file : files) {
            Map<String, Object> map_file = new HashMap<>();
            map_file.put("fileName", file.getName());
            map_file.put("type", FileType.fileType(file.getName()));
            map_file.put("file", file);
            map_file.put("key", "file");
            list.add(map_file);
        }
        // The parts list and the type and num fields are handed to the same multipart helper as
        // the image upload.
        onUploadFileMap("http://platform.chamber.example/api/im/uploadFileForIM", list, map, listener);
    }

    /**
     * Uploads files to share in a chamber; an empty list throws before any parameter is read.
     */
    public void onUploadShareFile(String chamberId, boolean isOpenWxGroup, String uniqueId, int isGroup, List<File> list) throws Exception {
        if (list.size() == 0)
            throw new Exception("请选择要分享的文件");
        Map map = new HashMap();
        map.put("chamber_id", chamberId);
        // is_share is "1" when isOpenWxGroup is true, otherwise "0".
        map.put("is_share", isOpenWxGroup ? "1" : "0");
        map.put("group_id", uniqueId);
        String path = "";
        map.put("is_group", "" + isGroup);
        // Validation covers only chamber_id, is_share, group_id and is_group, since num and
        // file_path are added afterwards.
        RequestParamValidate.validate(map);

        map.put("num", list.size() + "");

        List<Map<String, Object>> mapList = new ArrayList<>();
        int index = 1;
        for (File file : list) {
            Map map_file = new HashMap();
            map_file.put("fileName", file.getName());
            map_file.put("type", FileType.fileType(file.getName()));
            map_file.put("file", file);
            // Part keys start at file_1 and count up with index.
            map_file.put("key", "file_" + index);
            mapList.add(map_file);
            // Joins absolute paths with commas and no leading comma; for example, /a/x.pdf then
            // /b/y.doc gives "/a/x.pdf,/b/y.doc".
            path += (TextUtils.isEmpty(path) ? file.getAbsolutePath() : "," + file.getAbsolutePath());
            index++;
        }

        map.put("file_path", path);
        // Sends the file parts with the collected fields to api/upfile on the view's host.
        onUploadFileMap(getView().getRequestHost("api/upfile"), mapList, map, listener);
    }

    /**
     * Loads the chamber contacts in the given format; the parameters are validated first, and if
     * the view has been detached the method returns without sending.
     */
    public void onLoadContact(String chamberId, int type) throws Exception {
        Map map = new HashMap();
        map.put("chamber_id", chamberId);
        map.put("format", type + "");
        RequestParamValidate.validate(map);
        if (getView() == null) return;
        onSendHttp(getView().getRequestHost("api/contacts"), map, "GET", listener);
    }

    /**
     * Asks api/version for the latest version with platform fixed to "0".
     */
    public void onCheckVersion() throws Exception {
        Map<String, String> map = new HashMap<>();
        map.put("platform", "0");
        onSendHttp(getView().getRequestHost("api/version"), map, "GET", listener);
    }
}
