/*
 * Shows the signed-in user's name and avatar on a page titled 我的, and sends taps on the avatar,
 * account and settings rows either to login or to the matching screen. onCreateView inflates and
 * binds the layout only once and keeps it in mView across view recreation. onResume, which runs
 * after it, refreshes the name and photo from the global user in YukeApplication.mApp and the
 * stored username. Login state is read from that global on every resume and click, so a login or
 * logout elsewhere appears the next time the page resumes.
 */
package com.dorvabex.app.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.framwork.utils.ActivityUtil;
import com.base.framwork.utils.StringUtils;
import com.squareup.picasso.Picasso;
import com.dorvabex.app.R;
import com.dorvabex.app.YukeApplication;
import com.dorvabex.app.ui.LoginActivity;
import com.dorvabex.app.ui.MyAcountActivity;
import com.dorvabex.app.ui.SettingsActivity;
import com.dorvabex.app.util.DataUtil;

public class Fragment4 extends Fragment {

    @BindView(R.id.photo)
    ImageView mPhotoView;
    @BindView(R.id.name)
    TextView mTxName;
    @BindView(R.id.title)
    TextView mTxtitle;
    @BindView(R.id.backview)
    ImageView mImgBack;
    /**
     * Inflated layout kept for the fragment's lifetime, so binding and initData run only once.
     */
    private View mView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("appdebug", "onCreate fragment4");
    }

    @Override
    public void onResume() {
        super.onResume();

        // A non-null user counts as logged in; the name shown comes from the stored login
        // username, not from the user object.
        if (YukeApplication.mApp.getmUser() != null) {
            String mobile = DataUtil.sValueStorage.getString(DataUtil.KEY_USER_NAME);
            mTxName.setText(StringUtils.isEmpty(mobile) ? "" : mobile);
            if (!StringUtils.isEmpty(YukeApplication.mApp.getmUser().getImagePath())) {
                // The avatar URL is a fixed server prefix joined with the user's image path; the
                // default photo shows while loading and again if the load fails.
                Picasso.with(getActivity())
                        .load("http://www.autotrade.example:5661/carupload/client/" + YukeApplication.mApp.getmUser().getImagePath())
                        .placeholder(R.drawable.photo_default)
                        .error(R.drawable.photo_default)
                        .into(mPhotoView);
            }
        } else {
            // The photo goes back to the default, so no earlier user's image stays after logout.
            mTxName.setText("点击头像登录");
            mPhotoView.setImageResource(R.drawable.photo_default);
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.d("appdebug", "onCreateView fragment4");
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_mine, null);
            ButterKnife.bind(this, mView);
            initData();
        }
        // A reused mView may still be attached to the container from the previous view creation.
        // Android rejects adding a view that already has a parent, so it is detached before being
        // returned.
        ViewGroup parent = (ViewGroup) mView.getParent();
        if (parent != null) {
            parent.removeView(mView);
        }
        return mView;

    }

    private void initData() {
        mTxtitle.setText("我的");
        mImgBack.setVisibility(View.GONE);
    }

    /**
     * The avatar acts only for logged-out users; when a user is logged in, tapping it does
     * nothing. The other two rows open login when logged out and their own screen otherwise.
     */
    @OnClick({R.id.photo, R.id.my_account, R.id.sys_setting})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.photo://个人头像－>登录界面
                if (YukeApplication.mApp.getmUser() == null) {
                    ActivityUtil.AccordingToActivity(getActivity(), LoginActivity.class);
                }
                break;
            case R.id.my_account:

                if (YukeApplication.mApp.getmUser() == null) {
                    ActivityUtil.AccordingToActivity(getActivity(), LoginActivity.class);
                } else {
                    ActivityUtil.AccordingToActivity(getActivity(), MyAcountActivity.class);
                }
                break;
            case R.id.sys_setting:
                if (YukeApplication.mApp.getmUser() == null) {
                    ActivityUtil.AccordingToActivity(getActivity(), LoginActivity.class);
                } else {
                    ActivityUtil.AccordingToActivity(getActivity(), SettingsActivity.class);
                }
                break;

        }
    }


    /**
     * Plain factory with no arguments; no bundle state is passed to the fragment.
     */
    public static Fragment4 newInstance() {
        return new Fragment4();
    }
}
