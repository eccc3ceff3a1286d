/*
 * Binds Requisition records to rows from item_zancun, whose view ids mostly carry a z prefix.
 * getView creates and caches a Holder for new rows, reuses it for recycled ones, and then sets
 * every field from the record at that position. It also logs the owner's name and the list size on
 * each bind. The action time and the application time are each shown together with their label, or
 * hidden together. Backgrounds follow the policy type and the old-service flag, and old-service
 * rows use the list2 drawables.
 */
package com.syvovia.underwriting.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvovia.underwriting.R;
import com.syvovia.underwriting.model.Requisition;
import com.syvovia.underwriting.util.GetDate;

import java.util.ArrayList;
import java.util.List;

/***
 *
 * 暂存list适配器
 */

public class Zancun_adapter extends BaseAdapter {

    private Context content;
    private LinearLayout ll_itme;
    private TextView tv_name, tv_hnamt, insurance, end_date, start_date, plate_number, vehicle_model, tv_chulitime, tv_actionTm, tv_time, tv_status;
    private List<String> list;
    /**
     * The caller's list, kept by reference; every bind reads it by position.
     */
    private ArrayList<Requisition> requisitionList;
    private TextView tv_vhlType;

    public Zancun_adapter(Context content, ArrayList<Requisition> requisitionList) {
        this.content = content;
        this.requisitionList = requisitionList;
    }

    @Override
    public int getCount() {
        return requisitionList.size();
    }

