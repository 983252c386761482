/*
 * Runs one API call off the UI thread. It builds a multipart POST from the session data and the
 * request bean, sends it, and parses the JSON reply into a BaseResponseBean of the caller's
 * response class. onPreExecute, onProgressUpdate and onPostExecute forward to the listener, keyed
 * by the action, and do nothing when no listener is set or the Activity context is finishing.
 * Every failure (no network, a non-200 status, a parse error, an IO error) becomes a response with
 * code FAIL and a message, not an exception. totalSize is set while the entity is built and read
 * by the upload progress callback.
 */
package com.zaldafen.mppclient.api.net;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import com.zaldafen.mppclient.api.bean.request.BaseRequestBean;
import com.zaldafen.mppclient.api.bean.request.RequestBean;
import com.zaldafen.mppclient.api.bean.request.RequestHead;
import com.zaldafen.mppclient.api.bean.response.BaseResponseBean;
import com.zaldafen.mppclient.api.session.Session;
import com.zaldafen.mppclient.util.Log;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.mime.content.ContentBody;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.util.EntityUtils;

public class ApiAsyncTask<T> extends AsyncTask<Void, Integer, BaseResponseBean<T>> {

    /**
     * Values of a response's code field; the task itself only ever sets FAIL.
     */
    public static final String OK = "1";
    public static final String FAIL = "0";
    // 错误码
    public static final int SC_DATA_NOT_EXIST = 225;
    public static final int SC_ILLEGAL_COMMENT = 232;
    public static final int SC_ILLEGAL_USER_AGENT = 421;
    public static final int SC_XML_ERROR = 422;
    public static final int SC_XML_PARAMS_ERROR = 423;
    public static final int SC_ENCODE_ERROR = 427;
    public static final int SC_SERVER_DB_ERROR = 520;
    public static final int TIMEOUT_ERROR = 600;
    public static final int BUSSINESS_ERROR = 610;
    /**
     * Type argument used to parse rows; the caller passes the element class it expects.
     */
    Class<T> mResponseClass;

    private BaseRequestBean mRequestBean;
    private Context mContext;
    private ApiRequestListener mHandler;
    private AndroidHttpClient mClient;

    private List<String> mRequestFiles; // 上传文件路径

    private Session mSession;

    /**
     * Byte length of the whole multipart entity, set in getRequestEntity before upload begins and
     * used as the denominator for percent progress.
     */
    private long totalSize;

    /**
     * 构造
     *
     * @param requestBean   请求bean
     * @param requestFiles  文件列表
     * @param responseClass 回调Class
     * @param listener      监听器
     */
    public ApiAsyncTask(Context context, BaseRequestBean requestBean, List<String> requestFiles, Class<T> responseClass, ApiRequestListener listener) {
        this.mContext = context;
        // The Session is captured here, so a later Session.set does not change what this task
        // sends.
        this.mSession = Session.get();
        this.mRequestBean = requestBean;
        this.mHandler = listener;
        this.mRequestFiles = requestFiles;
        this.mResponseClass = responseClass;
        this.mClient = HttpClientFactory.get().getHttpClient();
    }

    /**
     * 获取请求URL
     *
     * @return
     */
    private String getServerUrl() {
        // Built on each call from the current Config's serverIp and serverPort, followed by the
        // fixed gateway path.
        StringBuilder url = new StringBuilder("http://");
        url.append(mSession.getConfig().getServerIp()).append(":").
                append(mSession.getConfig().getServerPort()).append("/mpp-gateway/policeservice");
        return url.toString();
    }

    /**
     * 获取Gson对象（序列化时排除action字段）
     *
     * @return
     */
    private Gson getGson() {
        // The strategy is registered for serialization only, so the same Gson can also parse
        // replies without skipping anything.
        ExclusionStrategy strategy = new SpecificFieldExclusionStrategy();
        return new GsonBuilder().addSerializationExclusionStrategy(strategy).create();
    }

