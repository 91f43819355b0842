/*
 * Shows a statistics screen that switches between a line chart and a list. initView hands the list
 * adapter the shared mPerData list, sets up the chart in a fixed order (data, styling, axes,
 * labels, marker, animation) and then asks the presenter for industry data. That data arrives in
 * onResponse and is appended to the adapter's list. The industry dropdown decides which of the
 * chart or the list is visible. The radio group slides an indicator view under the selected one of
 * three equal-width slots.
 */
package com.sm.chamber.app.fragment.chamber.statistics;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.listener.PopupItemListener;
import com.example.wsq.library.utils.DensityUtil;
import com.example.wsq.library.utils.ScreenUtils;
import com.example.wsq.library.view.popup.List_Top_Popup;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.sm.chamber.app.R;
import com.sm.chamber.app.adapter.StatisticsAdapter;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.listener.OnCheckListener;
import com.sm.chamber.app.presenter.ChamberPersenter;
import com.sm.chamber.app.view.StatisticsView;
import com.sm.chamber.app.weight.MyMarkerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class StatisticsFragment extends BaseFragment<StatisticsView, ChamberPersenter<StatisticsView>> implements StatisticsView {

    /**
     * 定义Tag
     **/
    public static final String TAG = StatisticsFragment.class.getName();

    /**
     * Each call returns a new fragment with no arguments set.
     */
    public static StatisticsFragment getInstance() {
        return new StatisticsFragment();
    }

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.lc_chart)
    LineChart lc_chart;

    @BindView(R.id.rv_RecyclerView)
    RecyclerView rv_RecyclerView;

    @BindView(R.id.ll_industry)
    LinearLayout ll_industry;
    @BindView(R.id.tv_industry)
    TextView tv_industry;

    @BindView(R.id.v_radio_index)
    View v_radio_index;

    @BindView(R.id.rg_statistics)
    RadioGroup rg_statistics;
    @BindView(R.id.rb_statistics_chamber)
    RadioButton rb_statistics_chamber;

    /**
     * Rebuilt from scratch on every onSetData call, one LineDataSet per entry in mData.
     */
    private List<ILineDataSet> mDataSet;
    /**
     * Maps a series name to its points. It is a HashMap, so the series come out in hash order
     * rather than insertion order, and that order decides each series' colour.
     */
    private Map<String, List<Entry>> mData;
    /**
     * Number of series onInitData generates; each series takes the colour at its position in
     * mLineColors.
     */
    private int mLineCount = 1;
    private int[] mLineColors = new int[]{Color.RED, Color.GRAY, Color.YELLOW, Color.GREEN, Color.BLUE};

    private StatisticsAdapter mAdapter;
    /**
     * This same list object is handed to StatisticsAdapter, so appending to it in onResponse and
     * then notifying is all it takes to refresh the list.
     */
    private List<Map<String, Object>> mPerData;
    /**
     * Width of the tab indicator in pixels, derived from 80dp; onSelectIndex uses it to centre the
     * indicator in a slot.
     */
    private int lineWidth = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_statistics;
    }

    @Override
    protected ChamberPersenter<StatisticsView> createPresenter() {
        return new ChamberPersenter<>();
    }

    @Override
    protected void initView() throws Exception {

        // Both collections must exist before the adapter is built and before onInitChart fills
        // mData.
        mData = new HashMap<>();
        mPerData = new ArrayList<>();

        tv_title.setText("查看统计");

        // Set before the radio button is checked, because onSelectIndex reads lineWidth when it
        // positions the indicator.
        lineWidth = DensityUtil.dp2px(getActivity(), 80);

        rg_statistics.setOnCheckedChangeListener(new OnCheckListener<>(StatisticsFragment.this));
        rb_statistics_chamber.setChecked(true);

        onInitRecyclerView_L(rv_RecyclerView, 0);
        mAdapter = new StatisticsAdapter(getActivity(), mPerData);
        rv_RecyclerView.setAdapter(mAdapter);

        onInitChart();

        // Requested last, once the adapter exists; the result is delivered to onResponse.
        ipresenter.onLoadIndustryStatisticsData();
    }

    @OnClick({R.id.ll_back, R.id.ll_industry})
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.ll_back://返回
                    onBack();
                    break;
                case R.id.ll_industry: {
                    // Builds the two dropdown rows. Each row map holds its label under "name", and
                    // the popup callback reads that key back to set tv_industry.
                    List<Map<String, Object>> mapList = new ArrayList<>();
                    String[] names = {"全部", "行业"};
                    Map<String, Object> map;
                    for (int i = 0; i < 2; i++) {
                        map = new HashMap<>();
                        map.put("name", names[i]);
                        mapList.add(map);
                    }
                    new List_Top_Popup(getActivity(), mapList, ll_industry.getWidth(), new PopupItemListener() {
                        @Override
                        public void onClickItemListener(PopupWindow pw, int position, Map data) {
                            pw.dismiss();
                            tv_industry.setText("" + data.get("name"));
                            // Position 0 shows only the chart and position 1 shows only the list,
                            // so exactly one of the two is visible after a choice.
                            lc_chart.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                            rv_RecyclerView.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
                        }
                    }).showAsDropDown(ll_industry);
                }
                break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * onInitData must run before onSetData, because onSetData reads mData. The animation comes
     * last, so it plays over the fully configured chart.
     */
    private void onInitChart() {
        onInitData();
        onSetData();
        setLenged();
        maxLine();
        X_axis();
        Y_Axis();
        X_tag();
        onSetMarker();
        onAnim();
    }

    @Override
    public void onResponse(String tag, Map<String, Object> response) {
        super.onResponse(tag, response);
        // Only tag "1" is handled. Its "data" rows are appended without clearing first, so
        // repeated responses accumulate in the list.
        if (tag.equals("1")) {
            List<Map<String, Object>> data = (List<Map<String, Object>>) response.get("data");
            mPerData.addAll(data);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Creates mLineCount series of 24 points at x = 0 to 23. Each y is the product of two random
     * ints in 0..9, giving 0..81; for example 7 * 9 = 63, which lands above the limit line at 60.
     * With mLineCount = 1 there is a single series named "测试0".
     */
    private void onInitData() {
        Random random = new Random();
        for (int j = 0; j < mLineCount; j++) {
            List<Entry> values = new ArrayList<>();
            for (int i = 0; i < 24; i++) {
                values.add(new Entry(i, random.nextInt(10) * random.nextInt(10)));
            }
            mData.put("测试" + j, values);
        }
    }

    /**
     * i counts series in iteration order and is passed to setLine as the colour index.
     */
    private void onSetData() {
        mDataSet = new ArrayList<>();
        int i = 0;
        LineDataSet lineDataSet;
        for (Map.Entry<String, List<Entry>> item : mData.entrySet()) {
            lineDataSet = new LineDataSet(item.getValue(), item.getKey());
            setLine(lineDataSet, i);
            mDataSet.add(lineDataSet);
            i++;
        }
        LineData lineData = new LineData(mDataSet);
        lc_chart.setData(lineData);
    }

    /**
     * pos selects the same colour for the line, its circles and its value text; for example pos 0
     * gives red. The fill always uses the same red gradient drawable, whatever pos is.
     */
    private void setLine(LineDataSet lineDataSet, int pos) {
        lineDataSet.setColor(mLineColors[pos]);//线条
        lineDataSet.enableDashedLine(20f, 5f, 0f);
        lineDataSet.enableDashedHighlightLine(50f, 15f, 0f);
        lineDataSet.setCircleColor(mLineColors[pos]);//小圆点
        lineDataSet.setDrawCircles(true);
        lineDataSet.setLineWidth(1f);
        lineDataSet.setCircleRadius(3f);
        lineDataSet.setDrawCircles(true);
        lineDataSet.setValueTextColor(mLineColors[pos]);
        lineDataSet.setValueTextSize(12f);
        lineDataSet.setDrawFilled(true);
        lineDataSet.setFillDrawable(getResources().getDrawable(R.drawable.shape_gradient_red));
        lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
    }

    private void setLenged() {
        Legend legend = lc_chart.getLegend();//图例
        legend.setTextColor(Color.RED);//图例文字颜色
        legend.setTextSize(12);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        legend.setXEntrySpace(4f);
        legend.setWordWrapEnabled(true);
        legend.setEnabled(true);
    }

    /**
     * Draws a dashed horizontal line at y = 60 on the left axis, labelled at its top right.
     */
    private void maxLine() {
        float max = 60;
        LimitLine limitLine = new LimitLine(max, "限制线");
        limitLine.setLineWidth(3f);
        limitLine.setTextSize(12);
        limitLine.setLineColor(Color.RED);
        limitLine.enableDashedLine(10f, 10f, 0f);
        limitLine.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
        limitLine.setTextSize(10f);
        lc_chart.getAxisLeft().addLimitLine(limitLine);
        limitLine.setEnabled(true);
    }

    /**
     * The reset calls undo the 0..10 range set just before, so the x range follows the data: 0 to
     * 23 for the generated points.
     */
    private void X_axis() {
        XAxis xAxis = lc_chart.getXAxis();
        xAxis.enableGridDashedLine(10f, 10f, 0f);
        xAxis.setAxisMaximum(10f);
        xAxis.setAxisMinimum(0f);
        xAxis.resetAxisMaximum();
        xAxis.resetAxisMinimum();
        xAxis.setLabelCount(8);
        xAxis.setGranularity(1f);
        xAxis.setAxisLineWidth(1);
        xAxis.setAxisLineColor(Color.BLUE);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
    }

    /**
     * Fixes the left axis at 0..100, which covers the largest generated value of 81. The right
     * axis is hidden, so only the left axis shows labels.
     */
    private void Y_Axis() {
        YAxis yAxis = lc_chart.getAxisLeft();
        yAxis.setDrawZeroLine(true);
        yAxis.setAxisMaximum(100f);
        yAxis.setAxisMinimum(0f);
        yAxis.setLabelCount(10);
        yAxis.enableGridDashedLine(10f, 10f, 0f);
        yAxis = lc_chart.getAxisRight();
        yAxis.setEnabled(false);
    }

    /**
     * Labels x values as hours from "0:00" to "23:00". The float is truncated to an index, so 5.0
     * becomes "5:00"; this lookup relies on x values staying within the 24 indices that onInitData
     * produces.
     */
    private void X_tag() {
        final String[] data = new String[24];
        for (int i = 0; i < data.length; i++) {
            data[i] = i + ":00";
        }
        XAxis xAxis = lc_chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setValueFormatter(new IndexAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return data[(int) value];
            }
        });
    }

    /**
     * The marker view is bound to this chart and appears when a point is highlighted.
     */
    private void onSetMarker() {
        MyMarkerView mv = new MyMarkerView(getActivity());
        mv.setChartView(lc_chart);
        lc_chart.setMarker(mv);
    }

    /**
     * Both axes animate over 2500 ms. Touch and drag are on, but only horizontal zoom is allowed.
     */
    private void onAnim() {
        lc_chart.animateX(2500);
        lc_chart.animateY(2500);
        lc_chart.setDrawGridBackground(false);
        lc_chart.setTouchEnabled(true);
        lc_chart.setDragEnabled(true);
        lc_chart.setScaleYEnabled(false);
        lc_chart.setScaleXEnabled(true);
        lc_chart.setPinchZoom(false);
        Description description = new Description();
        description.setText("时间");
        description.setTextAlign(Paint.Align.RIGHT);
        lc_chart.setDescription(description);
    }

    @Override
    public void onSelectPosition(int pos) {
        onSelectIndex(pos);
    }

    /**
     * Splits the screen width into three slots and centres the indicator inside the chosen one.
     * For example, with a 1080 px screen and lineWidth = 240 px, mWidth = 360 and padding = 60, so
     * pos 1 gives offset 420.
     */
    public void onSelectIndex(int pos) {
        int mWidth = ScreenUtils.getScreenWidth(getActivity()) / 3;
        int padding = (mWidth - lineWidth) / 2;
        float translationX = v_radio_index.getTranslationX();
        int offset = pos * mWidth + padding;
        // Animates when the indicator is still at its starting translation of 0, or when its
        // current position differs from the target offset.
        if (translationX == 0 || offset - translationX != 0) {
            ObjectAnimator indexAnima = ObjectAnimator.ofFloat(v_radio_index, "translationX", translationX, offset);
            indexAnima.setDuration(500);
            indexAnima.start();
        }
    }
}
