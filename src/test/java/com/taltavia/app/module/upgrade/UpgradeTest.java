/*
 * Tests the update flow. An installed version older than the server's makes the main screen show
 * UpdateDialog, and confirming it starts UpdateAppService with the download URL. download runs
 * that service with FileDownloader bound in-process, writing the archive under external storage.
 * The service then starts an install intent through a file provider when the archive is signed
 * like the installed app, and deletes the archive otherwise. A matching version shows no dialog.
 * FileDownloader is unbound after each test.
 */
package com.taltavia.app.module.upgrade;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import com.taltavia.app.AppTest;
import com.taltavia.app.R;
import com.taltavia.app.activity.MainActivity;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.MessageSnapshotGate;
import com.liulishuo.filedownloader.message.MessageSnapshotFlow;
import com.liulishuo.filedownloader.services.FileDownloadService;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.zip.ZipFile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class UpgradeTest extends AppTest {
    private static final String MOBILE = "13900001602";

    private final Application app = RuntimeEnvironment.getApplication();

    private void installedVersion(String version) {
        // Overwrites the installed package's versionName so the app's check compares this value
        // with the server's 2.1.0.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = version;
    }

    private MainActivity openMain() {
        // Signs in first so the main screen, and the version check it runs, start as a logged-in
        // user.
        signIn(MOBILE, "abc123");
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Runs the update service as the system would for the intent it was started with. */
    private File download(Intent service) {
        // FileDownloader binds its own download service; Robolectric hands over a binder only when told which
        Service downloader = Robolectric.buildService(FileDownloadService.SeparateProcessService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, FileDownloadService.SeparateProcessService.class), downloader.onBind(new Intent()));
        // on a device that service runs in the :filedownloader process; here it shares the app's message flow, so give it back
        MessageSnapshotFlow.getImpl().setReceiver(new MessageSnapshotGate());
        // startCommand delivers the intent with flags 0 and start id 1. The returned path is where
        // the service writes, taltavia/apk/<versionNum>.apk.
        Robolectric.buildService(UpdateAppService.class, service).create().startCommand(0, 1);
        return new File(Environment.getExternalStorageDirectory(), "taltavia/apk/" + service.getStringExtra("versionNum") + ".apk");
    }

    @After
    public void unbindDownloader() {
        // Unbinding after each test makes the next test's download bind a fresh service.
        FileDownloader.getImpl().unBindService();
    }

    /** waitFor, letting the main looper's clock run too: FileDownloader hands its callbacks over with a delay. */
    private static void waitTimed(Callable<Boolean> condition) {
        waitFor(() -> {
            // Each poll advances the main looper's clock by 50 ms and runs due tasks before
            // testing the condition.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.call();
        });
    }

    private Intent installer() {
        // Drains every started activity and returns the first ACTION_VIEW, discarding the rest; it
        // returns null when none was started.
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; )
            if (Intent.ACTION_VIEW.equals(i.getAction())) return i;
        return null;
    }

    @Test
    public void aNewerServerVersionOffersTheUpdateWhichDownloadsAndInstalls() throws Exception {
        installedVersion("2.0.0");
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity a = openMain();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog text is the new_version string formatted with the server's version.
        assertEquals(a.getString(R.string.new_version, "2.1.0"), ((TextView) dialog.findViewById(R.id.tv_update_one)).getText().toString());

        dialog.findViewById(R.id.btn_update).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(server.base + "download/taltavia-2.1.0.apk", service.getStringExtra("updateUrl"));

        // the served file stands for a release signed like the installed app
        File apk = new File(Environment.getExternalStorageDirectory(), "taltavia/apk/2.1.0.apk");
        PackageInfo release = new PackageInfo();
        release.packageName = app.getPackageName();
        // The archive info registered for the apk path and the installed package share one
        // signatures array, so the signature comparison matches.
        release.signatures = new Signature[]{new Signature("0a1b2c")};
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(apk.getPath(), release);
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures = release.signatures;
        download(service);
        Intent[] install = new Intent[1];
        // installer() consumes intents, so the array keeps the one found across polls, and the
        // short-circuit stops further draining once it is set.
        waitTimed(() -> install[0] != null || (install[0] = installer()) != null);
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        assertEquals("com.taltavia.app.android7.fileprovider", install[0].getData().getAuthority());
        // The file on disk is the served archive itself: a zip holding version.txt.
        try (ZipFile zip = new ZipFile(apk)) {
            assertNotNull(zip.getEntry("version.txt"));
        }
    }

    @Test
    public void aDownloadNotSignedLikeTheAppIsDeletedNotInstalled() {
        // Started directly, with no archive info or signatures set up, so the download does not
        // match the installed app.
        Intent service = new Intent(app, UpdateAppService.class)
                .putExtra("updateUrl", server.base + "download/taltavia-2.1.0.apk").putExtra("versionNum", "2.1.0");
        File apk = download(service);
        // Waits for the service to log "completed" under its tag; only then is the deletion
        // checked.
        waitTimed(() -> ShadowLog.getLogsForTag("DownloadService").stream().anyMatch(l -> l.msg.equals("completed")));
        assertFalse(apk.exists());
        assertNull(installer());
    }

    @Test
    public void theSameVersionShowsNoDialog() {
        syncRequests(); // the version check is answered while Main starts
        openMain();
        shadowOf(Looper.getMainLooper()).idle();
        // getLatestDialog may be null or some other dialog, and instanceof is false for both.
        assertFalse(ShadowDialog.getLatestDialog() instanceof UpdateDialog);
    }
}
