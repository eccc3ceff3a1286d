/*
 * Asks the server for the latest app version when executed and, on a successful reply, compares it
 * with the installed one. doInBackground posts a GetVersion request carrying the OS type and
 * returns the raw reply. onPostExecute, on the main thread, parses that reply and either hands the
 * download URL and path to MyAutoUpdate or shows a toast saying the app is current.
 */
package com.syvovia.underwriting.util;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syvovia.underwriting.model.ReqGetVersion;
import com.syvovia.underwriting.model.ResGetVersion;
import com.syvovia.underwriting.net.HttpClient;
import com.syvovia.underwriting.protocols.BaseConfig;
import com.syvovia.underwriting.protocols.BasePacket;
import com.syvovia.underwriting.protocols.BasicController;

/**
 * @describe 手动更新
 */
public class ManuallyUpdate extends AsyncTask<String, Void, String> {

	Context context;
	protected HttpClient httpClient = HttpClient.getInstance();
	MyAutoUpdate autoUpdate = null;
	String path;
	String error;
	Gson gson=new Gson();

	public ManuallyUpdate(Context context, String path) {
		this.context = context;
		this.path = path;
		Log.e("进来了", "进来了");
	}

	@Override
	protected String doInBackground(String... params) {
		ReqGetVersion ru = new ReqGetVersion();
		BasePacket bp = new BasePacket();
		ru.setCmd("GetVersion");
		ru.setOsType(BaseConfig.ostype);
		bp.setPayload(ru);
		Log.e("Underwriting", bp.toJson()+"~");
		String s = "";
		// Any exception leaves s empty, and that empty reply goes on to onPostExecute.
		try {
			s = httpClient.postRequest("https://service.example:6918/UnderwritingApp/underwriting", bp);
		} catch(Exception e) {
			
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
		if (basePacket.isActionState()) {
			ResGetVersion ru=gson.fromJson(basePacket.getPayload().toString(), new TypeToken<ResGetVersion>() {
			}.getType());

			autoUpdate = new MyAutoUpdate(context, ru.getDownloadUrl(), path);
			// Versions compare as numbers: installed 3 against server 4 starts the update check
			// with "4"; installed 4 shows the toast.
			if (autoUpdate.getCurrentVersion() < ru.getVersionNo()) {
				autoUpdate.check("" + ru.getVersionNo());
			} else {
				Toast.makeText(context, "当前已是最新版本！", Toast.LENGTH_SHORT)
						.show();
			}
		} 
	}

}
