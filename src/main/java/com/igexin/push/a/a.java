package com.igexin.push.a;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.util.Iterator;

import org.json.JSONObject;

/**
 * Loads and saves settings kept as id/value rows in the "config" table, copying each row into or
 * out of a static field of k.
 */
public class a implements com.igexin.push.core.c.a{
	
	private static a a;
	
	/**
	 * Returns the one shared instance, creating it on the first call.
	 */
	public static a a(){
		if(a == null){
			a = new a();
		}
		return a;
	}

	/**
	 * 删除配置数据
	 * @param db
	 * @param id
	 */
	final void a(SQLiteDatabase db, int id){
		db.delete("config", "id = ?", new String[]{String.valueOf(id)});
	}

	/**
	 * 存储字符串配置数据
	 * @param db
	 * @param id
	 * @param value
	 */
	private void a(SQLiteDatabase db, int id, String value){
		ContentValues values = new ContentValues();
		values.put("id", id);
		values.put("value", value);
		// Replace rather than insert, so saving the same id again overwrites its row instead of
		// failing, given that id is the table's key.
		db.replace("config", null, values);
	}
	
	/**
	 * 存字节数据
	 * @param db
	 * @param id
	 * @param bytes
	 */
	private void a(SQLiteDatabase db, int id, byte[] bytes){
		ContentValues values = new ContentValues();
		values.put("id", id);
		// Byte values are read back with getBlob, so use this overload only for ids 20, 21 and 22.
		values.put("value", bytes);
		db.replace("config", null, values);
	}

	@Override
	public void a(SQLiteDatabase db) {

	}

	public void b(){
		com.igexin.a.a.b.d.c().a(new b(this), false, true);
	}

	/**
	 * Reads rows in id order into the fields of k. Any exception, such as a SQL NULL value or a
	 * non-numeric string, ends the loop silently. Rows already read keep their values, later rows
	 * are skipped, and the cursor is still closed.
	 */
	@Override
	public void b(SQLiteDatabase db) {
		Cursor cursor = null;
		
		try {
			cursor = db.rawQuery("select id, value from config order by id", null);
			if (cursor != null){
				while (cursor.moveToNext()){
					int id = cursor.getInt(0);
					String string_v = null;
					byte[] bytes = null;
					
					// ids 20, 21 and 22 hold encrypted blobs, all others plain strings
					if(id == 20 || id == 21 || id == 22){
						bytes = cursor.getBlob(1);
					}else{
						string_v = cursor.getString(1);
					}
					
					switch (id){
					case 1:
						// The text "null" comes from c(): String.valueOf on a null Integer writes
						// "null". Ids 1 to 3 reset the field to null on it.
						k.e = (string_v.equals("null") ? null : Integer.valueOf(string_v));
						break;
					case 2:
						k.f = (string_v.equals("null") ? null : Integer.valueOf(string_v));
						break;
					case 3:
						k.g = (string_v.equals("null") ? null : Long.valueOf(string_v));
						break;
					case 4:
						// From here on, except for ids 20 to 22, a stored "null" leaves the field
						// unchanged rather than clearing it.
						if(!string_v.equals("null")) {
							k.j = (string_v.equals("null") ? null : Boolean.valueOf(string_v));
						}
						break;
					case 5:
						if(!string_v.equals("null")) {
							k.k = (string_v.equals("null") ? null : Boolean.valueOf(string_v));
						}
						break;
					case 6:
						if(!string_v.equals("null")) {
							k.l = (string_v.equals("null") ? null : Boolean.valueOf(string_v));
						}
						break;
					case 7:
						if(!string_v.equals("null")) {
							k.m = (string_v.equals("null") ? null : Boolean.valueOf(string_v));
						}
						break;
					case 8:
						if(!string_v.equals("null")) {
							k.n = (string_v.equals("null") ? null : Boolean.valueOf(string_v));
						}
						break;
					case 9:
						if(!string_v.equals("null")) {
							k.o = (string_v.equals("null") ? null : Boolean.valueOf(string_v));
						}
						break;
					case 10:
						if(!string_v.equals("null")) {
							k.r = (string_v.equals("null") ? null : Boolean.valueOf(string_v));
						}
						break;
					case 11:
						if(!string_v.equals("null")) {
							k.s = (string_v.equals("null") ? null : Boolean.valueOf(string_v));
						}
						break;
					case 12:
						if(!string_v.equals("null")) {
							k.t = (string_v.equals("null") ? null : Long.valueOf(string_v));
						}
						break;
					case 13:
						if(!string_v.equals("null")) {
							k.p = (string_v.equals("null") ? null : Boolean.valueOf(string_v));
						}
						break;
					case 14:
						if(!string_v.equals("null")) {
							k.q = (string_v.equals("null") ? null : Boolean.valueOf(string_v));
						}
						break;
					case 15:
						if(!string_v.equals("null")) {
							k.h = (string_v.equals("null") ? null : Integer.valueOf(string_v));
						}
						break;
					case 16:
						if(!string_v.equals("null")) {
							k.i = (string_v.equals("null") ? null : Integer.valueOf(string_v));
						}
						break;
					case 17:
						if(!string_v.equals("null")) {
							k.u = (string_v.equals("null") ? null : Boolean.valueOf(string_v));
						}
						break;
					case 18:
						if(!string_v.equals("null")) {
							k.v = (string_v.equals("null") ? null : Boolean.valueOf(string_v));
						}
						break;
					case 19:
						if(!string_v.equals("null")) {
							k.w = (string_v.equals("null") ? null : Boolean.valueOf(string_v));
						}
						break;
					case 20:
						if(bytes != null) {
							// The blob is decoded with com.igexin.push.core.g.D, and the resulting
							// text must parse as JSON, otherwise loading stops here.
							String str = new String(com.igexin.a.a.a.a.a(bytes, com.igexin.push.core.g.D));
							if (str != null){
								JSONObject json = new JSONObject(str);
								k.x = com.igexin.push.core.a.f.a().a(json);
							}
						}
						break;
					case 21:
						if (bytes != null){
							k.y = new String(com.igexin.a.a.a.a.a(bytes, com.igexin.push.core.g.D));
						}
						break;
					case 22:
						if (bytes != null){
							k.z = new String(com.igexin.a.a.a.a.a(bytes, com.igexin.push.core.g.D));
						}
						break;
					case 23:
						if(!string_v.equals("null")) {
							k.A = (string_v.equals("null") ? null : Boolean.valueOf(string_v));
						}
						break;
					default:
						break;
					}
				}
			}
		} catch (Exception e) {
		} finally {
			if (cursor != null){
				cursor.close();
			}
		}
		
		if (!"2.4.0.0".equals(com.igexin.push.core.g.P)){
			if (k.x != null) {
				if (k.x.b().size() > 0) {
					Iterator it = k.x.b().keySet().iterator();
					while (it.hasNext()) {
						Object id = it.next();
						com.igexin.push.core.bean.e res = (com.igexin.push.core.bean.e) k.x.b().get(id);
						String file = res.c();
						// For example, with ag "/sdcard/res" and c() returning "r1", this deletes
						// "/sdcard/res/r1".
						String filePath = com.igexin.push.core.g.ag + "/" + file;
						File resFile = new File(filePath);
						if (resFile.exists()) {
							resFile.delete();
						}
					}
				}
				k.x = null;
				h();
			}

			com.igexin.push.core.c.f.a().b("2.4.0.0");
			com.igexin.push.core.c.f.a().f(0L);
		}
	}

