package com.zaldafen.mppclient.api.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;
import com.zaldafen.mppclient.api.bean.request.BaseRequestBean;
import com.zaldafen.mppclient.api.bean.response.BaseResponseBean;
import com.zaldafen.mppclient.api.session.Session;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import gateway.GatewayServer;

@RunWith(RobolectricTestRunner.class)
public class ApiAsyncTaskTest {

    /**
     * Its own fields become the request body; the action set through setAction goes to the head
     * instead, as the first test checks.
     */
    public static class VehicleRequest extends BaseRequestBean {
        String hphm = "冀A12345";
    }

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Callback names with their msgId, in the order the listener saw them.
     */
    private final List<String> events = new ArrayList<>();
    private final List<Integer> progress = new ArrayList<>();
    /**
     * Left null when onPostExecute never runs, in which case call returns null.
     */
    private BaseResponseBean<JsonObject> delivered;
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        // Clears the Session singleton; pointAt right after relies on Session.get() giving a
        // session again after this.
        Session.set(null);
        setNetwork(true);
        // Port 0 takes a free port, read back from the server address.
        server = GatewayServer.start(0);
        pointAt(server.getAddress().getPort());
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void callPostsHeadAndBodyAndParsesTheReply() throws Exception {
        Session.initSession(new Intent()
                .putExtra("username", "zhangsan")
                .putExtra("sessionId", "s-1")
                .putExtra("imei", "860000000000001")
                .putExtra("serverIp", "127.0.0.1")
                .putExtra("serverPort", String.valueOf(server.getAddress().getPort())));

        BaseResponseBean<JsonObject> response = call(null);

        assertEquals(Arrays.asList("pre:queryVehicle", "post:queryVehicle"), events);
        assertEquals(ApiAsyncTask.OK, response.getCode());
        JsonObject head = response.getRows().get(0).getAsJsonObject("head");
        JsonObject body = response.getRows().get(0).getAsJsonObject("body");
        assertEquals("queryVehicle", head.get("action").getAsString());
        assertEquals("zhangsan", head.get("username").getAsString());
        assertEquals("s-1", head.get("sessionId").getAsString());
        assertEquals("860000000000001", head.get("imei").getAsString());
        assertEquals("冀A12345", body.get("hphm").getAsString());
        // The action lives only in the head and is not copied into the body.
        assertFalse(body.has("action"));
    }

    @Test
    public void uploadsExistingFilesAndReportsProgress() throws Exception {
        File a = folder.newFile("a.txt");
        Files.write(a.toPath(), "hello".getBytes(StandardCharsets.UTF_8));
        File b = folder.newFile("b.bin");
        Files.write(b.toPath(), new byte[]{1, 2, 3});

        // The third path names no file on disk; the reply lists only two parts, numbered mpp_file1
        // and mpp_file2, so a missing file is skipped without leaving a gap.
        BaseResponseBean<JsonObject> response = call(Arrays.asList(a.getPath(), b.getPath(),
                new File(folder.getRoot(), "missing.jpg").getPath()));

        assertEquals(ApiAsyncTask.OK, response.getCode());
        assertEquals("mpp_file1 a.txt 5 bytes, mpp_file2 b.bin 3 bytes", response.getMessage());
        assertFalse(progress.isEmpty());
        assertEquals(100, (int) progress.get(progress.size() - 1));
    }

    @Test
    public void failedCallsGiveCodeZeroAndTheirMessage() throws Exception {
        // No active network info makes the task fail with the network-unavailable message.
        setNetwork(false);
        assertFailure("网络不可用");

        setNetwork(true);
        // Binding and then closing a socket leaves a local port with nothing listening, so
        // connecting fails; the task reports its connection-timeout message for this.
        try (ServerSocket socket = new ServerSocket(0, 0, InetAddress.getLoopbackAddress())) {
            pointAt(socket.getLocalPort());
        }
        assertFailure("连接超时，请确认服务是否正常.");

        // Atomic because the handler reads it on the server's thread while the test changes it
        // between calls.
        AtomicInteger status = new AtomicInteger(500);
        HttpServer failing = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        failing.createContext("/", exchange -> {
            exchange.getRequestBody().readAllBytes();
            byte[] text = "<html>busy</html>".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status.get(), text.length);
            exchange.getResponseBody().write(text);
            exchange.close();
        });
        failing.start();
        try {
            pointAt(failing.getAddress().getPort());
            // A non-200 status gives the failure message ending in that status code.
            assertFailure("访问失败:500");
            status.set(200);
            // Status 200 with an HTML body fails JSON parsing.
            assertFailure("解析返回的数据时出现异常,格式错误");
        } finally {
            failing.stop(0);
        }
    }

    private void assertFailure(String message) throws Exception {
        BaseResponseBean<JsonObject> response = call(null);
        assertEquals(ApiAsyncTask.FAIL, response.getCode());
        assertEquals(message, response.getMessage());
    }

    @SuppressWarnings("unchecked")
    private BaseResponseBean<JsonObject> call(List<String> files) throws Exception {
        // Clears what the previous call left, since one test may call several times.
        events.clear();
        progress.clear();
        delivered = null;
        VehicleRequest request = new VehicleRequest();
        request.setAction("queryVehicle");
        ApiAsyncTask<JsonObject> task = new ApiAsyncTask<>(context, request, files, JsonObject.class,
                new ApiAsyncTask.ApiRequestListener() {
                    @Override
                    public void onPreExecute(String msgId) {
                        events.add("pre:" + msgId);
                    }

                    @Override
                    public void onPostExecute(String msgId, Object response) {
                        events.add("post:" + msgId);
                        delivered = (BaseResponseBean<JsonObject>) response;
                    }

                    @Override
                    public void onProgress(String msgId, int percent) {
                        progress.add(percent);
                    }
                });
        // The background work runs off the main thread; get waits up to 30 seconds for it and
        // throws on timeout.
        task.execute();
        task.get(30, TimeUnit.SECONDS);
        // Robolectric holds main-looper work until idled, so without this onPostExecute never
        // fires and delivered stays null.
        shadowOf(Looper.getMainLooper()).idle();
        return delivered;
    }

    private void pointAt(int port) {
        // Writes into the current Session's config, which the task reads for the server address.
        Session.get().getConfig().setServerIp("127.0.0.1");
        Session.get().getConfig().setServerPort(String.valueOf(port));
    }

    private void setNetwork(boolean connected) {
        ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
        shadowOf(manager).setActiveNetworkInfo(connected ? ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                NetworkInfo.State.CONNECTED) : null);
    }
}
