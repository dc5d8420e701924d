/*
 * Loads day-wise sales for a date range and shows them as a line with period totals. The range is
 * held in start_date and end_date as ASCII yyyy-MM-dd text; onCreate and the picker in pickDate
 * write it, and getData reads it for each request. getData hands the server's list to setChart,
 * which parses and sums it and passes parallel label and value lists to LineChartView. The view
 * only draws what the last setData call gave it.
 */
package com.brileno.royalpossquare.charts;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.helper.AppConst;
import com.brileno.royalpossquare.helper.ConnectionDetector;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.model.SalesPojo;
import com.brileno.royalpossquare.webservices.APIServiceHeader;
import com.brileno.royalpossquare.webservices.AdminAPI;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The sales chart of the report list. It asks the server for the day-wise sales between two dates
 * (date_wise_sales) and draws the sales amount of each day as a line, with the order count and
 * amount totals of the period below. The period starts as the last seven days; either date can be
 * changed with a date picker, which reloads the chart.
 */
public class LineChartActivity extends AppCompatActivity implements View.OnClickListener {

    String TAG = "LineChartActivity";
    Context context;
    ConnectionDetector connectionDetector;
    TextView tvstart, tvend, tvorders, tvsales, tvnodata;
    LineChartView chart;
    /**
     * Dates sent to the server (yyyy-MM-dd) and the form shown on screen.
     */
    SimpleDateFormat defaultfmt = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Both formats use the default locale, so their output can hold non-ASCII digits; values kept
     * for the server go through arabicToEng, while dtfmt text is only displayed.
     */
    SimpleDateFormat dtfmt = new SimpleDateFormat("dd MMM yyyy");
    /**
     * Both dates are always ASCII yyyy-MM-dd, because pickDate parses them back with defaultfmt
     * and getData sends them as they are.
     */
    String start_date, end_date;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same resource flag picks the orientation on every screen; landscape is forced when
        // it is false.
        if (getResources().getBoolean(R.bool.portrait_only)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        setContentView(R.layout.activity_line_chart);
        context = this;
        connectionDetector = new ConnectionDetector(context);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);
        getSupportActionBar().setTitle("");
        TextView tvheading = findViewById(R.id.tvheading);
        tvheading.setText(R.string.report_chart);
        tvheading.setTypeface(AppConst.font_medium(context));

        tvstart = findViewById(R.id.tvstart);
        tvend = findViewById(R.id.tvend);
        tvorders = findViewById(R.id.tvorders);
        tvsales = findViewById(R.id.tvsales);
        tvnodata = findViewById(R.id.tvnodata);
        tvnodata.setText(R.string.empty_data);
        chart = findViewById(R.id.chart);
        tvstart.setTypeface(AppConst.font_regular(context));
        tvend.setTypeface(AppConst.font_regular(context));

        // Last seven days, today included.
        Calendar cal = Calendar.getInstance();
        Date end = cal.getTime();
        // Going back six days gives seven days with today included: an end of the 14th gives a
        // start of the 8th, and 8 to 14 is seven days.
        cal.add(Calendar.DAY_OF_MONTH, -6);
        Date start = cal.getTime();
        start_date = AppConst.arabicToEng(defaultfmt.format(start));
        end_date = AppConst.arabicToEng(defaultfmt.format(end));
        tvstart.setText(dtfmt.format(start));
        tvend.setText(dtfmt.format(end));

