/*
 * Drives a video view and its controls for one screen. playVideo hands the video id to M3u8Server
 * and points the view at a loopback playlist URL on port 8080. MediaPlayer callbacks then size the
 * seek bars, restore the saved position and report to VideoPlayCallback. A one-second Timer posts
 * ticks to handleProgress, which writes the position into the application's shared position map,
 * shows the spinner when playback stalls and refreshes both seek bars and the time labels. Seeks
 * and resumes first push the stored token to M3u8Server.
 */
package com.taltavia.app.player;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.PixelFormat;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;

import com.taltavia.app.MyApplication;
import com.taltavia.app.R;
import com.taltavia.app.impl.VideoPlayCallback;
import com.taltavia.app.data.model.VideoInfo;
import com.taltavia.mvp.log.LogUtil;
import com.taltavia.app.utils.SPUtils;
import com.taltavia.app.utils.TimeUtil;
import com.taltavia.app.view.MyVideoViewSingle;

import fi.iki.elonen.M3u8Server;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

@SuppressLint("HandlerLeak")
public class Player {

	MyApplication myApp;
	/**
	 * The application's own map, so other holders of it see each position the timer writes and
	 * each 0 written on completion.
	 */
	Map<String, Integer> mapPos;

	MyVideoViewSingle playerView;

	Activity mContext;

	public static final int UPDATE_TIME = 0;
	public static final int VIDEO_LOADING = 1;

	public static final int HIDE_CONTROL = 2;

	/**
	 * position and duration are refreshed on every tick; old_position keeps the previous tick's
	 * position for stall detection.
	 */
	int position, duration, old_position;

	VideoInfo mVideoInfo;
	int mType;
	String mVideoSource;
	String videoId;

	boolean isChanging;

	private Timer mTimer = null;

	private TimerTask mTimerTask = null;

	/**
	 * While either flag is true, ticks are skipped and seek-bar releases do not seek.
	 */
	private boolean turnLeft = false;
	private boolean turnRight = false;

	RelativeLayout playerCrtl; // 播放的controler
	RelativeLayout lLayout_loading;
	ImageView iv_video_play, iv_stop;
	TextView tv_curr_time, tv_total_time, tv_currtime_totaltime;
	SeekBar sbar_video, sbar_video2;

	/**
	 * Step in milliseconds for forWard and backWard.
	 */
	public static final int FAST_FORWARD_TIME = 4000;

	public static final int SWITCH_LINE = 0;// 切换线路
	public static final int SWITCH_QXD = 1; // 切换清晰度
	public static final int SWITCH_SPEED = 2; // 切换速度

	TextView tv_video_name;

	public int currPlayTypes;

	// 监听播放结束 播放错误
	VideoPlayCallback callback;

	public void setCallback(VideoPlayCallback callback) {
		this.callback = callback;
	}

	/**
	 * initView must run first because every later step dereferences the views it finds;
	 * handleProgress is a field initializer, so it already exists when initTimer starts posting to
	 * it.
	 */
	public Player(Activity mContext, RelativeLayout View, MyApplication myApp) {
		this.mContext = mContext;
		this.myApp = myApp;

		this.mapPos = myApp.getMapPos();

		initView(View);

		initSurfaceHolder();
		playVideoListener();

		crtlSbVideo();

		initTimer();

	}

	private void initView(View v) {

		lLayout_loading = (RelativeLayout) v
				.findViewById(R.id.lLayout_pb_loading);
		iv_video_play = (ImageView) v.findViewById(R.id.iv_video_play2);
		iv_stop = (ImageView) v.findViewById(R.id.iv_video_stop2);
		tv_curr_time = (TextView) v.findViewById(R.id.tv_curr_time);
		tv_total_time = (TextView) v.findViewById(R.id.tv_total_time);
		sbar_video = (SeekBar) v.findViewById(R.id.sbar_video);
		tv_currtime_totaltime = (TextView) v
				.findViewById(R.id.tv_currtime_totaltime);
		sbar_video2 = (SeekBar) v.findViewById(R.id.sbar_video2);
		playerView = (MyVideoViewSingle) v.findViewById(R.id.playerView);
	}

	private void initSurfaceHolder() {
		playerView.getHolder().setFormat(PixelFormat.RGB_888);
		playerView.getHolder().setKeepScreenOn(true);
	}