    /**
     * 获取请求实体
     *
     * @return
     * @throws UnsupportedEncodingException
     */
    private HttpEntity getRequestEntity() throws UnsupportedEncodingException {
        RequestHead head = new RequestHead();
        // The action is copied into the head because the body's action field is excluded from the
        // JSON.
        head.setAction(mRequestBean.getAction());
        head.setImei(mSession.getImei());
        head.setImsi(mSession.getImsi());
        head.setPhoneNumber(mSession.getPhoneNumber());
        head.setAppKey(mSession.getAppKey());
        head.setAppSecret(mSession.getAppSecret());
        head.setGpsX(mSession.getGpsX());
        head.setGpsY(mSession.getGpsY());
        // With no user, username and sessionId go out as empty strings. Session's constructor
        // always creates a User, so this branch is taken only after setUser(null).
        if (mSession.getUser() == null) {
            head.setUsername("");
            head.setSessionId("");
        } else {
            head.setUsername(mSession.getUsername());
            head.setSessionId(mSession.getSessionId());
        }
        RequestBean req = new RequestBean();
        req.setBody(mRequestBean);
        req.setHead(head);

        Gson gson = getGson();
        CustomMultipartEntity reqEntity = new CustomMultipartEntity(
                new CustomMultipartEntity.ProgressListener() {
                    @Override
                    public void transferred(long num) {
                        // Percent of bytes written so far; for example, 512 of 2048 bytes gives
                        // (int)(0.25 × 100) = 25.
                        publishProgress((int) ((num / (float) totalSize) * 100));
                    }
                });
        // The JSON envelope goes in the part mpp_text, encoded as UTF-8.
        reqEntity.addPart("mpp_text", new StringBody(gson.toJson(req), Charset.forName("UTF-8")));
        if (mRequestFiles != null && mRequestFiles.size() > 0) {
            // Parts are numbered by list position from 1, and a missing file is skipped without
            // renumbering. With paths a, missing b, c, the parts are mpp_file1 and mpp_file3.
            for (int i = 0; i < mRequestFiles.size(); i++) {
                File file = new File(mRequestFiles.get(i));
                if (file.exists()) {
                    ContentBody cbFile = new FileBody(file);
                    reqEntity.addPart("mpp_file" + String.valueOf(i + 1), cbFile);
                }
            }
        }
        // Measured after all parts are added, so progress covers both the text and the files.
        totalSize = reqEntity.getContentLength();
        return reqEntity;
    }

    /**
     * Notifies the listener that the action is starting, unless the Activity context is already
     * finishing.
     */
    protected void onPreExecute() {
        // 提早返回
        if (mHandler != null) {
            if (mContext instanceof Activity) {
                if ((((Activity) mContext).isFinishing())) {
                    return;
                }
            }
            mHandler.onPreExecute(mRequestBean.getAction());
        }
    }

