/*
 * Probes the picked video for its rates, then waits for ffmpeg to write a new mp4 to the image dir
 * and reports the outcome with the rates.
 */
package com.norroro.pint.activty;

import com.norroro.pint.base.BaseActivity;
import com.norroro.pint.entity.RxFFmpegMediaInfo;
import com.quexin.pickmedialib.MediaModel;

import io.microshow.rxffmpeg.RxFFmpegInvoke;

import java.util.ArrayList;

/** Shows a picked video's frame rate and bit rate and writes a copy at half the bit rate. */
public class VidCompressionActivity extends BaseActivity {
    @Override
    protected void init() {
        topBar.setTitle("视频压缩");
        showPickButton(true, 1, 1);
    }

    @Override
    protected void onPicked(ArrayList<MediaModel> medias) {
        String input = medias.get(0).getPath();
        RxFFmpegMediaInfo info = new RxFFmpegMediaInfo(input);
        String output = newImageFile(".mp4").getPath();
        // -y lets the output file be overwritten; the target is half the probed bit rate in
        // kbit/s, cut to an int, so 3000 becomes 1500k. A return code of 0 means success.
        int code = RxFFmpegInvoke.getInstance().runCommand(new String[]{"ffmpeg", "-y", "-i", input,
                "-b:v", (int) (info.getBitRate() / 2) + "k", output});
        text.setText("帧率：" + info.getFrameRate() + " fps\n码率：" + info.getBitRate() + " kb/s\n"
                + (code == 0 ? "已保存：" + output : "压缩失败"));
    }
}
