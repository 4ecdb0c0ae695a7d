/*
 * Drives a four-tab community screen whose lists are filled through the MainPresenter borrowed
 * from the host MainActivity. Tab clicks, pulls, header edits, likes and comments go out as
 * presenter requests. Results come back through the public onLoad*, onGetBaseInfo, onGetUserInfo
 * and onRegServiceSuccess methods, which fill the adapters or the friend header. Each list keeps
 * its own page counter, and the load callbacks read it to tell refreshData whether the response is
 * page 0. The view tree is inflated once and reused, and likes and comments are written into the
 * adapter's cached rows right after the request so the list changes without a reload.
 */
package com.dorvabex.app.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.framwork.utils.ActivityUtil;
import com.base.framwork.utils.StringUtils;
import com.base.framwork.utils.ToastUtil;
import com.base.framwork.widget.scroll.pulltorefresh.PullToRefreshBase;
import com.base.framwork.widget.scroll.pulltorefresh.PullToRefreshListView;
import com.squareup.picasso.Picasso;
import com.dorvabex.app.R;
import com.dorvabex.app.data.adapter.FriendAdapter;
import com.dorvabex.app.data.adapter.NewsAdapter;
import com.dorvabex.app.data.adapter.NoticeAdapter;
import com.dorvabex.app.data.adapter.SuggestionAdapter;
import com.dorvabex.app.data.model.BaseInfo;
import com.dorvabex.app.data.model.Comments;
import com.dorvabex.app.data.model.Friend;
import com.dorvabex.app.data.model.News;
import com.dorvabex.app.data.model.Notice;
import com.dorvabex.app.data.model.Suggestion;
import com.dorvabex.app.data.model.UserInfo;
import com.dorvabex.app.presenter.MainPresenter;
import com.dorvabex.app.ui.MainActivity;
import com.dorvabex.app.ui.MyZoneActivity;
import com.dorvabex.app.ui.SendGonglveActivity;
import com.dorvabex.app.ui.SendNewsActivity;
import com.dorvabex.app.ui.SendNoticeActivity;
import com.dorvabex.app.ui.SendSuggestActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

/**
 * Screen with four pull-to-refresh lists behind four tab labels. Only one list is visible at a
 * time, and selectedTab records the selected tab so the send button knows which screen to open.
 */
public class Fragment3 extends Fragment {
    /**
     * Adapters stay null until the first response for their list arrives; the onLoad methods
     * create them then. zan, zanSuggest and the comment popup read these fields, so they need that
     * list to have loaded.
     */
    private FriendAdapter mFriendAdapter;
    private NewsAdapter mNewsAdapter;
    private MainPresenter mMainPresenter;
    private NoticeAdapter mNoticeAdapter;
    private SuggestionAdapter mSuggestionAdapter;

    @BindView(R.id.listview)
    PullToRefreshListView mListFriend;
    @BindView(R.id.listview2)
    PullToRefreshListView mListNews;
    @BindView(R.id.listview3)
    PullToRefreshListView mListNotice;
    @BindView(R.id.listview4)
    PullToRefreshListView mListSuggest;
    @BindView(R.id.backview)
    ImageView mImgBack;
    @BindView(R.id.title)
    TextView mTxTitle;
    @BindView(R.id.service)
    TextView mTxService;
    @BindView(R.id.gonglve)
    TextView mTxGongLve;
    @BindView(R.id.notice)
    TextView mTxNotice;
    @BindView(R.id.suggest)
    TextView mTxSuggest;
    @BindView(R.id.send)
    TextView mSendView;

    private View mFriendHeaderView;

    private EditText mEditNickName;

    /**
     * Values 1 to 4 match the service, gonglve, notice and suggest tabs in the order onClick
     * assigns them. It starts at 1 because initData shows the friend list first.
     */
    private int selectedTab=1;

