/*
 * Starts the download service when the query finds unfinished downloads, then logs in on a
 * background thread to get a token and a user id. The login builds a GET URL from a user name and
 * a lower-cased MD5 password hash, and reads the token and numeric id from the reply.
 */
package com.taltavia.app.m3u8;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.taltavia.app.R;
import com.taltavia.app.data.model.CommResult;
import com.taltavia.app.data.model.VideoDl;
import com.taltavia.app.db.VideoDao;
import com.taltavia.app.httpm3u8.HttpUtil;
import com.taltavia.app.service.DownloadService;
import com.taltavia.app.utils.Md5;
import com.taltavia.app.utils.StringUtil;

import java.util.List;

import org.json.JSONObject;

@SuppressLint("HandlerLeak")
public class Main2Activity extends RunnableQueueActivity {
	private String token = null;
	private String userId = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        startServiceToDownload();
        // Android does not allow network calls on the main thread, so login runs in a new thread;
        // token and userId are written from that thread.
        new Thread(mRunnable).start();
        initView();
    }
    public Runnable mRunnable = new Runnable() {
		@Override
		public void run() {
			login();
		}
	};
	public void login(){
		//先登陆(模拟)
		
		String userName = "demo_user";
		String password_md5= Md5.encode("PASSWORD_PLACEHOLDER").toLowerCase();
		// The hash is URL-encoded before it goes into the query string.
		password_md5 = StringUtil.URLEncoder(password_md5);
		String url = "http://live.example/user/login?name="+userName+"&password="+password_md5+"&app="+1;
		
		try {
			CommResult commResult = HttpUtil.httpGet(url);
			//请求到token
			token=commResult.Token;
			// optJSONObject returns null when result is absent, and the next call then throws into
			// the catch below; optInt gives 0 for a missing id, so userId becomes "0".
			JSONObject jsonObject = new JSONObject(commResult.message).optJSONObject("result");
			userId=""+jsonObject.optInt("id");
			Log.d("token", "token received");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	private void initView(){
		findViewById(R.id.button1).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
		findViewById(R.id.button2).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
	}
	private void startServiceToDownload() {
		//开启service！
		List<VideoDl> list = VideoDao.getVideoDao(this).getVideoDownloading(0, 0, getLoginUserId());
		// The service is started only when the query returns at least one entry.
		if(list!=null && list.size()>0){
			DownloadService.startService(this);
		}
	}
}
