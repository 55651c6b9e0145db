/*
 * Stores chat messages and chat-user rows in two SQLite tables, using the shared handles held by
 * DataBaseManager, so DataBaseManager.init must have run before any call here. Writes use
 * update-then-insert keyed on a unique id column. Reads build raw SQL strings, with values quoted
 * through escapeSql. buildMsg and buildUser turn cursor rows into objects, and buildMsgCv and
 * buildUserCv map objects back using the same column names. Failures inside the try blocks are
 * logged and swallowed, so callers see null, an empty or partial list, or no change rather than an
 * exception.
 */
package com.alvenia.tea42.im.db;

import android.content.ContentValues;
import android.database.Cursor;

import com.alvenia.domain.vo.serverVo.ImageVo;
import com.alvenia.domain.vo.serverVo.v_1_7.ChatMsg;
import com.alvenia.domain.vo.serverVo.v_1_7.ChatUserVo;
import com.alvenia.tea42.util.L;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChatDBHelper {
	private static final String tag = "ChatDBHelper";
	/**
	 * Created eagerly; instance() returns it, and the private constructor keeps other code from
	 * making more.
	 */
	public static ChatDBHelper chatDBHelper = new ChatDBHelper();

	private ChatDBHelper() {
	}
	
	
	public static ChatDBHelper instance(){
		return chatDBHelper;
	}

	// Escapes single quotes so a value can be placed inside a quoted SQL literal
	private static String escapeSql(String value) {
		// String.valueOf turns null into the text "null" instead of failing; each quote is
		// doubled, so O'Neil becomes O''Neil and stays inside the literal.
		return String.valueOf(value).replace("'", "''");
	}

//一、----------数据库操作：
	//Msg操作：
	public void saveOrUpdateMsg(ChatMsg chatMsg) {
		 L.e("------------------------------------------:", "content :"+chatMsg.getMsg() +"     chatid"+chatMsg.getChatId());
		try {
			ContentValues cv = buildMsgCv(chatMsg);
			
			// chatid is UNIQUE in the table, so at most one row changes; a result of 0 means no
			// row has this chatid yet, and the same values are inserted instead.
			int result = DataBaseManager.getWritable().update(getChatTableName(), cv, "chatid=?", new String[] { chatMsg.getChatId() });
			if (result == 0) {// 没有更新到数据库，则insert一个
				DataBaseManager.getWritable().insert(getChatTableName(), null, cv);
				L.e(tag, "插入Msg成功！ chatId:" + chatMsg.getChatId());
			} else {
				L.e(tag, "更新Msg成功！ chatId:" + chatMsg.getChatId());
			}
		} catch (Exception e) {
			L.e(tag, "插入或更新Msg失败！ chatId:" + chatMsg.getChatId());
		}
	}

	public void saveOrUpdateMsgList(List<ChatMsg> chatMsgList) {
		 for (ChatMsg chatMsg : chatMsgList) {
			 // Each message is saved as SendSuc whatever status it carried, and the passed-in
			 // objects are changed too.
			 chatMsg.setSendStatus("SendSuc");
		 		saveOrUpdateMsg(chatMsg);
		 }
	}
	
	public ChatMsg findMsg(String chatId){
		// Only the first row is used, which is enough because chatid is unique; null is returned
		// when nothing matches or the row cannot be read.
		String sql = "SELECT * FROM " + getChatTableName() + " where chatid='" + escapeSql(chatId) + "'";
		Cursor cursor = DataBaseManager.getReadable().rawQuery(sql, null);
		try {
			if (cursor.moveToNext()) {
				ChatMsg chatMsg = buildMsg(cursor);
				L.e(tag, "查询Msg成功！ chatId:" + chatId);
				return chatMsg;
			}
		} catch (Exception e) {
			L.e(tag, "查询Msg失败！ chatId:" + chatId);
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return null;
	}

	/**
	 * @param limit
	 *            if <= 0, no LIMIT restriction
	 */
	public List<ChatMsg> findMsgList(String cid, int limit, int offset) {
		List<ChatMsg> chatMsgList = new ArrayList<ChatMsg>();
		
		// Rows come newest first, so offset counts back from the newest message: limit 20, offset
		// 0 selects the 20 newest, which the loop then returns oldest first.
		String sql = getQueryChatSql(cid, limit, offset);
		Cursor cursor = null;
		try {
			long curTimeMill = System.currentTimeMillis();
			cursor = DataBaseManager.getReadable().rawQuery(sql, null);
			while (cursor.moveToNext()) {
				ChatMsg chatMsg = buildMsg(cursor);
				// A message with readType 1 that is still Sending more than 180000 ms after
				// createTime is reported as SendFail. With createTime = now - 200000, 200000 >
				// 180000 gives SendFail. Only the returned object changes; the stored row keeps
				// Sending.
				if(chatMsg.getReadType() == 1 && chatMsg.getSendStatus().equals("Sending") && (curTimeMill-chatMsg.getCreateTime()) > 180000L){
					chatMsg.setSendStatus("SendFail");
				}

				chatMsgList.add(0, chatMsg); // reverse the desc query into ascending order
			}
		} catch (Exception e) {
			e.printStackTrace();
				L.e(tag, "查询Msg多条失败！");
		} finally {
			if (cursor != null)
				cursor.close();
		}
		
		return chatMsgList;
	}


	public List<ChatMsg> findAllMsg() {
		List<ChatMsg> chatMsgList = new ArrayList<ChatMsg>();

		// There is no ORDER BY, so the list is SQLite's row order reversed by add(0, ...).
		String sql = "SELECT * FROM " + getChatTableName() ;

		Cursor cursor = null;
		try {
			long curTimeMill = System.currentTimeMillis();
			cursor = DataBaseManager.getReadable().rawQuery(sql, null);
			while (cursor.moveToNext()) {
				ChatMsg chatMsg = buildMsg(cursor);

				chatMsgList.add(0, chatMsg);
			}
		} catch (Exception e) {
			e.printStackTrace();
				L.e(tag, "查询Msg多条失败！");
		} finally {
			if (cursor != null)
				cursor.close();
		}
		
		return chatMsgList;
	}

	public void updateMessageStatusFail(String mid){
		updateMessageStatus(mid, "SendFail");
	}
	public void updateMessageStatusSuccess(String mid){
		updateMessageStatus(mid, "SendSuc");
	}
	public void updateMessageStatus(String chatId, String status){
		// The whole row is read, changed and written back only when the status differs; an unknown
		// chatId does nothing. status must be non-null.
		ChatMsg chatMsg = findMsg(chatId);
		if(chatMsg != null && !status.equals(chatMsg.getSendStatus())){
			chatMsg.setSendStatus(status);
			saveOrUpdateMsg(chatMsg);
		}
	}
	
	public void deleteMsg(String chatId){
		try {
			DataBaseManager.getWritable().delete(getChatTableName(), "chatid=?", new String[] { chatId });
			L.e(tag, "删除Msg成功！ chatId:" + chatId);
		} catch (Exception e) {
			L.e(tag, "删除Msg失败！ chatId:" + chatId);
		}
	}
	
	public void deleteMsgByUser(String cid){
		try {
			// Removes every message of the conversation cid, not a single message.
			DataBaseManager.getWritable().delete(getChatTableName(), "cid=?", new String[] { cid });
			L.e(tag, "删除Msg成功！ cid:" + cid);
		} catch (Exception e) {
			L.e(tag, "删除Msg失败！ cid:" + cid);
		}
	}
	
	
//三、-------数据库操作辅助：
	//Msg操作辅助：
	public ChatMsg buildMsg(Cursor cursor) {
		// Columns are looked up by name and match buildMsgCv; the table's sysmsgid and datastring
		// columns are neither read nor written here.
		ChatMsg chatMsg = new ChatMsg();
		chatMsg.setMsg(cursor.getString(cursor.getColumnIndex("msg")));
		chatMsg.setCreateTime(cursor.getLong(cursor.getColumnIndex("createtime")));
		chatMsg.setType(cursor.getInt(cursor.getColumnIndex("type")));
		chatMsg.setAccessory(cursor.getString(cursor.getColumnIndex("accessory")));
		chatMsg.setChatId(cursor.getString(cursor.getColumnIndex("chatid")));
		chatMsg.setCid(cursor.getString(cursor.getColumnIndex("cid")));
		chatMsg.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
		chatMsg.setSendStatus(cursor.getString(cursor.getColumnIndex("sendstatus")));
		chatMsg.setReadType(cursor.getInt(cursor.getColumnIndex("readtype")));
		return chatMsg;
	}

	public ContentValues buildMsgCv(ChatMsg chatMsg) {
		ContentValues cv = new ContentValues();
		cv.put("msg", chatMsg.getMsg());
		cv.put("createtime", chatMsg.getCreateTime());
		cv.put("type", chatMsg.getType());
		cv.put("accessory", chatMsg.getAccessory());
		cv.put("chatid", chatMsg.getChatId());
		cv.put("cid", chatMsg.getCid());
		cv.put("status", chatMsg.getStatus());
		cv.put("sendstatus", chatMsg.getSendStatus());
		cv.put("readtype", chatMsg.getReadType());
		return cv;
	}
	public String getChatTableName() {
		// Yields table_ChatMsg. DataBase.createTables uses this name too, so renaming the class
		// changes which table every query targets.
		return "table_" + ChatMsg.class.getSimpleName();
	}
	
	/**
	 * For cid 42, limit 20, offset 40 this gives "... where cid='42' order by createtime desc
	 * limit 40,20;"; in SQLite the first LIMIT number is the offset and the second the row count.
	 */
	public String getQueryChatSql(String cid, int limit, int offset){
		String sql;
		if (limit > 0) {
			sql = "SELECT * FROM " + getChatTableName() + " where "+ "cid=\'"+escapeSql(cid)+"\' " 
					+ "order by createtime desc  limit " + offset + "," + limit + ";";
		} else {
			sql = "SELECT * FROM " + getChatTableName() + " where "+ "cid=\'"+escapeSql(cid)+"\' "+"order by createtime desc ;";
		}
		return sql;
	}
	
//二、操作数据库接口:
	//User操作：
	public void saveOrUpdateUser(ChatUserVo chatUserVo) {
		try {
			ContentValues cv = buildUserCv(chatUserVo);
			// Keyed on chatuserid, which is UNIQUE in the table; 0 changed rows means the user is
			// new and is inserted.
			int result = DataBaseManager.getWritable().update(getUserTableName(), cv, "chatuserid=?", new String[]{chatUserVo.getChatUserId()});
			
			if(result==0){
				DataBaseManager.getWritable().insert(getUserTableName(), null, cv);
				L.e(tag, "插入User成功！ chatUserId:"+chatUserVo.getChatUserId());	
			}else{
				L.e(tag, "更新User成功！ chatUserId:"+chatUserVo.getChatUserId());
			}
		}catch (Exception e) {
			L.e(tag, "更新或插入User失败！ chatUserId:"+chatUserVo.getChatUserId());
		}
	}

	public void saveOrUpdateUserList(List<ChatUserVo> chatUserVoList) {
		for (ChatUserVo chatUserVo : chatUserVoList) {
			// Unlike saveOrUpdateMsgList, the objects are stored as given.
			saveOrUpdateUser(chatUserVo);
		}
	}
	
	public String getQueryUserSql(String chatUserId){
		// A null or empty id selects all users, otherwise only the matching one; both are ordered
		// by lastmsgtime, most recent first.
		return chatUserId==null||chatUserId.equals("")?"SELECT * FROM " + getUserTableName() +" order by lastmsgtime desc;":"SELECT * FROM " + getUserTableName() +" where chatuserid='" + escapeSql(chatUserId)+ "' order by lastmsgtime desc;";
	}
	
	public List<ChatUserVo> findAllUsers() {
		// Wrapped so each list operation is synchronized if callers share the result across
		// threads.
		final List<ChatUserVo> chatUserVoList = Collections.synchronizedList(new ArrayList<ChatUserVo>());
		
		String sql = getQueryUserSql(null);
		final Cursor cursor = DataBaseManager.getReadable().rawQuery(sql, null);
		
		try {
			while (cursor.moveToNext()) {
				ChatUserVo chatUserVo = buildUser(cursor);
				chatUserVoList.add(chatUserVo);
			}
		} catch (Exception e) {
			L.e(tag, "查询User多条失败！");
		} finally {
			if (cursor != null)
				cursor.close();
		}
		
		return chatUserVoList;
	}


	public void deleteUser(String chatUserId){
		try {
			DataBaseManager.getWritable().delete(getUserTableName(), "chatuserid=?", new String[] { chatUserId });
			L.e(tag, "删除User成功！ chatUserId:" + chatUserId);
		} catch (Exception e) {
			L.e(tag, "删除User失败！ chatUserId:" + chatUserId);
		}
	}
	
	
	//User操作辅助：
	public String getUserTableName() {
		return "table_" + ChatUserVo.class.getSimpleName();
	}
	
	public ChatUserVo buildUser(Cursor cursor){
		ChatUserVo chatUserVo = new ChatUserVo();
		chatUserVo.setName(cursor.getString(cursor.getColumnIndex("name")));
		String big = cursor.getString(cursor.getColumnIndex("imagebig"));
		String middle = cursor.getString(cursor.getColumnIndex("imagemiddle"));
		String small = cursor.getString(cursor.getColumnIndex("imagesmall"));
		// An ImageVo is always created, even when all three image columns are null.
		chatUserVo.setImageVo(new ImageVo(big, middle, small));
		chatUserVo.setUid(cursor.getLong(cursor.getColumnIndex("uid")));
		chatUserVo.setRole(cursor.getInt(cursor.getColumnIndex("role")));
		chatUserVo.setSex(cursor.getInt(cursor.getColumnIndex("sex")));
		chatUserVo.setChatUserId(cursor.getString(cursor.getColumnIndex("chatuserid")));
		chatUserVo.setUnReadCount(cursor.getInt(cursor.getColumnIndex("unreadcount")));
		chatUserVo.setMsg(cursor.getString(cursor.getColumnIndex("msg")));
		chatUserVo.setLastMsgTime(cursor.getLong(cursor.getColumnIndex("lastmsgtime")));
		
		return chatUserVo;
	}
	
	public ContentValues buildUserCv(ChatUserVo chatUserVo){
		ContentValues cv = new ContentValues();
		cv.put("name", chatUserVo.getName());
		// Without an ImageVo the image columns are left out: an insert leaves them null and an
		// update keeps their stored values.
		if(chatUserVo.getImageVo()!=null){
			cv.put("imagebig", chatUserVo.getImageVo().getBig());
			cv.put("imagemiddle", chatUserVo.getImageVo().getMiddle());
			cv.put("imagesmall", chatUserVo.getImageVo().getSmall());
		}
		cv.put("uid", chatUserVo.getUid());
		cv.put("role", chatUserVo.getRole());
		cv.put("sex", chatUserVo.getSex());
		cv.put("chatuserid", chatUserVo.getChatUserId());
		cv.put("unreadcount", chatUserVo.getUnReadCount());
		cv.put("msg", chatUserVo.getMsg());
		cv.put("lastmsgtime", chatUserVo.getLastMsgTime());
		
		return cv;
	}

}
