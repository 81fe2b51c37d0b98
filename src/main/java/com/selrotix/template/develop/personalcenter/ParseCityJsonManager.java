/*
 * Reads the bundled asset city.json on a background thread, parses its top-level JSON array into
 * City objects with Gson, and hands the list to a listener on the main thread. getInstance stores
 * the context in a static field and lazily creates one shared instance using double-checked
 * locking. parse records the listener, then starts a worker that calls getJson and parseData and
 * posts the list to the main-looper Handler as a message with what 0. The listener is a single
 * field, so a second parse call made before the first finishes replaces the listener that both
 * results are delivered to.
 */
package com.selrotix.template.develop.personalcenter;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.gson.Gson;
import com.selrotix.template.develop.personalcenter.model.City;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.json.JSONArray;

public class ParseCityJsonManager {
    private static ParseCityJsonManager INSTANCE;
    static Context context;
    ParseListener parseListener;
    /**
     * Bound to the main looper, so complete runs on the UI thread even though the list is built on
     * the worker thread.
     */
    Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage (Message msg) {
            if (msg.what == 0)
                if (parseListener != null) {
                    ArrayList<City> citys = (ArrayList<City>) msg.obj;
                    parseListener.complete(citys);

                }
        }
    };

    /**
     * The static context is overwritten on every call, even after the instance exists, so the next
     * parse reads assets through whichever context was passed last.
     */
    public static ParseCityJsonManager getInstance (Context context) {
        ParseCityJsonManager.context = context;
        if (INSTANCE == null) {
            synchronized (ParseCityJsonManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ParseCityJsonManager();
                }
            }
        }
        return INSTANCE;
    }

    public void parse (ParseListener parseListener) {
        this.parseListener = parseListener;
        new Thread(new Runnable() {
            @Override
            public void run () {
                String json = getJson(context, "city.json");
                ArrayList<City> list = parseData(json);
                Message message = mHandler.obtainMessage();
                message.what = 0;
                message.obj = list;
                mHandler.sendMessage(message);
            }
        }).start();
    }

    /**
     * Lines are joined with no separator, so line breaks are dropped. On IOException the text read
     * so far is returned, which may be an empty string.
     */
    public String getJson (Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        BufferedReader bf = null;
        try {
            AssetManager assets = context.getAssets();
            bf = new BufferedReader(new InputStreamReader(
                assets.open(fileName)));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        finally {
            if (bf != null) {
                try {
                    bf.close();
                }
                catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Any exception, including malformed JSON or a non-object element, is caught, and the entities
     * parsed before it are returned. Empty or invalid input yields an empty list, never null.
     */
    public ArrayList<City> parseData (String result) {//Gson 解析
        ArrayList<City> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                //循环遍历
                City entity = gson.fromJson(data.optJSONObject(i).toString(), City.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    public interface ParseListener {
        void complete (ArrayList<City> datas);
    }

}
