/*
 * Runs every server call of the app through one path. Each public method only names the endpoint,
 * the type to map data onto and its form fields. post reads the token on the calling thread, then
 * sends the request and parses the answer on a pooled worker thread, and deliver moves the outcome
 * to the main thread. All calls share one pool, one main-thread Handler and one Gson, so requests
 * can overlap and their callbacks come back in the order they finish.
 */
package com.yd.lczlyst.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.yd.common.Global;
import com.yd.common.PrefsUtil;
import com.yd.lczlyst.model.CaseModel;
import com.yd.lczlyst.model.ClassifyModel;
import com.yd.lczlyst.model.DayIntroModel;
import com.yd.lczlyst.model.HomeModel;
import com.yd.lczlyst.model.MyErrorsModel;
import com.yd.lczlyst.model.MyGradeModel;
import com.yd.lczlyst.model.RankModel;
import com.yd.lczlyst.model.TestHistoryModel;
import com.yd.lczlyst.model.TestIntroModel;
import com.yd.lczlyst.model.UserBean;

import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * The app's calls to its server at Global.HOST. Each is a form POST to "api/name" made off the
 * main thread, with the signed-in user's token; the answer's "data" is mapped onto the model and
 * handed to the callback on the main thread. An error answer (code other than 200) or a failed
 * connection calls Failure.
 */
public class APIManager {
    private static final APIManager instance = new APIManager();
    /**
     * A cached pool starts a new thread whenever none is idle, so many calls at once each get
     * their own thread.
     */
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();

    public static APIManager getInstance() {
        return instance;
    }

    /**
     * Callers pick common_object for a single model and common_list for a JSON array; deliver
     * calls exactly one of Success or Failure per request.
     */
    public interface APIManagerInterface {
        interface common_object<T> {
            void Success(Context context, T model);

            void Failure(Context context, JSONObject response);
        }

        interface common_list<T> {
            void Success(Context context, List<T> models);

            void Failure(Context context, JSONObject response);
        }
    }

    public void login(Context context, String username, String password, APIManagerInterface.common_object<UserBean> callback) {
        post(context, "login", UserBean.class, callback, "username", username, "password", password);
    }

    public void getMyInfo(Context context, APIManagerInterface.common_object<UserBean> callback) {
        post(context, "myInfo", UserBean.class, callback);
    }

    public void getHome(Context context, APIManagerInterface.common_object<HomeModel> callback) {
        post(context, "home", HomeModel.class, callback);
    }

    public void getMessageIsRead(Context context, String type, APIManagerInterface.common_object<String> callback) {
        post(context, "messageIsRead", String.class, callback, "type", type);
    }

    public void getCaseList(Context context, String limit, String page, APIManagerInterface.common_list<CaseModel> callback) {
        post(context, "caseList", listOf(CaseModel.class), callback, "limit", limit, "page", page);
    }

    public void getMyGrade(Context context, APIManagerInterface.common_object<MyGradeModel> callback) {
        post(context, "myGrade", MyGradeModel.class, callback);
    }

    public void getGradeList(Context context, String page, APIManagerInterface.common_list<TestHistoryModel> callback) {
        post(context, "gradeList", listOf(TestHistoryModel.class), callback, "page", page);
    }

    public void getMyRank(Context context, String key, APIManagerInterface.common_object<RankModel> callback) {
        post(context, "myRank", RankModel.class, callback, "key", key);
    }

    public void getTestIntro(Context context, String tid, APIManagerInterface.common_object<TestIntroModel> callback) {
        post(context, "testIntro", TestIntroModel.class, callback, "tid", tid);
    }

    public void getTestList(Context context, APIManagerInterface.common_list<TestIntroModel> callback) {
        post(context, "testList", listOf(TestIntroModel.class), callback);
    }

    public void getMyErrors(Context context, APIManagerInterface.common_object<MyErrorsModel> callback) {
        post(context, "myErrors", MyErrorsModel.class, callback);
    }

    public void getDayIntro(Context context, APIManagerInterface.common_object<DayIntroModel> callback) {
        post(context, "dayIntro", DayIntroModel.class, callback);
    }

    public void getClassify(Context context, APIManagerInterface.common_list<ClassifyModel> callback) {
        post(context, "classify", listOf(ClassifyModel.class), callback);
    }

    /**
     * Builds the generic type List<model> for Gson, e.g. listOf(CaseModel.class) gives
     * List<CaseModel>, so the array under data maps onto typed items.
     */
    private static Type listOf(Class<?> model) {
        return TypeToken.getParameterized(List.class, model).getType();
    }

    /**
     * params holds name, value pairs of the form body; the token is always added.
     */
    private void post(final Context context, final String api, final Type type, final Object callback, final String... params) {
        // Read before the worker starts, so a sign-in stored later does not change a request
        // already made.
        final String token = PrefsUtil.getString(context, "token");
        pool.execute(new Runnable() {
            @Override
            public void run() {
                Object data = null;
                JSONObject response;
                try {
                    StringBuilder body = new StringBuilder("token=" + URLEncoder.encode(token, "UTF-8"));
                    // Walks params two at a time: "limit", "10", "page", "1" appends
                    // &limit=10&page=1 after the token.
                    for (int i = 0; i < params.length; i += 2) {
                        body.append('&').append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8"));
                    }
                    // The endpoint is Global.HOST plus api/ plus the name, so login posts to HOST
                    // + "api/login"; HOST is read on each call, so changing it affects every later
                    // request.
                    HttpURLConnection connection = (HttpURLConnection) new URL(Global.HOST + "api/" + api).openConnection();
                    connection.setDoOutput(true);
                    connection.getOutputStream().write(body.toString().getBytes("UTF-8"));
                    // The \\A delimiter makes next() return the whole body at once; an error
                    // status or an empty body throws here and ends as a failed connection.
                    String text = new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A").next();
                    response = new JSONObject(text);
                    // Only code 200 maps data; any other code leaves data null, so the server's
                    // own response, with its code and message, goes to Failure.
                    if (response.optInt("code") == 200) {
                        // data is read from a separate Gson tree of the same text; a 200 answer
                        // whose data is missing or null also leaves data null and reaches Failure.
                        data = gson.fromJson(JsonParser.parseString(text).getAsJsonObject().get("data"), type);
                    }
                } catch (Exception e) {
                    // Any exception, from connecting, reading, JSON or mapping, becomes an answer
                    // with code -1 and the message 网络连接失败, so Failure always receives a
                    // JSONObject.
                    response = new JSONObject();
                    try {
                        response.put("code", -1).put("msg", "网络连接失败");
                    } catch (Exception ignored) {
                    }
                }
                deliver(context, callback, data, response);
            }
        });
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void deliver(final Context context, final Object callback, final Object data, final JSONObject response) {
        // Nothing here checks whether the screen that asked still exists, so any such check
        // belongs in the callback.
        main.post(new Runnable() {
            @Override
            public void run() {
                // The callback's interface, not the data, picks the branch: a common_list gets
                // data cast to List, and anything else is treated as common_object.
                if (callback instanceof APIManagerInterface.common_list) {
                    APIManagerInterface.common_list list = (APIManagerInterface.common_list) callback;
                    if (data != null) list.Success(context, (List) data); else list.Failure(context, response);
                } else {
                    APIManagerInterface.common_object object = (APIManagerInterface.common_object) callback;
                    if (data != null) object.Success(context, data); else object.Failure(context, response);
                }
            }
        });
    }
}
