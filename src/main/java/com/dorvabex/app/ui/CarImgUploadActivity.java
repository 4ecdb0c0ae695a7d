/*
 * Lets the user attach up to eight vehicle photos to a report, one per slot, then uploads them and
 * submits the results. Tapping a slot sets slot and opens CameraPopWindows, which starts either
 * the camera through photo() or a single-image picker. onActivityResult passes the chosen file to
 * setPath, which stores it in that slot's field and shows a preview. The bottom button sends each
 * filled slot's file through the presenter and marks that key pending in map. onImageComplete and
 * onImageFailed update map, and once nothing is pending, submit() sends all results with reportId;
 * path and slot survive recreation through the saved instance state.
 */
package com.dorvabex.app.ui;

import android.app.Activity;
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
import android.widget.Button;
import android.widget.ImageView;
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
import com.squareup.picasso.Picasso;
import com.dorvabex.app.BaseActivity;
import com.dorvabex.app.R;
import com.dorvabex.app.contract.CarImgUploadContract;
import com.dorvabex.app.presenter.CarImgUploadPresenter;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Acts as the view side of CarImgUploadContract; mPresenter, set in onCreate, is cast to
 * CarImgUploadPresenter for every upload and submit call.
 */
public class CarImgUploadActivity extends BaseActivity implements CarImgUploadContract.View {
    /**
     * Each slot has a clickable container or image, a preview ImageView and a path string; an
     * empty string means the slot has no image yet, and uploadImage skips it.
     */
    @BindView(R.id.ly_left45)
    LinearLayout ly_left45;

    @BindView(R.id.left45)
    ImageView left45;
    private String mLeft45 = "";//45度拍照的地址

    @BindView(R.id.ly_center)
    LinearLayout ly_center;

    @BindView(R.id.center)
    ImageView center;
    private String mCenter = "";//车身拍照

    @BindView(R.id.ly_right45)
    LinearLayout ly_right45;
    @BindView(R.id.right45)
    ImageView right45;
    private String mRight45 = "";//车身拍照

    @BindView(R.id.ly_top)
    LinearLayout ly_top;
    @BindView(R.id.img_top)
    ImageView img_top;
    private String mTop = "";//车身拍照

    @BindView(R.id.ly_driver1)
    LinearLayout ly_driver1;
    @BindView(R.id.driver1)
    ImageView driver1;
    private String mDriver1 = "";

    @BindView(R.id.ly_driver2)
    LinearLayout ly_driver2;
    @BindView(R.id.driver2)
    ImageView driver2;
    private String mDriver2 = "";

    @BindView(R.id.ly_driver3)
    LinearLayout ly_driver3;
    @BindView(R.id.driver3)
    ImageView driver3;
    private String mDriver3 = "";

    @BindView(R.id.ly_driver4)
    LinearLayout ly_driver4;
    @BindView(R.id.driver4)
    ImageView driver4;
    private String mDriver4 = "";

    /**
     * Report id read from the launching Intent in initData and passed to submitImage; it stays
     * empty until then.
     */
    private String reportId="";

    @BindView(R.id.bottom)
    Button bottom;
    @BindView(R.id.title)
    TextView mTxTitle;


    /**
     * Created on the first showProgressDialog call and reused after that.
     */
    ProgressDialog mProgressDialog;

    /**
     * Selects which slot setPath fills; each slot tap sets it, it keeps that value until the next
     * tap, and it is saved under the key "flag".
     */
    private int slot = 1;  //1 左边45度  2车身正面照  3  右边45  4车顶照片  5  驾驶舱照片一  6  驾驶舱照片二  7  驾驶舱照片三  8  驾驶舱照片四