    @Override
    public Object getItem(int position) {
        return requisitionList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        // First use: inflate item_zancun and find its views. Most of the fields hold views with
        // z-prefixed ids, such as tv_zname for tv_name.
        if (null == convertView) {
            convertView = View.inflate(content, R.layout.item_zancun, null);
            ll_itme = (LinearLayout) convertView.findViewById(R.id.ll_itme);
            tv_name = (TextView) convertView.findViewById(R.id.tv_zname);
            tv_hnamt = (TextView) convertView.findViewById(R.id.tv_zhnamt);
            end_date = (TextView) convertView.findViewById(R.id.zend_date);
            insurance = (TextView) convertView.findViewById(R.id.zinsurance);
            start_date = (TextView) convertView.findViewById(R.id.zstart_date);
            plate_number = (TextView) convertView.findViewById(R.id.zplate_number);
            zvehicle_date = (TextView) convertView.findViewById(R.id.zvehicle_date);
            vehicle_model = (TextView) convertView.findViewById(R.id.zvehicle_model);
            tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            tv_chulitime = (TextView) convertView.findViewById(R.id.tv_chulitime);
            tv_actionTm = (TextView) convertView.findViewById(R.id.tv_actionTm);
            tv_status = (TextView) convertView.findViewById(R.id.tv_status);
            tv_vhlType = (TextView) convertView.findViewById(R.id.tv_vhlType);
            holder = new Holder();
            holder.ll_itme = ll_itme;
            holder.tv_name = tv_name;
            holder.tv_hnamt = tv_hnamt;
            holder.end_date = end_date;
            holder.insurance = insurance;
            holder.start_date = start_date;
            holder.plate_number = plate_number;
            holder.zvehicle_date = zvehicle_date;
            holder.vehicle_model = vehicle_model;
            holder.tv_time = tv_time;
            holder.tv_chulitime = tv_chulitime;
            holder.tv_actionTm = tv_actionTm;
            holder.tv_status = tv_status;
            holder.tv_vhlType = tv_vhlType;
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // Logs on every bind. The name is concatenated into a string, so a null name logs as
        // "null" and does not throw.
        Log.e(position + "姓名", requisitionList.get(position).getCownerNme() + requisitionList.size());
        holder.tv_name.setText(requisitionList.get(position).getCownerNme());
        holder.tv_hnamt.setText(String.valueOf(requisitionList.get(position).getNprm()));
        holder.plate_number.setText(requisitionList.get(position).getCplateNo());


        //开始时间
        holder.start_date.setText(GetDate.monthDay(requisitionList.get(position).getTinsrncBgnTm()));
        //截至时间
        holder.end_date.setText(GetDate.monthDay(requisitionList.get(position).getTinsrncEndTm()));
        // Start and end times above are cut to "MM-dd" from "yyyy-MM-dd HH:mm:ss", and left blank
        // when missing or shorter than ten characters.
        holder.vehicle_model.setText(requisitionList.get(position).getCmodelNme());
        holder.insurance.setText(requisitionList.get(position).getCprodName());
        // Strips 车险核保 from the level name, so 车险核保二级 becomes 二级. A null name throws.
        holder.tv_status.setText(requisitionList.get(position).getUndrLevelName()
                .replace("车险核保", ""));


        //核保时间
        if (requisitionList.get(position).getActionTm() != null && !"".equals(requisitionList.get(position).getActionTm())) {
            holder.tv_actionTm.setVisibility(View.VISIBLE);
            holder.tv_chulitime.setVisibility(View.VISIBLE);
            holder.tv_actionTm.setText(requisitionList.get(position).getActionTm().substring(5, 10));
        } else {
            holder.tv_actionTm.setVisibility(View.GONE);
            holder.tv_chulitime.setVisibility(View.GONE);
        }

        // Same pattern for the application time, with zvehicle_date and its label tv_time.
        if (requisitionList.get(position).getTappTm() != null && !"".equals(requisitionList.get(position).getTappTm())) {
            holder.zvehicle_date.setVisibility(View.VISIBLE);
            holder.tv_time.setVisibility(View.VISIBLE);
            holder.zvehicle_date.setText(requisitionList.get(position).getTappTm().substring(5, 10));
        } else {
            holder.zvehicle_date.setVisibility(View.GONE);
            holder.tv_time.setVisibility(View.GONE);
        }
        // "1" maps to 单交强, "2" to 单商业, and any other non-empty code to 交商联合. A null or empty type
        // reaches setText as is, which leaves the label blank.
        if (requisitionList.get(position).getVhlType() != null && !"".equals(requisitionList.get(position).getVhlType())) {
            if (requisitionList.get(position).getVhlType().equals("1")) {
                holder.tv_vhlType.setText("单交强");
            } else if (requisitionList.get(position).getVhlType().equals("2")) {
                holder.tv_vhlType.setText("单商业");
            } else {
                holder.tv_vhlType.setText("交商联合");
            }
        } else {
            holder.tv_vhlType.setText(requisitionList.get(position).getVhlType());
        }
        // Only the exact flag "oldWebService" marks the record as old.
        Boolean isNew= true;
        String new_flage=requisitionList.get(position).getRequisitionFlag();
        if ("oldWebService".equals(new_flage)){
            isNew= false;
        }
        // Unlike Hebao_adapter and Qiangdan_adapter, old-service rows here use list2_1 or list2.
        // All four branches set a background, so recycled rows are repainted.
        if (requisitionList.get(position).getPolicyType()!=null && requisitionList.get(position).getPolicyType().equals("E")){
            if (isNew){
                holder.ll_itme.setBackgroundResource(R.drawable.item_yelloe_new);
            }else{
                holder.ll_itme.setBackgroundResource(R.drawable.list2_1);
            }

        }else{
            if (isNew){
                holder.ll_itme.setBackgroundResource(R.drawable.item_blue_new);
            }else{
                holder.ll_itme.setBackgroundResource(R.drawable.list2);
            }

        }

        return convertView;
    }

    /**
     * Child views of one item_zancun row, found once when the row is inflated and kept in the
     * view's tag.
     */
    class Holder {
        LinearLayout ll_itme;
        //申请人
        TextView tv_name;
        TextView end_date, tv_hnamt;
        TextView insurance;
        TextView plate_number, vehicle_model, start_date, tv_actionTm;
        TextView zvehicle_date, tv_chulitime, tv_time, tv_status, tv_vhlType;
    }

    /**
     * Holds the application-date view during inflation like the fields above, though it is
     * declared apart from them.
     */
    private TextView zvehicle_date;
}
