// Stand-in for the cn.bkvd FullScreenController: title and replay button over a full-screen player
package cn.bkvd.videocontroller;

import android.content.Context;
import android.view.Gravity;

import cn.bkvd.videoplayer.controller.BaseVideoController;

public class FullScreenController extends BaseVideoController {

    public FullScreenController(Context context) {
        super(context);
        titleView = addText("", Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        rePlayButton = addText("重新播放", Gravity.CENTER);
    }
}
