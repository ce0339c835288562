/*
 * Plays a chat voice message when its bubble is tapped. onClick works out a local file from the
 * message's attach URL and plays it if it exists; if not, it downloads the file with xUtils and
 * plays it on success. isPlaying and currentPlayListener are static, so every instance shares one
 * playback state: a tap while anything is playing stops the current player, even one started from
 * another bubble, and starts nothing. startPlayVoice and stopPlayVoice switch the icon between an
 * animation and a static image chosen by message direction, and refresh the adapter.
 */
package com.fentedor.mediclientcbd.chat;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.constant.StrRes;
import com.fentedor.mediclientcbd.utils.FileUtils;
import com.fentedor.mediclientcbd.utils.LogUtils;
import com.fentedor.mediclientcbd.utils.NetUtils;
import com.fentedor.mediclientcbd.utils.StringUtils;
import com.fentedor.mediclientcbd.utils.ToastUtil;

import java.io.File;

/**
 * 聊天的语音播放
 */
public class MediVoicePlayClick implements View.OnClickListener {
	
	private ChatMsg message;
	private ImageView voiceIconView;
	private AnimationDrawable voiceAnimation = null;
	private MediaPlayer mediaPlayer = null;
	/**
	 * Static, so every bubble shares it; it is set true just before playback starts and false in
	 * stopPlayVoice.
	 */
	public static boolean isPlaying = false;
    private ProgressBar bar;
    private BaseAdapter adapter;
	/**
	 * The instance that last started playback; onClick stops playback through it, so it must be
	 * set whenever isPlaying is true.
	 */
	public static MediVoicePlayClick currentPlayListener = null;
	/**
	 * The local path for this message, kept across clicks on the same bubble.
	 */
	private String localAudopath;
	private Context mContext;
	private String fileName;

	public MediVoicePlayClick(Context context, ChatMsg msg, ImageView v,ProgressBar progressBar, BaseAdapter adpter) {
		mContext = context;
		this.message = msg;
		this.voiceIconView = v;
		this.bar=progressBar;
		this.adapter = adpter;
		// Makes sure the cache directories exist before any file lookup or download.
		FileUtils.createDirFile(StrRes.IMAGE_CACHE_PATH_1);
		FileUtils.createDirFile(StrRes.IMAGE_CACHE_PATH_2);
		FileUtils.createDirFile(StrRes.IMAGE_CACHE_PATH_AUDIO);
	}

