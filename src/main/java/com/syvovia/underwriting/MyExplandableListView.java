/*
 * Department picker whose groups and children come from CityActivity's static twoTite list and
 * map. These are shared by reference, so the selection and expansion flags written here stay on
 * those objects. The constructor marks the department matching the stored "dptCde" as selected, or
 * the first group when none is stored. It then installs ExpandInfoAdapter and expands each group
 * whose isTite flag is set. Tapping a child, or the inner view of a group row, stores that
 * department's dptCde and dptCde_New and starts HomeActivity with FLAG_ACTIVITY_CLEAR_TOP.
 * getGroupView writes each group's expanded state back into isTite, which is how expansion carries
 * over to the next list built from the same objects.
 */
package com.syvovia.underwriting;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvovia.underwriting.model.EmpDptVO;
import com.syvovia.underwriting.util.LocalStorageKeeper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyExplandableListView extends ExpandableListView implements
		ExpandableListView.OnChildClickListener , ExpandableListView.OnGroupClickListener {
	private Context context_;
	ExpandInfoAdapter adapter;
	/**
	 * Plain references to CityActivity's static data; they must be filled before this view is
	 * constructed, because the constructor reads them immediately.
	 */
	private List<EmpDptVO> twoTite = CityActivity.twoTite;
	private HashMap<EmpDptVO, ArrayList<EmpDptVO>> map = CityActivity.map;
	private String dptcode_New;
	private String dptcode;
	
	
	public MyExplandableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context_ = context;
		this.setGroupIndicator(null);
		/*
		 * 不允许滚动条显示
		 */
		this.setVerticalScrollBarEnabled(false);
		this.setOnChildClickListener(this);
		this.setOnGroupClickListener(this);
		this.setCacheColorHint(0);
		this.setDividerHeight(0);
		this.setChildrenDrawnWithCacheEnabled(false);
		/*
		 * 取消默认的分组指示图标
		 */
		this.setGroupIndicator(null);
		/*
		 * 设置选择器背景透明
		 */
		ColorDrawable drawable_tranparent_ = new ColorDrawable(
				android.graphics.Color.TRANSPARENT);
		this.setSelector(drawable_tranparent_);
		dptcode_New =LocalStorageKeeper.readString(  
		getContext(), "dptCde_New"); 
		dptcode =LocalStorageKeeper.readString(  
				getContext(), "dptCde");
		Log.e("dptcode", ""+dptcode);
		// With an empty group list nothing is marked and no group is expanded.
		if(twoTite.size() >0&&!"".equals(twoTite)){
			// A stored code sets each group's flag by equality with dptcode, clearing the others.
			// Among each group's children only the first match is set true, and non-matching
			// children keep their old flag. Example: with dptcode "B", a group coded "A" is
			// cleared, then its child coded "B" is set and the scan of that group stops.
			if(!"".equals(dptcode)&&dptcode!=null){
				
				for(int i=0;i<twoTite.size();i++) {
					if(twoTite.get(i).getDptCde().equals(dptcode)){
						twoTite.get(i).setIsSelecp(true);
					}else{
						twoTite.get(i).setIsSelecp(false);
					}
					if(map.get(twoTite.get(i))!=null){
						for(int j=0;j<map.get(twoTite.get(i)).size();j++){
							if(map.get(twoTite.get(i)).get(j).getDptCde().equals(dptcode)){
								map.get(twoTite.get(i)).get(j).setIsSelecp(true);
								break;
							}
						}
					}
				}
			}else{
				// With no stored code the first group becomes the selection.
				twoTite.get(0).setIsSelecp(true);
			}
		}
		
		adapter = new ExpandInfoAdapter();
		this.setAdapter(adapter);	
		// Expansion runs after setAdapter because expandGroup needs the adapter's groups; an
		// exception is printed and stops the remaining expansions.
		try{
			for(int i=0;i<twoTite.size();i++){
				Log.e("###", ""+twoTite.get(i).getIsTite());
				if(twoTite.get(i).getIsTite()){
					this.expandGroup(i);//默认展开
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	public MyExplandableListView(Context context) {
		this(context, null);
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
			int childPosition, long id) {
			// The map is keyed by the group EmpDptVO object, so this lookup depends on EmpDptVO's
			// equals and hashCode matching the keys CityActivity stored.
			dptcode = map.get(twoTite.get(groupPosition)).get(childPosition).getDptCde();
			dptcode_New = map.get(twoTite.get(groupPosition)).get(childPosition).getDptCde_New();
			LocalStorageKeeper.keepString(
		     getContext(), "dptCde_New", dptcode_New);
			LocalStorageKeeper.keepString(
				getContext(), "dptCde", dptcode);
			Intent intent = new Intent(getContext(), HomeActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			getContext().startActivity(intent);
		// Returning false reports the click as not consumed.
		return false;
	}
	
	
	@Override
	public boolean onGroupClick(ExpandableListView parent, View v,
			int groupPosition, long id) {
		// Returning false leaves expand and collapse to ExpandableListView's default handling.
		return false;
	}

	public class ExpandInfoAdapter extends BaseExpandableListAdapter {

		@Override
		public boolean isChildSelectable(int arg0, int arg1) {
			return true;
		}

		@Override
		public boolean hasStableIds() {
			return false;
		}

		private ImageView imgf;
		@Override
		public View getChildView(final int groupPosition, final int childPosition,
				boolean arg2, View view, ViewGroup arg4) {
			// Rows are recycled, so colour and check icon are set on every call; otherwise a
			// reused row would keep another department's selected look.
			if (view == null) {
				view = LayoutInflater.from(context_).inflate(
						R.layout.child_item, null);
			}
			TextView txt_child = (TextView) view.findViewById(R.id.tv_name1);
			txt_child.setText(map.get(twoTite.get(groupPosition)).get(childPosition).getDptNme());	
			 imgf = (ImageView) view.findViewById(R.id.iv_xuanzhong); 
			if(map.get(twoTite.get(groupPosition)).get(childPosition).getIsSelecp()){
				
				txt_child.setTextColor(Color.parseColor("#26a7c7"));
				imgf.setVisibility(View.VISIBLE);
			}else{
				txt_child.setTextColor(Color.parseColor("#000000"));
				imgf.setVisibility(View.GONE);
			}
		return view;
		}
	

		@Override
		public int getChildrenCount(int groupPosition) {
			// A group with no map entry reports zero children instead of failing on the lookup.
			return map.get(twoTite.get(groupPosition))==null?0:map
					.get(twoTite.get(groupPosition)).size();
		
		}

		@Override
		public Object getChild(int groupPosition, int childPosition) {
			return map.get(twoTite.get(groupPosition)).get(childPosition);
		}

		@Override
		public long getChildId(int groupPosition, int childPosition) {
			return childPosition;
		}

		@Override
		public Object getGroup(int groupPosition) {
			return twoTite.get(groupPosition);
		}

		@Override
		public int getGroupCount() {
			return twoTite.size();
		}

		@Override
		public long getGroupId(int groupPosition) {
			return groupPosition;
		}

		private View view;
		@SuppressWarnings("static-access")
		@Override
		public View getGroupView(final int groupPosition, boolean isExpanded,
				View arg2, ViewGroup arg3) {
			
			if (arg2 == null) {
				arg2 = LayoutInflater.from(context_).inflate(
						R.layout.group_itme, null);
			}
			ImageView  iv_xuanzhong2 = (ImageView) arg2.findViewById(R.id.iv_xuanzhong2);
			// Level "1" groups hide the arrow icon; other groups show it, with the expanded or
			// collapsed image picked below.
			if(twoTite.get(groupPosition).getDptLevel().equals("1")){
				iv_xuanzhong2.setVisibility(View.GONE);
			}else{
				iv_xuanzhong2.setVisibility(View.VISIBLE);
			}
			// Storing the expanded state in the shared model is what lets a later constructor
			// re-expand these groups.
			if (isExpanded) {
				//展开
				
				twoTite.get(groupPosition).setIsTite(true);
				iv_xuanzhong2.setImageResource(R.drawable.zk);
				}else{
					//关闭
					Log.e("222","2222");
					twoTite.get(groupPosition).setIsTite(false);
					iv_xuanzhong2.setImageResource(R.drawable.sq);
				}
			
			TextView txt_group = (TextView) arg2.findViewById(R.id.tv_name2);
			txt_group.setText(twoTite.get(groupPosition).getDptNme());
			if(twoTite.get(groupPosition).getIsSelecp()){
				txt_group.setTextColor(Color.parseColor("#26a7c7"));
			}
			else{
				txt_group.setTextColor(Color.parseColor("#000000"));		
			}
			view = (android.view.View) arg2.findViewById(R.id.view);
			view.requestFocus();
			// The listener is rebound on every getGroupView call, so a recycled row always selects
			// its current groupPosition.
			view.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					dptcode = twoTite.get(groupPosition).getDptCde();
					dptcode_New = twoTite.get(groupPosition).getDptCde_New();
					Log.e("345",dptcode_New+"===="+dptcode);
					LocalStorageKeeper.keepString(
						getContext(), "dptCde_New", dptcode_New);
					LocalStorageKeeper.keepString(
							getContext(), "dptCde", dptcode);
					Intent intent = new Intent(getContext(), HomeActivity.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);  //设置跳转的时候将具有这个属性的activity以上的activity都关闭
					getContext().startActivity(intent);
				}
			});
			return arg2;
		}
	}
}
