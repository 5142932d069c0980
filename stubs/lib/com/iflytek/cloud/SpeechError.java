// Stand-in for iFlytek MSC's SpeechError (com.iflytek.cloud): why speaking failed.
package com.iflytek.cloud;

public class SpeechError extends Exception {
    public SpeechError(int errorCode) {
        super("speech error " + errorCode);
    }
}
