/*
 * Lets the user pick a start and end day and hands them back to the calling screen as a query.
 * Clicking a date row sets isdate and opens one shared DatePickerDialog, whose callback writes a
 * zero-padded yyyy-MM-dd string into the matching field. The query button parses both fields. It
 * rejects an end before the start, or a span over three days, with an alert that closes itself.
 * Otherwise it returns the range and the two EditText values as extras under result code 1, then
 * finishes.
 */
package com.syvovia.underwriting;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syvovia.underwriting.util.BaseActivity;
import com.syvovia.underwriting.util.GetDate;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class Date_queryActivity extends BaseActivity implements
		View.OnClickListener {
	private ImageButton back;
	private RelativeLayout rl_startdate, rl_enddate;
	private TextView tv_startdate, tv_enddate;
	 private EditText tv_chepai, tv_chename;
	private Button bt_query;
	/**
	 * Midnight of the chosen start and end days in epoch milliseconds, parsed in the default time
	 * zone; date holds their difference.
	 */
	private long starttime;
	private long endtime;
	private long date;
	private AlertDialog show;
	private String start;
	private String end;

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.date_queryactivity);
		finbyid();
		initTite();
	}

	private void finbyid() {
		back = (ImageButton) findViewById(R.id.back);
		bt_query = (Button) findViewById(R.id.bt_query);
		rl_startdate = (RelativeLayout) findViewById(R.id.rl_startdate);
		rl_enddate = (RelativeLayout) findViewById(R.id.rl_enddate);
		tv_startdate = (TextView) findViewById(R.id.tv_startdate);
		// Both fields start with the same GetDate value, so a query made without picking covers a
		// single day and passes the span check.
		tv_startdate.setText(GetDate.getStartTheDate());
		tv_enddate = (TextView) findViewById(R.id.tv_enddate);
		tv_enddate.setText(GetDate.getStartTheDate());
		tv_chename = (EditText) findViewById(R.id.tv_chename);
		tv_chepai = (EditText) findViewById(R.id.tv_chepai);
	}

	private void initTite() {
		back.setOnClickListener(this);
		rl_enddate.setOnClickListener(this);
		rl_startdate.setOnClickListener(this);
		bt_query.setOnClickListener(this);
	}

	/**
	 * Tells the shared date picker which field to fill: true for the start field, false for the
	 * end field; each row click sets it just before opening the dialog.
	 */
	private boolean isdate = false;

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.back:
			// -1 is the value of Activity.RESULT_OK; no data intent goes back with it.
			setResult(-1);
			finish();
			break;
		case R.id.rl_startdate:
			isdate = true;
			tv_startdate.setInputType(InputType.TYPE_NULL);//不弹出系统键盘
			showDataDialog();
			break;
		case R.id.rl_enddate:
			isdate = false;
			tv_enddate.setInputType(InputType.TYPE_NULL);//不弹出系统键盘
			showDataDialog();

			break;
		case R.id.bt_query:
			SimpleDateFormat simpleDateFormat;
			try {
				simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
				start = tv_startdate.getText().toString();
				end = tv_enddate.getText().toString();
				Calendar c = Calendar.getInstance();
				c.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(start));
				Calendar c1 = Calendar.getInstance();
				c1.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(end));
				starttime = c.getTimeInMillis();
				endtime = c1.getTimeInMillis();
				// Whole days come from integer division of this difference: a start on day 10 and
				// an end on day 13 give 3 and pass, while day 14 gives 4 and is rejected.
				date = endtime - starttime;
				//  判断天数是否在3天内 
				 Log.e(date+"",date/1000/60/60/24+"");
				// The break in this branch and in the last one leaves the switch, so no result is
				// set and the screen stays open; each alert closes itself after one second.
				if (starttime>endtime) {
					show = new AlertDialog.Builder(Date_queryActivity.this)
							.setTitle("提示").setMessage("结束时间不能小于开始时间")
							.show();
					final Handler hander = new Handler();
					hander.postDelayed(new Runnable() {
						
						@Override
						public void run() {
							show.dismiss();
						}
					}, 1000);
					break;
				}else if (date/1000 / 60 / 60 / 24 <=3) {
				} else {
					show = new AlertDialog.Builder(Date_queryActivity.this)
							.setTitle("提示").setMessage("只允许查询3天内的记录！")
							.show();
					final Handler hander = new Handler();
					hander.postDelayed(new Runnable() {
						
						@Override
						public void run() {
							show.dismiss();
						}
					}, 1000);
					break;
				}
				Intent intent = new Intent(Date_queryActivity.this,
						HomeActivity.class);
				intent.putExtra("datequery", true);
				// The appended times make the range run from the first second of the start day to
				// the last second of the end day.
				intent.putExtra("start", start+" 00:00:00");
				intent.putExtra("end", end+" 23:59:59");
				intent.putExtra("cownerNme", tv_chename.getText().toString());
				intent.putExtra("cplateNo", tv_chepai.getText().toString());
				Log.e("查询","start"+start+"   end"+end+
						   "   cownerNme"+tv_chename.getText().toString()+"    cplateNo"+tv_chepai.getText().toString());
				// Result code 1 is Activity.RESULT_FIRST_USER and carries the query, so the caller
				// can tell it apart from the back button's -1.
				setResult(1, intent);
				finish();
			} catch (Exception e) {
				e.printStackTrace();
			}

			break;
		}

	}

	private void showDataDialog() {
		// The dialog opens on today's year, month and day, not on the date already shown in the
		// field.
		DatePickerDialog datePickerDialog = new DatePickerDialog(this,

		AlertDialog.THEME_DEVICE_DEFAULT_LIGHT, new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear,
					int dayOfMonth) {
				// monthOfYear is zero-based, so a value below 9 means a displayed month of 1 to 9
				// that needs a leading zero: monthOfYear 2 and day 5 give year-03-05, the
				// yyyy-MM-dd form the query parser expects.
				if (monthOfYear < 9) {

					if (dayOfMonth <= 9) {
						if (isdate) {
							tv_startdate.setText(year + "-" + "0"
									+ (monthOfYear + 1) + "-" + "0"
									+ dayOfMonth);
						} else {
							tv_enddate.setText(year + "-" + "0"
									+ (monthOfYear + 1) + "-" + "0"
									+ dayOfMonth);
						}
					} else {
						if (isdate) {
							tv_startdate.setText(year + "-" + "0"
									+ (monthOfYear + 1) + "-" + dayOfMonth);
						} else {
							tv_enddate.setText(year + "-" + "0"
									+ (monthOfYear + 1) + "-" + dayOfMonth);
						}
					}
				} else {
					if (isdate) {
						tv_startdate.setText(year + "-" + (monthOfYear + 1)
								+ "-" + (dayOfMonth <= 9 ? "0" : "") + dayOfMonth);
					} else {
						tv_enddate.setText(year + "-" + (monthOfYear + 1) + "-"
								+ (dayOfMonth <= 9 ? "0" : "") + dayOfMonth);
					}

				}

			}

		}, Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance()
				.get(Calendar.MONTH), Calendar.getInstance().get(
				Calendar.DAY_OF_MONTH));
		datePickerDialog.show();
	}
}
