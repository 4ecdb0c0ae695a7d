/*
 * Composes a post with a title, body, a type picked on a wheel and at most one image from the
 * camera or a gallery picker, then sends it through NewsPresenter. Pressing the menu button starts
 * one upload per image and records each slot in mImgMap. onImageComplete and onImageFailed fill in
 * the slots, and whichever result leaves no slot pending calls submit, which folds the successful
 * URLs into a bracketed list for sendNews. With no images, submit runs at once. path carries the
 * camera file across activity recreation until onActivityResult adds it to the grid.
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
import android.view.LayoutInflater;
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
import com.base.framwork.widget.scroll.wheelview.WheelView;
import com.dorvabex.app.BaseActivity;
import com.dorvabex.app.R;
import com.dorvabex.app.contract.NewsContract;
import com.dorvabex.app.data.adapter.GridAdapter;
import com.dorvabex.app.presenter.NewsPresenter;
import com.dorvabex.app.util.Contans;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SendGonglveActivity extends BaseActivity implements NewsContract.View {

    @BindView(R.id.title)
    TextView mTxTtile;
    @BindView(R.id.menu)
    TextView mTxMenu;
    @BindView(R.id.content)
    EditText mEdContent;
    @BindView(R.id.type)
    TextView mEdType;
    @BindView(R.id.t_title)
    EditText mEdTitle;
    @BindView(R.id.gridview)
    GridView mGridView;
    /**
     * Created on the first showProgressDialog and reused afterwards; dismissProgressDialog does
     * nothing before that.
     */
    ProgressDialog mProgressDialog;
    private  GridAdapter mAdapter;
    /**
     * Path of the file the camera is told to write into; onActivityResult adds it to the grid.
     */
    private String path = "";

    // upload slot index -> uploaded image url, "0" while pending, "-1" on failure
    private Map<String, String> mImgMap = new HashMap<>();
    @Override
    public void initData() {
        mTxMenu.setText("确定");
        mTxMenu.setVisibility(View.VISIBLE);
        mTxTtile.setText("发布攻略");
        // The adapter's data list holds the chosen image paths; uploadImage uploads them and
        // addImage checks it for the one-image limit.
        mAdapter = new GridAdapter(new ArrayList<String>(), SendGonglveActivity.this);
        mGridView.setAdapter(mAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so mPresenter already exists while the base class's creation
        // runs.
        mPresenter = new NewsPresenter(this);
        super.onCreate(savedInstanceState);
        // The system may destroy this screen while the camera is open; path comes back with it.
        if (savedInstanceState != null) {
            path = savedInstanceState.getString("path");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the restore in onCreate, so a pending camera path survives recreation.
        outState.putString("path", path);
    }

    @OnClick({R.id.backview, R.id.menu, R.id.type})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backview:
                finish();
                break;
            case R.id.menu:
                uploadImage();
                break;
            case R.id.type:
                // Opens the type wheel anchored to mEdType; its commit button writes the chosen
                // item back into mEdType.
                new PopupWindows(SendGonglveActivity.this, mEdType, mEdType);
                break;
        }
    }

    @Override
    public int getContentViewById() {
        return R.layout.activity_send_gonglve;
    }

    @Override
    public void showProgressDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(SendGonglveActivity.this);
            mProgressDialog.setMessage("加载中...");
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

    private void uploadImage() {
        // A round still uploading sends the post itself when its last image is back.
        if (mImgMap.containsValue("0")) {
            return;
        }

        List<String> list = mAdapter.getDataList();
        // With no images the post goes out at once; submit builds its image list from whatever
        // mImgMap already holds, which is empty unless an earlier round filled it.
        if (list.size() == 0) {
            submit();
        } else {
            // Slot keys are positions written as strings, each marked pending before its upload
            // starts so every callback finds its slot; two images give keys "0" and "1".
            for (int i = 0; i < list.size(); i++) {
                mImgMap.put(i + "", "0");
                ((NewsPresenter) mPresenter).upLoadImg(new File(list.get(i)), i + "");
            }
        }

    }

    /**
     * Records the URL for one slot and finishes the round only when no slot is still "0". E.g.
     * {"0":"0","1":"0"}: a success for "0" leaves "1" pending and waits; a later failure for "1"
     * leaves none pending and submits.
     */
    public void onImageComplete(String index, String url) {

        mImgMap.put(index, url);
        boolean isFinish = true;
        for (String key: mImgMap.keySet()) {
            if (mImgMap.get(key).equals("0")) {
                isFinish = false;
                break;
            }
        }
        if (isFinish) {
            //upload news message
            dismissProgressDialog();
            submit();

        }
    }

    /**
     * Joins each slot not marked "-1" into imgarr, in HashMap key order rather than slot order.
     * E.g. {"0":"u1"} gives "[u1]", and an empty map leaves imgarr empty.
     */
    private void submit() {


        String imgarr = "";
        if (mImgMap.keySet().size() != 0) {
            imgarr += "[";
            Iterator<String> iterator = mImgMap.keySet().iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                if (!mImgMap.get(key).equals("-1")) {
                    imgarr += mImgMap.get(key);
                    if (iterator.hasNext()) {
                        imgarr += ",";
                    }
                }
            }
            imgarr += "]";
            // If every upload failed, the brackets hold nothing and imgarr becomes empty, the same
            // as a post without images.
            if (imgarr.equals("[]")) {
                imgarr = "";
            }
        }

        ((NewsPresenter) mPresenter).sendNews(mEdContent.getText().toString(),
                imgarr,
                mEdType.getText().toString(),
                mEdTitle.getText().toString());
    }


    /**
     * Marks the slot "-1" so submit skips it, then applies the same no-pending check, so the post
     * still goes out when the last upload fails.
     */
    public void onImageFailed(String index) {
        mImgMap.put(index, "-1");
        boolean isFinish = true;
        for (String key: mImgMap.keySet()) {
            if (mImgMap.get(key).equals("0")) {
                isFinish = false;
                break;
            }
        }
        if (isFinish) {
            //upload news message
            dismissProgressDialog();
            submit();
        }
    }

    /**
     * One image is the limit: with one already in the grid, a toast is shown instead of the source
     * popup.
     */
    public void addImage() {
        if (mAdapter.getDataList().size() == 1) {
            ToastUtil.showToast(this, "只能选择一张图片");
        } else {
            // The body field loses focus and the soft keyboard is hidden before the bottom popup
            // opens.
            mEdContent.clearFocus();
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            new CameraPopWindows(this,  mGridView, mGridView);
        }
    }

    /**
     * Creates an empty .jpg named by the current time in milliseconds under a photo folder on
     * external storage, stores its path, and has the camera write the capture into it through
     * EXTRA_OUTPUT.
     */
    public void photo() {
        Intent openCameraIntent = new Intent(
                MediaStore.ACTION_IMAGE_CAPTURE);
        String dir = Environment.getExternalStorageDirectory() + "/photo/";
        File newDir = new File(dir);
        if (!newDir.exists()){
            // mkdir makes only this one folder, so its parent must already exist.
            newDir.mkdir();
        }
        File file = new File(dir, String.valueOf(System.currentTimeMillis())
                + ".jpg");
        // An existing file with the same millisecond name is replaced, so the camera starts from
        // an empty file.
        if (file.exists()) {
            file.delete();
        }
        try {
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            // On failure the camera is not launched, and path keeps its previous value.
            Toast.makeText(this, "保存图片失败：" + e.getMessage(),
                    Toast.LENGTH_SHORT).show();
            return;
        }
        path = file.getPath();
        Uri imageUri = Uri.fromFile(file);
        openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(openCameraIntent, TAKE_PICTURE);
    }

    private static final int TAKE_PICTURE = 0;
    private static final int CROP_PICTURE = 1;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("appdev", "onResult");
        // Only RESULT_OK results change anything; a cancelled camera or picker leaves the grid as
        // it was.
        switch (resultCode) {
            case RESULT_OK:
                if (requestCode == TAKE_PICTURE) {
                    // The camera result is read from the saved path, not from data, because the
                    // image was written to the file given in EXTRA_OUTPUT.
                    Uri uri = Uri.parse("file://" + path);
                    if (uri != null) {
                        List<String> list = new ArrayList<>();
                        list.add(path);
                        mAdapter.addData(list);
                    }
                } else if (requestCode == 19) {
                    // Request code 19 is the PhotoChooseActivity launch, which returns its chosen
                    // paths as a serializable list under "path".
                    List<String> list = (List<String>)data.getExtras().getSerializable("path");
                    mAdapter.addData(list);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Full-screen popup offering camera, gallery or cancel, shown at the bottom of iv; each button
     * dismisses it after acting.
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
                    Intent intent = new Intent(SendGonglveActivity.this, PhotoChooseActivity.class);
                    // "max" 1 keeps the gallery choice within the one-image limit.
                    intent.putExtra("max", 1);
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

    /**
     * Full-screen type picker: a wheel over Contans.GONGLVE_TYPE that starts at the first item,
     * whose commit button copies the selected item into mEdType.
     */
    public class PopupWindows extends PopupWindow {

        public PopupWindows(Context mContext, View parent, View iv) {
            View view = LayoutInflater.from(SendGonglveActivity.this).inflate(R.layout.popwindow_gonglve_type, null, false);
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


            final WheelView wheelView = (WheelView) view.findViewById(R.id.wview);
            wheelView.setOffset(2);
            wheelView.setItems(Arrays.asList(Contans.GONGLVE_TYPE));
            wheelView.setSeletion(0);

            TextView btnCommit = (TextView) view.findViewById(R.id.commit);
            btnCommit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mEdType.setText(wheelView.getSeletedItem());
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
