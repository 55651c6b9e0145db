/*
 * Writes and reads single objects with Java serialization at a given file path. Any failure is
 * logged instead of thrown, so callers see a failed write only as a later null read.
 */
package com.alvenia.tea42.util.cache;

import com.alvenia.tea42.util.L;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class ObjectSerializer {

    public static void serialize(String filepath, Object obj) {
        ObjectOutputStream out = null;
        try {
            out = new ObjectOutputStream(new FileOutputStream(filepath));
            out.writeObject(obj);
            out.close();
        } catch (Exception ex) {
            L.a("--------------------------cache--------------------------", "序列化失败");
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    L.a("--------------------------cache--------------------------", "流关闭序失败");
                }
            }
        }
    }

    public static Object deserialize(String filepath) {
        Object obj = null;
        ObjectInputStream in = null;
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(filepath);
            in = new ObjectInputStream(fis);
            obj = in.readObject();
            in.close();
        } catch (Exception ex) {
            L.a("--------------------------cache--------------------------", "反序列化失败");
        } finally {
            // Closing the ObjectInputStream also closes fis; if its constructor failed, e.g. on an
            // empty file, in stays null and fis is closed directly.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    L.a("--------------------------cache--------------------------", "流关闭序失败");
                }
            } else if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    L.a("--------------------------cache--------------------------", "流关闭序失败");
                }
            }
        }
        return obj;
    }
}