	public void c(){
		com.igexin.a.a.b.d.c().a(new c(this), false, true);
	}

	/**
	 * Writes ids 1 to 19 only. Null fields are stored as the text "null", and ids 20 to 23 are not
	 * written here.
	 */
	@Override
	public void c(SQLiteDatabase db) {
		a(db, 1, String.valueOf(k.e));
		a(db, 2, String.valueOf(k.f));
		a(db, 3, String.valueOf(k.g));
		a(db, 4, String.valueOf(k.j));
		a(db, 5, String.valueOf(k.k));
		a(db, 6, String.valueOf(k.l));
		a(db, 7, String.valueOf(k.m));
		a(db, 8, String.valueOf(k.n));
		a(db, 9, String.valueOf(k.o));
		a(db, 10, String.valueOf(k.r));
		a(db, 11, String.valueOf(k.s));
		a(db, 12, String.valueOf(k.t));
		a(db, 13, String.valueOf(k.p));
		a(db, 14, String.valueOf(k.q));
		a(db, 15, String.valueOf(k.h));
		a(db, 16, String.valueOf(k.i));
		a(db, 17, String.valueOf(k.u));
		a(db, 18, String.valueOf(k.v));
		a(db, 19, String.valueOf(k.w));
	}

	public void d(){
		com.igexin.a.a.b.d.c().a(new d(this), false, true);
	}

	public void e(){
		com.igexin.a.a.b.d.c().a(new e(this), false, true);
	}

	public void f(){
		com.igexin.a.a.b.d.c().a(new f(this), false, true);
	}

	public void g(){
		// g() and h() pass (true, false), the reverse of the flags used by b(), c(), d(), e() and
		// f().
		com.igexin.a.a.b.d.c().a(new g(this), true, false);
	}

	public void h(){
		com.igexin.a.a.b.d.c().a(new h(this), true, false);
	}
}
