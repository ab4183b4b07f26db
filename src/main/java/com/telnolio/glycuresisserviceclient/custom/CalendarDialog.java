/*
 * Dialog hosting a CalendarView with previous-month and next-month buttons and a title that shows
 * the starting date. onCreate inflates the layout. findViews then finds the views, seeds the
 * calendar from initialDate and attaches the month and page listeners, and bindListeners adds the
 * day-click listener. Each listener object is handed this dialog, and calendarView, titleView and
 * dateListener are package-private fields.
 */
package com.telnolio.glycuresisserviceclient.custom;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.bean.DateBean;
import com.telnolio.glycuresisserviceclient.util.LogUtil;

public class CalendarDialog extends Dialog {
    
    private ImageView               prevButton;
    private ImageView               nextButton;
    CalendarView                    calendarView;
    TextView                        titleView;
    /**
     * Date string given to CalendarView.setInitialDate. Call setInitialDate before the dialog is
     * first created, because findViews reads this value only then.
     */
    private String                  initialDate ="2017.7.22";
    OnDateSelectedListener          dateListener;
    
    public CalendarDialog(Context context) {
        super(context, R.style.MyDialog);
    }
    
    public void setOnDateSelectedListener(OnDateSelectedListener listener){
        this.dateListener=listener;
    }
    
    public interface OnDateSelectedListener{
        void onDateSelected(TextView nowDateTexts, DateBean dateBean);
    }
    
    /**
     * setContentView must come first so that findViewById resolves. findViews must run before
     * bindListeners because it assigns calendarView.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_calend);
        setCanceledOnTouchOutside(true);
        findViews();
        setupDialog();
        bindListeners();
    }
    
    private void bindListeners() {
        calendarView.setOnItemClickListener(new DateItemClickListener(this));
    }
    
    private void setupDialog() {
    }
    
    private void findViews() {
        calendarView = (CalendarView) findViewById(R.id.calendar);
        prevButton = (ImageView) findViewById(R.id.last_month);
        nextButton = (ImageView) findViewById(R.id.next_month);
        titleView = (TextView) findViewById(R.id.title);

        // Seeding the calendar before getDateInit makes the title below reflect initialDate.
        calendarView.setInitialDate(initialDate);
        DateBean dateBean = calendarView.getDateInit();
        LogUtil.debug( "年=" + dateBean.getSolar()[0] + "月=" + dateBean.getSolar()[1] + "日=" + dateBean.getSolar()[2]);
        titleView.setText(dateBean.getSolar()[0] + "-" + dateBean.getSolar()[1] + "-" + dateBean.getSolar()[2]);
        
        prevButton.setOnClickListener(new PrevMonthClickListener(this));
        
        nextButton.setOnClickListener(new NextMonthClickListener(this));
        
        calendarView.setOnPagerChangeListener(new CalendarPageChangeListener(this));
        
    }
    
    public void setInitialDate(String date){
        this.initialDate=date;
    }
}
