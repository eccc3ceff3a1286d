/*
 * Binds Requisition records to rows from item_qiangdan. getView inflates the row and caches its
 * child views in a Holder tag on first use. It then fills the owner, premium, plate, model,
 * application date, product, underwriting level name, vehicle-insurance type and background from
 * the record at that position. The background follows the same rule as Hebao_adapter: policy type
 * "E" versus all others, each split by whether the record's flag marks it as coming from the old
 * web service.
 */
package com.syvovia.underwriting.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvovia.underwriting.R;
import com.syvovia.underwriting.model.Requisition;

import java.util.List;

/***
 *
 * 抢单list适配器
 */

public class Qiangdan_adapter extends BaseAdapter {

    private Context content;
    private LinearLayout ll_itme;
    private TextView tv_name, tv_namt, insurance, tv_cplateNo, tv_cmodelNme, tv_cmodeltime, tv_status, tv_time, tv_vhlType;
    /**
     * Kept by reference from the constructor; any List works here, whereas the Hebao and Zancun
     * adapters take an ArrayList.
     */
    private List<Requisition> requisitionList;

    public Qiangdan_adapter(Context content, List<Requisition> requisitionList) {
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
        // The row id equals the position, so it does not follow an item that moves.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        // New row: inflate and look up the ten child views once. Later binds reach them through
        // the Holder tag, not through these fields.
        if (null == convertView) {
            convertView = View.inflate(content, R.layout.item_qiangdan, null);
            ll_itme = (LinearLayout) convertView.findViewById(R.id.ll_itme);
            tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            tv_namt = (TextView) convertView.findViewById(R.id.tv_namt);
            tv_cplateNo = (TextView) convertView.findViewById(R.id.tv_cplateNo);
            tv_cmodeltime = (TextView) convertView.findViewById(R.id.tv_cmodeltime);
            tv_cmodelNme = (TextView) convertView.findViewById(R.id.tv_cmodelNme);
            insurance = (TextView) convertView.findViewById(R.id.insurance);
            tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            tv_status = (TextView) convertView.findViewById(R.id.tv_status);
            tv_vhlType = (TextView) convertView.findViewById(R.id.tv_vhlType);
            holder = new Holder();
            holder.ll_itme = ll_itme;
            holder.tv_name = tv_name;
            holder.tv_namt = tv_namt;
            holder.tv_cplateNo = tv_cplateNo;
            holder.tv_cmodeltime = tv_cmodeltime;
            holder.tv_cmodelNme = tv_cmodelNme;
            holder.insurance = insurance;
            holder.tv_time = tv_time;
            holder.tv_status = tv_status;
            holder.tv_vhlType = tv_vhlType;

            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        holder.tv_name.setText(requisitionList.get(position).getCownerNme());
        holder.tv_namt.setText(String.valueOf(requisitionList.get(position).getNprm()));
        holder.tv_cplateNo.setText(requisitionList.get(position).getCplateNo());

        holder.tv_cmodelNme.setText(requisitionList.get(position).getCmodelNme());
        // The date and its label tv_time are shown or hidden together. substring(5, 10) turns
        // "yyyy-MM-dd HH:mm:ss" into "MM-dd", and a non-empty value under ten characters throws.
        if (requisitionList.get(position).getTappTm() != null && !"".equals(requisitionList.get(position).getTappTm())) {
            holder.tv_cmodeltime.setVisibility(View.VISIBLE);
            holder.tv_time.setVisibility(View.VISIBLE);
            holder.tv_cmodeltime.setText(requisitionList.get(position).getTappTm().substring(5, 10));
        } else {
            holder.tv_cmodeltime.setVisibility(View.GONE);
            holder.tv_time.setVisibility(View.GONE);
        }

        holder.insurance.setText(requisitionList.get(position).getCprodName());
        // Removes every occurrence of 车险核保 from the level name, so 车险核保一级 shows as 一级. A null name
        // throws NullPointerException.
        holder.tv_status.setText(requisitionList.get(position).getUndrLevelName()
                .replace("车险核保", ""));
        // Type "1" shows 单交强, "2" shows 单商业, and any other non-empty code shows 交商联合. A null or
        // empty type is passed to setText unchanged, which leaves the label empty.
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

        // Only a flag equal to "oldWebService" marks the row as old; null counts as new.
        Boolean isNew= true;
        String new_flage=requisitionList.get(position).getRequisitionFlag();
        if ("oldWebService".equals(new_flage)){
            isNew= false;
        }
        // Each of the four branches sets a background, so a recycled row never keeps the previous
        // record's colour.
        if (requisitionList.get(position).getPolicyType()!=null && requisitionList.get(position).getPolicyType().equals("E")){
            if (isNew){
                holder.ll_itme.setBackgroundResource(R.drawable.item_yelloe_new);
            }else{
                holder.ll_itme.setBackgroundResource(R.drawable.list_1);
            }

        }else{
            if (isNew){
                holder.ll_itme.setBackgroundResource(R.drawable.item_blue_new);
            }else{
                holder.ll_itme.setBackgroundResource(R.drawable.list);
            }

        }

        return convertView;
    }

    class Holder {
        LinearLayout ll_itme;
        //申请人
        TextView tv_name;
        //保费
        TextView tv_namt;
        TextView insurance;
        TextView tv_cplateNo, tv_cmodelNme, tv_cmodeltime;
        TextView tv_status, tv_time, tv_vhlType;
    }
}
