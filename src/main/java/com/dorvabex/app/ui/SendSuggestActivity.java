/*
 * A screen for writing a suggestion with up to nine photos, taken with the camera or picked in a
 * chooser and shown through a GridAdapter. Tapping the menu starts a round: each photo is uploaded
 * through SuggestPresenter under its index as a key, and mImgMap records whether each upload is
 * pending, failed or done. When onImageComplete or onImageFailed leaves no upload pending, submit
 * turns the results into one bracketed string and sends it with the text. The path of the camera
 * photo is saved with the instance state, because the screen can be recreated while the camera is
 * open.
 */
package com.dorvabex.app.ui;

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
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.framwork.utils.ToastUtil;
import com.base.framwork.widget.photo.selectpic.PhotoChooseActivity;
import com.dorvabex.app.BaseActivity;
import com.dorvabex.app.R;
import com.dorvabex.app.contract.SuggestContract;
import com.dorvabex.app.data.adapter.GridAdapter;
import com.dorvabex.app.presenter.SuggestPresenter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SendSuggestActivity extends BaseActivity implements SuggestContract.View {
    /**
     * onActivityResult uses this request code to tell a camera result apart from a chooser result,
     * which uses request code 19.
     */
    private static final int TAKE_PICTURE = 0;
    private static final int CROP_PICTURE = 1;
    @BindView(R.id.title)
    TextView mTxTtile;
    @BindView(R.id.menu)
    TextView mTxMenu;
    @BindView(R.id.content)
    EditText mEdContent;
    @BindView(R.id.gridview)
    GridView mGridView;
    private GridAdapter mAdapter;

    /**
     * Holds the file the camera writes to. photo() sets it before the camera is launched, and
     * onActivityResult reads it when the result comes back.
     */
    private String path = "";

    /**
     * The keys are image indexes as strings, such as "0" and "1". A value is "0" while that upload
     * is pending, "-1" after it fails, and otherwise the value passed to onImageComplete.
     */
    private Map<String, String> mImgMap = new HashMap<>();

    ProgressDialog mProgressDialog;

    @Override
    public void initData() {
        mTxMenu.setText("确定");
        mTxMenu.setVisibility(View.VISIBLE);
        mTxTtile.setText("吐槽");
        // The adapter starts empty. Its data list is what uploadImage sends, and its size is what
        // addImage and the chooser check against the limit of nine.
        mAdapter = new GridAdapter(new ArrayList<String>(), SendSuggestActivity.this);
        mGridView.setAdapter(mAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mPresenter = new SuggestPresenter(this);
        super.onCreate(savedInstanceState);
        // The system may destroy this screen while the camera is open; path comes back with it.
        if (savedInstanceState != null) {
            path = savedInstanceState.getString("path");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Restored in onCreate when the screen is recreated after the camera returns.
        outState.putString("path", path);
    }

    @OnClick({R.id.backview, R.id.menu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backview:
                finish();
                break;
            case R.id.menu:
                uploadImage();
                break;
        }
    }

    private void uploadImage() {
        // A round still uploading sends the suggestion itself when its last image is back.
        if (mImgMap.containsValue("0")) {
            return;
        }
        // With no photos, the suggestion is sent at once with an empty image string. Otherwise
        // each index is marked "0" before its upload starts, so with three photos the map holds
        // "0","1","2", all pending.
        List<String> images = mAdapter.getDataList();
        if (images.size() == 0) {
            submit();
        } else {
            for (int i = 0; i < images.size(); i++) {
                mImgMap.put("" + i, "0");
                ((SuggestPresenter) mPresenter).upLoadImg(new File(images.get(i)), "" + i);
            }
        }
    }

    /**
     * Stores the result for key, then checks whether any entry is still "0". Only the call that
     * clears the last pending entry dismisses the dialog and submits.
     */
    public void onImageComplete(String key, String value) {
        mImgMap.put(key, value);
        boolean isFinish = true;
        for (String k : mImgMap.keySet()) {
            if (mImgMap.get(k).equals("0")) {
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
     * Builds the image string from the map: entries of "-1" are skipped and the rest are joined
     * with commas inside brackets, in the order HashMap iterates its keys. For example,
     * {"0":"a","1":"-1","2":"b"} gives "[a,b]". If every upload failed, the result "[]" becomes
     * "", and an empty map also gives "".
     */
    private void submit() {
        String imgarr = "";
        if (mImgMap.keySet().size() != 0) {
            imgarr += "[";
            boolean first = true;
            Iterator<String> it = mImgMap.keySet().iterator();
            while (it.hasNext()) {
                String key = it.next();
                if (!mImgMap.get(key).equals("-1")) {
                    if (!first)
                        imgarr += ",";
                    imgarr += mImgMap.get(key);
                    first = false;
                }
            }
            imgarr += "]";
            if (imgarr.equals("[]")) {
                imgarr = "";
            }
        }

        ((SuggestPresenter) mPresenter).sendSuggestion(mEdContent.getText().toString(), imgarr);
    }

    /**
     * A failed upload is marked "-1". submit then leaves it out, but it no longer counts as
     * pending, so one failure does not stop the suggestion from being sent.
     */
    public void onImageFailed(String key) {
        mImgMap.put(key, "-1");
        boolean isFinish = true;
        for (String k : mImgMap.keySet()) {
            if (mImgMap.get(k).equals("0")) {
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
     * The limit check only blocks at exactly nine; the chooser's max extra keeps larger counts
     * from being requested. The soft keyboard is hidden first so that the popup is not covered.
     */
    public void addImage() {
        if (mAdapter.getDataList().size()==9){
            ToastUtil.showToast(this, "最多选择9张图片");
        }else {
            mEdContent.clearFocus();
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(getWindow().getDecorView()
                    .getWindowToken(), 0);
            new CameraPopWindows(this, mGridView, mGridView);
        }

    }

    /**
     * 打开相机进行拍照获取图片url
     */
    public void photo() {
        // Creates an empty file named after the current time under /photo/ on external storage and
        // asks the camera through EXTRA_OUTPUT to write the picture there. If the file can't be
        // created, a toast is shown and the method returns before path changes or the camera
        // starts.
        Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        String saveDic = Environment.getExternalStorageDirectory() + "/photo/";
        File dir = new File(saveDic);
        if (!dir.exists()) { // 判断文件目录是否存在
            dir.mkdir();
        }
        File file = new File(saveDic,
                String.valueOf(System.currentTimeMillis()) + ".jpg");
        if (file.exists()) {
            file.delete();

        }
        try {
            file.createNewFile(); // 创建照片

        } catch (IOException e) {
            e.printStackTrace(); // 保存照片失败
            Toast.makeText(this, "保存图片失败：" + e.getMessage(),
                    Toast.LENGTH_SHORT).show();
            return;
        }
        path = file.getPath();
        openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        startActivityForResult(openCameraIntent, TAKE_PICTURE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("hujing", "onResult");

        // Any result other than RESULT_OK, for example a cancel, adds nothing.
        switch (resultCode) {
            case RESULT_OK: {
                if (requestCode == TAKE_PICTURE) {
                    Uri imgUri = Uri.parse("file://" + path);
                    if (null != imgUri) {
                        List<String> list = new ArrayList<>();
                        list.add(path);
                        mAdapter.addData(list);
                    }
                    break;
                }
                // Every OK result that is not TAKE_PICTURE is treated as a chooser reply, whose
                // extras must carry a serializable list under "path".
                List<String> list = (List<String>) data.getExtras().getSerializable("path");
                mAdapter.addData(list);
                break;
            }

            default:
                break;
        }
    }

    @Override
    public int getContentViewById() {
        return R.layout.activity_send_suggest;
    }

    /**
     * Builds and shows a full-screen picker popup from its constructor, so creating one is enough
     * to display it. The camera button calls photo(). The album button opens PhotoChooseActivity
     * with max set to nine minus the current count, so four photos give a max of 5. Each button
     * dismisses the popup.
     */
    public class CameraPopWindows extends PopupWindow  {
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
            btnCamera.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    photo();
                    dismiss();
                }
            });

            Button btnPhoto = (Button) view.findViewById(R.id.item_popupwindows_Photo);
            btnPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(SendSuggestActivity.this, PhotoChooseActivity.class);
                    intent.putExtra("max", 9-mAdapter.getDataList().size());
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

    @Override
    public void showProgressDialog() {
        // The dialog is created once, on first use, and then reused.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setMessage("加载中...");
        }
        mProgressDialog.show();
    }

    @Override
    public void dismissProgressDialog() {
        // The null check lets dismiss run before any dialog exists, for example when the last
        // upload result arrives.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void alertMsg(String msg) {
        ToastUtil.showToast(this, msg);
    }
}
