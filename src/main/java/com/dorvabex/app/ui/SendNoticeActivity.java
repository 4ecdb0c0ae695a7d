/*
 * Lets the user publish a notice with a title, body text, optional start and end dates, an
 * optional code and at most one image, sent through NoticePresenter. The menu item uploads the
 * grid's images, tracking each one in mImgMap as pending "0", failed "-1" or the reported value,
 * and onImageComplete and onImageFailed call submit once nothing is pending. submit combines the
 * image string, the date range, the code and the values stored under "userpwd" and "username" with
 * the title and text. Images arrive from the camera or photo picker through onActivityResult,
 * which also receives the code under result 256.
 */
package com.dorvabex.app.ui;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.framwork.utils.ActivityUtil;
import com.base.framwork.utils.StringUtils;
import com.base.framwork.utils.ToastUtil;
import com.base.framwork.widget.photo.selectpic.PhotoChooseActivity;
import com.dorvabex.app.BaseActivity;
import com.dorvabex.app.R;
import com.dorvabex.app.contract.NoticeContract;
import com.dorvabex.app.data.adapter.GridAdapter;
import com.dorvabex.app.presenter.NoticePresenter;
import com.dorvabex.app.util.DataUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SendNoticeActivity extends BaseActivity implements NoticeContract.View {
    @BindView(R.id.title)
    TextView mTxTtile;
    @BindView(R.id.menu)
    TextView mTxMenu;
    @BindView(R.id.content)
    EditText mEdContent;
    @BindView(R.id.t_title)
    EditText mEdTitle;
    @BindView(R.id.gridview)
    GridView mGridView;
    @BindView(R.id.start_date)
    TextView mTxStartDate;
    @BindView(R.id.end_date)
    TextView mTxEndDate;
    @BindView(R.id.gencode)
    TextView mTxGenCode;
    /**
     * addImage refuses new images once the grid holds one, and the picker is capped at 1.
     */
    private GridAdapter mAdapter;
    ProgressDialog mProgressDialog;
    /**
     * Both dates stay null until picked; submit sends a range only when both are set.
     */
    private String mEndDate;
    private String mStartDate;
    /**
     * Empty until onActivityResult receives result 256; submit sends "" while it is empty.
     */
    private String code = "";

    /**
     * The grid always starts empty here, and no user lookup is made.
     */
    @Override
    public void initData(){
        mTxMenu.setText("确定");
        mTxMenu.setVisibility(View.VISIBLE);
        mTxTtile.setText("发布活动");
        //初始化
        mAdapter=new GridAdapter(new ArrayList<String>(), this);
        mGridView.setAdapter(mAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The presenter is assigned before super.onCreate, so it already exists if the base class
        // calls initData or other overrides during that call.
        mPresenter = new NoticePresenter(this);
        super.onCreate(savedInstanceState);
        // The system may destroy this screen while the camera is open; path comes back with it.
        if (savedInstanceState != null) {
            path = savedInstanceState.getString("path");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("path", path);
    }
    /**
     * Each date label opens its own picker. gencode hands off through ActivityUtil with request
     * 19, and the chosen code is read back in the 256 branch of onActivityResult.
     */
    @OnClick({R.id.backview, R.id.menu,R.id.start_date,R.id.end_date,R.id.gencode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backview:
                finish();
                break;
            case R.id.menu:
                uploadImage();
                break;
            case R.id.start_date:
                chooseDate();
                break;
            case R.id.end_date:
                chooseEndDate();
                break;
            case R.id.gencode:
                ActivityUtil.AccordingToActivity(this, CreateSaleCodeActivity.class, 19);
                break;
            default:
                break;
        }
    }

    /**
     * Opens a date picker set to today. On confirm it stores and shows the date as year, month and
     * day joined by the 年, 月 and 日 markers, adding 1 to the zero-based month so monthOfYear 0
     * shows as 1.
     */
    private void chooseDate(){
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog dateDialog = new DatePickerDialog(this,new DatePickerDialog.OnDateSetListener(){
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                mStartDate = (year + "年" + (monthOfYear + 1)
                        + "月" + dayOfMonth + "日");
                mTxStartDate.setText(mStartDate);
            }
        },calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH),calendar.get(Calendar.DAY_OF_MONTH));
        dateDialog.show();
    }

    /**
     * Works like chooseDate but fills mEndDate and the end-date label.
     */
    private void chooseEndDate(){
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog dateDialog = new DatePickerDialog(this,new DatePickerDialog.OnDateSetListener(){
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                mEndDate = (year + "年" + (monthOfYear + 1)
                        + "月" + dayOfMonth + "日");
                mTxEndDate.setText(mEndDate);
            }
        },calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH),calendar.get(Calendar.DAY_OF_MONTH));
        dateDialog.show();
    }

    @Override
    public int getContentViewById(){
        return R.layout.activity_send_notice;
    }

    /**
     * A single dialog is created on first use and reused by later calls.
     */
    @Override
    public void showProgressDialog() {
        if (mProgressDialog==null){
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setMessage("加载中...");
        }
        mProgressDialog.show();
    }

    @Override
    public void dismissProgressDialog(){
        if (mProgressDialog!=null){
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void alertMsg(String msg) {
        ToastUtil.showToast(this,msg);
    }

    /**
     * Pressing the menu again while any entry holds "0" does nothing.
     */
    private void uploadImage(){
        // A round still uploading sends the notice itself when its last image is back.
        if (mImgMap.containsValue("0")){
            return;
        }
        // With an empty grid the notice goes out at once with an empty image string.
        List<String> images = mAdapter.getDataList();
        if (images.size()==0){
            submit();
        }else{
            for (int i = 0;i<images.size();i++) {
                // The index string is both the map key and the tag given to upLoadImg, so each
                // reply updates its own entry; a single image gives key "0".
                mImgMap.put(i+"","0");
                ((NoticePresenter) mPresenter).upLoadImg(new File(images.get(i)),i+"");
            }
        }
    }

    /**
     * Keyed by image index as a string, with "0" for pending, "-1" for failed, or the uploaded
     * value otherwise; shown code never removes entries.
     */
    private Map<String,String> mImgMap = new HashMap<>();

    /**
     * Stores the uploaded value, then scans every entry; submit runs only when none holds "0", so
     * the last reply to arrive sends the notice.
     */
    public void onImageComplete(String key,String value){
        mImgMap.put(key,value);
        boolean isFinish = true;
        for (Iterator it= mImgMap.keySet().iterator();it.hasNext();){
            String k = (String) it.next();
            if (mImgMap.get(k).equals("0")){
                isFinish = false;
                break;
            }
        }
        if (isFinish){
            dismissProgressDialog();
            submit();
        }
    }

    /**
     * Sends, in order: the code or "", the range as start + "-" + end or "" if either date is
     * unset, the body text, the image string, the stored "userpwd" value, the title and the stored
     * "username" value.
     */
    private void submit(){
        String imgarr = "";
        if (mImgMap.keySet().size()!=0){
            imgarr+="[";
            boolean first = true;
            for (Iterator it= mImgMap.keySet().iterator();it.hasNext();){
                String key = (String) it.next();
                // Failed entries are skipped and the rest joined by commas inside brackets in the
                // map's iteration order; one image that uploaded as v gives "[v]".
                if(!mImgMap.get(key).equals("-1")){
                    if (!first){
                        imgarr+=",";
                    }
                    imgarr+=mImgMap.get(key);
                    first = false;
                }
            }
            imgarr+="]";
            // If every entry failed the brackets are empty and an empty string is sent instead.
            if (imgarr.equals("[]")){
                imgarr = "";
            }
        }
        ((NoticePresenter)mPresenter).sendNotice(StringUtils.isEmpty(code)?"":code,mStartDate==null||mEndDate==null?"":mStartDate+"-"+mEndDate,mEdContent.getText().toString(),
                imgarr, DataUtil.sValueStorage.getString("userpwd"),mEdTitle.getText().toString(), DataUtil.sValueStorage.getString("username"));
    }

    /**
     * Marks the entry "-1" so submit omits it; the notice still goes once nothing is pending, even
     * if the only upload failed.
     */
    public void onImageFailed(String key){
        mImgMap.put(key,"-1");
        boolean isFinish = true;
        for (Iterator it= mImgMap.keySet().iterator();it.hasNext();){
            String k = (String) it.next();
            if (mImgMap.get(k).equals("0")){
                isFinish = false;
                break;
            }
        }
        if (isFinish){
            dismissProgressDialog();
            submit();
        }
    }

    public void addImage(){
        // With one image already in the grid the chooser is refused with a toast.
        if(mAdapter.getDataList().size()==1){
            ToastUtil.showToast(this,"只能选择1张图片");
        }else{
            // Focus leaves the text field and the soft keyboard is hidden before the popup opens
            // over the grid.
            mEdContent.clearFocus();
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            new SendNoticeActivity.CameraPopWindows(this, mGridView, mGridView);
        }
    }

    /**
     * Full-screen chooser with camera, gallery and cancel buttons, shown at the bottom of iv as
     * soon as it is constructed; each button dismisses it after acting.
     */
    public class CameraPopWindows extends PopupWindow {
        public CameraPopWindows(Context mContext, View parent, View iv) {
            View view = View.inflate(mContext, R.layout.sp_photo_selected_item_popupwindows, null);
            view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.sp_fade_ins));
            LinearLayout ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);
            ll_popup.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.sp_push_bottom_in_2));
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            setFocusable(true);
            setOutsideTouchable(true);
            setContentView(view);
            showAtLocation(iv, Gravity.BOTTOM, 0, 0);
            update();

            Button btnCamera = (Button) view.findViewById(R.id.item_popupwindows_camera);
            btnCamera.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    photo();
                    dismiss();
                }
            });
            Button btnPhoto = (Button) view.findViewById(R.id.item_popupwindows_Photo);
            btnPhoto.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(SendNoticeActivity.this, PhotoChooseActivity.class);
                    // The picker is capped at one image, and its result returns under request 19
                    // to the non-camera branch of onActivityResult.
                    intent.putExtra("max",1);
                    startActivityForResult(intent,19);
                    dismiss();
                }
            });
            Button btnCancel = (Button) view.findViewById(R.id.item_popupwindows_cancel);
            btnCancel.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    /**
     * Path of the file the camera writes to; set just before the camera starts, read in
     * onActivityResult and saved across recreation.
     */
    private String path = "";
    /**
     * Request code for the camera; any other request returning RESULT_OK is handled as a picker
     * result.
     */
    private final static int TAKE_PICTURE = 0;
    private final static int CROP_PICTURE = 1;
    /**
     * Creates an empty file named by the current time in a photo folder on external storage and
     * passes it to the camera as EXTRA_OUTPUT. If creation throws, a toast is shown and no camera
     * starts.
     */
    public void photo() {
        Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // 判断文件是否存在
        String saveDic = Environment.getExternalStorageDirectory() + "/photo/";

        File file = new File(saveDic);
        if (!file.exists()) {
            file.mkdir();
        }

        //判断文件是否存在
        File vFile = new File(saveDic, String.valueOf(System.currentTimeMillis()) + ".jpg");
        // A leftover file with the same millisecond name is removed so createNewFile starts fresh.
        if (vFile.exists()) {
            vFile.delete();
        }

        // 新建文件
        try {
            vFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "保存图片失败：" + e.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
        // Recorded before the camera starts because the camera branch reads the location from
        // path, not from the returned intent.
        path = vFile.getPath();
        openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(vFile));
        startActivityForResult(openCameraIntent, TAKE_PICTURE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("photo_debug","onResult");
        // The switch is on resultCode: RESULT_OK adds images, 256 sets the code, and any other
        // result is ignored.
        switch (resultCode) {
            case Activity.RESULT_OK:
                if (requestCode == TAKE_PICTURE) {
                    Uri imgUri = Uri.parse("file://" + path);
                    if (imgUri != null) {
                        List<String> list = new ArrayList<>();
                        list.add(path);
                        mAdapter.addData(list);
                    }
                } else {
                    // Requires the returned intent to carry extras with a "path" list; data is
                    // used without a null check.
                    List<String> list = (List<String>) data.getExtras().getSerializable("path");
                    mAdapter.addData(list);
                }
                break;
            case 256:
                // The "code" extra replaces code and its label, and submit sends it from then on.
                code = data.getExtras().getString("code");
                mTxGenCode.setText(code);
                break;
            default:
                break;
        }
    }
}
