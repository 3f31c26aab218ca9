/*
 * Robolectric tests for the push receiver, the file downloader and the time formatter. The push
 * tests read receiver fields by reflection to see which commands and messages change them. The
 * downloader test reuses one listener for four downloads and counts its results to know when each
 * one has ended.
 */
package com.norrolin.hanjukankan.utils;

import android.content.BroadcastReceiver;
import android.content.Intent;

import com.norrolin.hanjukankan.AppHarness;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PushAndUtilsTest extends AppHarness {

    @Test
    public void pushRegistrationReachesTheManifestReceiver() {
        // Keeps the last broadcast with the push receive action, which app start-up is expected to
        // have sent while registering.
        Intent registration = null;
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            if ("com.xiaomi.mipush.RECEIVE_MESSAGE".equals(sent.getAction())) {
                registration = sent;
            }
        }
        settle();
        List<BroadcastReceiver> receivers = shadowOf(app).getReceiversForIntent(registration);
        // Exactly one receiver, MessagePushReceiver, must match that intent.
        assertEquals(1, receivers.size());
        MessagePushReceiver receiver = (MessagePushReceiver) receivers.get(0);
        String regId = ReflectionHelpers.getField(receiver, "regId");
        // The registration id is expected to be 32 lowercase hexadecimal characters.
        assertTrue(regId, regId.matches("[0-9a-f]{32}"));
    }

    @Test
    public void receiverKeepsFieldsOnFailedCommandsAndToleratesShortArguments() {
        MessagePushReceiver receiver = new MessagePushReceiver();
        receiver.onCommandResult(app, new MiPushCommandMessage("register", Collections.singletonList("r1"), 0));
        // A nonzero result code marks a failed command, so regId must stay r1 from the first call.
        receiver.onCommandResult(app, new MiPushCommandMessage("register", Collections.singletonList("r2"), 70000001));
        // onReceiveRegisterResult given a set-alias command is expected to leave alias unset.
        receiver.onReceiveRegisterResult(app, new MiPushCommandMessage("set-alias", Collections.singletonList("x"), 0));
        // accept-time with a single argument sets only the start time; the missing end stays null
        // instead of throwing.
        receiver.onCommandResult(app, new MiPushCommandMessage("accept-time", Collections.singletonList("08:00"), 0));
        // A null argument list must be tolerated and must leave topic null.
        receiver.onCommandResult(app, new MiPushCommandMessage("subscribe-topic", null, 0));
        assertEquals("r1", ReflectionHelpers.getField(receiver, "regId"));
        assertNull(ReflectionHelpers.getField(receiver, "alias"));
        assertEquals("08:00", ReflectionHelpers.getField(receiver, "acceptStartTime"));
        assertNull(ReflectionHelpers.getField(receiver, "acceptEndTime"));
        assertNull(ReflectionHelpers.getField(receiver, "topic"));

        // A notification is expected to copy its content and alias, but not to set userAccount.
        receiver.onNotificationMessageArrived(app, new MiPushMessage("hello", "alias1", "user1", ""));
        assertEquals("hello", ReflectionHelpers.getField(receiver, "messageContent"));
        assertEquals("alias1", ReflectionHelpers.getField(receiver, "alias"));
        assertNull(ReflectionHelpers.getField(receiver, "userAccount"));
    }

    @Test
    public void downloaderNamesTheFileByTimeAndExtensionAndReportsProgress() throws Exception {
        File dir = Files.createTempDirectory("dl").toFile();
        List<Integer> progress = Collections.synchronizedList(new ArrayList<>());
        List<String> results = Collections.synchronizedList(new ArrayList<>());
        FileDownloader.DownloadListener listener = new FileDownloader.DownloadListener() {
            @Override
            public void onSuccess() {
                results.add("ok");
            }

            @Override
            public void onProgress(int p) {
                progress.add(p);
            }

            @Override
            public void onFailure() {
                results.add("failed");
            }
        };
        // The file name is p, then 12 digits, then the URL's last extension: a.b.jpeg gives .jpeg.
        FileDownloader.getInstance().download("http://api.example/img/a.b.jpeg", dir.getPath(), listener);
        waitUntil(() -> !results.isEmpty());
        assertEquals("ok", results.get(0));
        assertEquals(100, (int) progress.get(progress.size() - 1));
        String name = dir.listFiles()[0].getName();
        assertTrue(name, name.matches("p\\d{12}\\.jpeg"));
        // Deleted so that the next check sees only the second file.
        dir.listFiles()[0].delete();

        // The query is dropped before the extension is taken: d.png?w=2 gives .png.
        FileDownloader.getInstance().download("http://api.example/img/d.png?w=2", dir.getPath(), listener);
        waitUntil(() -> results.size() == 2);
        assertEquals("ok", results.get(1));
        assertTrue(dir.list()[0], dir.list()[0].matches("p\\d{12}\\.png"));
        // A missing resource reports failure and leaves no partial file, so the directory still
        // holds one entry.
        FileDownloader.getInstance().download("http://api.example/nothing/e.gif", dir.getPath(), listener);
        waitUntil(() -> results.size() == 3);
        assertEquals("failed", results.get(2));
        assertEquals(1, dir.list().length);

        // With the network off, the listener must still get a failure rather than no call at all.
        offline();
        FileDownloader.getInstance().download("http://down.example/img/c.png", dir.getPath(), listener);
        waitUntil(() -> results.size() == 4);
        assertEquals("failed", results.get(3));
    }

    @Test
    public void timeFormatShowsHoursOnlyFromOneHour() {
        // 3725000 ms is 3725 s, one hour two minutes five seconds. 3599999 ms truncates to 3599 s,
        // which is under an hour, so only minutes and seconds show.
        assertEquals("01:02:05", TimeFormatUtils.formatTime(3725000));
        assertEquals("59:59", TimeFormatUtils.formatTime(3599999));
    }
}
