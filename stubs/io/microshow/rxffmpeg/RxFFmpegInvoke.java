package io.microshow.rxffmpeg;

import org.mp4parser.IsoFile;
import org.mp4parser.boxes.iso14496.part12.MediaBox;
import org.mp4parser.boxes.iso14496.part12.SampleSizeBox;
import org.mp4parser.boxes.iso14496.part12.TrackBox;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;

/**
 * Stand-in for RxFFmpeg, whose native FFmpeg no registry serves. getMediaInfo reads an MP4's video
 * track with isoparser. runCommand is a plain stand-in for the native encoder: it copies the input
 * (after -i) to the output (the last argument) as it is, without encoding it again.
 */
public class RxFFmpegInvoke {
    private static final RxFFmpegInvoke INSTANCE = new RxFFmpegInvoke();

    public static RxFFmpegInvoke getInstance() {
        return INSTANCE;
    }

    /** The video track's frame rate and bit rate as ';'-separated key=value text, or "". */
    public String getMediaInfo(String path) {
        // Only files that isoparser can read as MP4 give a result here; other containers give the
        // empty result, where FFmpeg would probe them.
        try (IsoFile isoFile = new IsoFile(path)) {
            for (TrackBox track : isoFile.getMovieBox().getBoxes(TrackBox.class)) {
                MediaBox media = track.getMediaBox();
                if ("vide".equals(media.getHandlerBox().getHandlerType())) {
                    double seconds = (double) media.getMediaHeaderBox().getDuration() / media.getMediaHeaderBox().getTimescale();
                    SampleSizeBox sizes = media.getMediaInformationBox().getSampleTableBox().getSampleSizeBox();
                    long bytes = 0;
                    for (int i = 0; i < sizes.getSampleCount(); i++) {
                        bytes += sizes.getSampleSizeAtIndex(i);
                    }
                    return "videostream_r_frame_rate=" + (float) (sizes.getSampleCount() / seconds) + " fps;"
                            + "videostream_codecpar_bit_rate=" + (float) (bytes * 8 / seconds / 1000) + " kb/s";
                }
            }
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
        return "";
    }

    /** Returns 0 when the output was written, else 1. */
    public int runCommand(String[] command) {
        // Options other than the input and output paths are ignored, although FFmpeg would apply
        // them. Without "-i", indexOf gives -1, so command[0] is copied.
        int input = Arrays.asList(command).indexOf("-i") + 1;
        try {
            Files.copy(new File(command[input]).toPath(), new File(command[command.length - 1]).toPath(),
                    StandardCopyOption.REPLACE_EXISTING);
            return 0;
        } catch (IOException e) {
            return 1;
        }
    }
}
