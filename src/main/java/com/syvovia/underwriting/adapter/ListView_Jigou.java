/*
 * Shows a list of EmpDptVO departments as rows from the empcdptcde layout, with a check icon and a
 * highlight colour on the selected ones. getView inflates a row only when none is recycled and
 * keeps its two child views in a Holder tag. It then sets the name and the selection look from the
 * item's flag. Each method also writes debug log lines.
 */
package com.syvovia.underwriting.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvovia.underwriting.R;
import com.syvovia.underwriting.model.EmpDptVO;

import java.util.ArrayList;
import java.util.List;

/***
 * 组织架构
 *
 */

public class ListView_Jigou extends BaseAdapter {
    private Context content;
    private TextView tv_sanjiname;
    /**
     * The empty list created here is replaced by the constructor's argument, which is kept by
     * reference.
     */
    private List<EmpDptVO> list = new ArrayList<EmpDptVO>();
    private ImageView iv_sjxuanzhong;

    public ListView_Jigou(Context content,List<EmpDptVO> list){
        this.content=content;
        this.list=list;
        for (int i=0;i<list.size();i++){
            Log.e("适配器",""+list.get(i).getDptNme());
        }
    }
    @Override
    public int getCount() {
        Log.e("适配器",""+list.size());
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        Log.e("适配器position",""+list.get(position).getDptNme());
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        Log.e("适配器position",""+position);
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (null==convertView) {
            Log.e("适配器",""+list.size());
            convertView = View.inflate(content, R.layout.empcdptcde,null);
            tv_sanjiname= (TextView) convertView.findViewById(R.id.tv_sanjiname);
            iv_sjxuanzhong=(ImageView)convertView.findViewById(R.id.iv_sjxuanzhong);
            holder = new Holder();
            holder.tv_sanjiname = tv_sanjiname;
            holder.iv_sjxuanzhong = iv_sjxuanzhong;
            convertView.setTag(holder);
        } else {
            Log.e("适配器",""+list.size());
            holder = (Holder) convertView.getTag();
        }
        holder.tv_sanjiname.setText(list.get(position).getDptNme());
        // Selected rows show the icon and colour #26a7c7. The else branch resets both to black
        // text and a hidden icon, which a recycled row needs after it has shown a selected item.
        if (list.get(position).getIsSelecp()){
            holder.iv_sjxuanzhong.setVisibility(View.VISIBLE);
            holder.tv_sanjiname.setTextColor(Color.parseColor("#26a7c7"));

        }else{
            holder.tv_sanjiname.setTextColor(Color.parseColor("#000000"));
            holder.iv_sjxuanzhong.setVisibility(View.GONE);
        }
        return convertView;
    }
    class Holder{


        TextView tv_sanjiname;
        ImageView iv_sjxuanzhong;
    }
}