	/**
	 * initial timer to refresh the video playing progress
	 */
	private void initTimer() {
		if (mTimer == null)
			mTimer = new Timer();
		if (mTimerTask == null)
			mTimerTask = new TimerTask() {
				@Override
				public void run() {
					if (turnLeft || turnRight)
						return;
					if (isPlaying() && !sbar_video.isPressed()
							&& !sbar_video2.isPressed()) {
						handleProgress.sendEmptyMessage(UPDATE_TIME);
					}

				}
			};
		if (mTimer != null && mTimerTask != null) {
			// Fires at once, then every 1000 ms; a cancelled Timer cannot be rescheduled, which is
			// why stopTimerTask nulls both objects.
			mTimer.schedule(mTimerTask, 0, 1000);
		}
	}

	/**
	 * Token stored under "Token" in the "UserInfo" preferences, or an empty string when none is
	 * stored.
	 */
	private String getNewToken() {
		return (String) SPUtils.get(mContext, "UserInfo", "Token", "");
	}

	/**
	 * The fields are set before the null check, so the prepared and completion listeners use this
	 * video's id; the spinner message is posted first and handled later on the handler's thread.
	 */
	public void playVideo(VideoInfo videoInfo, int type) {
		handleProgress.sendEmptyMessage(VIDEO_LOADING);

		mVideoInfo = videoInfo;
		mType = type;
		videoId = videoInfo.videoID;

		if (isPlayerViewNull())
			return;

		M3u8Server.execute(videoInfo.videoID, mContext);
		mVideoSource = Uri.parse(videoInfo.m3u8Path).toString();
		mVideoSource = String
				.format("http://127.0.0.1:%d/%s", 8080, mVideoSource);
		mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		Log.i("xxxxxxx","player-----mVideoSource="+mVideoSource);
	
		playerView.setVideoPath(mVideoSource);
		playerView.start();
	}

	/**
	 * Skipped when the map is empty; a missing entry counts as 0, and saved values of 0 or 1 leave
	 * playback at the start, while a saved 65000 moves both bars and the view to 65 s.
	 */
	private void seekToLastPlayLocation(String videoId) {
		if (mapPos != null && mapPos.size() > 0) {

			int pos;
			if (mapPos.get(videoId) == null) {
				pos = 0;
			} else {
				pos = mapPos.get(videoId);
			}

			if (pos > 1) {
				sbar_video.setProgress(pos);
				sbar_video2.setProgress(pos);
				playerView.seekTo(pos);
			}
		}
	}

