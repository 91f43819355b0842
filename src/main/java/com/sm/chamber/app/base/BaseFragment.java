/*
 * Base fragment for the app's MVP screens: it creates and attaches a presenter, runs shared setup,
 * tracks visibility, and sends navigation, back, permission and login requests through a shared
 * FunctionsManage registry keyed by string names. onCreateView inflates the layout, attaches the
 * presenter, builds the loading dialog and a fresh PageParamBean, and binds views. onViewCreated
 * then runs initView and onCreateSave in that order. The navigation helpers fill paramBean and
 * invoke functions on mFunctionsManage, so setFunctionsManager must have been called before any of
 * them run. It also holds shared helpers for RecyclerView layouts, banners, dialogs and runtime
 * permissions.
 */
package com.sm.chamber.app.base;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.ButterKnife;

import com.example.wsq.library.bean.PageParamBean;
import com.example.wsq.library.mvp.presenter.BasePresenter;
import com.example.wsq.library.mvp.view.BaseView;
import com.example.wsq.library.struct.FunctionsManage;
import com.example.wsq.library.tools.DividerGridItemDecoration;
import com.example.wsq.library.tools.GlideImageLoader;
import com.example.wsq.library.tools.RecyclerViewDivider;
import com.example.wsq.library.tools.status.AppStatus;
import com.example.wsq.library.utils.DensityUtil;
import com.example.wsq.library.utils.SharedTools;
import com.example.wsq.library.utils.ToastUtils;
import com.example.wsq.library.view.alertdialog.CustomDefaultDialog;
import com.example.wsq.library.view.alertdialog.OnDialogClickListener;
import com.example.wsq.library.view.loadding.LoadingDialog;
import com.orhanobut.logger.Logger;
import com.sm.chamber.app.R;
import com.sm.chamber.app.activity.MainActivity;
import com.sm.chamber.app.fragment.chamber.opportunity.OppoDetailsFragment;
import com.sm.chamber.app.fragment.user.LoginFragment;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Subclasses supply the layout id, the presenter and initView; onCreateView casts this to V, so a
 * subclass must also implement the presenter's view type V.
 */
public abstract class BaseFragment<V extends BaseView,T extends BasePresenter<V>> extends Fragment implements BaseView {

    /**
     * This is the class name of BaseFragment itself, not of the subclass, so every key built from
     * it below has the same value whichever subclass uses it.
     */
    public static final String TAG=BaseFragment.class.getName();
    /**
     * Static, so one registry is shared by every fragment in the process and the last
     * setFunctionsManager call wins.
     */
    public static FunctionsManage mFunctionsManage;

    /**
     * 接口名
     */
    public static String _INTERFACE_NPNR = TAG+"_NPNR";

    /**
     * 接口名
     */
    public static String _INTERFACE_WITHP = TAG+"_WITHP";

    /**
     * 接口名
     */
    public static String _INTERFACE_WITHR = TAG+"_WITHR";

    /**
     * 接口名
     */
    public static String _INTERFACE_WITHPR = TAG+"_WITHPR";

    //关闭自身并返回上一级，并将活动传输给getActivityResult()方法
    public static final String FINISH_CURRENT = _INTERFACE_WITHP+TAG;

    //接口名，回到登录页面
    public static final String EXIT_CUR_USER=_INTERFACE_NPNR+"_EXIT";

    /**
     * 完成自身并返回上一级，需要接受返回值
     * 此方法用父布局一起使用，因为当前fragment被其他的替换掉了，而fragment并没有被销毁
     * 所以使用getTarget()
     */
    public static String INTERFACE_BACK=TAG;

    /**
     * 传入Activity
     */
    public static String INTERFACE_EXIT=TAG+"EXIT";


    /**
     * 500.permission 请求权限
     */
    public static String INTERFACE_PERMISSION = _INTERFACE_WITHP+"_REQUEST_PERMISSION";

