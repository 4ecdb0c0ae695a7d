/*
 * Shows a paged, pull-to-refresh list of records loaded through the presenter, and lets the user
 * select and delete them. initData sets up the title, menu and empty view, then asks for page 0.
 * The presenter answers through onGetPingGuRecord, which builds the adapter on the first answer
 * and afterwards hands each list to it along with whether mCurPage is 0. The menu toggles an edit
 * mode that shows checkboxes, the delete button and the clear-all text; checked rows are kept in
 * the adapter's map by data index. Both delete paths go through dekRecord, and onDeleteSuccess
 * reloads from page 0.
 */
package com.dorvabex.app.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.framwork.utils.ActivityUtil;
import com.base.framwork.utils.ToastUtil;
import com.base.framwork.widget.scroll.pulltorefresh.PullToRefreshBase;
import com.base.framwork.widget.scroll.pulltorefresh.PullToRefreshListView;
import com.dorvabex.app.BaseActivity;
import com.dorvabex.app.R;
import com.dorvabex.app.contract.PingGuListContract;
import com.dorvabex.app.data.adapter.PingGuAdapter;
import com.dorvabex.app.data.model.PingGuRecord;
import com.dorvabex.app.presenter.PingGuListPresenter;

import java.util.List;

public class PingGuListActivity extends BaseActivity implements PingGuListContract.View{
    @BindView(R.id.backview)
    ImageView mImgBack;
    @BindView(R.id.title)
    TextView mTxTitle;
    @BindView(R.id.menu)
    TextView mTxMenu;

    @BindView(R.id.listview)
    PullToRefreshListView mListView;
    @BindView(R.id.clear)
    TextView mTxClear;

