/*
 * Wraps one shared preferences file named underwriting that keeps login, account, branch and
 * version values under the key constants below. Two styles read and write it. Static methods look
 * the file up from a Context on each call. A singleton's constructor stores the file in a static
 * field for keepStringNew and readStringNew. Requisition objects are stored as Base64 text of
 * their Java serialization and read back the same way.
 */
package com.syvovia.underwriting.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.syvovia.underwriting.model.Requisition;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.apache.commons.codec.binary.Base64;

/**
 * 本地存储
 * 
 */
public class LocalStorageKeeper {

	/**
	 * Key names in the preferences file; a value must be read with the type it was written with,
	 * since reading a stored boolean as a String throws ClassCastException.
	 */
	public static final String ACCOUNT = "account"; //账号
	public static final String PASSWORD = "password"; //密码
	public static final String REMPASSWORD = "rempassword";//是否记住密码
	public static final String REMACCOUNT = "remaccount";//是否记住账户
	public static final String ISSHANGBAN = "isshangban";//是否是上班状态
	public static final String ISLOGIN = "isLogin";//是否登录过
	public static final String EMPDPTVOLIST = "empDptVO";//分配获取缓存
	public static final String LOGINTIME ="logintime";//登录成功之后时间
	public static final String FIRST = "first";   //第一次登陆
	public static final String CODE = "code";   //工号
	public static final String PHONE = "phone";   //手机号码
	public static final String NAME = "name";   //姓名
	public static final String DPTCDE = "dptCde";//分公司代码
	public static final String DPTNME = "dptnme";//分公司名称
	public static final String VERSION="version";//版本号
	public static final String CLICKHOME="clickhome"; //点击首页
	
	public static final String DPTCDE_NEW = "dptCde_New";//新的分公司代码
	public static final String CODE_NEW = "levelCde_New";//新的工号
	
	public static final String TIME = "time";//时间
	

	private static final String PREFERENCES_NAME = "underwriting";   
	
	private static volatile LocalStorageKeeper instance = null;
	/**
	 * Shared by all instances and replaced by every constructor call; it stays null until one
	 * runs.
	 */
	private static volatile SharedPreferences pref = null;
	
	public LocalStorageKeeper(Context context){
		pref = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_APPEND);    
	}
	
	/**
	 * Double-checked locking on the volatile field builds only one instance; later calls ignore
	 * their context.
	 */
	public static LocalStorageKeeper getInstance(Context context){  
        if(instance==null){  
            synchronized (LocalStorageKeeper.class) {  
                if(instance==null){  
                    instance = new LocalStorageKeeper(context);  
                }  
            }  
        }  
        return instance;  
	}
	
	/**
	 * commit returns false when the write fails; the put and commit are repeated once and the
	 * second result is ignored.
	 */
	public void keepStringNew(String key,String value){
		SharedPreferences.Editor editor = pref.edit();
		editor.putString(key, value);
		if(!editor.commit()){
			editor.putString(key, value);
			editor.commit();
		}
	}
	
	/**
	 * Reads the static pref, so getInstance must have run first; an absent key gives an empty
	 * string.
	 */
	public static String readStringNew(String key){
		return pref.getString(key, "");
	}
	
	public static void keepString(Context context, String key, String value) { 
		 // Each static method opens the file by name from the given Context, so they work without
		 // getInstance.
		 SharedPreferences pref = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_APPEND);    
		 SharedPreferences.Editor editor = pref.edit();
		 editor.putString(key, value);
		 editor.commit();
	}
	
	public static void keepboolean(Context context, String key, Boolean value) { 
		SharedPreferences pref = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_APPEND);    
		SharedPreferences.Editor editor = pref.edit();
		editor.putBoolean(key, value);
		editor.commit();
	}
	
	public static void keeplong(Context context, String key, long value) { 
		SharedPreferences pref = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_APPEND);    
		SharedPreferences.Editor editor = pref.edit();
		editor.putLong(key, value);
		editor.commit();
	}
	
	public static void keepInt(Context context, String key, int value) { 
		SharedPreferences pref = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_APPEND);    
		SharedPreferences.Editor editor = pref.edit();
		editor.putInt(key, value);
		editor.commit();
	}
	
	/**
	 * Requisition must be Serializable; any exception while serializing is printed and the key is
	 * left unchanged.
	 */
	public static void keepSerializable(Context context, String key, Requisition reqq) { 
		try {  
		   SharedPreferences pref = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_APPEND);    

           ByteArrayOutputStream baos = new ByteArrayOutputStream();  
           ObjectOutputStream oos = new ObjectOutputStream(baos);  
           oos.writeObject(reqq);  
           // Base64 output is plain ASCII, so the default-charset String holds it unchanged.
           String oAuth_Base64 = new String(Base64.encodeBase64(baos.toByteArray()));  
          
   		   SharedPreferences.Editor editor = pref.edit();
   		   editor.putString(key, oAuth_Base64);
  		   editor.commit();
  	       } catch (Exception e) {  
           e.printStackTrace();  
       }  
	}
	
	/**
	 * Removes every key in the file, including the remembered account and password.
	 */
	public static void clear(Context context){
		SharedPreferences pref = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_APPEND);   
		if (pref != null) { 
			SharedPreferences.Editor editor = pref.edit();    
			editor.clear();
			editor.commit();
		}
	}
	
	public static String readString(Context context, String key){
		SharedPreferences pref = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_APPEND);  
		return pref.getString(key, "");
	}
	
	public static Boolean readBoolean(Context context, String key){
		SharedPreferences pref = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_APPEND);  
		return pref.getBoolean(key, false);
	}
	
	/**
	 * Absent keys read as 0; readBoolean likewise gives false.
	 */
	public static long readlong(Context context, String key){
		SharedPreferences pref = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_APPEND);  
		return pref.getLong(key, 0);
	}
	
	/**
	 * Absent keys read as -1, so a stored -1 looks the same as no value.
	 */
	public static int readInt(Context context, String key){
		SharedPreferences pref = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_APPEND);  
		return pref.getInt(key, -1);
	}
	/**
	 * Returns null when the key is absent or the bytes do not deserialize: an empty string decodes
	 * to no bytes, ObjectInputStream then fails reading its header, and the catch leaves
	 * requisition null.
	 */
	public static Requisition requisition(Context context,String key) {  
	        Requisition requisition = null;  
	        try {  
	            SharedPreferences pref = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_APPEND);    
	            String productBase64 = pref.getString(key, "");  
	              
	            //读取字节  
	            byte[] base64 = Base64.decodeBase64(productBase64.getBytes());  
	              
	            //封装到字节流  
	            ByteArrayInputStream bais = new   ByteArrayInputStream(base64);  
	              
	            //再次封装  
	            ObjectInputStream bis = new ObjectInputStream(bais);  
	              
	            //读取对象  
	            requisition = (Requisition) bis.readObject();  
	              
	        } catch (Exception e) {  
	            e.printStackTrace();  
	        }  
	        return requisition;  
	}
	
	
}
