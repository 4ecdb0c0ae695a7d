/*
 * Books a viewing of one listed car through AppoimentPresenter. The presenter reports back through
 * the AponimentContract.View methods: showing and dismissing a progress dialog, and showing
 * messages as toasts. Tapping the date field opens a date picker and then a time picker. The
 * resulting text is what the commit button sends, along with the contact name and the hold choice.
 */
package com.dorvabex.app.ui;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.framwork.utils.ToastUtil;
import com.dorvabex.app.BaseActivity;
import com.dorvabex.app.R;
import com.dorvabex.app.contract.AponimentContract;
import com.dorvabex.app.presenter.AppoimentPresenter;

import java.util.Calendar;
import java.util.Locale;

/**
 * Books a viewing of the listed car in the "id" extra: a viewing time, a contact name and whether
 * the car is held meanwhile ("1") or not ("0").
 */
public class AppoimentActivity extends BaseActivity implements AponimentContract.View {

    @BindView(R.id.title)
    TextView mTxTitle;
    @BindView(R.id.date)
    TextView mTxDate;
    @BindView(R.id.name)
    EditText mEdName;
    @BindView(R.id.lock)
    CheckBox mCheckLock;

    private ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // mPresenter is set before super.onCreate runs, so it already exists while the base class
        // sets up the screen.
        mPresenter = new AppoimentPresenter(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        mTxTitle.setText("预约看车");
    }

    @OnClick({R.id.backview, R.id.date, R.id.commit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backview:
                finish();
                break;
            case R.id.date:
                pickTime();
                break;
            // The commit reads the fields as they stand: an untouched date or name goes on as its
            // current text. getExtras() must not be null when commit is tapped.
            case R.id.commit:
                ((AppoimentPresenter) mPresenter).appoiment(getIntent().getExtras().getString("id"),
                        mTxDate.getText().toString(), mEdName.getText().toString(), mCheckLock.isChecked() ? "1" : "0");
                break;
        }
    }

    /**
     * A day, then an hour on it, shown as "yyyy-MM-dd HH:mm".
     */
    private void pickTime() {
        // The date dialog opens on today; the time dialog then opens at 10:00 in 24-hour mode.
        Calendar now = Calendar.getInstance();
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, final int year, final int month, final int day) {
                new TimePickerDialog(AppoimentActivity.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hour, int minute) {
                        // DatePicker counts months from 0, hence month + 1. For example, month 2,
                        // day 5 with hour 9 and minute 5 gives "-03-05 09:05" after the year.
                        // Locale.CHINA keeps the digits as plain ASCII.
                        mTxDate.setText(String.format(Locale.CHINA, "%d-%02d-%02d %02d:%02d", year, month + 1, day, hour, minute));
                    }
                }, 10, 0, true).show();
            }
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show();
    }

    @Override
    public int getContentViewById() {
        return R.layout.activity_appoiment;
    }

    @Override
    public void showProgressDialog() {
        // The dialog is created once and reused on each submit. dismissProgressDialog does nothing
        // if the dialog was never created.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setMessage("正在提交...");
        }
        mProgressDialog.show();
    }

    @Override
    public void dismissProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void alertMsg(String msg) {
        ToastUtil.showToast(this, msg);
    }
}
