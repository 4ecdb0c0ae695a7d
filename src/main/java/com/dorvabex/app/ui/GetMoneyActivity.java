/*
 * Shows the withdrawable balance and the target card, then sends an amount, a card and a pay
 * password to GetMoneyPresenter. initData reads the Money extra and asks the presenter for cards;
 * the presenter answers through onGetCardList, which sets mCurrentCard, and the commit button
 * opens the password dialog only once that field is set. Progress and messages come back through
 * the contract's view methods.
 */
package com.dorvabex.app.ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.framwork.utils.ToastUtil;
import com.dorvabex.app.BaseActivity;
import com.dorvabex.app.R;
import com.dorvabex.app.contract.GetMoneyContract;
import com.dorvabex.app.data.model.Card;
import com.dorvabex.app.data.model.Money;
import com.dorvabex.app.presenter.GetMoneyPresenter;
import com.jungly.gridpasswordview.GridPasswordView;

import java.util.List;

/**
 * Withdraws cash from the balance in the "money" extra to the user's first bank card, confirmed
 * with the 6-digit pay password.
 */
public class GetMoneyActivity extends BaseActivity implements GetMoneyContract.View {

    @BindView(R.id.title)
    TextView mTxTitle;
    @BindView(R.id.card)
    TextView mTxCard;
    @BindView(R.id.canuse)
    TextView mTxCanUse;
    @BindView(R.id.ed_money)
    EditText mEdMoney;

    /**
     * Created lazily on the first showProgressDialog and reused after that.
     */
    private ProgressDialog mProgressDialog;
    /**
     * The card the cash goes to; null until the card list has a card.
     */
    private Card mCurrentCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so mPresenter is already in place during any setup the base
        // class runs inside that call.
        mPresenter = new GetMoneyPresenter(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        mTxTitle.setText("提现");
        // Expects the launching intent to carry a serializable Money under the key "money".
        Money money = (Money) getIntent().getExtras().getSerializable("money");
        mTxCanUse.setText(money.getCurrentCash() + "元");
        ((GetMoneyPresenter) mPresenter).getCardList();
    }

    @Override
    public void onGetCardList(List<Card> cardList) {
        // A null or empty list clears mCurrentCard, so a card from an earlier reply cannot still
        // be used by commit.
        if (cardList == null || cardList.isEmpty()) {
            mCurrentCard = null;
            mTxCard.setText("暂无银行卡，请先添加银行卡");
            return;
        }
        mCurrentCard = cardList.get(0);
        String num = mCurrentCard.getCardNum() == null ? "" : mCurrentCard.getCardNum();
        // Shows at most the last four digits: for "1234567890123456" (16 chars) the start is
        // max(0, 12), giving "3456"; for "12" the start is max(0, -2) = 0, giving "12"; a null
        // number shows nothing after the prefix.
        mTxCard.setText(mCurrentCard.getBankName() + " 尾号" + num.substring(Math.max(0, num.length() - 4)));
    }

    @OnClick({R.id.backview, R.id.commit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backview:
                finish();
                break;
            case R.id.commit:
                // Without a card no request is sent; the user gets a toast instead.
                if (mCurrentCard == null) {
                    alertMsg("请先添加银行卡");
                } else {
                    askPayPwd();
                }
                break;
        }
    }

    private void askPayPwd() {
        View view = View.inflate(this, R.layout.dialog_get_money_pwd, null);
        final GridPasswordView pwdView = (GridPasswordView) view.findViewById(R.id.pwdview);
        new AlertDialog.Builder(this)
                .setTitle("请输入支付密码")
                .setView(view)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    // The amount is read when the OK button is tapped, not when the dialog opened,
                    // and is passed on as raw text with no check here.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ((GetMoneyPresenter) mPresenter).getMoney(mEdMoney.getText().toString(), mCurrentCard,
                                pwdView.getPassWord());
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    @Override
    public int getContentViewById() {
        return R.layout.activity_get_money;
    }

    @Override
    public void showProgressDialog() {
        if (mProgressDialog == null) {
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
    public void alertMsg(String msg) {
        ToastUtil.showToast(this, msg);
    }
}
