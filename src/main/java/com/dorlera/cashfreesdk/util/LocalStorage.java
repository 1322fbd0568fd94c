/*
 * Keeps an in-memory map from top-level keys to JSON objects, addressed by dotted paths through
 * get and put, and mirrors it to the file cf in the app's files directory. load fills the map from
 * that file only while the map is empty, save writes each top-level object back as JSON text, and
 * clear empties the map and deletes the file. The map and header are static, so every instance
 * shares them.
 */
package com.dorlera.cashfreesdk.util;

import android.app.Activity;
import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LocalStorage {
    private static LocalStorage instance = null;
    private static HashMap<String, JSONObject> cache = new HashMap<>();
    /**
     * Written to the file before the map and read back first by load, so save and load must keep
     * this order.
     */
    private static String header = "";

    private LocalStorage(){

    }

    /**
     * Access goes through here because clear sets the map to null and only this method and load
     * rebuild it.
     */
    public static LocalStorage getInstance(){
        if(instance == null){
            instance = new LocalStorage();
        }

        if(cache == null){
            cache = new HashMap<>();
        }

        return instance;
    }

    // Resolves a dotted path such as "root.key.list[0].field"; stops descending where a step is missing
    public Object get(String path) {
        String[] paths = path.split("\\.");
        // Example: for CASH_FREE.PAYMENT_IN_PROGRESS, a missing CASH_FREE entry leaves null, while
        // a present entry without the key gives an empty string.
        Object o = cache.get(paths[0]);
        for(int i = 1; i < paths.length; i++){
            if(paths[i].contains("[") && paths[i].contains("]")){
                // The text between the brackets must be a number, or parseInt throws; an index at
                // or beyond the array length leaves o where it was.
                int pos = Integer.parseInt(paths[i].substring(paths[i].indexOf("[") + 1, paths[i].indexOf("]")));
                String key = paths[i].substring(0, paths[i].indexOf("["));
                if(o instanceof JSONObject){
                    try {
                        if(pos < ((JSONArray)((JSONObject)o).get(key)).length()){
                            o = ((JSONArray)((JSONObject)o).get(key)).get(pos);
                        }
                    }catch (JSONException ex){
                    }
                }
            }else{
                try {
                    if(o instanceof JSONObject){
                        // Both a JSON null and an absent key read as an empty string.
                        if(((JSONObject)o).isNull(paths[i])){
                            o = "";
                        }else{
                            o = ((JSONObject)o).get(paths[i]);
                        }
                    }
                }catch (JSONException ex){
                }
            }
        }

        return o;
    }

    public Object getOrDefault(String path, Object defVal){
        Object result = get(path);
        // Null, empty and whitespace-only results all give defVal.
        return result == null || result.toString().trim().length() == 0 ? defVal : result;
    }

    public void load(Activity activity){
        if(cache == null){
            cache = new HashMap<>();
        }

        // A filled map is left alone, so a second load cannot overwrite values put since the
        // first.
        if(cache.size() > 0){
            return;
        }

        try
        {

            FileInputStream fileIn = new FileInputStream(activity.getFilesDir().getPath() + "/cf");
            ObjectInputStream in = new ObjectInputStream(fileIn);
            LocalStorage.header = in.readUTF();
            // The file holds a HashMap of key to JSON text; each value is parsed back into a
            // JSONObject.
            HashMap h1 = (HashMap) in.readObject();
            for(Object k1: h1.keySet()){
                cache.put((String)k1,  new JSONObject((String) h1.get(k1)));
            }

            in.close();
        }catch(FileNotFoundException ex){
            // A missing file just leaves the map empty; other read or parse errors are printed,
            // and entries parsed before the error stay in the map.
            ex.printStackTrace();
        }catch(IOException i)
        {
            i.printStackTrace();
        }catch(ClassNotFoundException c)
        {
            c.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void clear(Context context){

        if(LocalStorage.cache != null){
            LocalStorage.cache.clear();
        }

        LocalStorage.cache = null;

        // Deleting the file keeps the next load from bringing the cleared values back.
        File f = new File(context.getFilesDir().getPath() + "/cf");
        if(f.exists()){
            f.delete();
        }
    }

    public void save(Activity activity){
        // An empty map writes nothing, so it never overwrites the file; only clear removes it.
        if(LocalStorage.cache == null || LocalStorage.cache.size() <= 0){
            return;
        }

        Iterator<String> keys = cache.keySet().iterator();

        HashMap<String, String> m = new HashMap<String, String>();

        while(keys.hasNext()){
            String key = keys.next();
            if(cache.get(key) != null){
                m.put(key, cache.get(key).toString());
            }
        }

        boolean write = false;
        try {
            File f = new File(activity.getFilesDir().getPath() + "/cf");

            if(!f.exists()){
                write = f.createNewFile();
            }

            if(write || f.exists()){
                // Opened without append, so each save replaces the whole file.
                FileOutputStream fos = new FileOutputStream(f, false);

                ObjectOutputStream oos = new ObjectOutputStream(fos);
                oos.writeUTF(LocalStorage.header);
                oos.writeObject(m);
                oos.flush();
                oos.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void remove(String key){
        cache.remove(key);
    }

    // Stores a value under a dotted path, creating intermediate objects; a "[]" step appends to an array
    public void put(String path, Object obj) {
        String[] paths = path.split("\\.");

        if(!cache.containsKey(paths[0])){
            cache.put(paths[0], new JSONObject());
        }

        Object o = cache.get(paths[0]);
        for(int i = 1; i < paths.length - 1; i++){
            // For a path like a.list[].x, list becomes an array and the final put appends a new
            // object holding x; brackets count only on middle segments.
            if(paths[i].contains("[]")){
                String key = paths[i].split("\\[")[0];

                if(o instanceof JSONObject){
                    if(((JSONObject) o).isNull(key)){
                        try {
                            ((JSONObject) o).put(key, new JSONArray());
                        } catch (JSONException e) {
                        }
                    }
                    try {
                        o = ((JSONObject) o).getJSONArray(key);
                    } catch (JSONException e) {
                    }
                }
            }else{
                if(o instanceof JSONObject){
                    if(((JSONObject) o).isNull(paths[i])){
                        try {
                            ((JSONObject) o).put(paths[i], new JSONObject());
                        } catch (JSONException e) {
                        }
                    }
                    try {
                        o = ((JSONObject) o).get(paths[i]);
                    } catch (JSONException e) {
                    }
                }
            }

        }

        // Example: CASH_FREE.PAYMENT_IN_PROGRESS has no middle segments, so the value is put
        // straight into the CASH_FREE object.
        if(o instanceof JSONObject){
            try {
                ((JSONObject)o).put(paths[paths.length -1], obj);
            } catch (JSONException e) {
            }
        }

        if(o instanceof JSONArray){
            try {
                JSONObject o2 = new JSONObject();
                o2.put(paths[paths.length - 1], obj);
                ((JSONArray)o).put(o2);
            } catch (JSONException e) {
            }
        }
    }
}
