/*
 * Builds an organization picker from the login data stored under "login1". Entries whose level is
 * not "3" become group titles in the static twoTite, which is sorted by code. The static map links
 * each title to the level-3 entries that share its code prefix, and entries left over are added as
 * titles with an empty child list. If there are no titles, the screen shows a flat list instead.
 * That list marks the saved organization, or else the first one, as selected, and a tap saves the
 * choice and returns to HomeActivity.
 */
package com.syvovia.underwriting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;

import com.google.gson.Gson;
import com.syvovia.underwriting.adapter.ListView_Jigou;
import com.syvovia.underwriting.model.EmpDptVO;
import com.syvovia.underwriting.model.EmpDptList;
import com.syvovia.underwriting.util.BaseActivity;
import com.syvovia.underwriting.util.BaseDb;
import com.syvovia.underwriting.util.LocalStorageKeeper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CityActivity extends BaseActivity implements View.OnClickListener {
	private ImageButton back;
	private List<EmpDptVO> listDpt;
	public static List<EmpDptVO> twoTite;//存二级机构标题
	public static ArrayList<List<EmpDptVO>> child;
	public static HashMap<EmpDptVO, ArrayList<EmpDptVO>> map;
	private EmpDptList empDptData;
	
	private ListView lv_sanji;//三级机构ListView
	private String  dpl,dptcdend1;
	private ArrayList<String> dptcodes;
	private MyExplandableListView lv_gongsi;
	private boolean islayout=false;
	public static List<String> name = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Gson gson = new Gson();
		// Gson turns the stored JSON into an EmpDptList whose getU list holds every organization.
		String json = BaseDb.getIntance(this).getValue("login1");
		empDptData = gson.fromJson(json, EmpDptList.class);
		// listDpt starts as a copy of getU, and entries are removed from it as they are placed.
		// What remains afterwards are organizations that were placed nowhere.
		listDpt = new ArrayList<EmpDptVO>();
		listDpt.clear();
		if (empDptData.getU() != null)
			listDpt.addAll(empDptData.getU());

		Log.i("oye", "gson: " + json);

		// When getU is null, nothing is laid out, not even the back button.
		if (empDptData.getU() != null) {
			// These static fields outlive the activity, so each onCreate clears them and refills
			// them.
			if (map!= null) {
				map .clear();
			} else {
				map = new HashMap<EmpDptVO, ArrayList<EmpDptVO>>();
			}

			if (child!= null) {
				child.clear();
			} else {
				child = new ArrayList<List<EmpDptVO>>();
			}
            // Both branches do the same split; this one only creates the list first.
            if (twoTite==null) {
				twoTite=new ArrayList<EmpDptVO>();
				twoTite.clear();
				// Each entry that is not level 3 moves from getU into twoTite. The i-- after
				// remove(i) makes the next pass check the element that shifted into index i.
				// Example with levels [2,3,2]: index 0 is removed, leaving [3,2], and i returns to
				// 0. The 3 is kept, then the 2 at index 1 is removed. Afterwards getU holds only
				// level-3 entries.
				for (int i = 0; i < empDptData.getU().size(); i++) {
					dpl=empDptData.getU().get(i).getDptLevel();
					if(!empDptData.getU().get(i).getDptLevel().equals("3")){
						twoTite.add(empDptData.getU().get(i));
						listDpt.remove(empDptData.getU().get(i));
						empDptData.getU().remove(i);
						i--;
					}
				}
				
			}else{
				twoTite.clear();
				for (int i = 0; i < empDptData.getU().size(); i++) {
					dpl=empDptData.getU().get(i).getDptLevel();
					if(!empDptData.getU().get(i).getDptLevel().equals("3")){
						twoTite.add(empDptData.getU().get(i));
						listDpt.remove(empDptData.getU().get(i));
						empDptData.getU().remove(i);
						i--;
					}
				}
			}
            if (twoTite!=null && twoTite.size()>0) {
				EmpDptVO temp=new EmpDptVO();
				// This is a bubble sort into ascending string order of getDptCde. A swap copies
				// five fields between the two objects instead of swapping their list positions.
				// Any other field stays with its object.
				for (int i = twoTite.size()-1; i >0; i--) {
					for (int j = 0; j < i; j++) {
						if (twoTite.get(j).getDptCde().compareTo(twoTite.get(j+1).getDptCde())>0) {
							temp.setDptCde(twoTite.get(j).getDptCde());
							temp.setDptLevel(twoTite.get(j).getDptLevel());
							temp.setDptNme(twoTite.get(j).getDptNme());
							temp.setIsTite(twoTite.get(j).getIsTite());
							temp.setDptCde_New(twoTite.get(j).getDptCde_New());

							twoTite.get(j).setDptCde(twoTite.get(j+1).getDptCde());
							twoTite.get(j).setDptLevel(twoTite.get(j+1).getDptLevel());
							twoTite.get(j).setDptNme(twoTite.get(j+1).getDptNme());
							twoTite.get(j).setIsTite(twoTite.get(j+1).getIsTite());
							twoTite.get(j).setDptCde_New(twoTite.get(j+1).getDptCde_New());

							twoTite.get(j+1).setDptCde(temp.getDptCde());
							twoTite.get(j + 1).setDptLevel(temp.getDptLevel());
							twoTite.get(j + 1).setDptNme(temp.getDptNme());
							twoTite.get(j+1).setIsTite(temp.getIsTite());
							twoTite.get(j+1).setDptCde_New(temp.getDptCde_New());
						}
					}

				}
				dptcodes=new ArrayList<String>();
				// Keys are the title code joined to the child code, so the same title-child pair
				// is linked only once.
				Map<String, String> mapkey = new HashMap<String, String>();
				mapkey.clear();
				for (int j = 0; j < twoTite.size(); j++) {
					ArrayList<EmpDptVO> threeTite = new ArrayList<EmpDptVO>();
					for (int k = 0; k <empDptData.getU().size(); k++) {
						String _dptCde=twoTite.get(j).getDptCde();
						String mapValue,dptCode,dptCode1;
						String mapKeyString;
						// A title with a non-empty old code matches children on the first 4
						// characters of the old code, for example "1234000" matches "1234567".
						// Otherwise the first 2 characters of the new code are compared. Codes
						// shorter than these lengths make substring throw
						// StringIndexOutOfBoundsException.
						if(!TextUtils.isEmpty(_dptCde)){//旧机构
							mapValue=twoTite.get(j).getDptCde();
							_dptCde=twoTite.get(j).getDptCde();
							mapKeyString=_dptCde+empDptData.getU().get(k).getDptCde();
							dptCode=_dptCde.substring(0, 4);
							dptCode1=empDptData.getU().get(k).getDptCde().substring(0, 4);
						}else{//新机构
							_dptCde=twoTite.get(j).getDptCde_New();
							mapValue=twoTite.get(j).getDptCde_New();
							_dptCde=twoTite.get(j).getDptCde_New();
							dptCode=_dptCde.substring(0,2);
							dptCode1=empDptData.getU().get(k).getDptCde_New().substring(0,2);
							mapKeyString=twoTite.get(j).getDptCde_New()+empDptData.getU().get(k).getDptCde_New();
						}
						if (dptCode.equals(dptCode1) && (empDptData.getU().get(k).getDptLevel().equals("3"))){     
							// The four listed title codes never receive children.
							if(!mapkey.containsKey(mapKeyString)&&!twoTite.get(j).getDptCde().equals("0221020000000")&&!twoTite.get(j).getDptCde().equals("0237020000000")
									&&!twoTite.get(j).getDptCde().equals("0244030000000")&&!twoTite.get(j).getDptCde().equals("0233020000000")){

								mapkey.put(mapKeyString, mapValue);
								threeTite.add(empDptData.getU().get(k));
								// Removing the child from listDpt marks it as placed, so the
								// leftover pass below skips it.
								listDpt.remove(empDptData.getU().get(k));
							}
					    	
						}
						// This runs for every k, so each title gets an entry, possibly an empty
						// list, whenever getU is not empty. If getU is empty, the title gets no
						// entry at all.
						map.put(twoTite.get(j), threeTite);
					}
					
				}
				// One empty list is shared as the value of every leftover title added below.
				ArrayList<EmpDptVO> threeTite = new ArrayList<EmpDptVO>();
				for (int j =0; j < listDpt.size(); j++) {
					boolean ishave=false;
					if (map.get(twoTite.get(j))!=null) {
						if (map.get(twoTite.get(j)).contains(listDpt.get(j))) {
							ishave=true;
						}else{
							ishave=false;
						}
					}
					// A leftover is added as a title only if it is neither a title already nor a
					// map key.
					if (!ishave&&!map.containsKey(listDpt.get(j))&&!twoTite.contains(listDpt.get(j))) {
						twoTite.add(listDpt.get(j));
						map.put(listDpt.get(j), threeTite);
					}
					
				}
				
				islayout=false;
				
			}else{
				// In this flat path getU still holds every organization, because the split moved
				// nothing out of it.
				islayout=true;
				setContentView(R.layout.cityactivity_sanji);
				lv_sanji=(ListView) findViewById(R.id.lv_sanji);

				// This is the code saved by the last tap, used to mark the current selection.
				String dptcode=LocalStorageKeeper.readString(this, "dptCde");
				String dptcodes=LocalStorageKeeper.readString(this, "dptCde_New");

				Log.e("添加", "添加"+dptcode);
				// If the saved code matches no entry, nothing is marked. If no code is saved, the
				// first entry is marked, which needs getU to be non-empty.
				if (!"".equals(dptcode)&&dptcode!=null) {
					for (int i = 0; i <empDptData.getU().size(); i++) {
						if (empDptData.getU().get(i).getDptCde().equals(dptcode)) {
							String dptCde=empDptData.getU().get(i).getDptCde();
							String dptCde_New=empDptData.getU().get(i).getDptCde_New();
							empDptData.getU().get(i).setIsSelecp(true);
							empDptData.getU().get(i).setIsTite(true);
							break;
						}
					}
				}else {
					empDptData.getU().get(0).setIsSelecp(true);
					empDptData.getU().get(0).setIsTite(true);
				}

				for (int i=0;i<empDptData.getU().size();i++){
					Log.e("三级",""+empDptData.getU().get(i).getDptNme());
				}
				final ListView_Jigou adapterc=new ListView_Jigou(this,empDptData.getU());
				lv_sanji.setAdapter(adapterc);
				lv_sanji.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent,View view,
											int position, long id){

						Log.e("城市",""+empDptData.getU().get(position).getDptNme().toString());
						BaseDb db=BaseDb.getIntance(CityActivity.this);
						// The choice is kept in three places: BaseDb "levecode", plus "dptCde" and
						// "dptCde_New" in LocalStorageKeeper, which onCreate reads back on the
						// next open.
						db.setValue("levecode",empDptData.getU().get(position).getDptCde());
						//保存所选机构的新旧机构代码
						String dptCde=empDptData.getU().get(position).getDptCde();
						LocalStorageKeeper.keepString(CityActivity.this,"dptCde",dptCde);
						String dptCde_New=empDptData.getU().get(position).getDptCde_New();
						LocalStorageKeeper.keepString(CityActivity.this,"dptCde_New",dptCde_New);

						// Only the tapped row keeps isSelecp set to true.
						for (int i=0;i<empDptData.getU().size();i++){
							if (i==position){
								empDptData.getU().get(i).setIsSelecp(true);
							}else {
								empDptData.getU().get(i).setIsSelecp(false);
							}

						}
						adapterc.notifyDataSetChanged();
						Intent intent=new Intent(CityActivity.this,HomeActivity.class);
						// CLEAR_TOP brings back a HomeActivity already in the task and closes the
						// activities above it.
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(intent);
						finish();

					}
				});
			}
			
			// The layout must be set before initTite, so findViewById finds the back button in
			// whichever layout was chosen.
			if (!islayout) {
				setContentView(R.layout.cityactivity);
			}
			
			
			initTite();

		}

	}

	private void initview() {
		lv_gongsi = (MyExplandableListView) findViewById(R.id.lv_gongsi);
		lv_sanji = (ListView) findViewById(R.id.lv_sanji);
	}

	private void initTite() {
		back = (ImageButton) findViewById(R.id.back);
		back.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;

		default:
			break;
		}
	}
	//判断机构代码是否在dptcodes中
	public boolean isDptCode(String leve){
		// This needs dptcodes to be non-null, which holds only after the grouped path has run.
		boolean isleveon=false;
		for (int i = 0; i < dptcodes.size(); i++) {
			if (dptcodes.get(i).equals(leve)) {
				isleveon=true;
				break;
			}
		}
		return isleveon;
	}
}
