/*
 * Reads a media file's bit rate and frame rate once, in the constructor. It asks RxFFmpegInvoke
 * for the file's media-info text and parses it. The getters and print then only report the two
 * stored floats.
 */
package com.norroro.pint.entity;

import io.microshow.rxffmpeg.RxFFmpegInvoke;

public class RxFFmpegMediaInfo {
    private static final String FRAME_RATE_TITLE = "videostream_r_frame_rate";
    private static final String BIT_RATE_TITLE = "videostream_codecpar_bit_rate";

    private float frameRate;
    private float bitRate;

    public RxFFmpegMediaInfo(String path) {
        String mediaInfoStr = RxFFmpegInvoke.getInstance().getMediaInfo(path);
        System.out.println(mediaInfoStr);
        // The text is split into key=value entries at semicolons. Entries without '=' or with
        // nothing after it are skipped, and a key that never appears leaves its field at 0.
        String[] infos = mediaInfoStr.split(";");
        for (String str : infos) {
            String[] keyValue = str.split("=");
            if (keyValue.length > 1) {
                if (keyValue[0].equals(BIT_RATE_TITLE)) {
                    // Keeps the text before the last space and parses it as a float, so a value
                    // such as "12.5 x" yields 12.5. A value with no space makes lastIndexOf return
                    // -1, and substring then throws.
                    int lastIndex = keyValue[1].lastIndexOf(" ");
                    bitRate = Float.parseFloat(keyValue[1].substring(0, lastIndex));
                }
                if (keyValue[0].equals(FRAME_RATE_TITLE)) {
                    int lastIndex = keyValue[1].lastIndexOf(" ");
                    frameRate = Float.parseFloat(keyValue[1].substring(0, lastIndex));
                }
            }
        }
    }

    public float getBitRate() {
        return bitRate;
    }

    public float getFrameRate() {
        return frameRate;
    }

    public void print() {
        System.out.println("RxFFmpegMediaInfo{" +
                "bitRate=" + bitRate +
                ", frameRate=" + frameRate +
                '}');
    }
}
