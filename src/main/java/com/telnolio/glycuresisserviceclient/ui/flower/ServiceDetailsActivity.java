/*
 * Displays one service order's details. onCreate binds the views and starts a request keyed by the
 * order number from the intent, and bindDetailViews later copies the order fields into labelled
 * rows and read-only rating bars. The fields between them are shared state: they hold their
 * defaults until filled, and bindDetailViews reads whatever they contain when it runs.
 */
package com.telnolio.glycuresisserviceclient.ui.flower;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.custom.RatingBar;
import com.telnolio.glycuresisserviceclient.util.BaseActivity;
import com.telnolio.glycuresisserviceclient.util.HttpUtil;
import com.telnolio.glycuresisserviceclient.util.ItemViewBinder;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

public class ServiceDetailsActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.iv_left)
    ImageView mIvLeft;
    @Bind(R.id.tv_center)
    TextView mTvCenter;
    @Bind(R.id.service_type)
    RelativeLayout service_type;
    @Bind(R.id.program_name)
    RelativeLayout program_name;
    @Bind(R.id.begin_time)
    RelativeLayout begin_time;
    @Bind(R.id.end_time)
    RelativeLayout end_time;
    /**
     * A value of 1 selects picture-and-text consultation and hides the program row; any other
     * value is labelled as nutrition service.
     */
    int type;
    @Bind(R.id.order_price)
    RelativeLayout order_price;
    @Bind(R.id.evaluation)
    RelativeLayout evaluation;
    @Bind(R.id.integrated_evaluation)
    RelativeLayout integrated_evaluation;
    @Bind(R.id.service_attitude)
    RelativeLayout service_attitude;
    @Bind(R.id.reply_speed)
    RelativeLayout reply_speed;
    @Bind(R.id.solve_problem)
    RelativeLayout solve_problem;
    @Bind(R.id.tv_evaluation)
    TextView tv_evaluation;
    @Bind(R.id.no_evaluation)
    TextView no_evaluation;
    @Bind(R.id.ll_evaluation)
    LinearLayout ll_evaluation;
    @Bind(R.id.ll_have)
    LinearLayout ll_have;
    @Bind(R.id.view)
    View mView;
    private RatingBar attitudeRating, speedRating, solveRating;
    String programName;
    String price;
    float integratedScore;
    String evaluationText;


    String expertId = "1498201047";
    String patientId = "1498201047";
    String evaluationContent;
    String defaultEvaluation = "1111111111";
    String beginTime;
    String endTime;
    SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Scores are kept as digit strings and parsed when bound; the default "0" gives an empty
     * rating, while a non-numeric value would throw NumberFormatException.
     */
    String attitudeScore = "0";
    String replySpeedScore = "0";
    String solveScore = "0";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_detail);

        ButterKnife.bind(this);
        mIvLeft.setOnClickListener(this);
        mTvCenter.setText("服务详情");

        loadDetails();

    }


    /**
     * Shows the loading view and sends the order_sn extra as the only query parameter; the
     * response goes to ServiceDetailsCallback, which receives this activity.
     */
    private void loadDetails() {
        showLoading();
        String orderId = getIntent().getStringExtra("order_sn");

        String url = "http://api.clinic.example/expert/patient_service/serviceDetail";
        Map<String, String> params = new HashMap<>();
        params.put("order_sn", orderId);
        HttpUtil.getByMap(url, params, new ServiceDetailsCallback(this));
    }


    /**
     * Must run after the views are bound and the fields are filled; if it is called with the
     * defaults, it shows empty values and zero ratings.
     */
    final void bindDetailViews() {


        // For type 1 the program row is hidden together with mView, so no empty program row is
        // left in the layout.
        if (type == 1) {
            program_name.setVisibility(View.GONE);
            mView.setVisibility(View.GONE);
        }

        ItemViewBinder.bindTextItem(service_type, getString(R.string.service_type), type == 1 ? "图文咨询" : "营养服务", null);
        ItemViewBinder.bindTextItem(program_name, getString(R.string.program_name), programName, null);
        ItemViewBinder.bindTextItem(begin_time, getString(R.string.begin_time), beginTime, null);
        ItemViewBinder.bindTextItem(end_time, getString(R.string.end_time), endTime, null);
        // The price is shown with a yuan sign in front; for example, a price of "99" becomes
        // "￥99".
        ItemViewBinder.bindTextItem(order_price, getString(R.string.order_price), "￥" + price, null);

        // while the field still holds its initial value, nothing is shown
        ItemViewBinder.bindTextItem(evaluation, getString(R.string.evaluation), defaultEvaluation.equals("1111111111") ? "" : evaluationContent, null);
        // The overall score is passed as a float, so a fractional value such as 4.5 is forwarded
        // unchanged; the three detail scores are whole numbers.
        ItemViewBinder.bindRatingItem(integrated_evaluation, getString(R.string.integrated_evaluation), integratedScore, null);
        ItemViewBinder.bindRatingItem(service_attitude, getString(R.string.service_attitude), Integer.parseInt(attitudeScore), null);
        ItemViewBinder.bindRatingItem(reply_speed, getString(R.string.reply_speed), Integer.parseInt(replySpeedScore), null);
        ItemViewBinder.bindRatingItem(solve_problem, getString(R.string.solve_problem), Integer.parseInt(solveScore), null);

        tv_evaluation.setText(evaluationText);

        // Each rating row must contain a child with id room_ratingbar; otherwise the lookup gives
        // null and setClickable throws.
        attitudeRating = (RatingBar) service_attitude.findViewById(R.id.room_ratingbar);
        speedRating = (RatingBar) reply_speed.findViewById(R.id.room_ratingbar);
        solveRating = (RatingBar) solve_problem.findViewById(R.id.room_ratingbar);

        // Making the bars unclickable keeps taps from changing the shown scores.
        attitudeRating.setClickable(false);
        speedRating.setClickable(false);
        solveRating.setClickable(false);

        ((TextView) order_price.findViewById(R.id.tv_item_value)).setTextColor(getResources().getColor(R.color.oringe_ff9632));


    }

    @Override
    public void onClick(View v) {

        // Only the back image is handled; it is the one view given this listener in onCreate.
        switch (v.getId()) {

            case R.id.iv_left:

                finish();

                break;
        }

    }
}
