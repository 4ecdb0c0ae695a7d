/*
 * Screen for adding a bank card. The user types a card number, a name and an address, and a lookup
 * from a bundled plist fills in the bank name. Saving passes every value plus the detected bank
 * type to AddCardPresenter. When the number field loses focus with at least six characters, a
 * BankAsynTask off the main thread matches the number against each entry's regex in assets
 * bank.plist and reports "name,type". The isSearch flag shared by the task and the activity stops
 * a second lookup from starting while one runs. The presenter reports back through the progress
 * dialog methods and alertMsg.
 */
package com.dorvabex.app.ui;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.framwork.parser.plistparser.PListXMLHandler;
import com.base.framwork.parser.plistparser.PListXMLParser;
import com.base.framwork.parser.plistparser.domain.Array;
import com.base.framwork.parser.plistparser.domain.Dict;
import com.base.framwork.parser.plistparser.domain.PList;
import com.base.framwork.parser.plistparser.domain.PListObject;
import com.base.framwork.utils.StringUtils;
import com.base.framwork.utils.ToastUtil;
import com.dorvabex.app.BaseActivity;
import com.dorvabex.app.R;
import com.dorvabex.app.contract.AddCardContract;
import com.dorvabex.app.presenter.AddCardPresenter;

import java.io.IOException;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AddCardActivity extends BaseActivity implements AddCardContract.View {
    /**
     * Sent on save as is until a successful lookup replaces it with the matched entry's bankType.
     */
    private String bankType = "DC";

    /**
     * True from the task's onPreExecute to its onPostExecute. Both run on the main thread, as does
     * the check in queryBankName.
     */
    private boolean isSearch = false;

    /**
     * Created on first show and reused after that.
     */
    ProgressDialog mProgressDialog;

    @BindView(R.id.title)
    TextView mTxTitle;
    @BindView(R.id.nums)
    EditText mEdNums;
    @BindView(R.id.name)
    EditText mEdName;
    @BindView(R.id.bankname)
    TextView mEdBankName;
    @BindView(R.id.address)
    EditText mAddress;
    @BindView(R.id.menu)
    TextView mTxMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // mEdNums is used right after super.onCreate, so the views must be bound by the time the
        // base class returns.
        mPresenter=new AddCardPresenter(this);
        super.onCreate(savedInstanceState);

        mEdNums.setOnFocusChangeListener(new View.OnFocusChangeListener(){

            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // The lookup runs only on blur. With fewer than six characters nothing happens;
                // for example, "62148" leaves the bank name unchanged.
                if(!hasFocus){
                    if(mEdNums.getText().length()>=6){
                        queryBankName(mEdNums.getText().toString());
                    }
                }
            }
        });

    }

    private void queryBankName(String bankno){
        // While a lookup is in flight this is a no-op, and the newly typed number is not checked.
        if(!isSearch)
        new BankAsynTask().execute(bankno);
    }

    @OnClick({R.id.backview,R.id.menu})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.backview:
                finish();
                break;
            // The values go to the presenter as typed, with no checks here; bankType is still "DC"
            // unless a lookup matched.
            case R.id.menu:
                ((AddCardPresenter) mPresenter).addCard(mEdNums.getText().toString(),mEdName.getText().toString(),mEdBankName.getText().toString(),mAddress.getText().toString(),bankType);
                break;
        }
    }
    @Override
    public void initData() {
        mTxTitle.setText("添加新卡");
        mTxMenu.setText("保存");
        mTxMenu.setVisibility(View.VISIBLE);
    }

    @Override
    public int getContentViewById() {
        return R.layout.activity_addcard;
    }

    @Override
    public void showProgressDialog() {
        if(mProgressDialog==null){
            mProgressDialog=new ProgressDialog(this);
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
    public void alertMsg(String msg) {
        ToastUtil.showToast(this,msg);
    }

    /**
     * Returns "bankName,bankType" of the first plist entry whose regex matches the card number, or
     * an empty string when none matches.
     */
    class BankAsynTask extends AsyncTask<String, Integer, String> {

        @Override
        protected String doInBackground(String... strings) {
            PListXMLParser parser = new PListXMLParser();
            PListXMLHandler handler = new PListXMLHandler();
            parser.setHandler(handler);

            try {
                // A failed open is only printed, and the code goes on to read whatever the handler
                // holds.
                parser.parse(getAssets().open("bank.plist"));
            } catch (IOException e) {
                e.printStackTrace();
            }

            PList actualPList = ((PListXMLHandler) parser.getHandler()).getPlist();

            // Each root entry must be a dict with string values under bankName, regex and
            // bankType, as the casts below assume.
            Array root = (Array) actualPList.getRootElement();
            String bankName="";

            for (int i = 0; i < root.size(); i++) {
                Dict dict= (Dict) root.get(i);
                Map<String, PListObject> elemts= dict.getConfigMap();
                String bank= ((com.base.framwork.parser.plistparser.domain.String)elemts.get("bankName")).getValue();
                String regex= ((com.base.framwork.parser.plistparser.domain.String)elemts.get("regex")).getValue();
                String type= ((com.base.framwork.parser.plistparser.domain.String)elemts.get("bankType")).getValue();
                // Each pattern is compiled on every lookup. matches() needs the whole number to
                // fit the regex, and the first match in file order wins.
                Pattern pattern = Pattern.compile(regex);
                Matcher matcher = pattern.matcher(strings[0]);
                if(matcher.matches()){
                    // For example, a bank "X" with type "CC" yields "X,CC".
                    bankName=bank+","+type;
                    break;
                }
            }
            return bankName;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            isSearch=true;
        }

        @Override
        protected void onPostExecute(String string) {
            super.onPostExecute(string);
            isSearch=false;
            // An empty result means no regex matched; the bank name field and bankType keep their
            // earlier values.
            if(StringUtils.isEmpty(string)){
                alertMsg("请输入正确的银行卡号");
            }else{
                // Index 0 is taken as the name and index 1 as the type, which relies on the bank
                // name holding no comma.
                mEdBankName.setText(string.split(",")[0]);
                bankType=string.split(",")[1];
            }
        }
    }
}