    @Override
    protected BaseResponseBean<T> doInBackground(Void... params) {
        // Checked first so no entity is built while offline; the caller still gets this FAIL
        // response through onPostExecute.
        if (!Utils.isNetworkAvailable(mContext)) {
            BaseResponseBean<T> entity = new BaseResponseBean<T>();
            entity.setCode(FAIL);
            entity.setMessage("网络不可用");
            return entity;
        }
        BaseResponseBean<T> entity;
        String requestUrl = getServerUrl();
        HttpUriRequest request = null;
        HttpResponse response = null;
        String normalResponse = null;
        HttpEntity requestEntity = null;
        try {
            requestEntity = getRequestEntity();
            HttpPost requestPost = new HttpPost(requestUrl);
            requestPost.setEntity(requestEntity);
            response = mClient.execute(requestPost);
            int statusCode = response.getStatusLine().getStatusCode();
            Utils.D("requestUrl " + requestUrl + " statusCode: " + statusCode);
            // Any status other than 200 returns before the body is read and puts the code in the
            // message; for example, 404 gives 访问失败:404.
            if (200 != statusCode) {
                entity = new BaseResponseBean<T>();
                entity.setCode(FAIL);
                entity.setMessage("访问失败:" + String.valueOf(statusCode));
                return entity;
            }
            normalResponse = EntityUtils.toString(response.getEntity(), "UTF-8");
            try {
                // 设置返回Type
                Gson gson = getGson();
                // Stands for BaseResponseBean<mResponseClass> at runtime, so Gson fills rows with
                // instances of that class rather than generic maps.
                Type objectType = type(BaseResponseBean.class, mResponseClass);
                entity = gson.fromJson(normalResponse, objectType);
            } catch (Exception ex) {
                Log.e(ex.getMessage());
                entity = new BaseResponseBean<T>();
                entity.setCode(FAIL);
                entity.setMessage("解析返回的数据时出现异常,格式错误");
                return entity;
            }
        } catch (UnsupportedEncodingException e) {
            // 不会存在该异常
            Log.d("OPPS...This device not support UTF8 encoding.[should not happend]");
            entity = new BaseResponseBean<T>();
            entity.setCode(FAIL);
            entity.setMessage("设备不支持UTF8编码");
            return entity;
        } catch (IOException e) {
            Log.e("MPPClient Net encounter the IO exception[mostly is timeout exception]" + e.getMessage());
            entity = new BaseResponseBean<T>();
            entity.setCode(FAIL);
            entity.setMessage("连接超时，请确认服务是否正常.");
            return entity;
        } finally {
            if (request != null) {
                request.abort();
            }
            // Runs on every path after a response arrives, including the early return for a
            // non-200 status. It consumes any unread response content so the underlying connection
            // is released.
            if (response != null) {
                try {
                    HttpEntity responseEntity = response.getEntity();
                    if (responseEntity != null) {
                        responseEntity.consumeContent();
                    }
                } catch (IOException e) {
                    Log.e("release low-level resource error");
                }
            }
        }
        return entity;
    }

    /**
     * 下边2个protected 方法都是执行在UI线程中 区别是 onPostExecute
     * 这是后台执行完毕，需要更新界面，UI提示 而onProgressUpdate 则是一个循环的调用
     * 对于更新下载进度条，播放进度很有用
     *
     * @param response
     */
    @Override
    protected void onPostExecute(BaseResponseBean<T> response) { // 后台执行完毕，调用Http handler回调接口
        // Delivers the result, FAIL responses included, keyed by the action. It is dropped when
        // there is no listener or the Activity is finishing.
        if (mHandler == null) {
            return;
        }
        if (mContext instanceof Activity) {
            if ((((Activity) mContext).isFinishing())) {
                return;
            }
        }

        mHandler.onPostExecute(mRequestBean.getAction(), response);
    }

    @Override
    protected void onProgressUpdate(Integer... progress) { // 调用一次，更新界面，UI提示上传进度
        if (mHandler != null) {
            if (mContext instanceof Activity) {
                if ((((Activity) mContext).isFinishing())) {
                    return;
                }
            }
            // progress[0] is the percentage published by the entity's transfer callback.
            mHandler.onProgress(mRequestBean.getAction(), progress[0]);
        }
    }

    /**
     * 生成Type
     *
     * @param raw  类
     * @param args 参数
     * @return
     */
    static ParameterizedType type(final Class raw, final Type... args) {
        return new ParameterizedType() {
            public Type getRawType() {
                return raw;
            }

            public Type[] getActualTypeArguments() {
                return args;
            }

            public Type getOwnerType() {
                return null;
            }
        };
    }

    private boolean handleCommonError(int statusCode) {
        if (statusCode == 200) {
            return true;
        }
        return false;
    }

    /**
     * Skips only a field named action whose declared type is Object, which matches
     * BaseRequestBean's field. A field named action of any other declared type is still written.
     */
    private static class SpecificFieldExclusionStrategy implements ExclusionStrategy {

        public boolean shouldSkipClass(Class<?> clazz) {
            return false;
        }

        public boolean shouldSkipField(FieldAttributes f) {
            if (f.getDeclaredClass().getName().equals("java.lang.Object")
                    && f.getName().equals("action")) {
                return true; // 该字段不要序列化
            }
            return false;
        }
    }

    /**
     * Callbacks run on the UI thread. msgId is the request bean's action string, and response is
     * the BaseResponseBean returned by doInBackground.
     */
    public interface ApiRequestListener {
        void onPreExecute(String msgId);

        void onPostExecute(String msgId, Object response);

        void onProgress(String msgId, int progress);
    }
}
