/*
 * Feeds a list of UndrLvlVO rows to an Android list widget, each row inflated from item_popwindow
 * and showing the level name. Rows are recycled through convertView, and text and colour are set
 * again on every call, so a reused row never keeps the previous item's look.
 */
package com.syvovia.underwriting.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.syvovia.underwriting.R;
import com.syvovia.underwriting.model.UndrLvlVO;

import java.util.ArrayList;

/***
 * 核保级别弹窗
 *
 */
public class PopWindow_Adapter extends BaseAdapter {
    private Context content;
    /**
     * The caller's list is kept, not copied, so getCount and getView see later changes to it; a
     * null list makes getCount throw.
     */
    private ArrayList<UndrLvlVO> list;

    public PopWindow_Adapter(Context content, ArrayList<UndrLvlVO> list) {
        this.content = content;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids shift when the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (null == convertView) {
            convertView = View.inflate(content, R.layout.item_popwindow, null);
        }
        TextView tv_pop_jibie = (TextView) convertView.findViewById(R.id.tv_pop_jibie);
        tv_pop_jibie.setText(list.get(position).getLevelName());
        // The selected level is shown in #26a7c7, the others in black.
        tv_pop_jibie.setTextColor(Color.parseColor(list.get(position).getIsSelecp() ? "#26a7c7" : "#000000"));
        return convertView;
    }
}
