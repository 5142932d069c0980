// Stand-in for iFlytek MSC's SpeechSynthesizer (com.iflytek.cloud), a vendor download no registry
// serves: the text is spoken by Android's TextToSpeech (in Chinese), with the speed, pitch and
// volume parameters (0..100, 50 = normal speed and pitch) applied.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds texts until TextToSpeech is ready, then speaks them with the stored speed, pitch and
 * volume, reporting each text's start and end to its listener on the main thread.
 */
public class SpeechSynthesizer {
    private static SpeechSynthesizer instance;

    private final TextToSpeech tts;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, String> parameters = new HashMap<>();
    private final Map<String, SynthesizerListener> listeners = new ConcurrentHashMap<>();
    /** Texts given before TextToSpeech was ready. */
    private final List<String[]> pending = new ArrayList<>();
    private boolean ready;
    private int utterances;

    private SpeechSynthesizer(Context context, final InitListener initListener) {
        tts = new TextToSpeech(context.getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    tts.setLanguage(Locale.SIMPLIFIED_CHINESE);
                    ready = true;
                    for (String[] text : pending) {
                        speak(text[0], text[1]);
                    }
                    pending.clear();
                }
                if (initListener != null) {
                    initListener.onInit(status == TextToSpeech.SUCCESS ? 0 : status);
                }
            }
        });
        // Only onSpeakBegin and onCompleted are ever called here, unlike MSC, which also reports
        // buffer and speaking progress; onBufferProgress, onSpeakProgress and the other callbacks
        // never run.
        tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
                final SynthesizerListener listener = listeners.get(utteranceId);
                if (listener == null) {
                    return;
                }
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onSpeakBegin();
                    }
                });
            }

            @Override
            public void onDone(String utteranceId) {
                finish(utteranceId, null);
            }

            @Override
            public void onError(String utteranceId) {
                finish(utteranceId, new SpeechError(TextToSpeech.ERROR));
            }

            @Override
            public void onError(String utteranceId, int errorCode) {
                finish(utteranceId, new SpeechError(errorCode));
            }
        });
    }

    /** The one synthesizer of the app, made on first use. */
    public static synchronized SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        if (instance == null) {
            instance = new SpeechSynthesizer(context, listener);
        }
        return instance;
    }

    /**
     * Every key is stored and true returned, but only speed, pitch and volume are read, so MSC
     * keys such as voice_name or engine_type have no effect here.
     */
    public boolean setParameter(String key, String value) {
        parameters.put(key, value);
        return true;
    }

    /** Queues text after what is being spoken; returns 0. */
    public int startSpeaking(String text, SynthesizerListener listener) {
        String utteranceId = "utterance" + (++utterances);
        if (listener != null) {
            listeners.put(utteranceId, listener);
        }
        if (ready) {
            speak(text, utteranceId);
        } else {
            pending.add(new String[]{text, utteranceId});
        }
        return 0;
    }

    private void speak(String text, String utteranceId) {
        tts.setSpeechRate(Math.max(1, number("speed", 50)) / 50f);
        tts.setPitch(Math.max(1, number("pitch", 50)) / 50f);
        Bundle params = new Bundle();
        params.putFloat(TextToSpeech.Engine.KEY_PARAM_VOLUME, number("volume", 100) / 100f);
        if (tts.speak(text, TextToSpeech.QUEUE_ADD, params, utteranceId) != TextToSpeech.SUCCESS) {
            finish(utteranceId, new SpeechError(TextToSpeech.ERROR));
        }
    }

    private int number(String key, int fallback) {
        try {
            return Integer.parseInt(parameters.get(key));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private void finish(String utteranceId, final SpeechError error) {
        final SynthesizerListener listener = listeners.remove(utteranceId);
        if (listener == null) {
            return;
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onCompleted(error);
            }
        });
    }
}
