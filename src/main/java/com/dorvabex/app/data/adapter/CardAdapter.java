/*
 * Lists bank cards. Each inflated row gets a ViewHolder bound by ButterKnife, and the holder is
 * reused through the view tag. The final position is always drawn as the add-card entry, whatever
 * object sits there.
 */
package com.dorvabex.app.data.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.base.framwork.utils.StringUtils;
import com.dorvabex.app.R;
import com.dorvabex.app.data.model.Card;

import java.util.List;

/**
 * Adapter for my bank cards: bank, card type and the last four digits. The last row is the blank
 * card that MyCardActivity appends, shown as the "添加银行卡" entry.
 */
public class CardAdapter extends BaseAdapter {
    private List<Card> mDataList;
    private LayoutInflater mInflater;

    public CardAdapter(List<Card> datalist, Context context) {
        mDataList = datalist;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int i) {
        return mDataList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = mInflater.inflate(R.layout.item_card, viewGroup, false);
            // Binding happens once per inflated view; a recycled view takes its holder from the
            // tag.
            ButterKnife.bind(holder, view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // An empty list gives no rows at all, and a list of one item shows only the add entry.
        if (i == mDataList.size() - 1) {
            holder.mTxBank.setText("+ 添加银行卡");
            // Type and number are cleared because a recycled row may still show a real card.
            holder.mTxType.setText("");
            holder.mTxNum.setText("");
        } else {
            Card card = mDataList.get(i);
            // Missing values become empty text, so no row shows "null".
            String num = StringUtils.isEmpty(card.getCardNum()) ? "" : card.getCardNum();
            holder.mTxBank.setText(StringUtils.isEmpty(card.getBankName()) ? "" : card.getBankName());
            holder.mTxType.setText(StringUtils.isEmpty(card.getCardType()) ? "" : card.getCardType());
            // A number longer than four characters keeps only its last four behind a fixed mask;
            // for example "6222021234567890" becomes "**** **** **** 7890". Four or fewer
            // characters are shown whole.
            holder.mTxNum.setText(num.length() > 4 ? "**** **** **** " + num.substring(num.length() - 4) : num);
        }
        return view;
    }

    /**
     * Holds the three labels of one row; ButterKnife fills them through the generated binding.
     */
    class ViewHolder {
        @BindView(R.id.bankname)
        TextView mTxBank;
        @BindView(R.id.type)
        TextView mTxType;
        @BindView(R.id.nums)
        TextView mTxNum;
    }
}
