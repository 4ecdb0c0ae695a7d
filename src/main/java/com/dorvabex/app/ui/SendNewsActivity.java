/*
 * Lets the user compose a post of text plus up to nine images and sends it through
 * SendFriendPresenter in two phases. Pressing the menu item uploads every image in the grid under
 * its index key, and mImgMap records each key as pending "0", failed "-1" or the value reported on
 * success. onImageComplete and onImageFailed update that map and, once nothing is pending, call
 * submit, which joins the successful values into a bracketed list and sends it with the text.
 * Images reach the grid from the launching intent, the camera or the photo picker, all through
 * GridAdapter, while path keeps a camera file across a possible recreation.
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
import com.dorvabex.app.contract.FriendContract;
import com.dorvabex.app.data.adapter.GridAdapter;
import com.dorvabex.app.data.model.UserInfo;
import com.dorvabex.app.presenter.SendFriendPresenter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SendNewsActivity extends BaseActivity implements FriendContract.View {

    @BindView(R.id.title)
    TextView mTxTtile;
    @BindView(R.id.menu)
    TextView mTxMenu;
    @BindView(R.id.content)
    EditText mEdContent;
    @BindView(R.id.gridview)
    GridView mGridView;
    /**
     * Holds the chosen image paths; its data list drives both the nine-image limit in addImage and
     * the set of uploads started by uploadImage.
     */
    private GridAdapter mAdapter;
    /**
     * Created on the first showProgressDialog call and reused afterwards, so dismissProgressDialog
     * can be called safely before it exists.
     */
    ProgressDialog mProgressDialog;
    /**
     * Keyed by image index as a string ("0", "1", ...); the value is "0" while that upload is
     * pending, "-1" after it failed, or the value passed to onImageComplete. Nothing here removes
     * entries, so a later round overwrites keys by index.
     */
    private Map<String,String> mImgMap = new HashMap<>();

    /**
     * Fills the title bar and builds the grid adapter; the grid starts empty unless the launching
     * intent supplied paths.
     */
    @Override
    public void initData(){
        mTxMenu.setText("确定");
        mTxMenu.setVisibility(View.VISIBLE);
        mTxTtile.setText("发表");
        List<String> images = new ArrayList<>();
        // The "path" extra must hold a Serializable List<String>. Only in that case is getUserInfo
        // called, whose answer arrives in onGetUser and leads to regist.
        if (getIntent().getExtras()!=null&&getIntent().getExtras().containsKey("path")){
            images.addAll((List<String>)getIntent().getExtras().getSerializable("path"));
            ((SendFriendPresenter)mPresenter).getUserInfo();
        }
        mAdapter=new GridAdapter(images, this);
        mGridView.setAdapter(mAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The presenter is assigned before super.onCreate, so it already exists if the base class
        // calls initData or other overrides during that call.
        mPresenter = new SendFriendPresenter(this);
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
     * Back closes the screen; the menu item starts the upload round, which ends in submit.
     */
    @OnClick({R.id.backview, R.id.menu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backview:
                finish();
                break;
            case R.id.menu:
                uploadImage();
                break;
            default:
                break;
        }
    }

    @Override
    public int getContentViewById(){
        return R.layout.activity_send_news;
    }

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

    /**
     * Reached after the getUserInfo call made in initData; forwards the user's icon URL and
     * nickname to regist.
     */
    @Override
    public void onGetUser(UserInfo user) {
        ((SendFriendPresenter)mPresenter).regist(user.getIconUrl(),user.getNickName());
    }

    @Override
    public void onRegServiceSuccess() {

    }

    @Override
    public void alertMsg(String msg) {
        ToastUtil.showToast(this,msg);
    }

    private void uploadImage(){
        // A round still uploading sends the post itself when its last image is back.
        if (mImgMap.containsValue("0")) {
            return;
        }
        // With an empty grid the post goes out at once; an empty map then gives submit an empty
        // image string.
        List<String> images = mAdapter.getDataList();
        if (images.size()==0){
            submit();
        }else{
            for (int i = 0;i<images.size();i++) {
                // Every index is marked pending as its upload starts, and the same index string
                // goes to upLoadImg so each reply names its own entry. With three images, keys
                // "0", "1" and "2" are all pending and only the last reply triggers submit.
                mImgMap.put(i+"","0");
                ((SendFriendPresenter)mPresenter).upLoadImg(new File(images.get(i)),i+"");
            }
        }
    }

    /**
     * Records the uploaded value, then scans the whole map; submit runs only when no entry still
     * holds "0", so whichever reply arrives last sends the post.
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
     * Builds the image argument: failed entries are skipped and the rest are joined by commas
     * inside brackets, without quotes, in the map's iteration order. For example {"0": a, "1": -1,
     * "2": c} gives "[a,c]".
     */
    private void submit(){
        String imgarr = "";
        if (mImgMap.keySet().size()!=0){
            imgarr+="[";
            // first keeps a comma from being written before the first kept value.
            boolean first = true;
            for (Iterator it= mImgMap.keySet().iterator();it.hasNext();){
                String key = (String) it.next();
                if(!mImgMap.get(key).equals("-1")){
                    if (!first){
                        imgarr+=",";
                    }
                    imgarr+=mImgMap.get(key);
                    first = false;
                }
            }
            imgarr+="]";
            // When every entry failed the brackets enclose nothing, and an empty string is sent
            // instead; an empty map never enters this block and also yields an empty string.
            if (imgarr.equals("[]")){
                imgarr = "";
            }
        }
        ((SendFriendPresenter)mPresenter).sendFriend(mEdContent.getText().toString(),imgarr);
    }

    /**
     * Marks the entry "-1" so submit leaves it out; the post still goes once nothing is pending,
     * even if every upload failed, and then carries only the text.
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
        // At exactly nine images the chooser is refused with a toast.
        if(mAdapter.getDataList().size()==9){
            ToastUtil.showToast(this,"最多选择9张图片");
        }else{
            // The text field loses focus and the soft keyboard is hidden before the popup opens
            // over the grid.
            mEdContent.clearFocus();
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            new SendNewsActivity.CameraPopWindows(this, mGridView, mGridView);
        }
    }

    /**
     * Full-screen chooser with camera, gallery and cancel buttons; constructing it also shows it
     * anchored to the bottom of iv, and each button dismisses it after acting.
     */
    public class CameraPopWindows extends PopupWindow {
        public CameraPopWindows(Context mContext, View parent, View iv) {
            View view = View.inflate(mContext, R.layout.sp_photo_selected_item_popupwindows, null);
            view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.sp_fade_ins));
            LinearLayout ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);
            ll_popup.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.sp_push_bottom_in_2));
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            // Focusable and outside-touchable let the window take the Back key and touches outside
            // its content.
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
                    Intent intent = new Intent(SendNewsActivity.this, PhotoChooseActivity.class);
                    // The picker may add only the remaining room: with four images in the grid it
                    // gets max 5. Its result comes back under request 19 and is handled by the
                    // non-camera branch of onActivityResult.
                    intent.putExtra("max",9-mAdapter.getDataList().size());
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
     * Path of the file the camera was asked to write; set just before the camera starts, read in
     * onActivityResult and kept across recreation by onSaveInstanceState.
     */
    private String path = "";
    /**
     * Request code for the camera; any other request that returns RESULT_OK is treated as a picker
     * result.
     */
    private final static int TAKE_PICTURE = 0;
    private final static int CROP_PICTURE = 1;
    /**
     * Creates an empty file named by the current time in a photo folder on external storage, then
     * asks the camera app to write the picture there through EXTRA_OUTPUT. If the file can't be
     * created a toast is shown, no camera starts and path keeps its old value.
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
        // A leftover file with the same millisecond name is removed so createNewFile starts from
        // an empty file.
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
        // path is recorded only once the file exists, because the camera branch of
        // onActivityResult reads the location from path rather than from the returned intent.
        path = vFile.getPath();
        openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(vFile));
        startActivityForResult(openCameraIntent, TAKE_PICTURE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("photo_debug","onResult");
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
                    // Requires the returned intent to carry extras with a "path" list, since data
                    // is used without a null check.
                    List<String> list = (List<String>) data.getExtras().getSerializable("path");
                    mAdapter.addData(list);
                }
                break;
            default:
                break;
        }
    }
}
