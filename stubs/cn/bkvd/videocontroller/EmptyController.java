// Stand-in for the cn.bkvd EmptyController: a controller without controls (the intro video)
package cn.bkvd.videocontroller;

import android.content.Context;

import cn.bkvd.videoplayer.controller.BaseVideoController;

public class EmptyController extends BaseVideoController {

    public EmptyController(Context context) {
        super(context);
    }
}