	public void stopPlayVoice() {
		// voiceAnimation is set only by showAnimation, so this requires that playback was started
		// through startPlayVoice.
		voiceAnimation.stop();
		// 恢复静态语音图标
		if (message.direct == MessageBody.Direct.RECEIVE) {
			voiceIconView.setImageResource(R.mipmap.chatfrom_voice_playing);
		} else if (message.direct == MessageBody.Direct.SEND) {
			voiceIconView.setImageResource(R.mipmap.chatto_voice_playing);
		}
		// After natural completion mediaPlayer is already null, so stop and release are skipped;
		// after a tap it is still live and is stopped here.
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
		}
		isPlaying = false;
		// Redraws the rows so the static icon shows again.
		adapter.notifyDataSetChanged();
	}

	// 播放音频
	public void startPlayVoice(String filePath) {
		
				LogUtils.i("TAG", "播放路径" + filePath);
				// A missing file does nothing: no player is created, no animation runs and no
				// message is shown.
				if (new File(filePath).exists()) {
					AudioManager audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
					mediaPlayer = new MediaPlayer();
						audioManager.setMode(AudioManager.MODE_NORMAL);
						// Forces output to the loudspeaker in normal mode before playback.
						audioManager.setSpeakerphoneOn(true);
					mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
					try {
						mediaPlayer.setDataSource(filePath);
						mediaPlayer.prepare();
						// On completion the player is released and cleared first, and then
						// stopPlayVoice resets the icon and the shared flag.
						mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
							@Override
							public void onCompletion(MediaPlayer mp) {
								// 播放完毕,释放播放器并停止动画
								mediaPlayer.release();
								mediaPlayer = null;
								stopPlayVoice();
							}

						});
						// Shared state is set before start, so a tap during playback finds this
						// listener.
						isPlaying = true;
						currentPlayListener = this;
						mediaPlayer.start();
						showAnimation();
					} catch (Exception e) {
						e.printStackTrace();
						// If setting the source or preparing throws, the player is released and
						// cleared so no half-built player remains.
						mediaPlayer.release();
						mediaPlayer = null;
					}
				}
	}

     //点击播放
	@Override
	public void onClick(View v) {
		// A tap during any playback only stops it; the tapped message is not started.
		if (isPlaying) {
			// 播放过程中,点击了停止
			currentPlayListener.stopPlayVoice();
			isPlaying = false;
		}else if(!StringUtils.isEmpty(message.attach)){
            // The local name is the URL's last segment: ".../x/voice1.amr" becomes voice1.amr
            // under IMAGE_CACHE_PATH_AUDIO. Without "http:" in attach, an earlier localAudopath,
            // if any, is kept.
            if(message.attach.contains("http:") || localAudopath == null){
                fileName=message.attach.substring(message.attach.lastIndexOf("/")+1);
                localAudopath = StrRes.IMAGE_CACHE_PATH_AUDIO+fileName;
            }
            File file=new File(localAudopath);
            LogUtils.i("TAG",localAudopath);
            // A regular file already at the path plays immediately; otherwise the attach URL is
            // downloaded.
            if(file.exists()&&file.isFile()){
                LogUtils.i("TAG","文件存在");
                startPlayVoice(localAudopath);

            }else{
                LogUtils.i("TAG","文件不存在");
                // fileName was set above, and downVoiceFile saves the download under that name.
                downVoiceFile(message.attach);
            }

		}
	}

    //下载音频
    private void downVoiceFile(String voiceUrl) {
        // The progress bar shows at once and is hidden when there is no network, when the download
        // succeeds and when it fails.
        bar.setVisibility(View.VISIBLE);
        if(!NetUtils.isOpenNetwork()){
            bar.setVisibility(View.GONE);
            ToastUtil.showMessage(R.string.network_anomaly);
        }else{
            if(!StringUtils.isEmpty(voiceUrl)){
                File file=new File(StrRes.IMAGE_CACHE_PATH_AUDIO);
                if(!file.exists()){
                    file.mkdirs();
                }
                HttpUtils httpUtils=new HttpUtils();
                LogUtils.i("TAG",voiceUrl+"====="+"保存路径"+"===="+file.getPath()+"/"+fileName);
                // In this xUtils download, true resumes a partial file and false keeps the given
                // file name instead of renaming it from the response.
                httpUtils.download(voiceUrl, file.getPath()+"/"+fileName, true,false,
                        new RequestCallBack<File>() {
                    @Override
                    public void onSuccess(ResponseInfo<File> arg0) {
                        LogUtils.i("TAG","下载后路径"+arg0.result.getPath());
                        bar.setVisibility(View.GONE);
						// Plays localAudopath from onClick rather than the result path logged
						// above.
						startPlayVoice(localAudopath);
                        adapter.notifyDataSetChanged();
                    }
                    @Override
                    public void onFailure(HttpException arg0, String arg1) {
                        bar.setVisibility(View.GONE);
                        ToastUtil.showMessage(R.string.down_fail);
                    }
                });
            }
        }

    }

    private void showAnimation() {
		// 播放动画
		if (message.direct == MessageBody.Direct.RECEIVE) {
			voiceIconView.setImageResource(R.drawable.voice_from_icon);
		} else if (message.direct == MessageBody.Direct.SEND) {
			voiceIconView.setImageResource(R.drawable.voice_to_icon);
		}
		// The cast requires both drawables to be animation drawables; if the direction matches
		// neither branch, the view's existing drawable is cast instead.
		voiceAnimation = (AnimationDrawable) voiceIconView.getDrawable();
		voiceAnimation.start();
	}
}
