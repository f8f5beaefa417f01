package com.pelvano.net;

import com.pelvano.utils.DES;
import com.pelvano.utils.Logger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class HttpClient {

    public static HttpResponse request(String method, String url, String content_type, String content) {
        HttpResponse res = new HttpResponse();
        String content_data = null;
        try {
            content_data = DES.encrypt(content, "DES_KEY_PLACEHOLDER");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        if (content_data == null) {
            return null;
        }

        Logger.log("url = " + url);
        int i = 0;
        while (i <= 0) {
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setRequestMethod(method);

                if (content_type != null) {
                    conn.setRequestProperty("Content-Type", content_type);
                }

                if (content_data != null) {
                    conn.setRequestProperty("Content-Length", Integer.toString(content_data.length()));
                }

                conn.setRequestProperty("Charset", "UTF-8");
                conn.setDoOutput(content_data != null); // Indicate if we will include POST data or not
                conn.setDoInput(true);
                conn.setConnectTimeout(30000);
                conn.setReadTimeout(30000);
                conn.connect();
                Logger.log("http start connect ");
                if (content_data != null) {
                    OutputStream outs = conn.getOutputStream();
                    Logger.log("http outs " + content_data.getBytes());
                    outs.write(content_data.getBytes());
                    outs.close();
                }

                res.code = conn.getResponseCode();
                Logger.log("res.code " + res.code);
                if (res.code != HttpURLConnection.HTTP_OK) {
                    return res;
                }

                InputStream ins = conn.getInputStream();
                try {
                    res.body = readStream(ins);
                    res.body = DES.decrypt(res.body, "DES_KEY_PLACEHOLDER");
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                } finally {
                    ins.close();
                }
                return res;
            } catch (IOException e) {
                Logger.log("IOException " + e.getMessage());

                i++;
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e1) {
                }
            }
        }
        return null;
    }

    private static String readStream(InputStream is) {
        if(is == null) return null;
        StringBuilder sb = new StringBuilder();
        BufferedReader r = null;
        try {
            r = new BufferedReader(new InputStreamReader(is));
            for (String line = r.readLine(); line != null; line = r.readLine()) {
                sb.append(line);
            }
        } catch (Exception e) {
            return null;
        } finally {
            try {
                if (r != null) r.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (is != null) is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }
}
