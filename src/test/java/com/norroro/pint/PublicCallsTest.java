/*
 * Exercises calls that run without a screen flow: ImageSaver's download against a local
 * MockWebServer, the photo sheet layout in TypesettingPhotoConfig, the media info read from a
 * bundled MP4, and PolicyInfoModel's toString. download() and awaitOutcome() share the outcome
 * field: the first resets it and installs a callback, the second polls it. Each download must
 * therefore be awaited before the next one starts.
 */
package com.norroro.pint;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.os.Looper;

import com.norroro.pint.entity.IdPhoto;
import com.norroro.pint.entity.PolicyInfoModel;
import com.norroro.pint.entity.RxFFmpegMediaInfo;
import com.norroro.pint.entity.TypesettingPhotoConfig;
import com.norroro.pint.fragment.HomeFragment;
import com.norroro.pint.util.ImageDownloadCallback;
import com.norroro.pint.util.ImageSaver;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.SocketPolicy;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;

public class PublicCallsTest extends AppHost {
    /**
     * Set by the download callback to the saved file name, to "failure", or to a marker when
     * success arrives off the main thread; null means no answer yet.
     */
    private String outcome;

    private void download(String url) {
        // Cleared first so awaitOutcome() cannot return the previous download's result.
        outcome = null;
        ImageSaver.companion.downloadImage(main, url, new ImageDownloadCallback() {
            @Override
            public void onSuccess(String filename) {
                // The name is recorded only on the main looper, so the path assertion also checks
                // that success is delivered on the UI thread.
                outcome = Looper.myLooper() == Looper.getMainLooper() ? filename : "off the UI thread";
            }

            @Override
            public void onFailure() {
                outcome = "failure";
            }
        });
    }

    private String awaitOutcome() throws InterruptedException {
        // Polls for at most 250 × 20 ms, about five seconds, running idle() between sleeps so
        // callbacks posted to the main looper can set outcome.
        for (int i = 0; i < 250 && outcome == null; i++) {
            Thread.sleep(20);
            idle();
        }
        return outcome;
    }

    @Test
    public void downloadImageSavesTheBodyFailsOnAnErrorStatusARefusingServerAndWithoutPermission() throws Exception {
        start(HomeFragment.class);
        try (MockWebServer server = new MockWebServer()) {
            // MockWebServer answers requests in queue order: a 200 with a body, then a 404, then a
            // connection dropped at start.
            server.enqueue(new MockResponse().setBody("png bytes"));
            server.enqueue(new MockResponse().setResponseCode(404).setBody("not found"));
            server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START));
            String url = server.url("/a.png").toString();

            download(url);
            // Refusing the permission must fail at once with a toast; the next download still
            // receives the 200, so this call sent no request.
            answerPermission(false);
            assertEquals("failure", outcome);
            assertEquals("无法访问本地文件夹", ShadowToast.getTextOfLatestToast());

            grant(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            download(url);
            String path = awaitOutcome();
            // The saved file is named by digits with a .png extension inside the app's save
            // directory and holds the response body unchanged.
            assertTrue(path.matches(App.getInstance().getSaveDir() + "/\\d+\\.png"));
            assertEquals("png bytes", new String(Files.readAllBytes(new File(path).toPath())));

            download(url);
            assertEquals("failure", awaitOutcome());
            // The 404 must not leave a file, so the save directory still holds only the first
            // download.
            assertEquals(1, new File(App.getInstance().getSaveDir()).list().length);

            download(url);
            assertEquals("failure", awaitOutcome());
            assertEquals("下载失败", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void calcLaysPhotosOutOnTheSheetAndTurnsOnesTooLargeUpright() {
        // A 25×35 photo on a 1520×1020 sheet is expected to give 4 columns by 2 rows of 250×350
        // cells starting at (140, 120). These values fit 80-pixel gaps: (1520 − 4·250 − 3·80) / 2
        // = 140 and (1020 − 2·350 − 80) / 2 = 120.
        TypesettingPhotoConfig config = TypesettingPhotoConfig.calc(new IdPhoto(25, 35), 1520, 1020);
        assertFalse(config.getNeedRotate());
        assertArrayEquals(new int[]{4, 2, 250, 350, 140, 120}, new int[]{config.getColumns(), config.getRows(),
                config.getDrawWidth(), config.getDrawHeight(), config.getStartX(),
                config.getStartY()});
        // A 60×100 photo is expected to be turned and placed only once on the same sheet.
        TypesettingPhotoConfig turned = TypesettingPhotoConfig.calc(new IdPhoto(60, 100), 1520, 1020);
        assertTrue(turned.getNeedRotate());
        assertArrayEquals(new int[]{1, 1}, new int[]{turned.getColumns(), turned.getRows()});
    }

    @Test
    public void mediaInfoGivesTheFrameRateAndBitRateOfAnMp4() throws Exception {
        Path video = Files.createTempFile("small", ".mp4");
        try (InputStream in = getClass().getResourceAsStream("/small.mp4")) {
            Files.copy(in, video, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        }
        // The expected 25 fps and 22.368 kb/s are those of the bundled small.mp4, the same values
        // Tab2Test expects on screen.
        RxFFmpegMediaInfo info = new RxFFmpegMediaInfo(video.toString());
        assertEquals(25f, info.getFrameRate(), 0.01f);
        assertEquals(22.368f, info.getBitRate(), 0.01f);
    }

    @Test
    public void policyModelPrintsThePageUrlAndNeverTheContent() {
        PolicyInfoModel model = new PolicyInfoModel();
        model.getObj().setPageUrl("https://example.org/policy");
        model.getObj().setPrivContent("secret text");
        // toString must carry pageUrl but leave out the policy content.
        assertTrue(model.toString().contains("pageUrl='https://example.org/policy'"));
        assertFalse(model.toString().contains("secret text"));
    }
}