    @BindView(R.id.bottom)
    Button mDelButton;
    private PingGuAdapter mAdapter;
    /**
     * True while checkboxes are shown; while set, tapping a row toggles its selection instead of
     * opening its report.
     */
    private boolean isEditing = false;
    /**
     * Zero-based page last requested; pull-down resets it to 0 and pull-up increments it, and
     * onGetPingGuRecord reads it to tell the first page from later ones.
     */
    private int mCurPage = 0;
    ProgressDialog mProgressDialog;
    @Override
    public void initData(){
        mTxTitle.setText("评估记录");
        mTxMenu.setVisibility(View.VISIBLE);

        mTxMenu.setText("编辑");
        // BOTH turns on pull-down and pull-up, so each of the listener's two callbacks gets its
        // own gesture.
        mListView.setMode(PullToRefreshBase.Mode.BOTH);
        mListView.setOnRefreshListener(mOnRefreshListener);
        initEmptyView();
        ((PingGuListPresenter)mPresenter).getPingGuList(mCurPage);
    }
    /**
     * Inflated with a null parent; the list shows this view whenever its adapter has no rows.
     */
    private void initEmptyView(){
        View mEmptyView = LayoutInflater.from(this).inflate(R.layout.list_empty_view,null);
        TextView txMsg = (TextView)mEmptyView.findViewById(R.id.empty_text);
        txMsg.setText("您未做过任何评估");
        mListView.setEmptyView(mEmptyView);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so mPresenter is already non-null when the base class's
        // creation code runs.
        mPresenter = new PingGuListPresenter(this);
        super.onCreate(savedInstanceState);
    }
    @OnClick({R.id.bottom,R.id.backview,R.id.menu,R.id.clear})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.backview:
                finish();
                break;
            case R.id.menu:
                // Leaving edit mode hides the delete button and clear text, restores the back
                // arrow and resets the adapter's selection state.
                if(isEditing){
                    mDelButton.setVisibility(View.GONE);
                    mAdapter.setShowCheckBox(false);
                    mAdapter.clearStatus();
                    isEditing = !isEditing;
                    mTxClear.setVisibility(View.GONE);
                    mImgBack.setVisibility(View.VISIBLE);
                    mTxMenu.setText("编辑");
                }else{
                    // Edit mode is refused when no data has arrived yet or the list is empty; a
                    // toast is shown and nothing changes.
                    if(mAdapter==null||mAdapter.getDataList().size() ==0){
                        alertMsg("没有记录");
                        return;
                    }
                    mDelButton.setVisibility(View.VISIBLE);
                    isEditing = !isEditing;
                    mAdapter.setShowCheckBox(true);
                    mTxClear.setVisibility(View.VISIBLE);
                    mImgBack.setVisibility(View.GONE);
                    mTxMenu.setText("完成");
                }
                break;
            case R.id.bottom:
                deleteRecord();
                break;
            case R.id.clear:
                deleteAllRecord();
                break;
        }
    }
    /**
     * Builds a JSON-style array of quoted report GUIDs for every checked row. For example, rows 0
     * and 2 checked with GUIDs a and c give ["a","c"]. If nothing is checked the result stays
     * "[]", which shows a toast instead of calling the presenter; otherwise the list goes to
     * dekRecord with "1".
     */
    private void deleteRecord(){
        String id = "[";
        for(int i=0;i<mAdapter.getDataList().size();i++){
           if(mAdapter.map.get(i)){
               // A comma goes only before the second and later entries, so the array has no
               // leading or trailing comma.
               if(!id.equals("[")){
                   id += ",";
               }
               id += "\"";
               id +=  (mAdapter.getDataList().get(i).getReportGUID());
               id += "\"";
           }
        }
        id += "]";
        if(id.equals("[]")){
            alertMsg("未选择要删除的记录");
        }else{
            ((PingGuListPresenter)mPresenter).dekRecord(id,"1");
        }
    }

    /**
     * Clearing everything sends an empty id string with "0", unlike the "1" sent with a GUID list.
     */
    private void deleteAllRecord(){
        ((PingGuListPresenter)mPresenter).dekRecord("","0");
    }
    @Override
    public int getContentViewById() {
        return R.layout.activity_pinggu_list;
    }
    private PullToRefreshBase.OnRefreshListener2<ListView> mOnRefreshListener = new PullToRefreshBase.OnRefreshListener2<ListView>() {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            // Back to page 0, so the answer reaches updateData with true.
            mCurPage = 0;
            ((PingGuListPresenter)mPresenter).getPingGuList(mCurPage);
        }
        @Override
        public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            // Incremented before the request. After two pull-ups from a fresh load, page 2 is
            // asked for.
            mCurPage++;
            ((PingGuListPresenter)mPresenter).getPingGuList(mCurPage);
        }
    };
    @Override
    public void showProgressDialog() {
        // The dialog is built once and reused on later calls.
        if(mProgressDialog==null){
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setMessage("正在加载...");
        }
        mProgressDialog.show();
    }

    @Override
    public void dismissProgressDialog() {
        if(mProgressDialog!=null){
            mProgressDialog.dismiss();
        }
    }


    @Override
    public void onGetPingGuRecord(List<PingGuRecord> list) {
        // Ends the refresh animation for either pull direction before the data is applied.
        mListView.onRefreshComplete();
        // The first answer creates the adapter; later answers go to updateData with the list and
        // whether this was page 0.
        if(mAdapter==null){
            mAdapter = new PingGuAdapter(list,this);
            mListView.setAdapter(mAdapter);
        }else{
            mAdapter.updateData(list,mCurPage==0);
        }
        // Reinstalled on every answer; it reads the mAdapter field, so it always acts on the
        // current adapter.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(isEditing){
                    // The adapter index is the list position minus one. For example, position 3
                    // maps to data row 2, the same index deleteRecord checks in the map.
                    View v =  mAdapter.getView(position-1,view,parent);
                    CheckBox checkBox = (CheckBox)v.findViewById(R.id.checkbox);
                    checkBox.setChecked(!checkBox.isChecked());
                    // The new checked state is stored under the same index that deleteRecord
                    // reads.
                    mAdapter.map.put(position-1,checkBox.isChecked());
                }else{
                    // Outside edit mode, the tapped record is passed serialized under "data" to
                    // AccessReportActivity.
                    PingGuRecord report = (PingGuRecord)mAdapter.getItem(position-1);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data",report);
                    ActivityUtil.AccordingToActivity(PingGuListActivity.this,AccessReportActivity.class,bundle);
                }
            }
        });
    }

    @Override
    public void onDeleteSuccess(String id) {
        // After a delete, the list reloads from page 0 so the answer goes through the first-page
        // path.
        mCurPage = 0;
        ((PingGuListPresenter)mPresenter).getPingGuList(mCurPage);
    }

    @Override
    public void alertMsg(String msg) {
        ToastUtil.showToast(PingGuListActivity.this,msg);
    }
}