    private BaseInfo baseInfo;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be a MainActivity, or this cast throws ClassCastException. The presenter
        // is read here in onCreate, before onCreateView, so it is set before initData wires
        // listeners that call it.
        mMainPresenter= ((MainActivity)getActivity()).mMainPresenter;
        Log.d("devlog", "onCreate fragment3");

    }

    /**
     * Holds the inflated layout across onCreateView calls, so the bound views, header views and
     * adapters survive when the fragment's view is recreated.
     */
    private View mView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.d("devlog", "onCreateView fragment3");
        // Inflation, binding and initData run only on the first call. Later calls reuse the same
        // tree, so listeners and list headers are not added twice.
        if(mView==null) {
            mView = inflater.inflate(R.layout.fragment_service, null);
            ButterKnife.bind(this, mView);
            initData();
        }
        // A View can have only one parent. If the cached tree is still attached to an earlier
        // container, it is detached here so the framework can add it again without an
        // IllegalStateException.
        ViewGroup parent = (ViewGroup) mView.getParent();
        if (parent != null) {
            parent.removeView(mView);
        }
        return mView;
    }

    /**
     * Each tab case sets its own label white and the other three gray, shows only its own list,
     * and requests page 0 for that list after resetting its counter. It then records the tab so
     * send() opens the matching screen.
     */
    @OnClick({R.id.service, R.id.gonglve, R.id.notice, R.id.suggest,R.id.send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.send:
                send();
                break;
            case R.id.service:
                mTxService.setTextColor(getResources().getColor(R.color.white));
                mTxGongLve.setTextColor(getResources().getColor(R.color.gray));
                mTxNotice.setTextColor(getResources().getColor(R.color.gray));
                mTxSuggest.setTextColor(getResources().getColor(R.color.gray));

                mListFriend.setVisibility(View.VISIBLE);
                mListNews.setVisibility(View.GONE);
                mListNotice.setVisibility(View.GONE);
                mListSuggest.setVisibility(View.GONE);
                mSendView.setVisibility(View.VISIBLE);
                mFriendPage = 0;
                mMainPresenter.getFriend(mFriendPage);

                selectedTab=1;
                break;
            case R.id.gonglve:
                mTxService.setTextColor(getResources().getColor(R.color.gray));
                mTxGongLve.setTextColor(getResources().getColor(R.color.white));
                mTxNotice.setTextColor(getResources().getColor(R.color.gray));
                mTxSuggest.setTextColor(getResources().getColor(R.color.gray));

                mListFriend.setVisibility(View.GONE);
                mListNews.setVisibility(View.VISIBLE);
                mListNotice.setVisibility(View.GONE);
                mListSuggest.setVisibility(View.GONE);
                mSendView.setVisibility(View.VISIBLE);
                mNewsPage = 0;
                mMainPresenter.getNews(mNewsPage);

                selectedTab=2;
                break;
            case R.id.notice:
                mTxService.setTextColor(getResources().getColor(R.color.gray));
                mTxGongLve.setTextColor(getResources().getColor(R.color.gray));
                mTxNotice.setTextColor(getResources().getColor(R.color.white));
                mTxSuggest.setTextColor(getResources().getColor(R.color.gray));

                mListFriend.setVisibility(View.GONE);
                mListNews.setVisibility(View.GONE);
                mListNotice.setVisibility(View.VISIBLE);
                mListSuggest.setVisibility(View.GONE);
                // The notice tab hides the send button. The other three tabs show it again.
                mSendView.setVisibility(View.GONE);

                mNoticesPage=0;
                mMainPresenter.getNotices(mNoticesPage);

                selectedTab=3;
                break;
            case R.id.suggest:
                mTxService.setTextColor(getResources().getColor(R.color.gray));
                mTxGongLve.setTextColor(getResources().getColor(R.color.gray));
                mTxNotice.setTextColor(getResources().getColor(R.color.gray));
                mTxSuggest.setTextColor(getResources().getColor(R.color.white));

                mListFriend.setVisibility(View.GONE);
                mListNews.setVisibility(View.GONE);
                mListNotice.setVisibility(View.GONE);
                mListSuggest.setVisibility(View.VISIBLE);

                mSendView.setVisibility(View.VISIBLE);

                mSuggestPage=0;
                mMainPresenter.getSuggestion(mSuggestPage);

                selectedTab=4;
                break;

        }
    }

    /**
     * Opens the compose screen for the current tab. The service tab opens SendNewsActivity and
     * gonglve opens SendGonglveActivity. The notice tab hides the send button, so case 3 is
     * reached only if selectedTab is 3 while that button is shown.
     */
    private void send() {
        switch (selectedTab){
            case 1:
                ActivityUtil.AccordingToActivity(getActivity(), SendNewsActivity.class);
                break;
            case 2:
                ActivityUtil.AccordingToActivity(getActivity(), SendGonglveActivity.class);
                break;
            case 3:
                ActivityUtil.AccordingToActivity(getActivity(), SendNoticeActivity.class);
                break;
            case 4:
                ActivityUtil.AccordingToActivity(getActivity(), SendSuggestActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Page numbers are zero-based. They drop back to 0 on a tab switch, a pull-down or a reload
     * in onRegServiceSuccess, and grow by one on each pull-up. A failed or empty page still
     * leaves the counter advanced.
     */
    private int mFriendPage=0;
    private int mNewsPage=0;
    private int mNoticesPage=0;
    private int mSuggestPage=0;

    /**
     * Pull-down reloads from page 0. Pull-up requests the next page, so after two pull-ups
     * mFriendPage is 2. The counter changes before the request, so onLoadFriend reads the new
     * value when the response arrives.
     */
    private PullToRefreshBase.OnRefreshListener2<ListView> mFriendRefreshListener= new PullToRefreshBase.OnRefreshListener2<ListView>() {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            mFriendPage=0;
            mMainPresenter.getFriend(mFriendPage);
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            mFriendPage++;
            mMainPresenter.getFriend(mFriendPage);
        }
    };

    private PullToRefreshBase.OnRefreshListener2<ListView> mNewsRefreshListener= new PullToRefreshBase.OnRefreshListener2<ListView>() {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            mNewsPage=0;
            mMainPresenter.getNews(mNewsPage);
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            mNewsPage++;
            mMainPresenter.getNews(mNewsPage);
        }
    };


    private PullToRefreshBase.OnRefreshListener2<ListView> mNoticeRefreshListener= new PullToRefreshBase.OnRefreshListener2<ListView>() {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            mNoticesPage=0;
            mMainPresenter.getNotices(mNoticesPage);
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            mNoticesPage++;
            mMainPresenter.getNotices(mNoticesPage);
        }
    };

    private PullToRefreshBase.OnRefreshListener2<ListView> mSuggestRefreshListener= new PullToRefreshBase.OnRefreshListener2<ListView>() {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            mSuggestPage=0;
            mMainPresenter.getSuggestion(mSuggestPage);
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            mSuggestPage++;
            mMainPresenter.getSuggestion(mSuggestPage);
        }
    };

    /**
     * Runs once, from the first onCreateView, after ButterKnife has bound the fields it uses.
     */
    private void initData() {
        // BOTH turns on pull-down and pull-up, so both callbacks of each OnRefreshListener2 can
        // fire.
        mListFriend.setMode(PullToRefreshBase.Mode.BOTH);
        mListNews.setMode(PullToRefreshBase.Mode.BOTH);
        mListNotice.setMode(PullToRefreshBase.Mode.BOTH);
        mListSuggest.setMode(PullToRefreshBase.Mode.BOTH);

        mListNews.setOnRefreshListener(mNewsRefreshListener);
        mListFriend.setOnRefreshListener(mFriendRefreshListener);
        mListNotice.setOnRefreshListener(mNoticeRefreshListener);
        mListSuggest.setOnRefreshListener(mSuggestRefreshListener);

        mImgBack.setVisibility(View.GONE);
        mTxTitle.setText("圈子");

        // The header views are added here, before any adapter is set in the onLoad methods. On
        // older ListView versions addHeaderView throws if it is called after setAdapter.
        initFriendHeaderView();
        initNoticeHeaderView();
        initNewsHeaderView();
        initSuggestHeaderView();

        // This first visibility matches selectedTab = 1 and the service tab. The label colors are
        // left as the layout defines them.
        mListFriend.setVisibility(View.VISIBLE);
        mListNews.setVisibility(View.GONE);
        mListNotice.setVisibility(View.GONE);
        mListSuggest.setVisibility(View.GONE);


    }

    @Override
    public void onResume() {
        // Asks for user info on every resume, not just the first. onGetUserInfo is the method here
        // that takes a UserInfo and forwards it to regist.
        super.onResume();
        mMainPresenter.getUserInfo();
    }

    private void initSuggestHeaderView() {
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.listview_header_suggest, null, false);
        mListSuggest.getRefreshableView().addHeaderView(header);
    }

    private void initNewsHeaderView() {
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.listview_header_news, null, false);
        mListNews.getRefreshableView().addHeaderView(header);
    }

    private void initNoticeHeaderView() {
        View noticeHeaderView = LayoutInflater.from(getActivity()).inflate(R.layout.listview_header_notices, null, false);
        mListNotice.getRefreshableView().addHeaderView(noticeHeaderView);
    }

    /**
     * Builds the editable profile header on the friend list. Tapping the photo asks MainActivity
     * to pick an image. ENTER in either text field sends that field's text to the presenter.
     * Tapping elsewhere on the header opens MyZoneActivity.
     */
    private void initFriendHeaderView() {
        // Passing the list as the parent lets the header's root layout params resolve against the
        // ListView. attachToRoot false leaves the actual adding to addHeaderView below.
        mFriendHeaderView = LayoutInflater.from(getActivity()).inflate(R.layout.listview_header_friend, mListFriend.getRefreshableView(), false);
        // The nickname field is kept in a field because the comment popup reads it as the author
        // name of a newly added comment.
        mEditNickName = (EditText) mFriendHeaderView.findViewById(R.id.nickname);
        final EditText edNews = (EditText) mFriendHeaderView.findViewById(R.id.news);
        ImageView photoView = (ImageView) mFriendHeaderView.findViewById(R.id.photo);
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity)getActivity()).selectedImage();
            }
        });

        mEditNickName.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Runs on the ENTER key's down event only, so one press sends one update.
                // Returning false lets the EditText still handle the key.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {

                    mMainPresenter.editName(mEditNickName.getText().toString());
                    mEditNickName.clearFocus();
                }
                return false;
            }
        });

        // Same ENTER handling as the nickname field, but the text is sent through editMood.
        edNews.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    mMainPresenter.editMood(edNews.getText().toString());
                    edNews.clearFocus();
                }
                return false;
            }
        });

        mFriendHeaderView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtil.AccordingToActivity(getActivity(), MyZoneActivity.class);
            }
        });
        // The header becomes position 0 of the ListView, so the adapter's rows start at position 1
        // in list click positions.
        mListFriend.getRefreshableView().addHeaderView(mFriendHeaderView);
    }


    public static Fragment3 newInstance() {
        return new Fragment3();
    }

    /**
     * The four onLoad methods share one pattern. The first response creates the adapter with the
     * body and sets it. Later responses go to refreshData with a flag that is true only when the
     * list's page counter is 0.
     */
    public void onLoadSuggestion(List<Suggestion> body) {
        // Ends the pull spinner first, so it stops whichever branch runs below.
        mListSuggest.onRefreshComplete();
        if(mSuggestionAdapter==null){
            mSuggestionAdapter=new SuggestionAdapter(getActivity(),body);
            mListSuggest.setAdapter(mSuggestionAdapter);
        }else {
            // After a pull-up to page 2 the flag is false. After a pull-down or tab switch, the
            // counter is 0 and the flag is true.
            mSuggestionAdapter.refreshData(body,mSuggestPage==0);
        }
    }

    public void onLoadNotice(List<Notice> body) {
        mListNotice.onRefreshComplete();
        if(mNoticeAdapter==null){
            mNoticeAdapter=new NoticeAdapter(getActivity(),body);
            mListNotice.setAdapter(mNoticeAdapter);
        }else {
            mNoticeAdapter.refreshData(body,mNoticesPage==0);
        }
    }

    public void onLoadNews(List<News> body) {
        mListNews.onRefreshComplete();
        if(mNewsAdapter==null){
            mNewsAdapter=new NewsAdapter(getActivity(),body);
            mListNews.setAdapter(mNewsAdapter);
        }else {
            mNewsAdapter.refreshData(body,mNewsPage==0);
        }
    }

    public void onLoadFriend(List<Friend> body) {
        mListFriend.onRefreshComplete();
        if(mFriendAdapter==null){
            mFriendAdapter=new FriendAdapter(getActivity(),body);
            mListFriend.setAdapter(mFriendAdapter);
        }else {
            mFriendAdapter.refreshData(body,mFriendPage==0);
        }

    }

    /**
     * The profile header exists from the first onCreateView on. Before that, the body is only
     * stored in baseInfo.
     */
    public void onGetBaseInfo(BaseInfo body) {
        baseInfo=body;
        if(mFriendHeaderView!=null) {
            EditText edNickName = (EditText) mFriendHeaderView.findViewById(R.id.nickname);
            EditText edNews = (EditText) mFriendHeaderView.findViewById(R.id.news);
            ImageView photoView = (ImageView) mFriendHeaderView.findViewById(R.id.photo);
            try {
                // Empty values become "" before decoding. The nickname and mood are URL-decoded as
                // UTF-8, so "Tom+Lee" shows as "Tom Lee" and "%E4%BD%A0" shows as one CJK
                // character.
                String name = StringUtils.isEmpty(body.getNickName()) ? "" : body.getNickName();
                name = URLDecoder.decode(name, "utf-8");
                edNickName.setText(name);
                String news = StringUtils.isEmpty(body.getMood()) ? "" : body.getMood();
                news = URLDecoder.decode(news, "utf-8");
                edNews.setText(news);

                // A non-empty name is appended to a fixed server path and loaded by Picasso, which
                // shows the default photo while loading and on failure. An empty name sets the
                // default photo directly.
                String photo = body.getHeadImage();
                if (!StringUtils.isEmpty(photo)) {
                    Picasso.with(getActivity()).load("http://images.example:5661/carupload/client/" + photo)
                            .error(R.drawable.photo_default).placeholder(R.drawable.photo_default).
                            into(photoView);
                } else
                    photoView.setImageResource(R.drawable.photo_default);
            } catch (UnsupportedEncodingException e) {
                // UTF-8 is always available on Java, so this branch is not reached for the charset
                // used here.
                e.printStackTrace();
            }
        }

    }

    /**
     * Sends the like to the presenter, then adds one to the first row whose id matches, without
     * waiting for a reply. The agree count is a string, so "12" becomes "13". A value that is not
     * an integer makes Integer.valueOf throw NumberFormatException.
     */
    public void zan(String id) {
        mMainPresenter.zan(id);
        List<Friend> list=mFriendAdapter.getDataList();
        for(int i=0;i<list.size();i++){
            Friend friend=list.get(i);
            if(id.equals(friend.getId())){
                friend.setAgree((Integer.valueOf(friend.getAgree())+1)+"");
                mFriendAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * The popup shows itself in its constructor, so creating it is enough. The soft keyboard is
     * then forced open for the comment field.
     */
    public void coment(String id) {
        new CommentPopWindows(getActivity(),mImgBack,mImgBack,id);
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
    }

    /**
     * Full-screen, focusable popup for typing one comment on the friend post with the given id.
     * Everything runs in the constructor: it sets up the window, shows it at the bottom and wires
     * the commit and dismiss clicks.
     */
    public class CommentPopWindows extends PopupWindow {
        public CommentPopWindows(Context mContext, View parent, ImageView iv,String id) {
            View view = View.inflate(mContext, R.layout.popwindow_replay, null);
            this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);// 设置宽度
            this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);// 设置高度
            this.setFocusable(true);// 设置焦点
            this.setOutsideTouchable(true);// 设置外部可触
            this.setContentView(view);// 设置显示的view
            this.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
            this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            this.showAtLocation(iv, Gravity.BOTTOM, 0, 0);
            this.update();
            final EditText edit= (EditText) view.findViewById(R.id.comment);
            // Empty text only shows a toast, and the popup stays open. Non-empty text is sent to
            // the presenter, the popup closes, and a local Comments entry is appended to the
            // matching friend row so it appears at once.
            view.findViewById(R.id.commit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String comment=edit.getText().toString();
                    if(!StringUtils.isEmpty(comment)) {
                        mMainPresenter.comment(comment,id);
                        dismiss();
                        List<Friend> list = mFriendAdapter.getDataList();
                        for (int i = 0; i < list.size(); i++) {
                            Friend friend = list.get(i);
                            if (id.equals(friend.getId())) {
                                Comments comments=new Comments();
                                comments.setComment(comment);
                                // The author shown is the current text of the header's nickname
                                // field, which may differ from what the server holds if it was
                                // edited without pressing ENTER.
                                comments.setUser(mEditNickName.getText().toString());
                                friend.getComments().add(comments);
                                mFriendAdapter.notifyDataSetChanged();
                                break;
                            }
                        }
                    }else {
                        ToastUtil.showToast(getActivity(),"请输入评论内容");
                    }
                }
            });
            // A tap on the popup's root view closes it. Taps on child views such as the commit
            // button go to their own listeners.
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    /**
     * Forwards only the icon URL and nickname from the user info to regist.
     */
    public void onGetUserInfo(UserInfo userInfo) {
        mMainPresenter.regist(userInfo.getIconUrl(),userInfo.getNickName());
    }

    /**
     * Reloads the header info and all four lists from page 0, so each list is shown once.
     */
    public void onRegServiceSuccess() {
        mMainPresenter.getBaseInfo();
        mFriendPage = mNewsPage = mNoticesPage = mSuggestPage = 0;
        mMainPresenter.getFriend(mFriendPage);
        mMainPresenter.getNews(mNewsPage);
        mMainPresenter.getNotices(mNoticesPage);
        mMainPresenter.getSuggestion(mSuggestPage);
    }

    /**
     * Same local increment as zan, but on the suggestion list and through zanSuggest.
     */
    public void zanSuggest(String id) {
        mMainPresenter.zanSuggest(id);
        List<Suggestion> list=mSuggestionAdapter.getDataList();
        for(int i=0;i<list.size();i++){
            Suggestion suggestion=list.get(i);
            if(id.equals(suggestion.getId())){
                suggestion.setAgree((Integer.valueOf(suggestion.getAgree())+1)+"");
                mSuggestionAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    public void updatePhoto(String imgpath) {
        ImageView photoView = (ImageView) mFriendHeaderView.findViewById(R.id.photo);
        Picasso.with(getActivity()).load("file://"+imgpath)
                .error(R.drawable.photo_default).placeholder(R.drawable.photo_default).
                into(photoView);
    }
}
