// Stand-in for the cn.bkvd StandardVideoController: back button, title and replay button over the player
package cn.bkvd.videocontroller;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import cn.bkvd.videoplayer.controller.BaseVideoController;

public class StandardVideoController extends BaseVideoController {
    public final TextView backButton;

    public StandardVideoController(Context context) {
        super(context);
        backButton = addText("返回", Gravity.TOP | Gravity.START);
        titleView = addText("", Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        rePlayButton = addText("重新播放", Gravity.CENTER);
    }

    public void setTtitle(String title) {
        setTitle(title);
    }
}