    @Override
    public void initData() {
        // Expects the launching Intent to carry extras with an "id" string; without any extras,
        // getExtras() returns null and this line throws.
        reportId=getIntent().getExtras().getString("id");
        mTxTitle.setText("上传照片");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so the presenter already exists while the base class's
        // onCreate runs.
        mPresenter = new CarImgUploadPresenter(this);
        super.onCreate(savedInstanceState);
        // The system may destroy this screen while the camera is open; the photo's path and slot
        // come back with it.
        if (savedInstanceState != null) {
            path = savedInstanceState.getString("path");
            // With no saved state, slot keeps its default of 1 and path stays empty.
            slot = savedInstanceState.getInt("flag");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read back in onCreate, because onActivityResult relies on
        // both values after recreation.
        outState.putString("path", path);
        outState.putInt("flag", slot);
    }

    /**
     * For the first slot the container ly_left45 is bound, while the other slots bind their
     * ImageView; the left45 image itself has no click binding.
     */
    @OnClick({R.id.bottom, R.id.backview, R.id.ly_left45,R.id.center,R.id.right45,R.id.img_top,R.id.driver1,R.id.driver2,R.id.driver3,R.id.driver4})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bottom:
                // Upload starts only from this button, whatever the number of filled slots.
                uploadImage();
                break;
            case R.id.backview:
                finish();
                break;
            case R.id.ly_left45:
                // Each slot case records the slot before opening the chooser, so the later result
                // lands in that slot. Every case anchors the popup on left45; showAtLocation takes
                // only the window from the anchor, and Gravity.BOTTOM places the popup the same
                // way whichever slot was tapped.
                slot = 1;
                new CameraPopWindows(this, left45,left45);
                break;
            case R.id.center:
                slot = 2;
                new CameraPopWindows(this, left45,left45);
                break;
            case R.id.right45:
                slot = 3;
                new CameraPopWindows(this, left45,left45);
                break;
            case R.id.img_top:
                slot = 4;
                new CameraPopWindows(this, left45,left45);
                break;
            case R.id.driver1:
                slot = 5;
                new CameraPopWindows(this, left45,left45);
                break;
            case R.id.driver2:
                slot = 6;
                new CameraPopWindows(this, left45,left45);
                break;
            case R.id.driver3:
                slot = 7;
                new CameraPopWindows(this, left45,left45);
                break;
            case R.id.driver4:
                slot = 8;
                new CameraPopWindows(this, left45,left45);
                break;
            default:
                break;
        }
    }


    /**
     * Upload state per key, under the names uploadImage uses ("left45", "center", "right45",
     * "top", "driver1" to "driver4"); entries are only added or overwritten, never removed.
     */
    private Map<String, String> map = new HashMap<>();   //  0  上传中    -1 失败   其他为上传结果

    /**
     * Starts one upload per non-empty slot and marks that key "0". For example, with only mLeft45
     * and mTop set, this makes two upload calls and leaves map as {left45:"0", top:"0"}. If every
     * slot is empty, nothing is sent and map is left as it was.
     */
    private void uploadImage() {
        if (!StringUtils.isEmpty(mLeft45)) {
            ((CarImgUploadPresenter) mPresenter).upLoadImg(new File(mLeft45), "left45");
            map.put("left45", "0");
        }
        if (!StringUtils.isEmpty(mCenter)) {
            ((CarImgUploadPresenter) mPresenter).upLoadImg(new File(mCenter), "center");
            map.put("center", "0");
        }
        if (!StringUtils.isEmpty(mRight45)) {
            ((CarImgUploadPresenter) mPresenter).upLoadImg(new File(mRight45), "right45");
            map.put("right45", "0");
        }
        if (!StringUtils.isEmpty(mTop)) {
            ((CarImgUploadPresenter) mPresenter).upLoadImg(new File(mTop), "top");
            map.put("top", "0");
        }
        if (!StringUtils.isEmpty(mDriver1)) {
            ((CarImgUploadPresenter) mPresenter).upLoadImg(new File(mDriver1), "driver1");
            map.put("driver1", "0");
        }

        if (!StringUtils.isEmpty(mDriver2)) {
            ((CarImgUploadPresenter) mPresenter).upLoadImg(new File(mDriver2), "driver2");
            map.put("driver2", "0");
        }

        if (!StringUtils.isEmpty(mDriver3)) {
            ((CarImgUploadPresenter) mPresenter).upLoadImg(new File(mDriver3), "driver3");
            map.put("driver3", "0");
        }

        if (!StringUtils.isEmpty(mDriver4)) {
            ((CarImgUploadPresenter) mPresenter).upLoadImg(new File(mDriver4), "driver4");
            map.put("driver4", "0");
        }
    }


    @Override
    public int getContentViewById() {
        return R.layout.activity_shopcar_uploadimg;
    }


    @Override
    public void showProgressDialog() {
        // Only one dialog is ever built; later calls show the same instance again.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setMessage("正在提交...");
        }
        mProgressDialog.show();
    }

    @Override
    public void dismissProgressDialog() {
        // Does nothing if the dialog was never created.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void alertMsg(String msg) {
        ToastUtil.showToast(this, msg);
    }

    /**
     * Stores a finished upload's result under its key, then scans every entry; submit runs only
     * when no value is still "0". Example: from {left45:"0", top:"0"}, onImageComplete("left45",
     * "u1") leaves top pending, and a later onImageFailed("top") gives {left45:"u1", top:"-1"} and
     * triggers submit.
     */
    public void onImageComplete(String key, String value) {
        map.put(key, value);
        boolean isFinish = true;
        Iterator<String> it = map.keySet().iterator();
        while (it.hasNext()) {
            String state = map.get(it.next());
            // A failed key holds "-1", so it counts as finished here.
            if (state.equals("0")) {
                isFinish = false;
                break;
            }
        }
        if (isFinish) {
            dismissProgressDialog();
            submit();
        }
    }

    /**
     * Turns map into the arguments of submitImage. A key's stored result is used unless it is
     * "-1", and missing or failed keys become "". With {left45:"u1", top:"-1"}, left45 is "u1" and
     * every other image argument is "".
     */
    private void submit() {
        String left45 = "";
        String center = "";
        String right45 = "";
        String top = "";
        String driver1 = "";
        String driver2 = "";
        String driver3 = "";
        String driver4 = "";
        if (map.containsKey("center")) {
            if (!map.get("center").equals("-1")) {
                center = map.get("center");
            }
        }
        if (map.containsKey("left45")) {
            if (!map.get("left45").equals("-1")) {
                left45 = map.get("left45");
            }

        }
        if (map.containsKey("right45")) {
            if (!map.get("right45").equals("-1")) {
                right45 = map.get("right45");
            }
        }

        if (map.containsKey("top")) {
            if (!map.get("top").equals("-1")) {
                top = map.get("top");
            }
        }

        if (map.containsKey("driver1")) {
            if (!map.get("driver1").equals("-1")) {
                driver1 = map.get("driver1");
            }
        }
        if (map.containsKey("driver2")) {
            if (!map.get("driver2").equals("-1")) {
                driver2 = map.get("driver2");
            }
        }

        if (map.containsKey("driver3")) {
            if (!map.get("driver3").equals("-1")) {
                driver3 = map.get("driver3");
            }
        }

        if (map.containsKey("driver4")) {
            if (!map.get("driver4").equals("-1")) {
                driver4 = map.get("driver4");
            }
        }
        ((CarImgUploadPresenter) mPresenter).submitImage(center, reportId, driver1, driver2, driver3, driver4, left45, right45, top);
    }


    /**
     * Runs the same completion check as onImageComplete, with the key set to "-1" so that submit
     * sends an empty string for it.
     */
    public void onImageFailed(String key) {
        map.put(key, "-1");
        boolean isFinish = true;
        Iterator<String> it = map.keySet().iterator();
        while (it.hasNext()) {
            String state = map.get(it.next());
            if (state.equals("0")) {
                isFinish = false;
                break;
            }
        }
        if (isFinish) {
            dismissProgressDialog();
            submit();
        }
    }

    public void onUploadSuccess() {
        // Passes this screen and ShopCarListActivity to ActivityUtil, then closes this screen.
        ActivityUtil.AccordingToActivity(this, ShopCarListActivity.class);
        finish();
    }

    /**
     * File the camera writes into; photo() sets it before the camera starts, and onActivityResult
     * reads it back for TAKE_PICTURE.
     */
    private String path = "";

    // 拍照
    public void photo() {
        // Creates an empty .jpg file named after the current time in milliseconds, in a photo
        // folder under external storage, and asks the camera to write its picture there through
        // EXTRA_OUTPUT.
        Intent openCameraIntent = new Intent(
                MediaStore.ACTION_IMAGE_CAPTURE);
        String saveDic = Environment.getExternalStorageDirectory()
                + "/photo/";
        File dir = new File(saveDic);
        if (!dir.exists()) {
            // mkdir creates only this one folder level below the external storage root.
            dir.mkdir();// 创建文件夹
        }
        File file = new File(saveDic
                + String.valueOf(System.currentTimeMillis()) + ".jpg");
        // Any file with the same name is deleted first so that createNewFile starts from an empty
        // file.
        if (file.exists()) {
            file.delete();
        }
        try {
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "保存图片失败：" + e.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
        // path is stored before the camera starts because onActivityResult reads the location from
        // this field, not from the result Intent.
        path = file.getPath();
        openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                Uri.fromFile(file));
        startActivityForResult(openCameraIntent,
               TAKE_PICTURE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("CarImgUpload", "onResult");
        // Only RESULT_OK is handled; a cancelled camera or picker leaves the slot as it was.
        switch (resultCode) {
            case Activity.RESULT_OK:
                // Request code TAKE_PICTURE means the camera, whose picture is at the stored path
                // field.
                if (requestCode == TAKE_PICTURE) {
                    Uri imgUri = Uri.parse("file://" + path);
                    if (imgUri != null) {
                        setPath(path);
                    }
                    break;
                }
                // 其他请求均为相册选择，结果在 "path" 中
                List<String> paths = (List<String>) data.getExtras().getSerializable("path");
                // The picker is started with max 1, so the first entry of the list is the one
                // chosen image.
                String imgPath = paths.get(0);
                setPath(imgPath);
                break;
            default:
                break;
        }
    }

    /**
     * Stores the image in the chosen slot and shows a preview. The parameter hides the
     * path field.
     */
    private void setPath(String path) {
        // slot picks both the field and the preview view; for example, slot 4 stores into mTop and
        // loads into img_top. A slot outside 1 to 8 changes nothing.
        switch (slot){
            case 1:
                mLeft45 = path;
                Picasso.with(this).load("file://" + path).into(left45);
                break;
            case 2:
                mCenter = path;
                Picasso.with(this).load("file://" + path).into(center);
                break;
            case 3:
                mRight45 = path;
                Picasso.with(this).load("file://" + path).into(right45);
                break;
            case 4:
                mTop = path;
                Picasso.with(this).load("file://" + path).into(img_top);
                break;
            case 5:
                mDriver1= path;
                Picasso.with(this).load("file://" + path).into(driver1);
                break;
            case 6:
                mDriver2 = path;
                Picasso.with(this).load("file://" + path).into(driver2);
                break;
            case 7:
                mDriver3 = path;
                Picasso.with(this).load("file://" + path).into(driver3);
                break;
            case 8:
                mDriver4 = path;
                Picasso.with(this).load("file://" + path).into(driver4);
                break;
            default:break;
        }
    }

    /**
     * Request code for the camera; the album picker uses 19, which onActivityResult treats like
     * any other non-camera code.
     */
    private static final int TAKE_PICTURE = 0;
    private static final int CROP_PICTURE = 1;

    /**
     * Full-screen chooser popup with camera, album and cancel buttons. It shows itself from inside
     * its constructor, so creating one is enough to display it.
     */
    public class CameraPopWindows extends PopupWindow{

        public CameraPopWindows(Context mContext,View parent,final ImageView iv){
            View view = View.inflate(mContext,R.layout.sp_photo_selected_item_popupwindows, null);
            view.startAnimation(AnimationUtils.loadAnimation(mContext,R.anim.sp_fade_ins));
            LinearLayout ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);
            ll_popup.startAnimation(AnimationUtils.loadAnimation(mContext,R.anim.sp_push_bottom_in_2));
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            setFocusable(true);
            setOutsideTouchable(true);
            setContentView(view);

            // Shown at the bottom of the window that holds iv; update() then applies the size and
            // focus settings to the popup already on screen.
            showAtLocation(iv, Gravity.BOTTOM, 0, 0);
            update();
            Button btnCamera = (Button) view.findViewById(R.id.item_popupwindows_camera);
            btnCamera.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // photo() runs before dismiss and relies on the slot value the tap has already
                    // set.
                    photo();
                    dismiss();
                }
            });
            Button btnPhoto = (Button) view.findViewById(R.id.item_popupwindows_Photo);
            btnPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Asks the picker for at most one image; request code 19 sends the result to
                    // the non-camera branch of onActivityResult.
                    Intent intent = new Intent(CarImgUploadActivity.this, PhotoChooseActivity.class);
                    intent.putExtra("max",1);
                    startActivityForResult(intent, 19);
                    dismiss();
                }
            });
            Button btnCancel = (Button) view.findViewById(R.id.item_popupwindows_cancel);
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

}
