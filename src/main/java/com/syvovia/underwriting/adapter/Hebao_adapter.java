/*
 * Binds a list of Requisition records to rows inflated from item_hebao. getView inflates a row
 * only when no recycled view is passed in, and caches the row's child views in a Holder stored as
 * the view's tag. It then fills every field from the Requisition at that position. The row
 * background depends on the policy type and on whether the record came from the old web service,
 * and setStauts uses that same old-service test to pick the wording of the status label.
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
import com.syvovia.underwriting.util.GetDate;

import java.util.ArrayList;
import java.util.List;

/***
 *
 * 核保list适配器
 */

public class Hebao_adapter extends BaseAdapter {

    private Context content;
    private LinearLayout ll_itme;
    private TextView tv_name,end_date,tv_hnamt,insurance,start_date,plate_number,vehicle_model,vehicle_date,tv_time,tv_status,tv_actionTm;
    private List<String> list;
    /**
     * Holds the list passed to the constructor by reference, not a copy, so getCount and getView
     * read whatever the caller's list holds at bind time.
     */
    private ArrayList<Requisition> requisitionList;
    public Hebao_adapter(Context content,ArrayList<Requisition> requisitionList){
        this.content=content;
        this.requisitionList=requisitionList;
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
        // The row id is just the position, so an id changes when items are inserted or removed
        // before that row.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        // First use of a row: inflate the layout and look up each child view once. The adapter
        // fields written here only hold the views until they are copied into the Holder, and later
        // binds read the views through the Holder kept in the tag.
        if (null==convertView) {
            convertView = View.inflate(content, R.layout.item_hebao,null);
            ll_itme= (LinearLayout) convertView.findViewById(R.id.ll_itme);
            tv_name= (TextView) convertView.findViewById(R.id.tv_name);
            tv_hnamt= (TextView) convertView.findViewById(R.id.tv_hnamt);
            end_date= (TextView) convertView.findViewById(R.id.end_date);
            insurance= (TextView) convertView.findViewById(R.id.insurance);
            start_date= (TextView) convertView.findViewById(R.id.start_date);
            plate_number= (TextView) convertView.findViewById(R.id.plate_number);
            vehicle_model= (TextView) convertView.findViewById(R.id.vehicle_model);
            vehicle_date= (TextView) convertView.findViewById(R.id.vehicle_date);
            tv_time= (TextView) convertView.findViewById(R.id.tv_time);
            tv_actionTm= (TextView) convertView.findViewById(R.id.tv_actionTm);
            tv_status= (TextView) convertView.findViewById(R.id.tv_status);
            holder = new Holder();
            holder.ll_itme=ll_itme;
            holder.tv_name=tv_name;
            holder.tv_hnamt=tv_hnamt;
            holder.end_date=end_date;
            holder.insurance=insurance;
            holder.start_date=start_date;
            holder.plate_number=plate_number;
            holder.vehicle_model=vehicle_model;
            holder.vehicle_date=vehicle_date;
            holder.tv_time=tv_time;
            holder.tv_actionTm=tv_actionTm;
            holder.tv_status=tv_status;
            convertView.setTag(holder);
        } else {
            // Recycled row: the Holder from the earlier inflate already points at this view's
            // children. The row may still show an earlier record, so each branch below must set
            // every field or visibility it touches.
            holder = (Holder) convertView.getTag();
        }

        holder.tv_name.setText(requisitionList.get(position).getCownerNme());
        holder.tv_hnamt.setText(String.valueOf(requisitionList.get(position).getNprm()));
        holder.plate_number.setText(requisitionList.get(position).getCplateNo());

        //开始时间
        holder.start_date.setText(GetDate.monthDay(requisitionList.get(position).getTinsrncBgnTm()));
        //截至时间
        holder.end_date.setText(GetDate.monthDay(requisitionList.get(position).getTinsrncEndTm()));
        holder.vehicle_model.setText(requisitionList.get(position).getCmodelNme());
        // Application time is shown only when non-empty, with label and value hidden together
        // otherwise. substring(5,10) keeps characters 5 to 9, so "yyyy-MM-dd HH:mm:ss" becomes
        // "MM-dd". The start and end times above are cut the same way, and left blank when missing
        // or shorter.
        if (requisitionList.get(position).getTappTm() != null && !"".equals(requisitionList.get(position).getTappTm())) {
            holder.vehicle_date.setVisibility(View.VISIBLE);
            holder.tv_time.setVisibility(View.VISIBLE);
            holder.vehicle_date.setText(requisitionList.get(position).getTappTm().substring(5,10));
        } else {
            holder.vehicle_date.setVisibility(View.GONE);
            holder.tv_time.setVisibility(View.GONE);
        }
       //核保时间
        if(!"".equals(requisitionList.get(position).getActionTm())&&requisitionList.get(position).getActionTm()!=null){
            holder.tv_actionTm.setText(requisitionList.get(position).getActionTm().substring(5,10));
        } else {
            holder.tv_actionTm.setText("");
        }
        holder.insurance.setText(requisitionList.get(position).getCprodName());
        // isNew is false only when the flag equals exactly "oldWebService"; a null or any other
        // flag counts as new.
        Boolean isNew= true;
        String new_flage=requisitionList.get(position).getRequisitionFlag();
        if ("oldWebService".equals(new_flage)){
            isNew= false;
        }
        // Policy type "E" picks the item_yelloe_new or list_1 background, and any other or null
        // type picks item_blue_new or list, each split by isNew. Every path sets a background, so
        // a recycled row is repainted.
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

        // Called last so the label uses the isNew decided above; a null status throws here before
        // convertView is returned.
        setStauts(requisitionList.get(position).getStatus(),isNew,holder.tv_status);


        return convertView;
    }
    /**
     * Maps a status code to its label. A null code throws NullPointerException from the switch.
     * Codes not listed, such as "5", clear the label.
     */
    private void setStauts(String keyWord,Boolean isNew,TextView tv_status){
        switch (keyWord) {

            // For codes 0 to 4 the label depends on isNew. Old-service rows get an empty label for
            // 0, 1 and 2, and show 已完成 for 3 and 已撤回 for 4.
            case "0":
                tv_status.setText(isNew?"待核保":"");
                break;
            case "1":
                tv_status.setText(isNew?"提交上级":"");
                break;

            case "2":
                tv_status.setText(isNew?"核保退回":"");
                break;

            case "3":
                tv_status.setText(isNew?"核保暂存":"已完成");
                break;

            case "4":
                tv_status.setText(isNew?"核保通过":"已撤回");
                break;
            // Codes 6 to 12 show the same label whether the row is new or old.
            case "6":
                tv_status.setText("已退回");
                break;
            case "7":
                tv_status.setText("已申请改派");
                break;
            case "8":
                tv_status.setText("已改派");
                break;
            case "9":
                tv_status.setText("已委托");
                break;
            case "10":
                tv_status.setText("已重做");
                break;
            case "11":
                tv_status.setText("已上报");
                break;
            case "12":
                tv_status.setText("业务拒绝已完成");
                break;
            default:
                tv_status.setText("");
                break;
        }
    }
    /**
     * Cached child views of one item_hebao row, set once when the row is inflated and reused while
     * the view is recycled.
     */
    class Holder{
        LinearLayout ll_itme;
        //申请人
        TextView tv_name;
        TextView end_date,tv_hnamt;
        TextView insurance;
        TextView plate_number,vehicle_model,vehicle_date,start_date,tv_actionTm;
        TextView zvehicle_date,tv_chulitime,tv_time,tv_status;
    }
}
