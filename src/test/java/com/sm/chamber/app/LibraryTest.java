/*
 * Checks the helper library on its own, without the app's screens. The first test starts a JDK
 * HttpServer on a loopback port that echoes each request's method, path, query and body. It sets
 * the chamber.server property to that address; the assertions show requests naming another host
 * arriving there. It then waits for three callbacks. The other tests call StringToMap and
 * RequestParamValidate statically and compare values or ParamException messages.
 */
package com.sm.chamber.app;

import android.os.Looper;

import com.example.wsq.library.okhttp.HttpRequest;
import com.example.wsq.library.okhttp.callback.OnResponseListener;
import com.example.wsq.library.tools.RequestParamValidate;
import com.example.wsq.library.utils.ParamException;
import com.example.wsq.library.utils.StringToMap;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The helper library's rules that every job rests on: the request layer, JSON parsing, parameter checks. */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

    /** GET and a download send the params as a query, POST as a form; the answer reaches the listener on the main thread. */
    @Test
    public void requestLayerSendsAndHandsOnTheAnswer() throws Exception {
        // Port 0 lets the system choose a free port, and a backlog of 0 means the system default.
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", ex -> {
            // The \A delimiter makes next() return the whole body at once; an empty body has no
            // token, which is why hasNext is checked.
            Scanner in = new Scanner(ex.getRequestBody(), "UTF-8").useDelimiter("\\A");
            String body = in.hasNext() ? in.next() : "";
            // The echo joins method, path, query and body with spaces, and a missing query prints
            // as "null", which marks the POST apart.
            byte[] out = (ex.getRequestMethod() + " " + ex.getRequestURI().getPath() + " "
                    + ex.getRequestURI().getQuery() + " " + body).getBytes(StandardCharsets.UTF_8);
            // The exact length is sent so the client knows where the body ends.
            ex.sendResponseHeaders(200, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        });
        http.start();
        System.setProperty("chamber.server", "http://127.0.0.1:" + http.getAddress().getPort());
        try {
            List<String> answers = new ArrayList<>();
            Map<String, String> params = new HashMap<>();
            params.put("page", "2");
            new HttpRequest().onSendGetRequest("https://api.service.example/api/list", params, listener(answers));
            new HttpRequest().onSendPostRequest("https://api.service.example/api/save", params, listener(answers));
            // The download stores the echo as file.txt in the cache dir, and onDownloadSuccess
            // reads it back into answers.
            HttpRequest.onDownloadFile("https://api.service.example/api/file", params,
                    RuntimeEnvironment.getApplication().getCacheDir().getPath(), "file.txt", listener(answers));
            // Polls up to 200 times at 10 ms, about 2 s, and idles the main looper each round so
            // callbacks posted to it run.
            for (int i = 0; i < 200 && answers.size() < 3; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // Callbacks may come in any order, so they are sorted before comparing.
            Collections.sort(answers);
            // GET and download carry page=2 as the query with an empty body, shown by the trailing
            // space; POST has a null query and page=2 as its body.
            assertEquals("[https://api.service.example/api/file|GET /api/file page=2 , "
                    + "https://api.service.example/api/list|GET /api/list page=2 , "
                    + "https://api.service.example/api/save|POST /api/save null page=2]", answers.toString());
        } finally {
            // Cleared in finally so that later tests do not inherit the redirect.
            System.clearProperty("chamber.server");
            http.stop(0);
        }
    }

    /**
     * Records each answer as url|response. A failure is recorded too, so it counts toward the
     * three and shows up in the comparison instead of leaving the wait running to its limit.
     */
    private static OnResponseListener listener(List<String> answers) {
        return new OnResponseListener<Object, String>() {
            public void setView(Object view) { }
            public void onStart() { }
            public void onRequestConfig(String url, Map<String, String> params) { }
            public boolean onNetWorkException() {
                return true;
            }
            public void onSuccess(String url, String response) {
                // Fails unless the library delivers success on the main looper.
                assertEquals(Looper.getMainLooper(), Looper.myLooper());
                answers.add(url + "|" + response);
            }
            public void onFailure(String msg) {
                answers.add("failure " + msg);
            }
            public void onComplete() { }
            public void onFileProgress(int progress) { }
            public void onStartDownload() { }
            public void onDownProgress(int progress) { }
            public void onDownloadSuccess(String url, String path) {
                try {
                    answers.add(url + "|" + new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
                } catch (IOException e) {
                    throw new AssertionError(e);
                }
            }
            public void onDownloadFail() { }
        };
    }

    /** The server's JSON becomes nested Maps and Lists, whole numbers staying whole. */
    @Test
    public void serverJsonBecomesMapsAndLists() {
        // Whole numbers such as 2000 and 7 must print without a fractional part, while 1.5 keeps
        // its fraction; the casts rely on objects becoming Maps and arrays becoming Lists.
        Map<String, Object> map = StringToMap.onString2Map(
                "{\"code\":2000,\"msg\":\"ok\",\"data\":{\"data\":[{\"id\":7,\"tags\":[\"a\",\"b\"],\"price\":1.5}]}}");
        List<Map<String, Object>> rows = (List<Map<String, Object>>) ((Map<String, Object>) map.get("data")).get("data");
        assertEquals(2000, Integer.parseInt("" + map.get("code")));
        assertEquals("7", "" + rows.get(0).get("id"));
        assertEquals("[a, b]", "" + rows.get(0).get("tags"));
        assertEquals(1.5, ((Number) rows.get(0).get("price")).doubleValue(), 0);
    }

    /** Mobile and password rules give the app's own messages. */
    @Test
    public void parameterRules() {
        // Each refusal is a ParamException carrying the user-facing text. The lengths trace the
        // bounds: 5 characters is too short and 19 too long.
        assertRefused("手机号码不能为空", () -> RequestParamValidate.onValidateMobile(""));
        assertRefused("请输入正确的手机号码", () -> RequestParamValidate.onValidateMobile("1380000"));
        assertRefused("密码最少为6位", () -> RequestParamValidate.onValidatePassword("12345"));
        assertRefused("密码最大为18位", () -> RequestParamValidate.onValidatePassword("1234567890123456789"));
        assertRefused("两次密码不一致", () -> RequestParamValidate.onValidatePassword("123456", "1234567"));
        // Valid input must not throw, and a throw fails the test with its message.
        try {
            RequestParamValidate.onValidateMobile("13800000001");
            RequestParamValidate.onValidatePassword("123456", "123456");
        } catch (ParamException e) {
            fail(e.getMessage());
        }
    }

    /**
     * Like Runnable but allowed to throw the checked ParamException, so the checks can be passed
     * as lambdas.
     */
    interface Check {
        void run() throws ParamException;
    }

    /**
     * Passes only if check throws with exactly this message. fail() throws an AssertionError,
     * which this catch does not take, so a check that does not throw fails the test.
     */
    private static void assertRefused(String message, Check check) {
        try {
            check.run();
            fail("accepted, expected " + message);
        } catch (ParamException e) {
            assertEquals(message, e.getMessage());
        }
    }
}
