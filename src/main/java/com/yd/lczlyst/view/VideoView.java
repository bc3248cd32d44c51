/*
 * Shows a titleless dialog whose watch button calls back into the screen that opened it.
 */
package com.yd.lczlyst.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;

import com.yd.lczlyst.R;

/**
 * Dialog offering a reward video; its button runs the CallBack.
 */
public class VideoView extends Dialog {
    private CallBack callBack;

    public interface CallBack {
        void callBack();
    }

    public VideoView(Activity activity) {
        super(activity);
        // Must come before setContentView, because Android refuses window features once content is
        // set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_video);
        findViewById(R.id.btn_watch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog stays open after the tap; setCallBack has to be called before the
                // button can be pressed.
                callBack.callBack();
            }
        });
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }
}
