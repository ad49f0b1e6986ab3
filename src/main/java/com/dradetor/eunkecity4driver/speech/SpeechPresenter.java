/*
 * Speaks text through the com.iflytek.cloud SpeechSynthesizer. The constructor registers the app
 * with the id read from the IFLYTECH_CODE meta-data and creates the synthesizer. configure sets
 * the voice, speed and volume, and speak starts synthesis with a SpeakListener that receives this
 * presenter. destroy releases the synthesizer, so no other method should be called after it.
 */
package com.dradetor.eunkecity4driver.speech;

import android.content.Context;

import com.dradetor.eunkecitylib.util.DeviceInfo;
import com.dradetor.eunkecitylib.util.Logger;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SpeechUtility;

/**
 * 基于讯飞 SpeechSynthesizer 的语音播报
 *
 */
public class SpeechPresenter implements Speaker {
	/**
	 * Package-visible so the SpeakListener, which holds this presenter, can read it; null until
	 * setCallback runs.
	 */
	SpeechCallback callback;
	private Context context;
	private SpeechSynthesizer synthesizer;

	public SpeechPresenter(Context context) {
		// Keeps the application context, so the presenter does not hold on to the caller's
		// activity.
		this.context = context.getApplicationContext();
		String code = DeviceInfo.getMetaData(this.context, "IFLYTECH_CODE");
		Logger.logDebug("iflytech_code:" + code);
		String param = "appid=" + code;
		SpeechUtility.createUtility(this.context, param);
		// 1.创建SpeechSynthesizer对象,第二个参数：本地合成时传
		// InitListener
		synthesizer = SpeechSynthesizer.createSynthesizer(this.context, null);
	}

	@Override
	public void configure(){
		// 2.合成参数设置
		synthesizer.setParameter("voice_name", "xiaoyan"); // 设置发音人
		synthesizer.setParameter("speed", "50");// 设置语速
		synthesizer.setParameter("volume", "80");// 设置音量
	}

	@Override
	public void speak(String text) {
		// 3.开始合成
		synthesizer.startSpeaking(text, new SpeakListener(this));
	}

	@Override
	public boolean isSpeaking(){
		// Reports the synthesizer's current state, so it returns true only while synthesis or
		// playback is under way.
		return synthesizer.isSpeaking();
	}

	@Override
	public void stop() {
		synthesizer.stopSpeaking();
	}

	@Override
	public void destroy() {
		//合成资源销毁
		synthesizer.destroy();
	}

	@Override
	public void setCallback(SpeechCallback callback) {
		this.callback = callback;
	}
}
