/*
 * Checks for a newer app version off the main thread. doInBackground builds a GetVersion request
 * tagged with the configured OS type, wraps it in a packet and posts it, returning the raw reply.
 * onPostExecute then parses that reply on the UI thread and, if the server's version number is
 * higher than the installed one, passes the download URL and path to MyAutoUpdate and calls its
 * check.
 */
package com.syvovia.underwriting.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.syvovia.underwriting.model.ReqGetVersion;
import com.syvovia.underwriting.model.ResGetVersion;
import com.syvovia.underwriting.net.HttpClient;
import com.syvovia.underwriting.protocols.BaseConfig;
import com.syvovia.underwriting.protocols.BasePacket;
import com.syvovia.underwriting.protocols.BasicController;

public class ManuallyUpdate1 extends AsyncTask<String,Void,String> {
    protected HttpClient httpClient = HttpClient.getInstance();
    MyAutoUpdate autoUpdate = null;
    String path;
    Context context;
    String error;
    Gson gson = new Gson();
    public ManuallyUpdate1(Context context, String path){
        this.context = context;
        this.path = path;
        Log.e("进来了","进来了");
    }

    public static ProgressDialog m_Dialog;
    @Override
    protected String doInBackground(String... params) {
        String s = "";
        ReqGetVersion ru = new ReqGetVersion();
        BasePacket bp = new BasePacket();
        ru.setCmd("GetVersion");
        ru.setOsType(BaseConfig.ostype);
        bp.setPayload(ru);
        Log.e("Underwriting",bp.toJson()+"~");
        try{
            // Any exception is swallowed, so a failed request returns the empty string and
            // onPostExecute still passes it to BasicController.execute.
            s = httpClient.postRequest("https://app.example:6918/UnderwritingApp/underwriting",bp);
        }catch (Exception ex){
            // request failures leave the result empty
        }
        return s;
    }

    @Override
    protected void onProgressUpdate(Void... values) {
        super.onProgressUpdate(values);
    }


    @Override
    protected void onPostExecute(String result) {
        BasePacket basePacket = BasicController.execute(result);
        // A reply whose action state is false ends here with no update attempt.
        if(basePacket.isActionState()){
            ResGetVersion ru = gson.fromJson(basePacket.getPayload().toString(),ResGetVersion.class);

            autoUpdate = new MyAutoUpdate(context, ru.getDownloadUrl(),path);
            // Only a strictly higher number triggers check. For example, installed 3 and server 5
            // calls check("5"), while 5 and 5 does nothing.
            if(autoUpdate.getCurrentVersion() < ru.getVersionNo()){
                autoUpdate.check(""+ru.getVersionNo());
            }
        }

    }
}