    /**
     * Replaced by a new instance in each onCreateView; the navigation helpers and the banner click
     * fill it and pass it to the registry.
     */
    public PageParamBean paramBean;


    /**
     * 初始化视图
     */

    protected abstract void initView() throws Exception;

    /**
     * 显示默认dialog,并返回默认Dialog
     */
    private CustomDefaultDialog defaultDialog;

    /**
     * 设置 fragment 的 layout
     */
    protected abstract int getLayoutId();

    /**
     * 返回用户自定义的 presenter UserPresenter
     */
    protected abstract T createPresenter();

    /**
     * 用户数据处理返回
     * 如果需要继续处理此逻辑需要重写该方法
     */
    @Override
    public void onResponse(String response, Map<String, Object> map) {

    }

    /**
     *  Mvp对应的Presenter
     */
    public T ipresenter;

    /**
     * 输入法工具类
     */
    protected InputMethodManager inputMethodManager;

    /**
     * Created in onCreateView; showLoadding and dismissLoadding use it without a null check, so
     * calling them before the view exists throws a NullPointerException.
     */
    public LoadingDialog dialog;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        //构建 P 层 方便以的使用
        ipresenter = createPresenter();
        // createPresenter may return null for screens with no presenter; attaching here and
        // detaching in onDestroy are then both skipped.
        if (ipresenter != null)
            ipresenter.attachView((V) this);
        //启动dialog
        dialog = new LoadingDialog(getActivity());
        //设置通信参数类
        paramBean=new PageParamBean();
        ButterKnife.bind(this, view);
        // Set only after ButterKnife has bound the views, so visibility callbacks from
        // setUserVisibleHint never see unbound fields.
        mIsViewCreated=true;
        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppStatus.translucentStatusBar(getActivity(), true,false);
        //初始化所以公共的View
        try {
            // initView runs before onCreateSave so restored state is applied to views that are
            // already set up; an exception from either is caught and shown in a dialog instead of
            // crashing the screen.
            initView();
            onCreateSave(savedInstanceState);
        }catch (Exception e){
            onShowDialog("异常提示","程序出现异常："+e.getMessage() );
            e.printStackTrace();
        }

    }

    /**
     * 视图初始化后调用，可重写以恢复保存的状态
     */
    public void onCreateSave(Bundle savedInstanceState) {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Fetched here rather than in onCreateView; hideSoftKeyboard dereferences it, so it must
        // not be called before this point.
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public void setFunctionsManager( final FunctionsManage functionsManage){
        // Writes the static field, so it changes the registry for all instances.
        mFunctionsManage=functionsManage;
    }

    /**
     * 隐藏软键盘
     */
    protected void hideSoftKeyboard() {
        //隐藏键盘
        if (getActivity().getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            // With no focused view there is no window token to hide the keyboard from, so nothing
            // is done.
            if (getActivity().getCurrentFocus() != null) {
                (inputMethodManager).hideSoftInputFromWindow(getActivity().getCurrentFocus()
                        .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * 返回上一级，并需要接受返回值
     */
    public void onBack(){
        // INTERFACE_BACK equals TAG, and the payload is an empty string.
        mFunctionsManage.invokeFunction(INTERFACE_BACK,"");
    }

    /**
     * 通过通信参交换类实现 类型传输
     */
    private void onStartFragment(){
        // The shared end step of the public overloads: it hands the filled paramBean to the
        // function registered under _INTERFACE_WITHP.
        mFunctionsManage.invokeFunction(_INTERFACE_WITHP,paramBean);
    }

    /**
     * 传入该Fragment 对象的类型
     * @param fragment
     */
    public void onStartFragment(Fragment fragment,String TAG){
        paramBean.setFragmentTarget(fragment,TAG);
        onStartFragment();
    }

    public void onStartFragment(Fragment fragment,String TAG,Bundle bundle){
        paramBean.setFragmentTarget(fragment,TAG);
        // Only this overload sets a bundle; the two-argument form leaves the bundle field of
        // paramBean untouched.
        paramBean.setBundle(bundle);
        onStartFragment();
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // androidx calls onAttach(Context), whose super implementation calls this deprecated
        // onAttach(Activity) when hosted by an activity; the two version checks make
        // onAttachToContext run from one of the two methods only.
        if(Build.VERSION.SDK_INT < 23) onAttachToContext(activity);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if(Build.VERSION.SDK_INT >= 23) onAttachToContext(context);
    }
    protected void onAttachToContext(Context context) {
        // Only a MainActivity host registers functions; with any other host the fragment gets none
        // from here.
        if(context instanceof MainActivity){
            MainActivity activity=(MainActivity)context;
            try {
                // The tag is the one given when the fragment was added; a null tag throws, is
                // caught and printed, and no functions are registered.
                if(getTag()==null) throw new Exception("TAG 不能为空");
                activity.setFunctionsForFragment(this.getTag());
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);

    }

    @Override
    public void showLoadding() {
        // The guard keeps repeated calls from showing the same dialog twice.
        if (!dialog.isShowing()){
            dialog.show();
        }
    }

    @Override
    public void dismissLoadding() {
        if (dialog.isShowing()){
            dialog.dismiss();
        }
    }

    @Override
    public Activity getContext() {
        // Returns null when the fragment is not attached.
        return getActivity();
    }


    @Override
    public void loadFail(String msg) {
        System.out.println(TextUtils.isEmpty(msg));
        // A null or empty message is replaced by a default text; the OK button closes the dialog
        // and also hides the loading dialog.
        onShowDialog("提示",TextUtils.isEmpty(msg)?"加载异常！":msg,"确定",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                dismissLoadding();
            }
        });


    }

    @Override
    public String getRequestHost(String utl) {
        // Appends the given path to a fixed base address that already ends with a slash, so a path
        // starting with a slash gives a double slash.
        return "https://api.service.example/"+utl;
    }

    /**
     * 请求出现错误时需要重新登录
     * 这里需要唤醒登陆的弹框
     */
    @Override
    public void onReLogin() {
        try {
            // The stored token is cleared by writing an empty string before the login fragment is
            // opened.
            SharedTools.getInstance(getActivity()).onPutData("token","");
            // Goes through the same _INTERFACE_WITHP route as other navigation, with LoginFragment
            // as the target.
            onStartFragment(LoginFragment.getInstance(), LoginFragment.TAG);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    @Override
    public void onException(String msg) {
        onShowDialog("异常提示","程序出现异常："+msg );
    }

    //==============================================================================================

    /**
     * 生命周期
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // From here on setUserVisibleHint ignores changes until a new view is created.
        mIsViewCreated=false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is detached in onDestroy rather than onDestroyView, so it stays attached
        // while the view is destroyed on the back stack.
        if (ipresenter != null)
            ipresenter.deachView();
    }
    //==============================================================================================

    /*
     * Fragment 的显示和隐藏生命周期
     */
    protected boolean isVisible=false;
    protected boolean mIsViewCreated=false;//界面是否已创建完成

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Hints that arrive before the view exists are dropped, not queued; onResume reports
        // visibility later.
        if(!mIsViewCreated){
            return;
        }

        // The isVisible flag makes these callbacks fire only on a change: two true hints in a row
        // call onVisible once.
        if (getUserVisibleHint()) {//从不可见变为可见状态
            if(!isVisible) {
                isVisible=true;
                onVisible();
            }
        } else {//从可见到不可见
            if(isVisible) {
                isVisible=false;
                onHidden();
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();

        // Unlike setUserVisibleHint, this path does not check isVisible or the user visible hint,
        // so onVisible runs on every resume of an added, shown fragment.
        if (isAdded()&&!isHidden()) {
            onVisible();
            isVisible=true;
        }
    }

    @Override
    public void onPause() {
        // Combines the framework's isVisible() (added, not hidden, view attached and shown) with
        // the tracked flag, so onHidden runs if either one says visible.
        if(isVisible()||isVisible){
            onHidden();
            isVisible=false;
        }

        super.onPause();//必须在最后一行
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Called for show and hide transactions; there is no check against the flag, so each
        // change calls the hook.
        if (!hidden) {
            onVisible();
            isVisible=true;
        } else {
            onHidden();
            isVisible=false;
        }
    }

    /**
     * Hook for subclasses; the base does nothing here.
     */
    protected void onVisible() {

    }

    /**
     *
     * 不可见的状态，getUserVisibleHint为false
     *这个回调方法可能在fragment销毁是调用
     * 但是此时getUserVisibleHint是true
     */
    protected void onHidden() {

    }



    /*
     * RecyclerView 的初始化
     *
     */
    private int mDivicesHeight = 10;
    /**
     * A color resource id, resolved with ContextCompat.getColor when the divider is built.
     */
    private int mBgColor=R.color.default_backgroud_color;
    private int mGridLineCount=2;
    /**
     * Type codes read by onInitRecyclerView; grid-with-divider is 4 and staggered is 3, which
     * matches the parameter doc there.
     */
    private final int TYPE_LINEAR = 1;
    private final int TYPE_GRID=2;
    private final int TYPE_GRIDS=4;
    private final int TYPE_STAFFERED=3;
    /**
     * 初始化线性布局，默认颜色，默认高度
     *
     */
    public void onInitRecyclerView_L(RecyclerView rv) {
        // Trace: onInitRecyclerView_L(rv) calls onInitRecyclerView_L(rv,10), which calls
        // onInitRecyclerView(rv, default color, 10f, TYPE_LINEAR, 0), giving a 10 dp divider.
        onInitRecyclerView_L(rv,mDivicesHeight);
    }
    /**
     * 初始化线性布局，默认颜色，自定义高度（整数 dp）
     *
     */
    public void onInitRecyclerView_L(RecyclerView rv, int color) {
        // The int argument is widened to float and used as the divider height in dp, with the
        // default color.
        onInitRecyclerView(rv,mBgColor,color,TYPE_LINEAR,0);
    }
    /**
     * 初始化线性布局，默认颜色，自定义高度
     *
     */
    public void onInitRecyclerView_L(RecyclerView rv, float d) {
        onInitRecyclerView(rv,mBgColor,d,TYPE_LINEAR,0);
    }
    /**
     * 初始化线性布局，自定义颜色，自定义高度
     *
     */
    public void onInitRecyclerView_L(RecyclerView rv, float d,int color) {
        onInitRecyclerView(rv,color,d,TYPE_LINEAR,0);
    }
    /**
     * 初始化网格布局，默认颜色，默认高度 默认行数
     *
     */
    public void onInitRecyclerView_G(RecyclerView rv) {
        // The float cast selects the height overload; an int would select the span-count overload
        // instead.
        onInitRecyclerView_G(rv,(float) mDivicesHeight);
    }
    /**
     * 初始化网格布局，默认颜色，默认高度 自定义行数
     *
     */
    public void onInitRecyclerView_G(RecyclerView rv,int i) {
        // mDivicesHeight is an int widened to float here, so this resolves to (rv, float, int):
        // height 10 dp and span count i.
        onInitRecyclerView_G(rv,mDivicesHeight,i);
    }
    /**
     * 初始化网格布局，默认颜色，自定义高度 默认行数
     *
     */
    public void onInitRecyclerView_G(RecyclerView rv,float d) {
        onInitRecyclerView_G(rv,d,mGridLineCount);
    }
    /**
     * 初始化网格布局，默认颜色，自定义高度 自定义行数
     *
     */
    public void onInitRecyclerView_G(RecyclerView rv,float d,int spanCount) {
        // TYPE_GRID adds no item decoration, so height and color have no effect for this type.
        onInitRecyclerView(rv,mBgColor,d,TYPE_GRID,spanCount);
    }
    /**
     * 初始化网格布局，自定义颜色，自定义高度
     *
     */
    public void onInitRecyclerView_G(RecyclerView rv,float d,int color,int spanCount) {
        // TYPE_GRIDS is the grid variant that also gets a line divider of the given color and
        // height.
        onInitRecyclerView(rv,color,d,TYPE_GRIDS,spanCount);
    }
    /**
     * 初始化瀑布流布局，默认颜色，默认高度 自定义行数
     *
     */
    public void onInitRecyclerView_S(RecyclerView rv,int spanCount) {
        // The staggered branch uses DividerGridItemDecoration, so the default color and height
        // passed here are not applied.
        onInitRecyclerView(rv,mBgColor,mDivicesHeight,TYPE_STAFFERED,spanCount);
    }

    /**
     * 设置 RecyclerView 的相关配置
     *
     * @param rv       RecyclerView
     * @param color    分割线颜色
     * @param d        分割线高度,dp
     * @param Type     RecyclerView 类型 1 线性布局 2 网格布局 3 瀑布流 4 格子+列表
     * @param spanCount 网格行数
     */

    public void onInitRecyclerView(RecyclerView rv, int color, float d,int Type,int spanCount)
    {
        // Fixed size tells RecyclerView that adapter changes don't resize it; nested scrolling is
        // off so the list scrolls with a parent scroll container.
        rv.setHasFixedSize(true);
        rv.setNestedScrollingEnabled(false);

        //布局
        if(Type==TYPE_LINEAR) {
            System.out.println("111111111111111111111111");
            rv.setLayoutManager(new LinearLayoutManager(getActivity()));
            // The height is converted from dp to pixels; for example d = 10 becomes 10 times the
            // screen density in pixels.
            rv.addItemDecoration(new RecyclerViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL
                    , DensityUtil.dp2px(getActivity(), d), ContextCompat.getColor(getActivity(), color)));
        }else if(Type==TYPE_GRID){
            System.out.println("22222222222222222222222");
            // GridLayoutManager throws IllegalArgumentException for a span count below 1, so
            // spanCount must be at least 1 for both grid types.
            rv.setLayoutManager(new GridLayoutManager(getActivity(),spanCount));
        } else if(Type==TYPE_STAFFERED){
            System.out.println("3333333333333");
            rv.setLayoutManager(new StaggeredGridLayoutManager(spanCount,StaggeredGridLayoutManager.VERTICAL));
            rv.addItemDecoration(new DividerGridItemDecoration(getActivity()));
        }else if(Type==TYPE_GRIDS){
            System.out.println("444444444444444");
            rv.setLayoutManager(new GridLayoutManager(getActivity(),spanCount));
            // Each call appends another decoration, so running setup twice on the same
            // RecyclerView stacks dividers; a type outside 1 to 4 leaves the layout manager unset.
            rv.addItemDecoration(new RecyclerViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL
                    , DensityUtil.dp2px(getActivity(), d), ContextCompat.getColor(getActivity(), color)));
        }



    }

    /**
     * 初始化轮播图（不带标题）
     *  @param banner
     * @param list
     */
    public void onInitBanner( Banner banner, List<Object> list) {
        // Passing null titles makes the full overload create an empty list, which it then pads.
        onInitBanner(banner,list,null, new ArrayList<String>());
    }

    /**
     * 初始化轮播图（带标题）
     *  @param banner
     * @param list
     */
    public void onInitBanner( Banner banner, List<Object> list, List<String> titleList) {
        onInitBanner(banner,list,titleList,new ArrayList<String>());
    }

    /**
     *  初始化轮播图
     * @param banner
     * @param list
     * @param titleList
     * @param extraList 与图片数量对齐的附加列表
     */
    public void onInitBanner( Banner banner, List<Object> list, List<String> titleList, List<String> extraList) {
        // A null banner shows a toast and nothing else is set up.
        if (banner==null){
            ToastUtils.onToast("请先初始化轮播图");
            return;
        }
        if (titleList==null){
            titleList= new ArrayList<>();
        }

        // Padding happens only when either list is empty. Example: three images, no titles and an
        // empty extra list give titleList and extraList each holding three empty strings; the
        // caller's lists are changed in place.
        if (titleList.size()==0|| extraList.size()==0){
            for (int i=0;i<list.size();i++){
                if (titleList.size()!=list.size()) {
                    titleList.add("");
                }
                if (extraList.size()!=list.size()) {
                    extraList.add("");
                }
            }
        }

        /**
         * 设置banner样式
         */
        banner.setBannerStyle(1);
        /**
         * 设置图片加载器
         */
        banner.setImageLoader(new GlideImageLoader());
        /**
         * 设置banner动画效果
         */
        banner.setBannerAnimation(Transformer.Default);
        /**
         * 设置自动轮播，默认为true
         */
        banner.isAutoPlay(true);
        /**
         * 设置轮播时间
         */
        banner.setDelayTime(4000);

        /**
         * 设置指示器位置（当banner模式中有指示器时）
         */
        banner.setIndicatorGravity(800);
        /**
         * 设置图片网址或地址的集合
         */
        banner.setImages(list);
        /**
         * 设置轮播要显示的标题和图片对应（如果不传默认不显示标题）
         */
        banner.setBannerTitles(titleList);

        /**
         * 设置点击事件
         */
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Clicks read mBannerData, not the image list, so the caller must fill it in the
                // same order as the images; while it is empty, clicks are ignored.
                if (mBannerData.size()==0){
                    return;
                }

                int type=0;
                try {
                    // A missing or non-Integer type throws on unboxing or casting; the exception
                    // is swallowed and type stays 0.
                    type=( Integer) mBannerData.get(position).get("type");
                }catch (Exception e){
                }

                if (type==0){

                    // String concatenation turns a null value into the text "null", which is why
                    // that text is tested as well as emptiness.
                    String url=""+mBannerData.get(position).get("link_url");
                    if (TextUtils.isEmpty(url)||url.equals("null")){
                        Logger.d("图片地址为空了");
                        return;
                    }
                    // Type 0 opens a web page for the link with login interception turned off,
                    // invoking the registry directly rather than through onStartFragment.
                    paramBean.setFragmentTarget(WebFragment.getInstance(),WebFragment.TAG);
                    paramBean.setLoginIntercept(false);
                    Bundle bundle=new Bundle();
                    bundle.putString("url",url);
                    paramBean.setBundle(bundle);
                    mFunctionsManage.invokeFunction(_INTERFACE_WITHP,paramBean);

                }else{
                    Bundle bundle=new Bundle();
                    bundle.putInt("type", 0);
                    // Any other type opens the opportunity details, with oppo_id passed as a
                    // string.
                    bundle.putString("oppo_id", "" + mBannerData.get(position).get("oppo_id"));
                    onStartFragment(OppoDetailsFragment.getInstance(), OppoDetailsFragment.TAG,bundle);
                }
            }
        });
        //start
        banner.start();
    }
    /**
     *  获取轮播数据
     */
    public List<Map<String,Object>>  mBannerData=new ArrayList<>();


    /*
     * 各类 dialog
     */
    /**
     * 显示默认提示
     */
    public void onShowDialog(String msg) {
        onShowDialog("提示",msg);
    }

    /**
     * 自定义标题，提示信息和默认确定你按钮
     */
    public void onShowDialog(String title, String msg) {
        CustomDefaultDialog.Builder builder = new CustomDefaultDialog.Builder(getActivity());
        // The only button just closes the dialog.
        builder.setTitle(title).setMessage(msg).setOkBtn("确定", new OnDialogClickListener() {
            @Override
            public void onClick(CustomDefaultDialog customDialog, String text_Negative, int which) {
                customDialog.dismiss();
            }
        });
        // Each show replaces defaultDialog without dismissing the one shown before, so dialogs can
        // stack.
        defaultDialog=builder.create();
        if (defaultDialog!=null){
            defaultDialog.show();
        }
    }

    /**
     * 自定义标题，提示信息，默认确定按钮，默认取消按钮监听
     */
    public void onShowDoubleBtnDilog(String msg ,DialogInterface.OnClickListener oklistener) {
        // The cancel button only dismisses, and the title is always the default.
        onShowDialog("提示",msg,"确定",oklistener,"取消");
    }

    /**
     * 自定义标题，提示信息，自定义确定按钮
     */
    public void onShowDialog(String title, String msg,String Ok_text,DialogInterface.OnClickListener oklistener) {
        CustomDefaultDialog.Builder builder = new CustomDefaultDialog.Builder(getActivity());
        builder.setTitle(title)
                .setMessage(msg)
                .setOkBtn(Ok_text,oklistener);
        defaultDialog=builder.create();
        if (defaultDialog!=null){
            defaultDialog.show();
        }
    }
    /**
     * 自定义标题，提示信息，自定义确定按钮，自定义取消按钮
     */
    public void onShowDialog(String title, String msg,String ok_text ,DialogInterface.OnClickListener oklistener,
                             String cancel_text) {
        CustomDefaultDialog.Builder builder = new CustomDefaultDialog.Builder(getActivity());
        builder.setTitle(title)
                .setMessage(msg)
                .setOkBtn(ok_text,oklistener)
                .setCancelBtn(cancel_text, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        defaultDialog=builder.create();
        if (defaultDialog!=null){
            defaultDialog.show();
        }
    }
    /**
     * 自定义标题，提示信息，自定义确定按钮，自定义取消按钮
     */
    public void onShowDialog(String title, String msg,String ok_text ,DialogInterface.OnClickListener okListener,
                             String cancle_text,DialogInterface.OnClickListener cancleListener) {
        CustomDefaultDialog.Builder builder = new CustomDefaultDialog.Builder(getActivity());
        builder.setTitle(title)
                .setMessage(msg)
                .setOkBtn(ok_text,okListener)
                .setCancelBtn(cancle_text, cancleListener);
        defaultDialog=builder.create();
        if (defaultDialog!=null){
            defaultDialog.show();
        }
    }

    //==============================================================================================

    //权限请求，android 6.0以上需要，(此方法必须运行在Activity环境中)
    public void onRequestPermission(String[] permissions,String errorMsg,BaseActivity.OnPermissionListener listener){
        // Runtime permissions start at API 23, so below it the listener finishes at once.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M){ //android 6.0 之前默认有权限
            listener.onFinish();
            return;
        }

        // An empty or null request counts as already granted.
        if(permissions == null || permissions.length == 0){
            //没有请求的权限
            listener.onFinish();
            return;
        }

        //没有权限的申请列表
        List<String>  permissionLists = new ArrayList<>();

        for (int i = 0; i <permissions.length; i++) {
            // Only permissions not yet granted are collected, so a list that is already all
            // granted goes to onFinish below.
            if(ActivityCompat.checkSelfPermission(getActivity(), permissions[i]) != PackageManager.PERMISSION_GRANTED){
                permissionLists.add(permissions[i]);
            }
        }

        if(permissionLists.size() > 0){ //申请权限的队列大于0
            //准备请求的权限
            String[] premissions = new String[permissionLists.size()];
            // The missing permissions are copied into an array in the same order they were
            // requested.
            for (int i = 0; i < premissions.length; i++) {
                premissions[i] = permissionLists.get(i);
            }

            // The registered permission function receives the listener, the permissions and the
            // message in this array order, and must unpack them in that order.
            Object[] objects = {listener,premissions, errorMsg};
            mFunctionsManage.invokeFunction(INTERFACE_PERMISSION,objects);
        }else {
            //准备包含权限
            listener.onFinish();
        }


    }

}
