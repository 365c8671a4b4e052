/*
 * Bridges callbacks from native code onto the Android main thread and turns UI events into ad
 * requests or policy page launches. onCreate hands this activity to native code through
 * registerCallBack, after which the native side calls the JniBridge methods. onJniCall, onJniCall2
 * and onJniCallButtonPress wrap their string in a Message with a distinct code and post it to a
 * Handler on the main looper, whose handleMessage routes each code to callJava, callJava2 or
 * BtnShowInLineAds. onSetActive parses a "name#==#flag" string and posts a button press only for
 * one UI name shown with flag "1". BtnShowInLineAds opens PrivacyPolicyActivity for two button
 * names and requests banner and interstitial ads for most others.
 */
package com.evmevex.boot;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Window;

import celb.utils.MLog;
import celb.work.GameApi;

import com.yxhd.jx2048.R;
import com.evmevex.buin.activity.MyMainActivity;
import com.evmevex.buin.activity.PrivacyPolicyActivity;

/**
 * Receives JNI callbacks from native code and dispatches them on the main thread.
 */
public class FakerActivity extends MyMainActivity implements JniBridge {

    /**
     * Message codes; each one selects which method handleMessage runs for the posted string.
     */
    final static int HANDLER_MSG_CALLJAVA = 1000;
    final static int HANDLER_MSG_CALLJAVA2 = 1001;
    final static int HANDLER_MSG_BUTTONPRESS = 1002;
    /**
     * Bound to the main looper, so handleMessage and everything it calls run on the UI thread no
     * matter which thread posted the message.
     */
    final Handler handler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {

            String ObjName;
            // A code not listed below matches no case and only reaches the base handleMessage.
            switch (msg.what) {
                case HANDLER_MSG_CALLJAVA:
                    ObjName = (String) msg.obj;
                    callJava(ObjName);
                    break;
                case HANDLER_MSG_CALLJAVA2:
                    ObjName = (String) msg.obj;
                    callJava2(ObjName);
                    break;
                case HANDLER_MSG_BUTTONPRESS:
                    ObjName = (String) msg.obj;
                    BtnShowInLineAds(ObjName);
                    break;
            }
            super.handleMessage(msg);

        }


    };

    // local values
    static long mAdlastTime = 0;
    static long mAdMaxSpan = 5000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must be called before any content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // Native code gets this activity only after the base activity has finished its own
        // onCreate.
        registerCallBack(this);
    }



    @Override
    public void onJniCall(String msg) {
        // A fresh Message per call; sendMessage queues it, so strings are handled one at a time on
        // the main thread in the order they were posted.
        Message message = new Message();
        message.what = HANDLER_MSG_CALLJAVA;
        message.obj = msg;
        handler.sendMessage(message);
    }

    @Override
    public void onJniCall2(String msg) {
        MLog.debug("ads", "GameMainActivity onJniCall2 2122 msg:" + msg);
        Message message = new Message();
        message.what = HANDLER_MSG_CALLJAVA2;
        message.obj = msg;
        handler.sendMessage(message);
    }

    @Override
    public void onJniCallButtonPress(String msg) {

        MLog.debug("ads", "GameMainActivity onJniCallButtonPress 2122 msg:" + msg);
        // Empty names are dropped here before posting; a null msg would throw at isEmpty.
        if (msg.isEmpty()) return;

        Message message = new Message();
        message.what = HANDLER_MSG_BUTTONPRESS;
        message.obj = msg;
        handler.sendMessage(message);
    }


    /**
     * Implemented in native code; onCreate passes this activity so the native side can invoke the
     * JniBridge callbacks.
     */
    public native void registerCallBack(Object jniBridgeImpl);

    @Override
    public void onSetActive(String msg) {

        if (msg.isEmpty()) return;

        // Needs more than 5 characters and exactly one "#==#" separator: "Punteggio#==#1" splits
        // into ["Punteggio","1"] and posts a button press, while "Punteggio#==#0" or "a#==#b#==#c"
        // post nothing.
        if (!msg.isEmpty() && msg.length()>5) {
            String []sArray = msg.split("#==#");
            if (sArray.length==2){
                String uiName = sArray[0];
                String isActive = sArray[1];

                if(isActive.equals("1")){
                    MLog.debug("active", "GameMainActivity onSetActive 332ab uiname:" + uiName + ", isActive:" + isActive);

                    // Only this UI name is forwarded, and it then takes the ad-showing branch of
                    // BtnShowInLineAds.
                    if(uiName.equals("Punteggio")){
                        Message message = new Message();
                        message.what = HANDLER_MSG_BUTTONPRESS;
                        message.obj = uiName;
                        handler.sendMessage(message);
                    }
                }
            }
        }
    }

    public void BtnShowInLineAds(String ObjName) {

        if (ObjName.isEmpty()) return;

        MLog.debug("ads", "GameMainActivity BtnShowInLineAds  11 ObjName:" + ObjName);
        // RateUsButton and MoreGames each open PrivacyPolicyActivity with a title and a URL read
        // from string resources, passed as the extras yx_title and yx_url.
        if (ObjName.equals("RateUsButton")){

            String privacyUrl = this.getResources().getString(R.string.privacy_userhttp);

            Intent intent = new Intent(this, PrivacyPolicyActivity.class);
            intent.putExtra("yx_title", "服务协议");
            intent.putExtra("yx_url",privacyUrl);
            startActivity(intent);

        }else if (ObjName.equals("MoreGames")){

            String privacyUrl = this.getResources().getString(R.string.privacy_prcyhttp);
            Intent intent = new Intent(this, PrivacyPolicyActivity.class);
            intent.putExtra("yx_title", "隐私政策");
            intent.putExtra("yx_url", privacyUrl);
            startActivity(intent);

        }else if (ObjName.equals("WatchAdForItemButton")){

        }else{

            // Any other name, including Punteggio forwarded from onSetActive, requests two banner
            // placements and then an interstitial; WatchAdForItemButton alone shows nothing.
            GameApi.showAd("banneringame", "");
            GameApi.showAd("banneringametwo", "");
            GameApi.showAd("intervalgameover", "Helper showInterstitial");

            if (ObjName.equals("Punteggio")){

            }else if (ObjName.equals("humanVScpu")){

            }else if (ObjName.equals("Indietro")){

            }else if (ObjName.indexOf("Banner")>=0){

            }else if (ObjName.equals("YesNoView")){

            }

        }
    }

    private void callJava(String xmlurl) {
        // Only hands the string to Logger.log.
        Logger.log( xmlurl );
    }

    private void callJava2(String msg) {

        // Only logs the message.
        MLog.debug("ads", "GameMainActivity callJava2 32423 ObjName:" + msg);

    }
}
