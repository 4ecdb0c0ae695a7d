/*
 * Lets the user view and edit a profile: name, message, sex, birthday, address and photo. initData
 * asks the presenter for the current profile, and onGetUser fills it into the views. Sex comes
 * from a wheel popup, the birthday from a date dialog, and the address from
 * SelectedAddressActivity (request 21). The photo comes from the camera (request 0) or a
 * single-image picker (request 19), and each picture then goes through ClipPhotoActivity (request
 * 3). On save, if a cropped photo exists it is uploaded first; otherwise the profile is sent with
 * the existing icon name. onImageComplete sends the profile with the image path it receives.
 */
package com.dorvabex.app.ui;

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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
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
import com.base.framwork.widget.photo.clipview.rectclip.ClipPhotoActivity;
import com.base.framwork.widget.photo.selectpic.PhotoChooseActivity;
import com.base.framwork.widget.scroll.pinyinsort.Address;
import com.base.framwork.widget.scroll.wheelview.WheelView;
import com.squareup.picasso.Picasso;
import com.dorvabex.app.BaseActivity;
import com.dorvabex.app.R;
import com.dorvabex.app.contract.UserInfoContract;
import com.dorvabex.app.data.model.UserInfo;
import com.dorvabex.app.presenter.UserInfoPresenter;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class UserInfoActivity extends BaseActivity implements UserInfoContract.View {


    /**
     * Request code for the camera. The crop screen answers as request 3, the picker as 19 and the
     * address screen as 21.
     */
    private static final int TAKE_PICTURE = 0;
    private static final int CROP_PICTURE = 1;

    @BindView(R.id.menu)
    TextView mTxSave;

    @BindView(R.id.title)
    TextView mTxTitle;

    @BindView(R.id.tx_address)
    TextView mTxAddress;

    @BindView(R.id.tx_date)
    TextView mTxBirth;

    @BindView(R.id.tx_sex)
    TextView mTxSex;

    @BindView(R.id.ed_name)
    EditText mEdName;

    @BindView(R.id.ed_news)
    EditText mEdNews;

    @BindView(R.id.photo)
    ImageView mImgPhoto;

    /**
     * Choices offered by the sex wheel, in display order.
     */
    private final String[] SEX = {"男", "女"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mPresenter = new UserInfoPresenter(this);
        super.onCreate(savedInstanceState);
        // The system may destroy this screen while the camera is open; path comes back with it.
        if (savedInstanceState != null) {
            // The system can recreate this screen while the camera is open. Restoring path lets
            // the TAKE_PICTURE result still find the file the camera wrote.
            path = savedInstanceState.getString("path");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // This is the save half of the restore in onCreate; both use the "path" key.
        outState.putString("path", path);
    }

    @Override
    public void initData() {
        mTxTitle.setText("个人信息");
        mTxSave.setText("保存");
        mTxSave.setVisibility(View.VISIBLE);
        ((UserInfoPresenter) mPresenter).getUserInfo();
    }

    /**
     * photoPath is the local cropped file waiting to be uploaded, set only after a crop. imgPath
     * is the current icon name from the server, which is sent unchanged when no new photo was
     * picked.
     */
    private String photoPath = "", imgPath = "";




    @OnClick({R.id.photo, R.id.backview, R.id.menu, R.id.tx_sex, R.id.tx_date, R.id.tx_address})
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.photo:
                // Both popups show themselves from their constructors, so creating one is enough
                // and no reference is kept.
                new CameraPopWindows(this, mImgPhoto,mImgPhoto);
                break;

            case R.id.backview:
                finish();
                break;

            case R.id.menu:


                // With no cropped photo, the profile is sent at once with the old icon name.
                // Otherwise only the photo upload starts here, and onImageComplete is what sends
                // the profile fields.
                if(StringUtils.isEmpty(photoPath)){
                    ((UserInfoPresenter) mPresenter).updateInfo(imgPath, mEdNews.getText().toString(),
                            mEdName.getText().toString(), mTxSex.getText().toString(), mTxBirth.getText().toString(), mTxAddress.getText().toString());
                }else{
                    ((UserInfoPresenter) mPresenter).upLoadPhoto(new File(photoPath));
                }



                break;

            case R.id.tx_sex:
                new SexPopupWindows(this, mTxSex, mTxSex);
                break;

            case R.id.tx_date:
                chooseDate();
                break;

            case R.id.tx_address:
                // The chosen address comes back as request 21 and is applied in onActivityResult.
                ActivityUtil.AccordingToActivity(this, SelectedAddressActivity.class, 21);
                break;
        }
    }

    private void onGetAddress(Address address) {
        String province = address.getGroupName();
        String addressText = "";
        // A province whose name contains one of these four cities shows only that name. Other
        // provinces add the city name after a space, so group "浙江" with name "杭州" gives "浙江 杭州".
        if (province.contains("北京")
                || province.contains("天津")
                || province.contains("上海")
                || province.contains("重庆")) {
            addressText += province;
        } else {
            addressText += province;
            addressText += " " + address.getName();
        }
        mTxAddress.setText(addressText);
    }

    private void chooseDate() {

        // The dialog opens on today's date.
        final Calendar c = Calendar.getInstance();
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // monthOfYear is zero-based, hence the +1. Parts are not zero-padded, so month
                // index 0 and day 9 give the year followed by "-1-9".
                String date = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                mTxBirth.setText(date);
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();

    }

    /**
     * Sends the edited fields with imagePath in place of imgPath. Neither imgPath nor photoPath is
     * changed here, so a later save without a new crop uploads photoPath again.
     */
    public void onImageComplete(String imagePath) {
        ((UserInfoPresenter) mPresenter).updateInfo(imagePath, mEdNews.getText().toString(),
                mEdName.getText().toString(), mTxSex.getText().toString(),
                mTxBirth.getText().toString(), mTxAddress.getText().toString());
    }

    public void onImageFailed() {
        alertMsg("头像上传失败");
    }

    @Override
    public int getContentViewById() {
        return R.layout.activity_user_info;
    }


    ProgressDialog mProgressDialog;

    @Override
    public void showProgressDialog() {
        // The dialog is created on first use and reused, so overlapping loads show a single
        // dialog.
        if (null == mProgressDialog) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setMessage("正在加载...");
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
    public void onGetUser(UserInfo user) {
        // An empty profile value sets its view to empty text rather than leaving the layout's text
        // in place.
        mTxAddress.setText(StringUtils.isEmpty(user.getLocation()) ? "" : user.getLocation());
        mTxBirth.setText(StringUtils.isEmpty(user.getBirth()) ? "" : user.getBirth());
        mTxSex.setText(StringUtils.isEmpty(user.getSex()) ? "" : user.getSex());
        mEdName.setText(StringUtils.isEmpty(user.getNickName()) ? "" : user.getNickName());
        mEdNews.setText(StringUtils.isEmpty(user.getMessage()) ? "" : user.getMessage());
        // The icon name is appended to a fixed server folder address. The default photo shows
        // while the image loads and if loading fails. The name is also kept in imgPath, so a save
        // without a new photo keeps the same icon.
        if(!StringUtils.isEmpty(user.getIconUrl())){
            Picasso.with(this).
                    load("http://www.images.example:5661/carupload/client/"+user.getIconUrl()).
                    placeholder(R.drawable.photo_default).
                    error(R.drawable.photo_default).
                    into(mImgPhoto);

            imgPath = user.getIconUrl();
        }else{
           // With no icon name, imgPath keeps whatever value it already had, and only the default
           // image is shown.
           mImgPhoto.setImageResource(R.drawable.photo_default);
        }
    }

    @Override
    public void alertMsg(String msg) {
        ToastUtil.showToast(this, msg);
    }

    /**
     * Full-screen popup offering camera, picker and cancel buttons. It is shown at the bottom of
     * iv as soon as it is built.
     */
    public class CameraPopWindows extends PopupWindow {
        public CameraPopWindows(Context mContext, View parent,View iv) {
            final View view = View
                    .inflate(mContext, R.layout.sp_photo_selected_item_popupwindows, null);
            view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.sp_fade_ins));
            final LinearLayout ll_popup = (LinearLayout) view
                    .findViewById(R.id.ll_popup);
            ll_popup.startAnimation(AnimationUtils.loadAnimation(mContext,
                    R.anim.sp_push_bottom_in_2));

            // Filling the screen and taking focus lets the popup hold input until one of its
            // buttons dismisses it.
            setWidth(LayoutParams.MATCH_PARENT);
            setHeight(LayoutParams.MATCH_PARENT);
            setFocusable(true);
            setOutsideTouchable(true);
            setContentView(view);
            showAtLocation(iv, Gravity.BOTTOM, 0, 0);
            update();

            Button btnCamera = (Button) view
                    .findViewById(R.id.item_popupwindows_camera);
            btnCamera.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // photo() starts the camera before the popup closes. The picture's result
                    // comes back later in onActivityResult.
                    photo();
                    dismiss();
                }
            });
            Button btnPhoto = (Button) view.findViewById(R.id.item_popupwindows_Photo);
            btnPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(UserInfoActivity.this, PhotoChooseActivity.class);
                    // max 1 limits the picker to one image, and its result arrives as request 19.
                    intent.putExtra("max", 1);
                    startActivityForResult(intent, 19);
                    dismiss();
                }
            });
            Button btnCancel = (Button) view
                    .findViewById(R.id.item_popupwindows_cancel);
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    /**
     * Path of the file the camera is asked to write. It is set before the camera starts and is
     * kept across recreation.
     */
    String path = "";

    /**
     * Creates an empty JPEG named by the current time in a photo folder on external storage, and
     * asks the camera to write the picture into it.
     */
    public void photo() {

        Intent openCameraIntent = new Intent(
                MediaStore.ACTION_IMAGE_CAPTURE);

        String saveDic = Environment.getExternalStorageDirectory() + "/photo/";  //照片的存放目录的路径

        File dir = new File(saveDic);
        if (!dir.exists()) {
            // mkdir makes only this last folder, so the storage root must already exist.
            dir.mkdir();  //创建目录
        }
        File photoFile = new File(saveDic, String.valueOf(System.currentTimeMillis()) + ".jpg");  //用时间对照片命名
        // A file with the same name is deleted first, so the camera writes into a freshly created
        // file.
        if (photoFile.exists()) {
            photoFile.delete();
        }
        try {
            photoFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "保存图片失败：" + e.getMessage(), Toast.LENGTH_SHORT).show();
            // Without a file to write into, the camera is not launched and path keeps its old
            // value.
            return;
        }
        // path is set only once the file exists, just before the camera starts, so the result
        // handler reads the matching file.
        path = photoFile.getPath();
        openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
        startActivityForResult(openCameraIntent, TAKE_PICTURE); //OnActivityResult中调剪切
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("UserInfo", "onResult");
        // Only RESULT_OK is handled, so a cancelled camera, picker, crop or address screen changes
        // nothing.
        switch (resultCode) {
            case RESULT_OK: {
                if (requestCode == TAKE_PICTURE) {
                    // The camera returns no data here. The file written to path is sent to the
                    // crop screen with width 400 and scale 1.
                    Uri imgUri = Uri.parse("file://" + path);
                    if (imgUri != null) {
                        startClipActivity(400, 1, path);
                    }
                } else if (requestCode == 3) {
                    // The cropped image is only previewed and stored in photoPath. It is uploaded
                    // when the user saves.
                    photoPath = data.getExtras().getString("clip_path");
                    Picasso.with(this).load("file://"+photoPath).into(mImgPhoto);
                } else if (requestCode == 19) {
                    // The picker returns a list of paths under "path". With max 1, only the first
                    // entry is sent to the crop screen.
                    List<String> list = (List<String>) data.getExtras().getSerializable("path");
                    String selectedPath = list.get(0);
                    startClipActivity(400, 1, selectedPath);
                } else if (requestCode == 21) {
                    // The address screen returns a serialized Address under "address", which
                    // onGetAddress turns into display text.
                    Address address = (Address) data.getExtras().getSerializable("address");
                    onGetAddress(address);
                }
            }
        }
    }

    /**
     * Passes the source path, the width, and the scale (under the "height" key) as extras. The
     * crop result comes back as request 3 with a "clip_path" extra.
     */
    private void startClipActivity(int width, float scale, String srcPath) {
        Intent intent = new Intent(this, ClipPhotoActivity.class);
        intent.putExtra("path", srcPath);
        intent.putExtra("width", width);
        intent.putExtra("height", scale);
        startActivityForResult(intent, 3);
    }


    /**
     * Popup with a wheel of SEX values, shown at the bottom of iv when built. Confirm copies the
     * selected item into mTxSex, and cancel leaves it as it was.
     */
    public class SexPopupWindows extends PopupWindow {
        public SexPopupWindows(Context mContext, View parent, View iv) {
            final View view = LayoutInflater.from(UserInfoActivity.this).inflate(
                    R.layout.popwindow_gonglve_type, null, false);
            view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.sp_fade_ins));
            final LinearLayout ll_popup = (LinearLayout) view
                    .findViewById(R.id.ll_popup);
            ll_popup.startAnimation(AnimationUtils.loadAnimation(mContext,
                    R.anim.sp_push_bottom_in_2));
            setWidth(LayoutParams.MATCH_PARENT);
            setHeight(LayoutParams.MATCH_PARENT);
            setFocusable(true);
            setOutsideTouchable(true);
            setContentView(view);
            showAtLocation(iv, Gravity.BOTTOM, 0, 0);
            update();


            final WheelView wheelView = (WheelView) view
                    .findViewById(R.id.wview);
            wheelView.setOffset(2);
            wheelView.setItems(Arrays.asList(SEX));
            // The wheel always starts on the first value, whatever mTxSex currently shows.
            wheelView.setSeletion(0);

            TextView btnCommit = (TextView) view
                    .findViewById(R.id.commit);
            btnCommit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The chosen text is what the save later sends as the sex field.
                    mTxSex.setText(wheelView.getSeletedItem());
                    dismiss();
                }
            });
            TextView cancel = (TextView) view.findViewById(R.id.cancel);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }


}