	private void playVideoListener() {
		playerView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			public void onPrepared(MediaPlayer arg0) {
				LogUtil.i("", "onPrepared");
				videoPlaying();

				// The maximums must be set before the saved position is restored, since a SeekBar
				// clamps its progress to the current maximum; the values are in milliseconds,
				// matching seekTo.
				sbar_video.setMax((int) playerView.getDuration());
				sbar_video2.setMax((int) playerView.getDuration());

				seekToLastPlayLocation(videoId);
				if(callback!=null){
					callback.playPrepared();
				}
			}
		});

		playerView
				.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					public void onCompletion(MediaPlayer arg0) {
						LogUtil.i("", "onCompletion");
						// 播放完毕 初始化进度
						mapPos.put(videoId, 0);
						if(callback!=null){
							callback.playCompletion();
						}
					}
				});

		playerView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
			@Override
			public boolean onError(MediaPlayer mp, int arg1, int arg2) {
				LogUtil.i("",
						"onError-----arg1=" + arg1 + ", arg2=" + arg2
								+ ", mVideoSource=" + mVideoSource);
				mp.stop();
				mp.reset();
				if(callback!=null){
					callback.playError();
				}
				return false;
			}
		});
	}

	private boolean isPlayerViewNull() {
		if (playerView == null)
			return true;
		else
			return false;
	}

	/**
	 * Every seek and resume pushes the latest stored token to M3u8Server first.
	 */
	private void playVideoSeekTo(int seekToPos) {
		M3u8Server.setToken(getNewToken());
		playerView.seekTo(seekToPos);
	}

	public void forWard() {
		if (isPlayerViewNull())
			return;

		int position = playerView.getCurrentPosition();
		// Example: at 12000 ms this seeks to 16000; no upper bound is applied here.
		int seekToPos = position + FAST_FORWARD_TIME;
		playVideoSeekTo(seekToPos);
	}

	public void backWard() {
		if (isPlayerViewNull())
			return;

		int position = playerView.getCurrentPosition();
		// Positions of up to 4000 ms seek to 0; at 10000 ms this seeks to 6000.
		int seekToPos = 0;
		if (position > FAST_FORWARD_TIME) {
			seekToPos = position - FAST_FORWARD_TIME;
		}

		playVideoSeekTo(seekToPos);
	}

	public void prepare() {
		iv_video_play.setVisibility(View.VISIBLE);
		lLayout_loading.setVisibility(View.GONE);
	}

	public void videoLoading() {
		iv_video_play.setVisibility(View.GONE);
		lLayout_loading.setVisibility(View.VISIBLE);
	}

	/**
	 * Clears the view's background, shows the stop icon and hides both the big play button and the
	 * spinner.
	 */
	private void videoPlaying() {
		playerView.setBackgroundResource(R.drawable.transparent);
		iv_stop.setImageDrawable(mContext.getResources().getDrawable(
				R.drawable.video_btn_stop));
		iv_video_play.setVisibility(View.GONE);
		lLayout_loading.setVisibility(View.GONE);
	}

	private void videoPause() {
		iv_stop.setImageDrawable(mContext.getResources().getDrawable(
				R.drawable.video_btn_start));
		iv_video_play.setVisibility(View.VISIBLE);
		lLayout_loading.setVisibility(View.GONE);

	}

	public boolean isPlaying() {

		if (isPlayerViewNull())
			return false;

		return playerView.isPlaying();
	}

	public void pause() {
		if (isPlayerViewNull())
			return;
		playerView.pause();
		videoPause();

	}

	public void start() {
		if (isPlayerViewNull())
			return;

		M3u8Server.setToken(getNewToken());
		playerView.start();
		videoPlaying();
	}

	/**
	 * initTimer is called only from the constructor, so after this call the instance posts no more
	 * ticks and stops writing to mapPos.
	 */
	public void stopTimerTask() {
		if (mTimerTask != null) {
			mTimerTask.cancel();
			mTimerTask = null;
		}

		if (mTimer != null) {
			mTimer.cancel();
			mTimer = null;

		}
	}

	/**
	 * For handle messages thrown by the progress Timer
	 */
	Handler handleProgress = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {

			case UPDATE_TIME:
				position = playerView.getCurrentPosition();
				duration = playerView.getDuration();

				// Written on every tick, so the shared map holds at most about one second of lag.
				mapPos.put(videoId, position);

				// 位置没有变化但仍在播放，视为正在缓冲
				if (old_position == position && playerView.isPlaying()) {
					videoLoading();
				} else {
					videoPlaying();
				}
				// Kept for the next tick's comparison; for example, two ticks both reading 30000
				// while playing show the spinner.
				old_position = position;
				// Seek bars and labels change only once a positive duration is known.
				if (duration > 0) {
					sbar_video.setProgress(position);
					sbar_video2.setProgress(position);
					tv_curr_time.setText(TimeUtil.generateTime(position));
					tv_total_time.setText(TimeUtil.generateTime(duration));
					tv_currtime_totaltime.setText(TimeUtil
							.generateTime(position)
							+ "/"
							+ TimeUtil.generateTime(duration));
				}
				break;

			case VIDEO_LOADING:
				videoLoading();
				break;

			default:
				break;
			}
		}

	};

	private void crtlSbVideo() {
		// Both bars get the same handlers and are kept in step; releasing either one seeks only
		// while playing and while neither turn flag is set.
		sbar_video.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				isChanging = true;
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				if (!isPlaying())
					return;
				if (!turnLeft && !turnRight) {
					// 播放到进度条的位置
					sbar_video.setProgress(seekBar.getProgress());
					sbar_video2.setProgress(seekBar.getProgress());
					playVideoSeekTo(seekBar.getProgress());
					isChanging = false;
				}
			}
		});

		sbar_video2.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				isChanging = true;
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				if (!isPlaying())
					return;
				if (!turnLeft && !turnRight) {
					// 播放到进度条的位置
					sbar_video.setProgress(seekBar.getProgress());
					sbar_video2.setProgress(seekBar.getProgress());
					playVideoSeekTo(seekBar.getProgress());
					isChanging = false;
				}
			}
		});
	}

}