        tvstart.setOnClickListener(this);
        tvend.setOnClickListener(this);
        // The first load uses this default range; later loads come only from a date pick.
        getData();
    }

    @Override
    public void onClick(View v) {
        // Identity comparison works because the listener is set only on these two fields.
        if (v == tvstart) {
            pickDate(true);
        } else if (v == tvend) {
            pickDate(false);
        }
    }

    /**
     * Opens a date picker on the current start or end date. The start cannot pass today and the
     * end cannot go before the start. A pick reloads the chart.
     */
    void pickDate(final boolean isStart) {
        final Calendar cal = Calendar.getInstance();
        try {
            // When parsing fails the calendar stays at now, so the picker opens on today.
            cal.setTime(defaultfmt.parse(isStart ? start_date : end_date));
        } catch (ParseException e) {
            Log.d(TAG, "date error" + e.getMessage());
        }
        DatePickerDialog dpd = new DatePickerDialog(context, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                cal.set(year, month, dayOfMonth);
                if (isStart) {
                    start_date = AppConst.arabicToEng(defaultfmt.format(cal.getTime()));
                    tvstart.setText(dtfmt.format(cal.getTime()));
                } else {
                    end_date = AppConst.arabicToEng(defaultfmt.format(cal.getTime()));
                    tvend.setText(dtfmt.format(cal.getTime()));
                }
                // Each pick reloads at once with the other date unchanged.
                getData();
            }
        }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
        if (isStart) {
            // The start is capped at the current moment, so today is the latest pick.
            dpd.getDatePicker().setMaxDate(new Date().getTime());
        } else {
            try {
                // The parsed start is midnight of that day, so the end may equal the start but not
                // come before it.
                dpd.getDatePicker().setMinDate(defaultfmt.parse(start_date).getTime());
            } catch (ParseException e) {
                Log.d(TAG, "date error" + e.getMessage());
            }
        }
        dpd.show();
    }

    private void getData() {
        // Offline, only a toast is shown and the chart keeps its last data.
        if (connectionDetector.isConnectingToInternet()) {
            M.showLoadingDialog(context);
            APIServiceHeader.createService(context, AdminAPI.class)
                    .saleStatistics(M.getRestID(context), M.getRestUniqueID(context), start_date, end_date)
                    .enqueue(new Callback<List<SalesPojo>>() {
                        @Override
                        public void onResponse(Call<List<SalesPojo>> call, Response<List<SalesPojo>> response) {
                            // The loading dialog is hidden on every path, success, HTTP error or
                            // failure.
                            M.hideLoadingDialog();
                            if (response.isSuccessful()) {
                                // A successful response with an empty body gives a null list,
                                // which setChart shows as the no-data text with zero totals.
                                setChart(response.body());
                            } else {
                                int statusCode = response.code();
                                ResponseBody errorBody = response.errorBody();
                                // On an HTTP error only the log records it; the chart and totals
                                // keep their earlier values.
                                Log.d(TAG, "error:" + statusCode + " " + errorBody);
                            }
                        }

                        @Override
                        public void onFailure(Call<List<SalesPojo>> call, Throwable t) {
                            M.hideLoadingDialog();
                            Log.d(TAG, "fail:" + t.getMessage());
                        }
                    });
        } else {
            M.showToast(context, getString(R.string.no_internet_error));
        }
    }

    /**
     * Puts one point per day on the chart and sums the period. Amounts and counts that are not
     * numbers count as 0.
     */
    void setChart(List<SalesPojo> list) {
        List<String> labels = new ArrayList<>();
        List<Float> values = new ArrayList<>();
        // Orders are summed as long and the amount as double, so the totals can exceed float
        // precision even though each day's amount is a float.
        long orders = 0;
        double sales = 0;
        if (list != null) {
            for (SalesPojo sp : list) {
                float amt = 0;
                try {
                    // A null amount throws here as well and is caught, so a missing amount counts
                    // as 0, like text such as "n/a".
                    amt = Float.parseFloat(sp.getTotal_sales_amount());
                } catch (Exception e) {
                    amt = 0;
                }
                try {
                    // A count that fails parseLong adds nothing: "3.0" or null adds 0 orders for
                    // that day.
                    orders = orders + Long.parseLong(sp.getTotal_orders());
                } catch (Exception e) {
                }
                sales = sales + amt;
                // Labels and values grow together, one pair per entry in server order; the chart
                // does not sort by date.
                labels.add(shortDate(sp.getDate()));
                values.add(amt);
            }
        }
        tvorders.setText(getString(R.string.chart_total_orders, orders));
        // setdecimalfmt returns a Double that prints without trailing zeros: with two decimals
        // 1234.567 shows as 1234.57, but 1234.5 shows as 1234.5.
        tvsales.setText(getString(R.string.total_sales) + ": " + AppConst.currency + " " + AppConst.setdecimalfmt(sales, context));
        // An empty or null list hides the chart and shows the no-data text instead.
        if (values.size() > 0) {
            tvnodata.setVisibility(View.GONE);
            chart.setVisibility(View.VISIBLE);
        } else {
            tvnodata.setVisibility(View.VISIBLE);
            chart.setVisibility(View.GONE);
        }
        // setData is called even with empty lists, so the view drops any earlier line.
        chart.setData(labels, values);
    }

    /**
     * "2020-03-14" becomes "14/03"; any other text is kept as it is.
     */
    String shortDate(String date) {
        // A null date gives an empty label, so the label and value lists stay the same length.
        if (date == null) {
            return "";
        }
        try {
            // DateFormat.parse reads only from the start, so "2020-03-14 10:00" still gives
            // "14/03".
            return new SimpleDateFormat("dd/MM").format(defaultfmt.parse(date));
        } catch (ParseException e) {
            return date;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The home arrow acts like the back key.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Hides a loading dialog that a pending request would otherwise leave open after the
        // screen is gone.
        M.hideLoadingDialog();
        super.onDestroy();
    }

    /**
     * A plain line chart: points joined in order from left to right, the y axis from 0 to the
     * largest value, the day labels under the points and the value above each point.
     */
    public static class LineChartView extends View {
        /**
         * Empty lists make onDraw return at once until setData is first called.
         */
        List<String> labels = new ArrayList<>();
        List<Float> values = new ArrayList<>();
        Paint linePaint, pointPaint, textPaint, axisPaint;

        public LineChartView(Context context, AttributeSet attrs) {
            super(context, attrs);
            // Sizes are in dp: at density 3 the line is 9px wide and the text 33px high.
            float density = getResources().getDisplayMetrics().density;
            linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            linePaint.setColor(Color.parseColor("#1565C0"));
            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setStrokeWidth(3 * density);
            pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            pointPaint.setColor(Color.parseColor("#FF8F00"));
            textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setColor(Color.DKGRAY);
            textPaint.setTextSize(11 * density);
            textPaint.setTextAlign(Paint.Align.CENTER);
            axisPaint = new Paint();
            axisPaint.setColor(Color.LTGRAY);
            axisPaint.setStrokeWidth(density);
        }

        /**
         * Keeps the given list objects rather than copies; invalidate schedules a redraw with
         * them.
         */
        public void setData(List<String> labels, List<Float> values) {
            this.labels = labels;
            this.values = values;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            int n = values.size();
            if (n == 0) {
                return;
            }
            // The padding is 2.5 text heights on every side, room for value text above the top
            // point and labels below the axis: 33px text gives 82.5px.
            float pad = textPaint.getTextSize() * 2.5f;
            float left = pad, right = getWidth() - pad;
            float top = pad, bottom = getHeight() - pad;
            canvas.drawLine(left, bottom, right, bottom, axisPaint);
            canvas.drawLine(left, top, left, bottom, axisPaint);

            float max = 0;
            for (Float v : values) {
                max = Math.max(max, v);
            }
            // When every value is 0 or less, max becomes 1 so the division below is defined; zero
            // values then sit on the axis.
            if (max <= 0) {
                max = 1;
            }
            // One point alone is drawn in the middle.
            float step = n > 1 ? (right - left) / (n - 1) : 0;
            Path path = new Path();
            for (int i = 0; i < n; i++) {
                // Points are spread evenly from left to right: seven points on 600px of plot width
                // are 100px apart.
                float x = n > 1 ? left + i * step : (left + right) / 2;
                // The largest value lands on top and 0 on bottom: 50 with a max of 200 sits a
                // quarter of the height above the axis.
                float y = bottom - (values.get(i) / max) * (bottom - top);
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            canvas.drawPath(path, linePaint);
            // A second pass draws the dots and text after the whole path, so the line never covers
            // them.
            for (int i = 0; i < n; i++) {
                float x = n > 1 ? left + i * step : (left + right) / 2;
                float y = bottom - (values.get(i) / max) * (bottom - top);
                canvas.drawCircle(x, y, linePaint.getStrokeWidth() * 1.5f, pointPaint);
                // The value above a dot is rounded to a whole number: 12.5 shows as 13.
                canvas.drawText(String.valueOf(Math.round(values.get(i))), x, y - textPaint.getTextSize() * 0.6f, textPaint);
                // A label is drawn only when one exists at that index, so a shorter label list
                // cannot overrun.
                if (i < labels.size()) {
                    canvas.drawText(labels.get(i), x, bottom + textPaint.getTextSize() * 1.4f, textPaint);
                }
            }
        }
    }
}
